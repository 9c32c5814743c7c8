/*
 * Names the destinations the passcode screen can leave for: the top screen, the top screen through
 * a deep link, and login.
 */
package jp.jalmebex.passcode

import android.content.Context

interface PasscodeRouter {
  /**
   * パスコード認証後にトップ画面に遷移する。
   */
  fun toTopActivity(metaId: Int, resumeTime: Long, mylistType: String)

  fun startTopActivityForDeepLink(context: Context, newUri: String, resumeTime: Long)

  /**
   * ログイン画面へ遷移する。
   */
  fun toLoginActivity()
}
