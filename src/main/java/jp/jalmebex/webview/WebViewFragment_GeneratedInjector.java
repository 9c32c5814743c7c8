/*
 * Declares the single method a component uses to inject a WebViewFragment.
 */
package jp.jalmebex.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
