/*
 * Exposes four views of the view_download_state layout as final fields and offers static ways to
 * get a binding for that layout. Every inflate overload ends in inflateInternal with that layout
 * id, and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The bind methods wrap a view that was already inflated in the same way.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class ViewDownloadStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadIdleImage;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView downloadProcessImage;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Subclasses supply views already resolved from the layout; this constructor only stores them,
   * so each field stays fixed for the life of the binding.
   */
  protected ViewDownloadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIdleImage, LinearLayout downloadLayout, ImageView downloadProcessImage,
      ProgressBar downloadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIdleImage = downloadIdleImage;
    this.downloadLayout = downloadLayout;
    this.downloadProcessImage = downloadProcessImage;
    this.downloadProgress = downloadProgress;
  }

  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDownloadStateBinding>inflateInternal(inflater, R.layout.view_download_state, root, attachToRoot, component);
  }

  /**
   * With no parent given, the view is inflated detached, because the overload below passes a null
   * root and false for attachToRoot.
   */
  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDownloadStateBinding>inflateInternal(inflater, R.layout.view_download_state, null, false, component);
  }

  @NonNull
  public static ViewDownloadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The object returned by the base bind call is cast, so it must be a ViewDownloadStateBinding or
   * the cast throws ClassCastException.
   */
  @Deprecated
  public static ViewDownloadStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDownloadStateBinding)bind(component, view, R.layout.view_download_state);
  }
}
