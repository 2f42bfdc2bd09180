/*
 * Holds a Context, exposed to Java as a plain field.
 */
package emoji

import android.content.Context

class FontLoader(@JvmField val context: Context)
