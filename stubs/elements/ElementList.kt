// Stands in for the shrunk name of the list a Kotlin standard-library sub-list views.
package elements

typealias ElementList = List<Any?>
