/*
 * Creates a default ItemGroupState once at construction, with no items and null colors.
 */
package item

class ItemGroupStateBuilder {
    val state: ItemGroupState

    init {
        state = ItemGroupState()
    }
}
