/*
 * A serializable text form field, written under the name text. As a data class, its equality and
 * hashing cover all seven properties, including the size limits.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.FieldType

@Serializable
@SerialName("text")
data class Text(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String
) : EmailFieldWriter(FieldType.TEXT)
