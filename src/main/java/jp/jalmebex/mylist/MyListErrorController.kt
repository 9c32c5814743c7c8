/*
 * Contract letting My List screens ask their host to start login.
 */
package jp.jalmebex.mylist

interface MyListErrorController {

    fun clickLogin()
}
