/*
 * A singleton Impl turns fetched font results into a Typeface: below SDK 29 it defers to
 * TypefaceCompat, and from 29 it maps each font file itself through LoaderCallback.mapFile.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Build
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat.FontInfo
import loading.LoaderCallback

object TypefaceSupport {
    @JvmField val impl = Impl()

    class Impl {
        // From SDK 29 the typeface is built from the first font file that maps; null when none does.
        fun o(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
            // Font.Builder and CustomFallbackBuilder exist only from API 29, so older releases
            // take the compat path with its own loading.
            if (Build.VERSION.SDK_INT < 29) return TypefaceCompat.createFromFontInfo(context, null, fonts, style)
            for (info in fonts) {
                // A font with a non-zero result code, or whose file maps to null, is skipped, and
                // the loop moves on to the next one.
                val buffer = (if (info.resultCode == 0) LoaderCallback.mapFile(context, info.uri) else null) ?: continue
                // Weight, TTC index and italic flag carry over from the FontInfo, so any face
                // inside a collection file can be selected by its index.
                val font = Font.Builder(buffer).setWeight(info.weight).setTtcIndex(info.ttcIndex)
                    .setSlant(if (info.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT).build()
                return Typeface.CustomFallbackBuilder(FontFamily.Builder(font).build()).build()
            }
            return null
        }
    }
}
