/*
 * Base class for EpisodeActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject(). inject() casts this activity to a
 * component holder and runs the EpisodeActivity injector.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EpisodeActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EpisodeActivity() {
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
    // The flag is set before injecting, so later or re-entrant inject() calls do nothing.
    if (!injected) {
      injected = true;
      ((EpisodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEpisodeActivity((EpisodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
