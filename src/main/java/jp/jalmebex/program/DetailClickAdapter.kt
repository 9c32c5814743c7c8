/*
 * Forwards a boolean click flag to the fragment's clickOpenDetail, as a plain function object.
 */
package jp.jalmebex.program

class DetailClickAdapter(private val fragment: ProgramFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.clickOpenDetail(p1)
    }
}
