package item

import com.google.android.material.internal.y

class ItemGroupStateBuilder {
    val state: ItemGroupState

    init {
        // creates the default builder
        y(12)
        // The state always starts as the default, with no items and both colors null.
        state = ItemGroupState()
    }
}
