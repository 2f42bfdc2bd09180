package monitoring

// One monitoring log line; time in epoch milliseconds.
data class MonitoringRecord(val time: Long, val log: String)
