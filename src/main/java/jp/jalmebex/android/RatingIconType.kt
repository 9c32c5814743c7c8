/*
 * Maps each rating icon state to the drawable it shows.
 */
package jp.jalmebex.android

enum class RatingIconType(val resId: Int) {
    EMPTY(R.drawable.icon_rating_empty),
    ON(R.drawable.icon_rating_on),
    OFF(R.drawable.icon_rating_off);
}
