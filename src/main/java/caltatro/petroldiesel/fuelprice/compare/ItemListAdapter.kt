/*
 * The item's layout id serves as the view type, so onCreateViewHolder receives the layout to
 * inflate and holders are reused only among rows with that layout; binding sets the item as its
 * variable. replaceItems swaps the whole list and redraws every row.
 */
package caltatro.petroldiesel.fuelprice.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of data-bound rows: each item inflates its own layout and is set as that layout's binding
 * variable.
 */
open class ItemListAdapter<T : ListItem> : RecyclerView.Adapter<ItemListAdapter.BindingHolder>() {

    protected val items = ArrayList<T>()

    fun replaceItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(item.variableId, item)
        // Applies the new item at once instead of on the next frame, so a recycled row never shows
        // the previous item's values.
        holder.binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
