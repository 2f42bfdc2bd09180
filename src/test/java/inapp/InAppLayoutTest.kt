/*
 * Plain JUnit tests of equals, hashCode and toString for the in-app layout value classes. Doubles
 * compare by bit pattern, as Double.equals does, so NaN equals NaN and 0.0 differs from -0.0.
 * Hashes fold the fields with the 31-multiplier rule of hash(), including a fixed kind enum that
 * no constructor takes. toString lists the fields in parameter order, with the fixed kind where it
 * falls.
 */
package inapp

import cloud.mindbox.mobile_sdk.inapp.domain.models.`Element$CloseButton$Position$Kind`
import cloud.mindbox.mobile_sdk.inapp.domain.models.`Element$CloseButton$Size$Kind`
import cloud.mindbox.mobile_sdk.inapp.domain.models.`InAppType$Snackbar$Position$Gravity$HorizontalGravity`
import cloud.mindbox.mobile_sdk.inapp.domain.models.`InAppType$Snackbar$Position$Gravity$VerticalGravity`
import cloud.mindbox.mobile_sdk.inapp.domain.models.`InAppType$Snackbar$Position$Margin$MarginKind`
import inapp.layout.CloseButtonPosition
import inapp.layout.CloseButtonSize
import inapp.layout.PixelSize
import inapp.layout.SnackbarGravity
import inapp.layout.SnackbarMargin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class InAppLayoutTest {
    private val nan = Double.NaN

    /**
     * Folds from the first part: hash(a, b) = a × 31 + b, the rule data-class hashCode uses.
     */
    private fun hash(vararg parts: Int) = parts.reduce { acc, h -> acc * 31 + h }

    @Test
    fun doublesCompareByBits() {
        assertEquals(CloseButtonPosition(nan, 1.0, 2.0, 3.0), CloseButtonPosition(nan, 1.0, 2.0, 3.0))
        assertEquals(CloseButtonSize(nan, nan), CloseButtonSize(nan, nan))
        // -0.0 has a different bit pattern from 0.0, so a single signed zero breaks equality.
        assertNotEquals(CloseButtonPosition(0.0, 0.0, 0.0, 0.0), CloseButtonPosition(0.0, 0.0, 0.0, -0.0))
        assertNotEquals(CloseButtonSize(0.0, 0.0), CloseButtonSize(-0.0, 0.0))
        // The hashes differ too, so the two stay apart in hash-based collections.
        assertNotEquals(CloseButtonSize(0.0, 0.0).hashCode(), CloseButtonSize(-0.0, 0.0).hashCode())
    }

    @Test
    fun equalityFollowsFieldsAndOrder() {
        assertEquals(PixelSize(2, 3), PixelSize(2, 3))
        assertNotEquals(PixelSize(2, 3), PixelSize(3, 2))
        assertEquals(SnackbarMargin(1, 2, 3, 4), SnackbarMargin(1, 2, 3, 4))
        assertNotEquals(SnackbarMargin(1, 2, 3, 4), SnackbarMargin(1, 3, 2, 4))
        val top = `InAppType$Snackbar$Position$Gravity$VerticalGravity`.TOP
        assertEquals(SnackbarGravity(top), SnackbarGravity(top))
        assertNotEquals(SnackbarGravity(top), SnackbarGravity(`InAppType$Snackbar$Position$Gravity$VerticalGravity`.BOTTOM))
    }

    @Test
    fun hashesTakeTheFixedKinds() {
        val d = { v: Double -> v.hashCode() }
        // 2 × 31 + 3 = 65.
        assertEquals(65, PixelSize(2, 3).hashCode())
        // Position always carries the PROPORTION kind, hashed last after the four doubles.
        assertEquals(
            hash(d(1.0), d(2.0), d(3.0), d(4.0), `Element$CloseButton$Position$Kind`.PROPORTION.hashCode()),
            CloseButtonPosition(1.0, 2.0, 3.0, 4.0).hashCode(),
        )
        assertEquals(hash(d(1.0), d(2.0), `Element$CloseButton$Size$Kind`.DP.hashCode()), CloseButtonSize(1.0, 2.0).hashCode())
        // Margin's DP kind comes first in the hash, matching its place in toString.
        assertEquals(hash(`InAppType$Snackbar$Position$Margin$MarginKind`.DP.hashCode(), 1, 2, 3, 4), SnackbarMargin(1, 2, 3, 4).hashCode())
        val bottom = `InAppType$Snackbar$Position$Gravity$VerticalGravity`.BOTTOM
        // Gravity hashes a fixed CENTER horizontal before the vertical value given.
        assertEquals(
            hash(`InAppType$Snackbar$Position$Gravity$HorizontalGravity`.CENTER.hashCode(), bottom.hashCode()),
            SnackbarGravity(bottom).hashCode(),
        )
    }

    @Test
    fun textNamesFieldsInParameterOrder() {
        // The order top, right, left, bottom follows the constructor, not the usual clockwise
        // order.
        assertEquals("Position(top=1.0, right=2.0, left=3.0, bottom=4.0, kind=PROPORTION)", CloseButtonPosition(1.0, 2.0, 3.0, 4.0).toString())
        assertEquals("Size(width=1.5, height=2.0, kind=DP)", CloseButtonSize(1.5, 2.0).toString())
        assertEquals("Size(width=2, height=3)", PixelSize(2, 3).toString())
        assertEquals("Margin(kind=DP, top=1, left=2, right=3, bottom=4)", SnackbarMargin(1, 2, 3, 4).toString())
        assertEquals(
            "Gravity(horizontal=CENTER, vertical=TOP)",
            SnackbarGravity(`InAppType$Snackbar$Position$Gravity$VerticalGravity`.TOP).toString(),
        )
    }
}
