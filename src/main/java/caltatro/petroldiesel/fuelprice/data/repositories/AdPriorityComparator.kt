/*
 * Orders ads by ascending priority, placing ads without a priority after those with one; a null
 * left priority always compares as greater.
 */
package caltatro.petroldiesel.fuelprice.data.repositories

import caltatro.petroldiesel.fuelprice.model.Ad

class AdPriorityComparator : Comparator<Ad> {
    override fun compare(lhs: Ad?, rhs: Ad?): Int {
        lhs?.priority?.let {
            return if (rhs?.priority != null) {
                it.compareTo(rhs.priority!!)
            } else {
                -1
            }
        }
        return 1
    }

    companion object {
        val instance = AdPriorityComparator()
    }
}
