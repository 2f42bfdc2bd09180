/*
 * Holds the optional method channel push events go out on.
 */
package push

import io.flutter.plugin.common.MethodChannel

class PushPlugin {
    var channel: MethodChannel? = null
}
