/*
 * Pairs one item with the optional title and pressed colors used to show it.
 */
package item

data class ItemState(
    val item: Item,
    val titleColor: Int?,
    val pressedColor: Int?
)
