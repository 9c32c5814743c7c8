/*
 * Makes media route buttons open CustomMediaRouteControllerDialogFragment for a connected route
 * instead of the default controller dialog.
 */
package jp.jalmebex.cast

import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class CustomMediaRouteDialogFactory: MediaRouteDialogFactory() {
    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CustomMediaRouteControllerDialogFragment()
    }
}
