// Stand-in for ConstraintLayout and ConstraintSet (androidx.constraintlayout is served, but its
// ConstraintSet needs the AAR's own resources, which this build does not pack). The layout is a
// FrameLayout; a ConstraintSet keeps, per child id, whether the child is in the vertical chain,
// and applyTo hands that back to the layout. No constraint solving.
package androidx.constraintlayout.widget

import android.content.Context
import android.widget.FrameLayout

class ConstraintLayout(context: Context) : FrameLayout(context) {
    /** Ids of the children that are out of the vertical chain. */
    val outOfVerticalChain: MutableSet<Int> = HashSet()
}

class ConstraintSet {
    private val inChain = LinkedHashMap<Int, Boolean>()

    fun clone(layout: ConstraintLayout) {
        inChain.clear()
        for (i in 0 until layout.childCount) {
            val id = layout.getChildAt(i).id
            inChain[id] = id !in layout.outOfVerticalChain
        }
    }

    fun removeFromVerticalChain(viewId: Int) {
        inChain[viewId] = false
    }

    fun applyTo(layout: ConstraintLayout) {
        layout.outOfVerticalChain.clear()
        inChain.filterValues { !it }.keys.forEach { layout.outOfVerticalChain += it }
    }
}
