/*
 * Delivers itself to one PlayerEventListener on each call of sendTo.
 */
package util

import player.PlayerEventListener

// An event that one player listener receives.
interface ListenerEvent {
    fun sendTo(listener: PlayerEventListener)
}
