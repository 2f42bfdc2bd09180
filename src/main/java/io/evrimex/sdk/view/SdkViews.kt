/*
 * Three view types that only pass context and XML attributes to their base class, the constructor
 * form that layout inflation calls.
 */
package io.evrimex.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class KinesopeSeekView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class EvrimexTimeBar(context: Context, attrs: AttributeSet?) : View(context, attrs)

class CircleAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs)
