/*
 * Declares the navigation targets a web view screen can ask for, by id, by key and title, or by
 * Uri; implementations decide how each one is carried out.
 */
package jp.jalmebex.webview

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity

interface WebViewRouter {
  fun toEpisodeActivity(metaId: Int)
  fun toProgramFragment(metaId: Int)
  fun toGenreListFragment(genreId: Int)
  fun toPaletteObjectListFragment(idKey: String, title: String)
  fun handleDeepLink(uri: Uri)
  /**
   * Only this method and toMyListFragment take a Context, and the activity here may be null.
   */
  fun toCanvasFragment(context: Context, newUri: Uri, activity: FragmentActivity?)
  fun toMyListFragment(context: Context, newUri: Uri)
  fun toTopActivityWhenGoogleLoggedIn()
}
