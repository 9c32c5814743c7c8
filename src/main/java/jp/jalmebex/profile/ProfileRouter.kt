/*
 * Declares the profile screen's three exits. The first two take the same arguments as the matching
 * navigation actions, and the third also needs a Context.
 */
package jp.jalmebex.profile

import android.content.Context
import jp.jalmebex.model.userme.Profile

interface ProfileRouter {
    fun toTopActivity(metaId: Int, resumeTime: Long, mylistType: String)
    fun toPasscodeFragment(profile: Profile, metaId: Int, resumeTime: Long, newUri: String, mylistType: String)
    fun startTopActivityForDeepLink(context: Context, newUri: String, resumeTime: Long)
}
