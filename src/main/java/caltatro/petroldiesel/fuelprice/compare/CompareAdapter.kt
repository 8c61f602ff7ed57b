/*
 * Builds a RecyclerView list that compares one fuel type's price, company by company, between two
 * cities. Each row index picks a station from city1's latest history entry. findStation looks up
 * the same company in city2's first history entry. onBindViewHolder then parses both price strings
 * and hides the row when either price is zero. Otherwise it marks the cheaper side with icons,
 * colours and the price gap. Scratch fields hold each bind's stations, and a running match count
 * decides whether the supplied Callback runs once the last row is bound.
 */
package caltatro.petroldiesel.fuelprice.compare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import java.text.DecimalFormat
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.FuelData
import caltatro.petroldiesel.fuelprice.util.makeGone
import caltatro.petroldiesel.fuelprice.util.makeInvisible
import caltatro.petroldiesel.fuelprice.util.makeVisible

/**
 * type chooses which price string is read for every row; any value other than FuelType.PETROL
 * reads the diesel field.
 */
class CompareAdapter(
    private val type: FuelType,
    private val city1: City,
    private val city2: City,
    private val context: Context,
    private val listener: Callback,
    private val stylesRepository: ThemeManager
) : RecyclerView.Adapter<CompareAdapter.CompareHolder>() {

    /**
     * Grows by one on every bind that finds a matching company in city2 and is never reset, so it
     * counts across rebinds and scrolling, not distinct rows.
     */
    private var shownCount = 0
    /**
     * Per-bind scratch values, cleared at the start of onBindViewHolder, so they never carry one
     * row's station into another.
     */
    private var currentStation: FuelData? = null
    private var compareStation: FuelData? = null
    private var selectedStation: FuelData? = null
    /**
     * Always prints two decimals, so 99.5 shows as 99.50.
     */
    private val priceFormat = DecimalFormat("0.00")

    private fun setIconResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row reuses these
     * references.
     */
    inner class CompareHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_price1: TextView = itemView.findViewById(R.id.tv_price1)
        val tv_price2: TextView = itemView.findViewById(R.id.tv_price2)
        val tv_av_price1: TextView = itemView.findViewById(R.id.tv_av_price1)
        val tv_av_price2: TextView = itemView.findViewById(R.id.tv_av_price2)
        val iv_simpleView: SimpleDraweeView = itemView.findViewById(R.id.iv_simpleView)
        val iv_dot1: ImageView = itemView.findViewById(R.id.iv_dot1)
        val iv_dot2: ImageView = itemView.findViewById(R.id.iv_dot2)
        val llyout_root: LinearLayout = itemView.findViewById(R.id.llyout_root)
    }

    // Finds the station of the same company in the second city's first history entry.
    private fun findStation(company: String): FuelData? {
        // Cleared first so that a search with no match returns null rather than a station left
        // over from an earlier bind.
        selectedStation = null
        // Indexing entry 0 cannot fail here, because getItemCount returns 0 when city2 has no
        // history and then no bind runs.
        val list = city2.history[0].data
        for (station in list) {
            // The first station in list order with an equal company name wins; later duplicates
            // are ignored.
            if (station.company == company) {
                selectedStation = station
                return station
            }
        }
        return selectedStation
    }

    private fun loadImage(view: SimpleDraweeView, companyCode: String) {
        // The logo URL is the configured base URL followed by the company code and ".png".
        view.setImageURI(AppConfig.INSTANCE.logoBaseUrl + companyCode + ".png")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_compaire, parent, false)
        return CompareHolder(view)
    }

    /**
     * Hidden rows get zero width and height as well as GONE, so they take no space in the list;
     * visible rows wrap their height, fill the width and get 20 pixel top and bottom margins.
     */
    fun setItemVisible(visible: Boolean, itemView : View) {
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.topMargin = 20
            layoutParams.bottomMargin = 20
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            layoutParams.height = 0
            layoutParams.width = 0
        }
        // Assigning the params back makes the view lay itself out again with the new size.
        itemView.layoutParams = layoutParams
    }

    /**
     * The row count follows city1's latest entry. It is 0 when either city has no history, which
     * keeps both history lookups in onBindViewHolder from reading an empty list.
     */
    override fun getItemCount() = if (city1.history.isNotEmpty() && city2.history.isNotEmpty()) city1.history.last().data.size else 0

    override fun onBindViewHolder(holder: CompareHolder, position: Int) {
        currentStation = null
        compareStation = null
        var city2Price = 0.0f
        var city1Price = 0.0f
        // Rows start hidden because holders are recycled; only a row with two nonzero prices is
        // made visible again below.
        setItemVisible(false, holder.itemView)
        currentStation = city1.history.last().data[position]
        if (currentStation != null) {
            compareStation = findStation(currentStation!!.company)
        }
        if (compareStation != null) {
            if (type == FuelType.PETROL) {
                // city2's price is shown in tv_price2 and city1's price in tv_price1. "N/A" or
                // an empty value becomes 0.0, which keeps the row hidden.
                city2Price = if (compareStation!!.petrol != "N/A" &&
                    compareStation!!.petrol!!.isNotEmpty()
                ) {
                    compareStation!!.petrol!!.toFloat()
                } else {
                    0.0f
                }

                city1Price = if (currentStation?.petrol == "N/A" ||
                    currentStation?.petrol.isNullOrEmpty()
                ) {
                    0.0f
                } else {
                    currentStation?.petrol?.toFloat() ?: 0.0f
                }
            } else {
                city2Price = if (compareStation!!.diesel != "N/A" &&
                    compareStation!!.diesel!!.isNotEmpty()
                ) {
                    compareStation!!.diesel!!.toFloat()
                } else {
                    0.0f
                }

                city1Price = if (currentStation?.diesel == "N/A" ||
                    currentStation?.diesel.isNullOrEmpty()
                ) {
                    0.0f
                } else {
                    currentStation?.diesel?.toFloat() ?: 0.0f
                }
            }
            // This is counted as soon as a matching company exists, even if a zero price then
            // keeps the row hidden.
            shownCount++
            loadImage(holder.iv_simpleView, compareStation!!.companyCode!!)
            // The rupee sign is prefixed to the formatted price.
            holder.tv_price2.text = "\u20b9".plus(priceFormat.format(city2Price))
            loadImage(
                holder.iv_simpleView,
                city1.history.last().data[position].companyCode!!
            )
            holder.tv_price1.text = "\u20b9".plus(priceFormat.format(city1Price))
            holder.itemView.makeVisible()
        }
        // Worked example: city1 101.50 and city2 99.25 take the first branch. It shows " - 2.25"
        // beside city2's price, the high icon on dot1 and the low icon on dot2.
        if (city1Price != 0.0f && city2Price != 0.0f) {
            setItemVisible(true, holder.itemView)
            if (city1Price > city2Price) {
                holder.tv_av_price1.makeInvisible()
                // The difference is shown beside the cheaper city's price, which also gets the
                // emphasised colour while the dearer one is dimmed.
                holder.tv_av_price2.text = " - ".plus(String.format("%.02f", city1Price - city2Price))
                holder.tv_av_price2.makeVisible()
                if (stylesRepository.isDefaultTheme()) {
                    holder.tv_price2.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    holder.tv_price1.setTextColor(ContextCompat.getColor(context, R.color.colorDisable))
                } else {
                    holder.tv_price2.setTextColor(ContextCompat.getColor(context, R.color.textEnable))
                    holder.tv_price1.setTextColor(ContextCompat.getColor(context, R.color.grey_black))
                }
                setIconResource(holder.iv_dot1, R.drawable.ic_high_price)
                setIconResource(holder.iv_dot2, R.drawable.ic_low_price)
            } else if (city1Price < city2Price) {
                holder.tv_av_price2.makeInvisible()
                holder.tv_av_price1.text = " - ".plus(String.format("%.02f", city2Price - city1Price))
                holder.tv_av_price1.makeVisible()
                if (stylesRepository.isDefaultTheme()) {
                    holder.tv_price1.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    holder.tv_price2.setTextColor(ContextCompat.getColor(context, R.color.colorDisable))
                } else {
                    holder.tv_price1.setTextColor(ContextCompat.getColor(context, R.color.textEnable))
                    holder.tv_price2.setTextColor(ContextCompat.getColor(context, R.color.grey_black))
                }
                setIconResource(holder.iv_dot1, R.drawable.ic_low_price)
                setIconResource(holder.iv_dot2, R.drawable.ic_high_price)
            } else {
                // With equal prices, no difference is shown, both dots use the low-price icon and
                // both prices share the emphasised colour.
                holder.apply {
                    tv_av_price1.makeInvisible()
                    tv_av_price2.makeInvisible()
                    setIconResource(holder.iv_dot1, R.drawable.ic_low_price)
                    setIconResource(holder.iv_dot2, R.drawable.ic_low_price)
                    if (stylesRepository.isDefaultTheme()) {
                        tv_price2.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                        tv_price1.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    } else {
                        tv_price2.setTextColor(ContextCompat.getColor(context, R.color.textEnable))
                        tv_price1.setTextColor(ContextCompat.getColor(context, R.color.textEnable))
                    }
                }
            }
        } else {
            // This is reached both when city2 has no matching company and when either price parsed
            // to 0.0.
            holder.llyout_root.makeGone()
            holder.itemView.makeGone()
        }
        // This runs only while binding the last position and only if no bind so far has found a
        // match. Since shownCount never drops, the callback stops firing once any match has been
        // counted.
        if (city1.history.last().data.size - 1 == position && shownCount == 0) {
            listener.run()
        }
    }
}
