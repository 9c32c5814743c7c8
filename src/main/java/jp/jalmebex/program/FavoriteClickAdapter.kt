/*
 * Forwards a favorite click's boolean flag to the fragment's onFavoriteClick, as a plain function
 * object.
 */
package jp.jalmebex.program

class FavoriteClickAdapter(private val fragment: ProgramFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.onFavoriteClick(p1)
    }
}
