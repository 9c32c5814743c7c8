/*
 * Base class for WebViewActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject(). inject() casts this activity to a
 * component holder and runs the WebViewActivity injector on it.
 */
package jp.jalmebex.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WebViewActivity() {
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
    // The flag is set before the injector runs, so repeated or re-entrant inject() calls do
    // nothing.
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
