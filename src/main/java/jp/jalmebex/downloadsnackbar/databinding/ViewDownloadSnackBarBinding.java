/*
 * Gives typed access to the views of the view_download_snack_bar layout. Callers get an instance
 * from an inflate overload or from bind on an existing view. Each path ends in a ViewDataBinding
 * helper that uses this layout's id and returns the subclass, which fills the four final view
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package jp.jalmebex.downloadsnackbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.downloadsnackbar.R;

public abstract class ViewDownloadSnackBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadEpisodeTitle;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTitle;

  /**
   * The view arguments arrive already looked up, and _localFieldCount is handed to ViewDataBinding
   * unchanged, so this class does no view lookup of its own.
   */
  protected ViewDownloadSnackBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadEpisodeTitle, ConstraintLayout downloadLayout, ProgressBar downloadProgress,
      TextView downloadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadEpisodeTitle = downloadEpisodeTitle;
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.downloadTitle = downloadTitle;
  }

  @NonNull
  public static ViewDownloadSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDownloadSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A null root means no parent
    // layout params are applied to the inflated view.
    return ViewDataBinding.<ViewDownloadSnackBarBinding>inflateInternal(inflater, R.layout.view_download_snack_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDownloadSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDownloadSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false. The returned root view is therefore detached and has no
    // parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ViewDownloadSnackBarBinding>inflateInternal(inflater, R.layout.view_download_snack_bar, null, false, component);
  }

  public static ViewDownloadSnackBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDownloadSnackBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id and returns the base type, hence
    // the cast.
    return (ViewDownloadSnackBarBinding)bind(component, view, R.layout.view_download_snack_bar);
  }
}
