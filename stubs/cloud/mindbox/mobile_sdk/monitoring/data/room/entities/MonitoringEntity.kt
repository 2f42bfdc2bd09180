// Stand-in for the Mindbox SDK's stored monitoring row: b is the time text, c the log.
package cloud.mindbox.mobile_sdk.monitoring.data.room.entities

class MonitoringEntity(val b: String, val c: String)
