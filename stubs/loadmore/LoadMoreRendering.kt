// Stand-in for the messaging SDK's load-more rendering (DelegateCallback kinds 10 and 17, name
// only).
package loadmore

class LoadMoreRendering
