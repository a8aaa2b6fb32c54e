/*
 * Holds a group's items plus the shared title and pressed colors, both optional.
 */
package item

data class ItemGroupState(
    val items: List<Item> = emptyList(),
    val titleColor: Int? = null,
    val pressedColor: Int? = null,
)
