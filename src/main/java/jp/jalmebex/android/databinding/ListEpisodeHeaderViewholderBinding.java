/*
 * Declares the binding for the episode header row: one typed handle, the expand icon, and two
 * bindable values, a name and a nullable closed flag. The getters read the protected fields
 * directly, while the abstract setters leave change tracking and rebinding to a concrete class.
 * Static overloads inflate list_episode_header_viewholder or bind a view already built from it,
 * and use the default binding component when none is given.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class ListEpisodeHeaderViewholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconEpisodeExpand;

  /**
   * Read by getName and written through setName in a concrete class.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed, so null means no value has been set yet; getIsClosed returns that null as it is.
   */
  @Bindable
  protected Boolean mIsClosed;

  protected ListEpisodeHeaderViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconEpisodeExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEpisodeExpand = iconEpisodeExpand;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setIsClosed(@Nullable Boolean isClosed);

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public Boolean getIsClosed() {
    return mIsClosed;
  }

  @NonNull
  public static ListEpisodeHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEpisodeHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListEpisodeHeaderViewholderBinding>inflateInternal(inflater, R.layout.list_episode_header_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static ListEpisodeHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEpisodeHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout parameters.
    return ViewDataBinding.<ListEpisodeHeaderViewholderBinding>inflateInternal(inflater, R.layout.list_episode_header_viewholder, null, false, component);
  }

  public static ListEpisodeHeaderViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEpisodeHeaderViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_episode_header_viewholder for the cast to hold.
    return (ListEpisodeHeaderViewholderBinding)bind(component, view, R.layout.list_episode_header_viewholder);
  }
}
