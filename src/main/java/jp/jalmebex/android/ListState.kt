/*
 * Reports whether a list's loading failed and whether every item has been fetched.
 */
package jp.jalmebex.android

interface ListState {
    val isError: Boolean
    val hasFetchedAll: Boolean
}
