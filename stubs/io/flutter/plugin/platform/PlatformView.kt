// Stand-in for Flutter's platform views: a native view shown by Dart, its factory and the registry of view types.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View

interface PlatformView {
    fun getView(): View
    fun dispose()
}

/**
 * Flutter's factory takes a MessageCodec that decodes args; this one has none.
 */
abstract class PlatformViewFactory {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    val factories = HashMap<String, PlatformViewFactory>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) =
        factories.putIfAbsent(viewTypeId, factory) == null
}
