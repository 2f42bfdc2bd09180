package collection

// A small map that keeps its keys and values in arrays.
class ArrayBackedMap : androidx.collection.ArrayMap<Any?, Any?>()
