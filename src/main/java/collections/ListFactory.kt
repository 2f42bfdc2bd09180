package collections

object ListFactory {
    @JvmStatic
    fun listOf(items: Array<String>): List<String> = items.toList()
}
