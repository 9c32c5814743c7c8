/*
 * Declares the one call that injects dependencies into a WebViewActivity.
 */
package jp.jalmebex.activities;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
