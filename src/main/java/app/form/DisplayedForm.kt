/*
 * Data class that pairs a form id with a map of its fields, kept in insertion order.
 */
package app.form

public data class DisplayedForm(
    public val formId: String,
    public val fields: LinkedHashMap<*, *>,
)
