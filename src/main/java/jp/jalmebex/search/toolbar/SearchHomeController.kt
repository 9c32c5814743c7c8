/*
 * Declares a single callback for clicks that cancel the search text.
 */
package jp.jalmebex.search.toolbar

interface SearchHomeController {
    fun onTextCancelClick()
}
