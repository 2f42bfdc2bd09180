/*
 * Wraps a Runnable, and @JvmField exposes it to Java as a plain field.
 */
package pending

class QueuedTask(@JvmField val runnable: Runnable)
