package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/** Wraps the [Executor] qualified by the annotation that [kind] selects in a coroutine dispatcher. */
class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {
	/**
	 * Kinds other than 0, 1 and 2, including MAIN's 3, all resolve the Executor qualified by
	 * UiThread.
	 */
	override fun create(container: ComponentContainer): Any =
		when (kind) {
			0 -> container.get(Qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
			1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
			2 -> container.get(Qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
			else -> container.get(Qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
		}

	/**
	 * Shared instances for kinds 0 to 3.
	 */
	companion object {
		@JvmField
		val DEFAULT = ExecutorFactory(0)

		@JvmField
		val IO = ExecutorFactory(1)

		@JvmField
		val COMPUTE = ExecutorFactory(2)

		@JvmField
		val MAIN = ExecutorFactory(3)
	}
}
