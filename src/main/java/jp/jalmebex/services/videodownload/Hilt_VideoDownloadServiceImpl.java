/*
 * Gives the video download service its Hilt component and sets its injected fields at the start of
 * onCreate. The component manager is created lazily, once, through double-checked locking on a
 * volatile field. The injected flag limits inject to one run per service instance.
 */
package jp.jalmebex.services.videodownload;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VideoDownloadServiceImpl: owns the service component and injects before onCreate.
 */
public abstract class Hilt_VideoDownloadServiceImpl extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate, so they are usable in any code that runs from
    // there on.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Flipped first, so a second call returns without injecting again.
      injected = true;
      ((VideoDownloadServiceImpl_GeneratedInjector) this.generatedComponent()).injectVideoDownloadServiceImpl(UnsafeCasts.<VideoDownloadServiceImpl>unsafeCast(this));
    }
  }
}
