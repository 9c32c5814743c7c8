/*
 * Forwards a share click's string to the fragment's onShareClick, as a plain function object.
 */
package jp.jalmebex.program

class ShareClickAdapter(private val fragment: ProgramFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.onShareClick(p1)
    }
}
