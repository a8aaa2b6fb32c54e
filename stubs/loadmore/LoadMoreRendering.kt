// Stand-in for the messaging SDK's load-more rendering (DelegateCallback kinds 10 and 17):
// [a] is the retry callback a load-more click runs (DispatchingClickListener kind 12).
package loadmore

class LoadMoreRendering(@JvmField val a: () -> Unit)
