/*
 * Holds one list entry; each instance built without an id gets a fresh random UUID string.
 */
package item

import java.util.UUID

data class Item(
    val id: String = UUID.randomUUID().toString(),
    val title: String = "",
    val titleColor: Int? = null,
    val subtitle: String? = null,
    val value: Any? = null
)
