package caltatro.petroldiesel.fuelprice.compare

/** Told by a CompareAdapter that no company of the first city is in the second. */
interface Callback {
    fun run()
}
