/*
 * Most functions here do one small step: join fixed parts into a string, write a warning or error
 * log line, fill a tiny map, mask or mix Int bits, or return a new ClassCastException for the
 * caller to throw. A few hand work to other objects: createViewModel to a factory, putElement to a
 * table and invokePrivate to a reflected method. None keeps state, so call order does not matter.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Log
import element.TableElement
import inject.InstanceProvider
import model.ModelValue
import table.ElementTable
import java.util.Collections
import kotlin.reflect.KClass

// Shared helpers for string building, logging, maps and failed casts.

fun Int.warnWithPrefix(prefix: String, tag: String?) {
    // A null tag is logged under the literal tag "null", and the number follows the prefix with no
    // separator.
    Log.w(tag.toString(), "$prefix$this")
}
fun putPair(
    v1: Int, map: HashMap<String?, Int>, k1: String?, v2: Int, k2: String?
) {
    // If k1 equals k2, both null included, v2 overwrites v1 and the map gains a single entry.
    map[k1] = v1
    map[k2] = v2
}
fun Any?.throwIfNotNull() {
    // Null passes silently; any other value, whatever its type, throws.
    if (this != null) throw ClassCastException()
}
fun String.warnConcat(right: String?, tag: String?) {
    Log.w(tag.toString(), this + right)
}
fun StringBuilder.logErrorAppend(text: String?, tag: String?) {
    append(text)
    // Logs the builder's whole content, not just text, and the builder keeps the appended text
    // afterwards.
    android.util.Log.e(tag, toString())
}
fun createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<out ViewModel>, extras: CreationExtras): ViewModel =
    factory.create(modelClass.java, extras)
fun putElement(table: ElementTable, element: TableElement, index: Int) {
    table.put(index, element)
}
// Combines the flags and always sets bit 0x80.
fun combineFlags(first: Int, second: Int, third: Int): Int = first or second or third or 0x80
/**
 * Results are 0x80 or 0: for 0xC3 this gives 0x80, and maskBit6 of 0xC3 gives 0x40.
 */
fun maskBit7(value: Int): Int = value and 0x80
fun maskBit6(value: Int): Int = value and 0x40
/**
 * Example: "a" hashes to 97, so base 3 and multiplier 31 give (97 + 3) * 31 = 3100; large results
 * wrap around in Int arithmetic.
 */
fun hashStep(base: Int, multiplier: Int, text: String): Int = (text.hashCode() + base) * multiplier
// A null text counts as "null".
fun addStringLength(base: Int, text: String?): Int = text.toString().length + base
fun castFailure(value: ModelValue): ClassCastException {
    return ClassCastException()
}
fun castFailureAt(list: ArrayList<*>, index: Int): ClassCastException {
    // The element is read first, so an index out of range or a null element throws here and no
    // ClassCastException is returned.
    list[index]!!
    return ClassCastException()
}
fun castFailureOfNext(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}
/**
 * Offset 1 gives the last element; with five elements, offset 2 reads index 3, and offset 0 is out
 * of range.
 */
fun fromEnd(list: ArrayList<*>, offset: Int): Any? = list[list.size - offset]
/**
 * The capacity only presizes the builder and does not cap the length; a null text appends "null".
 */
fun concatWithCapacity(capacity: Int, number: Int, text: String?): String =
    StringBuilder(capacity).append(text).append(number).toString()
fun joinIntPair(first: Int, second: Int, prefix: String, middle: String?): String =
    "$prefix$first$middle$second"
fun prefixInt(number: Int, prefix: String): String = "$prefix$number"
fun wrapInt(number: Int, prefix: String, suffix: String?): String = "$prefix$number$suffix"
/**
 * Mutates the caller's builder and returns all of its content, as the other append helpers below
 * also do.
 */
fun appendTextAndInt(number: Int, text: String?, builder: StringBuilder): String {
    builder.append(text)
    builder.append(number)
    return builder.toString()
}
fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
    "$prefix$fragment$suffix"
fun concatStrings(first: String, second: String?): String = first + second
fun concatStrings(first: String, second: String?, third: String?): String = "$first$second$third"
fun appendIntAndChar(builder: StringBuilder, number: Int, char: Char): String {
    builder.append(number)
    builder.append(char)
    return builder.toString()
}
fun appendLongAndText(builder: StringBuilder, number: Long, text: String?): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}
fun appendTexts(builder: StringBuilder, first: String?, second: String?, third: String?): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}
fun builderWithInt(number: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(number).append(suffix)
fun mapOfProvider(type: Class<*>?, provider: InstanceProvider?): HashMap<Class<*>?, InstanceProvider?> {
    val map = HashMap<Class<*>?, InstanceProvider?>()
    map[type] = provider
    return map
}
fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> =
    Collections.unmodifiableMap(HashMap(map))
fun warnWithCapacity(capacity: Int, number: Int, text: String?, tag: String?) {
    android.util.Log.w(tag, StringBuilder(capacity).append(text).append(number).toString())
}

// Runs a library's private method by its name: media3 keeps some work that this project calls only
// in private lambdas.
fun invokePrivate(type: Class<*>, name: String, target: Any?, vararg args: Any?): Any? =
    type.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(target, *args)
