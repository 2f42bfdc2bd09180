// Stand-in for Flutter's MethodCall: a method name with its arguments.
package io.flutter.plugin.common

/**
 * Flutter's MethodCall also offers argument(key); this one has only the two fields.
 */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)
