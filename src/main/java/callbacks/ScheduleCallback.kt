package callbacks

// Handed over when an event is scheduled.
interface ScheduleCallback
