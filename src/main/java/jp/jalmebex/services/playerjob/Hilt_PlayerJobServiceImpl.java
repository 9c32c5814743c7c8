/*
 * Gives the player job service its Hilt component and sets its injected fields in onCreate, before
 * JobIntentService's own setup. The component manager is built lazily with double-checked locking
 * on a volatile field. The injected flag makes inject run the injector at most once per instance.
 */
package jp.jalmebex.services.playerjob;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PlayerJobServiceImpl: owns the service component and injects before onCreate.
 */
public abstract class Hilt_PlayerJobServiceImpl extends JobIntentService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so the subclass's fields are already set when the base
    // class starts up.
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
      // Set before the injector call, so a repeated inject does nothing.
      injected = true;
      ((PlayerJobServiceImpl_GeneratedInjector) this.generatedComponent()).injectPlayerJobServiceImpl(UnsafeCasts.<PlayerJobServiceImpl>unsafeCast(this));
    }
  }
}
