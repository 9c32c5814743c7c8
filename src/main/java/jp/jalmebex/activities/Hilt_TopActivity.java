/*
 * Base class for TopActivity that injects its fields once a Context is available. The constructor
 * registers a listener that calls inject(). inject() casts this activity to a component holder and
 * runs the TopActivity injector.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TopActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is raised before injecting, so inject() has no effect after its first run.
    if (!injected) {
      injected = true;
      ((TopActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopActivity((TopActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
