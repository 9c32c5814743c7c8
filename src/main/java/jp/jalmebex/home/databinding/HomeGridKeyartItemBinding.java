/*
 * Defines the binding type for the key-art grid item: a concrete subclass passes in seven views
 * from the inflated item, and the type adds a bindable HomePaletteObject content slot and static
 * entry points. Each inflate variant ends in ViewDataBinding.inflateInternal with the same layout
 * id, either with an explicit component or with DataBindingUtil's default one. The bind variants
 * map a view that has already been inflated. How content reaches the views is left to the
 * subclass, because setContent has no body here.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

/**
 * Typed access to the views of R.layout.home_grid_keyart_item and to its content variable. The
 * view fields are non-null and fixed after construction.
 */
public abstract class HomeGridKeyartItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final TextView homeGridKeyartBadge;

  @NonNull
  public final TextView homeMetaDescriptionTextview;

  @NonNull
  public final AppCompatImageView homeMetaImageview;

  @NonNull
  public final TextView homeMetaTextview;

  @NonNull
  public final TextView homeMetaTipsTextview;

  @NonNull
  public final TextView homeOnThumbnailTitleTextview;

  /**
   * getContent returns whatever a subclass or same-package class last stored here, which is null
   * if none did, since no code in this type assigns it.
   */
  @Bindable
  protected HomePaletteObject mContent;

  /**
   * The views arrive already looked up, so this constructor only stores them after the base class
   * has taken the component, root and local field count.
   */
  protected HomeGridKeyartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar episodePlayProgress, TextView homeGridKeyartBadge,
      TextView homeMetaDescriptionTextview, AppCompatImageView homeMetaImageview,
      TextView homeMetaTextview, TextView homeMetaTipsTextview,
      TextView homeOnThumbnailTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodePlayProgress = episodePlayProgress;
    this.homeGridKeyartBadge = homeGridKeyartBadge;
    this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
    this.homeMetaImageview = homeMetaImageview;
    this.homeMetaTextview = homeMetaTextview;
    this.homeMetaTipsTextview = homeMetaTipsTextview;
    this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
  }

  /**
   * Storing the value and refreshing the views that show it are both up to the concrete binding.
   */
  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  @NonNull
  public static HomeGridKeyartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGridKeyartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<HomeGridKeyartItemBinding>inflateInternal(inflater, R.layout.home_grid_keyart_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGridKeyartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGridKeyartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no container's layout params, and the
    // caller has to add it to one.
    return ViewDataBinding.<HomeGridKeyartItemBinding>inflateInternal(inflater, R.layout.home_grid_keyart_item, null, false, component);
  }

  /**
   * The view must be the root of a home_grid_keyart_item layout.
   */
  public static HomeGridKeyartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGridKeyartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_grid_keyart_item.
    return (HomeGridKeyartItemBinding)bind(component, view, R.layout.home_grid_keyart_item);
  }
}
