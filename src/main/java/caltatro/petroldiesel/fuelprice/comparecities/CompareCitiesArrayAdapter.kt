package caltatro.petroldiesel.fuelprice.comparecities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.model.CityInfo

class CompareCitiesArrayAdapter(context: Context, resource: Int, objects: List<CityInfo>) : ArrayAdapter<CityInfo>(context, resource, objects) {

    // List of cities available to show
    private var items: ArrayList<CityInfo>? = ArrayList(objects)

    // Cached instance of an ArrayFilter
    private var filter: ArrayFilter? = null

    // Full list of cities that the search runs over
    private var allItems: ArrayList<CityInfo>? = items!!

    private fun bindView(view: View?, position: Int, parent: ViewGroup): View {
        val holder: ViewHolder
        val item = getItem(position)
        val rowView: View

        if (view == null) {
            holder = ViewHolder()

            // Inflate layout to be used for drop down item
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // params.
            rowView = inflater.inflate(R.layout.compare_cities_spinner_item, parent, false)!!
            holder.cityView = rowView.findViewById<TextView>(R.id.tvCity)
            holder.stateView = rowView.findViewById<TextView>(R.id.tvState)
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

    override fun getItem(position: Int): CityInfo? {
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
            if (allItems == null) {
                synchronized(lock) {
                    allItems = items
                }
            }

            if (constraint == null || constraint.isEmpty()) {
                // Return all the elements
                synchronized(lock) {
                    // An empty constraint returns the full list object itself, so items ends up
                    // sharing it with allItems.
                    results.values = allItems
                    results.count = allItems!!.size
                }
            } else {
                // Filter any matching the search criteria
                val searchStrLowerCase = constraint.toString().toLowerCase()

                val sourceItems = allItems!!
                val matchedValues = ArrayList<CityInfo>(sourceItems.size)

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
            val values = results!!.values
            if (values != null) {
                // performFiltering always stores an ArrayList<CityInfo> here.
                items = values as ArrayList<CityInfo>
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
