/*
 * Acts as a zero-argument function that returns the fragment given at construction.
 */
package jp.jalmebex.program

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val viewModelsFragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
