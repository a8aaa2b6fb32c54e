// Stand-in for the shrunk load-more rendering state of the messaging SDK (SwitchFunction1 kinds
// 17 and 19, name only).
package ip

class b_2
