/*
 * Helpers converting between strings and Dates with DateFormat patterns in the Japan locale, plus
 * window and interval checks. isBetween and isPassedInterval parse their string inputs as
 * YYYYMMDDHHMMSS and throw on null arguments; isPassedInterval shifts the last display time
 * through add.
 */
package jp.jalmebex.java

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun String.toDate(format: DateFormat): Date? {
    val dateFormat = SimpleDateFormat(format.pattern, Locale.JAPAN)
    // Text that cannot be parsed throws ParseException.
    return dateFormat.parse(this)
}

fun Date.toString(format: DateFormat, separator: String = "/"): String {
    // Each '/' in the pattern becomes separator, e.g. YYYYMMDDHHMM with "-" gives yyyy-MM-dd
    // HH:mm.
    val dateFormat = SimpleDateFormat(format.pattern.replace(Regex("/"), separator), Locale.JAPAN)
    return dateFormat.format(this)
}

fun String.formatString(originalFormat: DateFormat, targetFormat: DateFormat): String {
    val dateFormat = SimpleDateFormat(originalFormat.pattern, Locale.JAPAN)
    return dateFormat.parse(this).toString(targetFormat, "")
}

fun Date.isBetween(start: String?, end: String?): Boolean {
    if (start == null || end == null) {
        throw IllegalArgumentException("either or both argument is null : start $start end $end")
    }
    // Both bounds are exclusive: a time equal to start or end gives false.
    return start.toDate(DateFormat.YYYYMMDDHHMMSS)?.before(this) == true
            && end.toDate(DateFormat.YYYYMMDDHHMMSS)?.after(this) == true
}

fun Date.isPassedInterval(intervalDays: String?, lastDisplayedAt: String): Boolean {
    if (intervalDays == null) {
        throw IllegalArgumentException(intervalDays.toString())
    }
    val date = lastDisplayedAt.toDate(DateFormat.YYYYMMDDHHMMSS)
    // True only strictly after lastDisplayedAt plus intervalDays, e.g. "3" with a 10:00 display is
    // true from just after 10:00 three days later.
    return date?.let { this.after(this.add(intervalDays, it)) }
            ?: throw NumberFormatException("lastDisplayedAt ($lastDisplayedAt) is invalid")
}

fun Date.add(intervalDays: String, lastDisplayedAt: Date): Date {
    val cal = Calendar.getInstance()
    cal.time = lastDisplayedAt
    // toInt throws NumberFormatException on non-numeric text.
    cal.add(Calendar.DAY_OF_MONTH, intervalDays.toInt())
    return cal.time
}
