/*
 * Process-wide holder; reading appModule before assigning it throws.
 */
package app.di

import cloud.mindbox.mobile_sdk.di.modules.b_2

object AppHolder {
    lateinit var appModule: b_2
}
