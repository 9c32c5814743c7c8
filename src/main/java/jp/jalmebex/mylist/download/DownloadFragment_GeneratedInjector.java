/*
 * Declares the entry point that injects dependencies into a DownloadFragment.
 */
package jp.jalmebex.mylist.download;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
