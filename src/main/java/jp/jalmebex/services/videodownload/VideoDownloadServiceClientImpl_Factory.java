/*
 * Supplies VideoDownloadServiceClientImpl, which takes no constructor arguments. create always
 * returns the single factory kept in InstanceHolder, while get makes a fresh client on each call.
 */
package jp.jalmebex.services.videodownload;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDownloadServiceClientImpl_Factory implements Factory<VideoDownloadServiceClientImpl> {
  @Override
  public VideoDownloadServiceClientImpl get() {
    return newInstance();
  }

  public static VideoDownloadServiceClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDownloadServiceClientImpl newInstance() {
    return new VideoDownloadServiceClientImpl();
  }

  private static final class InstanceHolder {
    /**
     * Class initialisation of InstanceHolder happens on the first create call, which makes the
     * shared factory exactly once.
     */
    private static final VideoDownloadServiceClientImpl_Factory INSTANCE = new VideoDownloadServiceClientImpl_Factory();
  }
}
