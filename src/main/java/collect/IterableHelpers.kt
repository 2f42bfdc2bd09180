package collect

import com.google.common.collect.Iterables

object IterableHelpers {
    fun last(items: Iterable<*>): Any? = Iterables.getLast(items)
}
