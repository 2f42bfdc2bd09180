/*
 * A settings container that only passes context and XML attributes to FrameLayout.
 */
package io.evrimex.sdk.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EvrimexSettingsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
