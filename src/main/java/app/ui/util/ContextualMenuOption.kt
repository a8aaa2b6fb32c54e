/*
 * Pairs a menu option title with a fixed copy-action resource id, giving value equality so two
 * options with the same title compare and hash equal.
 */
package app.ui.util

import androidx.annotation.IdRes
import com.teltalio.halara.R

class ContextualMenuOption(val optionTitle: String) {
    @IdRes
    val optionId = R.id.zuia_cell_menu_copy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass !== other?.javaClass) return false

        other as ContextualMenuOption

        if (optionId != other.optionId) return false
        if (optionTitle != other.optionTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash seeded with the id and folded with the title using the usual 31 multiplier,
        // matching the two fields equals compares.
        var result = optionId
        result = 31 * result + optionTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextualMenuOption(optionId=${optionId}, optionTitle=$optionTitle)"
    }
}
