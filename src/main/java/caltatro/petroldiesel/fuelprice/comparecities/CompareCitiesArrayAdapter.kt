package caltatro.petroldiesel.fuelprice.comparecities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.model.CityInfo as City2

class CompareCitiesArrayAdapter(context: Context, resource: Int, objects: List<City2>) : ArrayAdapter<City2>(context, resource, objects) {

    // List of cities available to show
    private var items: ArrayList<City2>? = ArrayList(objects)

    // Cached instance of an ArrayFilter
    private var filter: ArrayFilter? = null

    // Full list of cities that the search runs over
    private var filteredItems: ArrayList<City2>? = items!!

    private fun bindView(view: View?, i: Int, group: ViewGroup): View {
        val holder: ViewHolder
        val item = getItem(i)
        val rowView: View

        if (view == null) {
            holder = ViewHolder()

            // Inflate layout to be used for drop down item
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // params.
            rowView = inflater.inflate(R.layout.compare_cities_spinner_item, group, false)!!
            holder.cityView = rowView.findViewById<View>(R.id.tvCity) as TextView
            holder.stateView = rowView.findViewById<View>(R.id.tvState) as TextView
            rowView.tag = holder
        } else {
            // Recycled views must come from this method, because their tag has to be a ViewHolder.
            holder = view.tag as ViewHolder
            rowView = view
        }

        holder.stateView!!.text = item!!.stateName
        holder.cityView!!.text = item.cityName

        return rowView
    }

    override fun getItem(position: Int): City2? {
        // Positions index the current filtered list, not the list held by ArrayAdapter.
        return items!![position]
    }

    override fun getCount(): Int {
        return items!!.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position, parent)
    }

    override fun getFilter(): Filter {
        // Created on first use, then the same filter is reused.
        if (filter == null) {
            filter = ArrayFilter()
        }

        return filter as ArrayFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position, parent)
    }

    private class ViewHolder {
        var stateView: TextView? = null
        var cityView: TextView? = null
    }

    private inner class ArrayFilter : Filter() {

        // Lock used to secure access to the items
        private val lock = Object()

        /**
         * Case-insensitive substring match on city or state. For example, "del" matches a city
         * named "New Delhi".
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val results = FilterResults()

            // If the full list is null, populate it with the items
            if (filteredItems == null) {
                synchronized(lock) {
                    filteredItems = items
                }
            }

            if (constraint == null || constraint.isEmpty()) {
                // Return all the elements
                synchronized(lock) {
                    // An empty constraint returns the full list object itself, so items ends up
                    // sharing it with filteredItems.
                    results.values = filteredItems
                    results.count = filteredItems!!.size
                }
            } else {
                // Filter any matching the search criteria
                val searchStrLowerCase = constraint.toString().toLowerCase()

                val sourceItems = filteredItems!!
                val matchedValues = ArrayList<City2>(sourceItems.size)

                for (item in sourceItems) {
                    // See if the city or the state matches
                    if (item.cityName.toLowerCase().contains(searchStrLowerCase) || item.stateName.toLowerCase().contains(searchStrLowerCase)) {
                        // Matched
                        matchedValues.add(item)
                    }
                }

                results.values = matchedValues
                results.count = matchedValues.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val r = results!!.values
            if (r != null) {
                // performFiltering always stores an ArrayList<City2> here.
                items = r as ArrayList<City2>
            } else {
                // Clear the results
                items = ArrayList()
            }

            // Zero matches invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

}
