/*
 * Contract through which a list toolbar reports a back-button click to its host.
 */
package jp.jalmebex.list

interface CommonListToolbarController {
    fun onBackClick()
}
