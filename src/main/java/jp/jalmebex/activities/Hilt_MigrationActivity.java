/*
 * Base class for MigrationActivity that injects its fields as soon as a Context is available. The
 * constructor registers a listener that calls inject(). inject() casts this activity to a
 * component holder and runs the MigrationActivity injector.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MigrationActivity() {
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
    // The flag is set first, so inject() injects at most once even if reached again.
    if (!injected) {
      injected = true;
      ((MigrationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMigrationActivity((MigrationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
