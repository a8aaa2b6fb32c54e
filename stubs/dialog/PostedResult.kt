// Stand-in for a result a dialog posts (holder only).
package dialog

class PostedResult
