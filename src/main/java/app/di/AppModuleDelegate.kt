/*
 * Property delegate: every read runs the initializer on AppHolder.appModule afresh, so no value is
 * cached.
 */
package app.di

import cloud.mindbox.mobile_sdk.di.modules.b_2
import kotlin.reflect.KProperty

internal class AppModuleDelegate<T>(
    val initializer: b_2.() -> T,
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return AppHolder.appModule.initializer()
    }
}
