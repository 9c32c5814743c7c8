/*
 * Base class for LoginActivity that injects its fields once a Context exists. The constructor
 * registers a listener that calls inject(). inject() casts this activity to a component holder and
 * runs the LoginActivity injector.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LoginActivity() {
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
    // The flag is raised before injecting, so repeated or re-entrant inject() calls are no-ops.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
