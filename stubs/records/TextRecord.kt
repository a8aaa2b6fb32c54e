// Stand-in: a text record value (TaggedWrapper tag 18, name only).
package records

data class TextRecord(val first: String, val second: String, val count: Int)
