/*
 * Declares the fields and content property for the home_grid_thumbnail_item layout and offers
 * static factories to inflate it or bind a view already inflated from it. Each factory resolves
 * through ViewDataBinding.inflateInternal or bind with R.layout.home_grid_thumbnail_item; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The constructor just
 * stores the seven child views it is handed, and the subclass supplies setContent, which updates
 * mContent and schedules the view update.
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
 * All view fields are final references set once in the constructor, readable by any caller.
 */
public abstract class HomeGridThumbnailItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final TextView homeGridThumbnailBadge;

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

  @Bindable
  protected HomePaletteObject mContent;

  /**
   * The subclass locates and casts each view before calling this; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected HomeGridThumbnailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar episodePlayProgress, TextView homeGridThumbnailBadge,
      TextView homeMetaDescriptionTextview, AppCompatImageView homeMetaImageview,
      TextView homeMetaTextview, TextView homeMetaTipsTextview,
      TextView homeOnThumbnailTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodePlayProgress = episodePlayProgress;
    this.homeGridThumbnailBadge = homeGridThumbnailBadge;
    this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
    this.homeMetaImageview = homeMetaImageview;
    this.homeMetaTextview = homeMetaTextview;
    this.homeMetaTipsTextview = homeMetaTipsTextview;
    this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
  }

  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  /**
   * When attachToRoot is true the new view is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HomeGridThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGridThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeGridThumbnailItemBinding>inflateInternal(inflater, R.layout.home_grid_thumbnail_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGridThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the view is inflated standalone without parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HomeGridThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeGridThumbnailItemBinding>inflateInternal(inflater, R.layout.home_grid_thumbnail_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from home_grid_thumbnail_item rather than
   * inflating a new one.
   */
  public static HomeGridThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects that the binding found for this layout id is a HomeGridThumbnailItemBinding.
   */
  @Deprecated
  public static HomeGridThumbnailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeGridThumbnailItemBinding)bind(component, view, R.layout.home_grid_thumbnail_item);
  }
}
