/*
 * Declares the typed views of one list row from mylist_download_viewholder, the two bindable
 * inputs item and isEditing, and static factories that inflate the layout or attach to an existing
 * row view. The protected constructor receives the views already found in the inflated tree. The
 * abstract setters are implemented by MylistDownloadViewholderBindingImpl, which turns a
 * DownloadContent and the editing flag into view state.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.DownloadStateView;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.download.DownloadContent;

public abstract class MylistDownloadViewholderBinding extends ViewDataBinding {
  /**
   * bottomBarrier and episodeBottomDivider are exposed here, yet no binding expression writes to
   * them; the Impl finds them by id.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View episodeBottomDivider;

  /**
   * episodeDownloadState is a DownloadStateView; the Impl sets its content through
   * DownloadStateViewKt.setDownloadState.
   */
  @NonNull
  public final DownloadStateView episodeDownloadState;

  @NonNull
  public final TextView episodePeriodText;

  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final ImageView episodeThumbnailImage;

  @NonNull
  public final TextView episodeTitleText;

  /**
   * The getters return the last value passed to the setters, and null before any call.
   */
  @Bindable
  protected DownloadContent mItem;

  /**
   * mIsEditing is a nullable Boolean, and the Impl unboxes null as false, so an unset flag acts as
   * not editing.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * The views arrive in field order; the Impl takes them from mapBindings slots 7, 1, 8, 6, 4, 5,
   * 2, 3.
   */
  protected MylistDownloadViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, CheckBox checkbox, View episodeBottomDivider,
      DownloadStateView episodeDownloadState, TextView episodePeriodText,
      ProgressBar episodePlayProgress, ImageView episodeThumbnailImage, TextView episodeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.checkbox = checkbox;
    this.episodeBottomDivider = episodeBottomDivider;
    this.episodeDownloadState = episodeDownloadState;
    this.episodePeriodText = episodePeriodText;
    this.episodePlayProgress = episodePlayProgress;
    this.episodeThumbnailImage = episodeThumbnailImage;
    this.episodeTitleText = episodeTitleText;
  }

  public abstract void setItem(@Nullable DownloadContent item);

  @Nullable
  public DownloadContent getItem() {
    return mItem;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  @NonNull
  public static MylistDownloadViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistDownloadViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the row; attachToRoot decides whether the row is also added
    // to root.
    return ViewDataBinding.<MylistDownloadViewholderBinding>inflateInternal(inflater, R.layout.mylist_download_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MylistDownloadViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistDownloadViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout params from a container.
    return ViewDataBinding.<MylistDownloadViewholderBinding>inflateInternal(inflater, R.layout.mylist_download_viewholder, null, false, component);
  }

  public static MylistDownloadViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistDownloadViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mylist_download_viewholder; the returned binding is cast to this
    // type.
    return (MylistDownloadViewholderBinding)bind(component, view, R.layout.mylist_download_viewholder);
  }
}
