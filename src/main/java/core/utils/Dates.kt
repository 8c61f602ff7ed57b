package core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with the given SimpleDateFormat pattern, in English month names. */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
