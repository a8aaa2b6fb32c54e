// Stand-ins for Zendesk classic messaging's conversation list (not served): the adapter, which
// inflates each cell's layout (its view type) and hands the cell view its props, the cell item,
// the adapter's configuration, and the list listeners that keep the newest message in sight.
package zendesk.classic.messaging.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdapterConfig(@JvmField val kind: Int)

class CellItem(@JvmField val id: String, @JvmField val props: Any, @JvmField val layout: Int, @JvmField val viewClass: Class<*>)

/** A cell view shows the props it is given. */
interface CellView<P> {
    fun update(props: P)
}

class MessagingAdapter(config: AdapterConfig) : RecyclerView.Adapter<MessagingAdapter.Holder>() {
    private var items: List<CellItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun submitList(list: List<CellItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as CellView<Any>).update(items[position].props)
    }
}

/** Notes the last visible position as the user scrolls. */
class ScrollListener(private val tracker: u0_2, private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        tracker.a = layoutManager.findLastVisibleItemPosition()
    }
}

/** kind 0 the list, 1 the input box: when either changes height, the end stays in sight. */
class LayoutChangeListener(private val tracker: u0_2, view: Any, kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bottom: Int, ol: Int, ot: Int, or: Int, oldBottom: Int) {
        if (bottom != oldBottom) tracker.keepAtEnd()
    }
}

/** New items scroll the list to the end when the user was there. */
class AdapterObserver(private val tracker: u0_2, recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = tracker.keepAtEnd()
}
