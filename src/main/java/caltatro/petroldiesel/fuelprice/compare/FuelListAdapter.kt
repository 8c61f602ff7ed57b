/*
 * Adds tap reporting to ItemListAdapter: each bound row pushes its position and item into a relay,
 * read as a Flowable that keeps only the latest tap.
 */
package caltatro.petroldiesel.fuelprice.compare

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import androidx.recyclerview.widget.RecyclerView

/** The dashboard's rows, which also report a tap on a row with its position. */
class FuelListAdapter<T : ListItem> : ItemListAdapter<T>() {

    private val clicks = PublishRelay.create<Pair<Int, T>>()

    fun setItems(newItems: List<T>) = replaceItems(newItems)

    fun getClickFlowable(): Flowable<Pair<Int, T>> = clicks.toFlowable(BackpressureStrategy.LATEST)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Read at tap time, so a moved row reports its current place; NO_POSITION drops the
            // tap.
            val row = holder.adapterPosition
            if (row != RecyclerView.NO_POSITION) clicks.accept(Pair(row, items[row]))
        }
    }
}
