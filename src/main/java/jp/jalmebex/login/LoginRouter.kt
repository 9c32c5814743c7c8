/*
 * Declares the four destinations login can navigate to, with parameters matching the actions built
 * in LoginFragmentDirections.
 */
package jp.jalmebex.login

interface LoginRouter {
    fun toTopActivity(newUri: String)

    fun toProfileActivity(newUri: String, selectedUserId: Int, resumeTime: Long, mylistType: String)

    fun toWebViewActivity(url: String, title: String)

    fun viaTopActivityToEpisodeActivity(metaId: Int, resumeTime: Long, isConfirmationVideo: Boolean)

}
