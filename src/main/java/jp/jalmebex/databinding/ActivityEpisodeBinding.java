/*
 * Binds the activity_episode layout, exposing the download snack bar and the episode fragment
 * container as final view fields. It also holds two bindable variables: a boxed full-screen flag
 * and the download snack bar state. Their setters are abstract, so the concrete subclass decides
 * how a change reaches the views, while the getters here only read the stored fields. Every static
 * inflate and bind overload ends in ViewDataBinding with the activity_episode layout id, and the
 * shorter ones supply DataBindingUtil's default component.
 */
package jp.jalmebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.jalmebex.R;
import jp.jalmebex.downloadsnackbar.DownloadSnackBar;
import jp.jalmebex.downloadsnackbar.DownloadSnackbarState;

public abstract class ActivityEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final DownloadSnackBar downloadSnackBar;

  @NonNull
  public final FragmentContainerView episodeFragmentContainerView;

  /**
   * Boxed and nullable, so null is a separate state from false until the subclass unboxes it when
   * binding.
   */
  @Bindable
  protected Boolean mIsFullScreen;

  /**
   * Holds the value stored by the last setDownloadSnackbarState call, and is null before any call.
   */
  @Bindable
  protected DownloadSnackbarState mDownloadSnackbarState;

  protected ActivityEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadSnackBar downloadSnackBar, FragmentContainerView episodeFragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadSnackBar = downloadSnackBar;
    this.episodeFragmentContainerView = episodeFragmentContainerView;
  }

  public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

  @Nullable
  public Boolean getIsFullScreen() {
    return mIsFullScreen;
  }

  public abstract void setDownloadSnackbarState(@Nullable DownloadSnackbarState downloadSnackbarState);

  @Nullable
  public DownloadSnackbarState getDownloadSnackbarState() {
    return mDownloadSnackbarState;
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; the deprecated four-argument overload below performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_episode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_episode into root and returns its binding, cast by the
    // generic argument, and attaches the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityEpisodeBinding>inflateInternal(inflater, R.layout.activity_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_episode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEpisodeBinding>inflateInternal(inflater, R.layout.activity_episode, null, false, component);
  }

  public static ActivityEpisodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_episode, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_episode, since bind returns the binding
    // registered for that layout id.
    return (ActivityEpisodeBinding)bind(component, view, R.layout.activity_episode);
  }
}
