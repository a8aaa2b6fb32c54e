// Stand-in for a range bound the range role of MultiRoleHolder compares.
package bounds

class Bound(@JvmField val value: Int)
