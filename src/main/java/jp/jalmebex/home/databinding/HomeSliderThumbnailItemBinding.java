/*
 * Declares the view holder for the thumbnail slider item layout. It keeps final references to its
 * child views, including the play icon, and one bindable value, content, which a subclass turns
 * into view state. Its inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with the home_slider_thumbnail_item layout. The short forms supply
 * DataBindingUtil's default component.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.ArrangedImageView;
import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

public abstract class HomeSliderThumbnailItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final TextView homeMetaDescriptionTextview;

  @NonNull
  public final ArrangedImageView homeMetaImageview;

  @NonNull
  public final TextView homeMetaTextview;

  @NonNull
  public final TextView homeMetaTipsTextview;

  @NonNull
  public final TextView homeOnThumbnailTitleTextview;

  @NonNull
  public final TextView homeSliderThumbnailBadge;

  @NonNull
  public final ImageView thumbnailPlayIcon;

  /**
   * Written by the subclass's setContent and read by getContent and the binding pass; null until
   * set.
   */
  @Bindable
  protected HomePaletteObject mContent;

  /**
   * Stores views that the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected HomeSliderThumbnailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar episodePlayProgress,
      TextView homeMetaDescriptionTextview, ArrangedImageView homeMetaImageview,
      TextView homeMetaTextview, TextView homeMetaTipsTextview,
      TextView homeOnThumbnailTitleTextview, TextView homeSliderThumbnailBadge,
      ImageView thumbnailPlayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodePlayProgress = episodePlayProgress;
    this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
    this.homeMetaImageview = homeMetaImageview;
    this.homeMetaTextview = homeMetaTextview;
    this.homeMetaTipsTextview = homeMetaTipsTextview;
    this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    this.homeSliderThumbnailBadge = homeSliderThumbnailBadge;
    this.thumbnailPlayIcon = thumbnailPlayIcon;
  }

  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  /**
   * Uses the default component. When attachToRoot is true the view is added to root; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static HomeSliderThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. The non-deprecated three-argument
   * overload ends here.
   */
  @NonNull
  @Deprecated
  public static HomeSliderThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSliderThumbnailItemBinding>inflateInternal(inflater, R.layout.home_slider_thumbnail_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and has no container layout params.
   */
  @NonNull
  public static HomeSliderThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSliderThumbnailItemBinding>inflateInternal(inflater, R.layout.home_slider_thumbnail_item, null, false, component);
  }

  /**
   * The view is expected to be the root of a home_slider_thumbnail_item layout; the bound result
   * is cast to this type.
   */
  @NonNull
  public static HomeSliderThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderThumbnailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeSliderThumbnailItemBinding) ViewDataBinding.bind(component, view, R.layout.home_slider_thumbnail_item);
  }
}
