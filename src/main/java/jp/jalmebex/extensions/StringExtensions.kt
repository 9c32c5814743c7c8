/*
 * Parses the string as an Int and returns the given fallback if it isn't a valid integer, e.g.
 * "12a" gives the fallback.
 */
package jp.jalmebex.extensions

internal fun String.toIntOr(value: Int): Int {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        value
    }
}
