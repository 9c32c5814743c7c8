/*
 * Returns the same fragment it was built with on every call.
 */
package jp.jalmebex.episode

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwnerProducer2(val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke() = fragment
}
