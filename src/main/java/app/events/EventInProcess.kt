/*
 * Result that marks an SdkEvent as currently being processed.
 */
package app.events

data class EventInProcess(
      val aldabexEvent: SdkEvent) :
    EventResult(
        )
