/*
 * Declares what the mylist_watching_viewholder layout exposes: its views as public final fields
 * that callers can reach directly, and one bindable WatchingContent item whose setter the concrete
 * subclass implements. The inflate overloads take either a parent and attach flag or nothing, and
 * bind wraps a view that is already inflated. All of them resolve
 * R.layout.mylist_watching_viewholder through ViewDataBinding.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.watching.WatchingContent;

public abstract class MylistWatchingViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailPlayIcon;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * getItem returns the last item passed to setItem, and null before any call.
   */
  @Bindable
  protected WatchingContent mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass maps the views and passes them
   * in this order.
   */
  protected MylistWatchingViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, ImageView deleteButton, View divider,
      ProgressBar episodePlayProgress, TextView tag, ImageView thumbnail,
      ImageView thumbnailPlayIcon, TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.episodePlayProgress = episodePlayProgress;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.thumbnailPlayIcon = thumbnailPlayIcon;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  /**
   * Abstract because storing the item and scheduling a rebind is left to the subclass.
   */
  public abstract void setItem(@Nullable WatchingContent item);

  @Nullable
  public WatchingContent getItem() {
    return mItem;
  }

  @NonNull
  public static MylistWatchingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistWatchingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MylistWatchingViewholderBinding>inflateInternal(inflater, R.layout.mylist_watching_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MylistWatchingViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistWatchingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MylistWatchingViewholderBinding>inflateInternal(inflater, R.layout.mylist_watching_viewholder, null, false, component);
  }

  public static MylistWatchingViewholderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistWatchingViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MylistWatchingViewholderBinding)bind(component, view, R.layout.mylist_watching_viewholder);
  }
}
