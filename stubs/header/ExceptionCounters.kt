// Stand-in: a crash-report session's exception counters (y, name only).
package header

class ExceptionCounters
