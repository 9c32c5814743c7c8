/*
 * Base class for ProfileActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject(). inject() casts this activity to its
 * component holder and runs the ProfileActivity injector on it.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ProfileActivity() {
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
    // The flag is set before injecting, so any later or nested inject() call returns without
    // injecting.
    if (!injected) {
      injected = true;
      ((ProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileActivity((ProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
