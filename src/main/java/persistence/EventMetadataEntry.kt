/*
 * One name and value pair, stored as the non-null text columns of event_metadata.
 */
package persistence

data class EventMetadataEntry(val name: String, val value: String)
