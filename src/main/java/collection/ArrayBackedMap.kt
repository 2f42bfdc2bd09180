package collection

// A small map that keeps its keys and values in two parallel lists.
class ArrayBackedMap {
    private val keys = ArrayList<Any?>()
    private val values = ArrayList<Any?>()

    operator fun get(key: Any?): Any? = keys.indexOf(key).let { if (it < 0) null else values[it] }

    fun put(key: Any?, value: Any?) {
        val index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            values.add(value)
        } else values[index] = value
    }

    fun remove(key: Any?): Any? {
        val index = keys.indexOf(key)
        if (index < 0) return null
        keys.removeAt(index)
        return values.removeAt(index)
    }
}
