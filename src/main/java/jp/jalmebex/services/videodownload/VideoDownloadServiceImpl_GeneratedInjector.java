/*
 * Declares the one method through which a VideoDownloadServiceImpl gets its injected fields.
 */
package jp.jalmebex.services.videodownload;

public interface VideoDownloadServiceImpl_GeneratedInjector {
  void injectVideoDownloadServiceImpl(VideoDownloadServiceImpl videoDownloadServiceImpl);
}
