// Stand-in: an extractor role (y, name only).
package extractors

interface Extractor {
    fun extract(e: Any?): Any?
}
