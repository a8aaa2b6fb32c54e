// Stand-in for the messaging SDK's quick-reply rendering and option (DelegateCallback kinds 11
// and 12, names only).
package quickreply

class QuickReplyRendering

class QuickReplyOption(val id: String, val text: String)
