/*
 * Tells from an index whether the item is first or last in its group of numOfRow.
 */
package jp.jalmebex.java

class VerticalPosition(private val position: Int, private val numOfRow: Int) {

    fun isTopItem(): Boolean {
        return if (numOfRow == 1) {
            true
        } else {
            position % numOfRow == 0
        }
    }

    /**
     * A numOfRow of 0 throws ArithmeticException from the remainder.
     */
    fun isBottomItem(): Boolean {
        return position % numOfRow == numOfRow - 1
    }
}
