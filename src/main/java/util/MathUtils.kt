package util

import player.PlayerEventListener

object MathUtils {
    fun ceilDivide(numerator: Int, denominator: Int): Int = (numerator + denominator - 1) / denominator
}

// An event that one player listener receives.
interface ListenerEvent {
    fun sendTo(listener: PlayerEventListener)
}
