/*
 * Implementers may store the name or compute it on each read.
 */
package events

// Where an event goes: the name of its backend.
interface EventDestination {
    val backendName: String
}
