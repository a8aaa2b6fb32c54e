// The event sink reflect/g_2's kind 19 wraps: the EventChannel sink navigation/i_2 hands in and
// MultiRoleHolder.flushPendingEvents sends to.
package stream

typealias OutputSink = channel.EventSink
