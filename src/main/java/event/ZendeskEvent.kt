package event

/** An event the messaging SDK reports to the host. */
abstract class ZendeskEvent
