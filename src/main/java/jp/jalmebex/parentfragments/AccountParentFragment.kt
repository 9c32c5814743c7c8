/*
 * Shows the account tab layout and, on each resume, makes itself the primary navigation fragment
 * of its parent manager.
 */
package jp.jalmebex.parentfragments

import androidx.fragment.app.Fragment
import jp.jalmebex.R

class AccountParentFragment : Fragment(R.layout.fragment_account_parent) {
    override fun onResume() {
        super.onResume()
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()
    }
}
