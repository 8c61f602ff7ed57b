package caltatro.petroldiesel.fuelprice.compare

import java.io.Serializable

/**
 * A row of a data-bound list: the layout the row inflates and the binding variable the row is set
 * to (1 for every row layout of the app).
 */
open class ListItem @JvmOverloads constructor(val layoutId: Int, val variableId: Int = 1) : Serializable
