package app.executor

import X6.V_2
import java.util.concurrent.Executor
import k5.d_2
import k5.n_2
import m1.b_2

/** Wraps the [Executor] qualified by the annotation that [kind] selects in a [V_2]. */
class ExecutorFactory(@JvmField val kind: Int) : d_2 {
	/**
	 * Kinds other than 0, 1 and 2, including MAIN's 3, all resolve the Executor qualified by
	 * j5.d_2.
	 */
	override fun g(container: b_2): Any =
		when (kind) {
			0 -> V_2(container.e(n_2(j5.a::class.java, Executor::class.java)) as Executor)
			1 -> V_2(container.e(n_2(j5.c_2::class.java, Executor::class.java)) as Executor)
			2 -> V_2(container.e(n_2(j5.b_2::class.java, Executor::class.java)) as Executor)
			else -> V_2(container.e(n_2(j5.d_2::class.java, Executor::class.java)) as Executor)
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
