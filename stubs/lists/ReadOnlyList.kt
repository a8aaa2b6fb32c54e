// Stands in for the shrunk name of java.util.RandomAccess, the marker the Kotlin sub-list carries.
package lists

typealias ReadOnlyList = java.util.RandomAccess
