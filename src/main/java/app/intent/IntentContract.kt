package app.intent

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Par de funções para criar um intent de [android.app.Activity] e converter o seu resultado. */
abstract class IntentContract {
	/** Cria o intent a ser lançado. */
	abstract fun createIntent(context: Context, input: Any): Intent

	/** Converta o resultado do [android.app.Activity] em dados refinados */
	abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

	/** Getter síncrono opcional com base na [input], se esse contrato suportar um getter síncrono */
	open fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? = null
}
