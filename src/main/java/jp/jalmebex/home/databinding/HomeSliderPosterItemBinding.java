/*
 * Declares the poster slider card binding. It exposes the card's seven views as final fields and
 * holds a bindable HomePaletteObject, which a concrete subclass turns into view state through
 * setContent. The static inflate and bind methods build the binding from the
 * home_slider_poster_item layout, either by inflating it or by wrapping a view that already holds
 * it. Each overload without a component argument forwards to one that passes DataBindingUtil's
 * default component.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class HomeSliderPosterItemBinding extends ViewDataBinding {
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
  public final TextView homeSliderPosterBadge;

  /**
   * The subclass's setContent writes this field and its binding pass reads it. getContent returns
   * it unchanged, so it is null until content is set.
   */
  @Bindable
  protected HomePaletteObject mContent;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive already located in the inflated layout and are stored as given.
   */
  protected HomeSliderPosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar episodePlayProgress, TextView homeMetaDescriptionTextview,
      ArrangedImageView homeMetaImageview, TextView homeMetaTextview, TextView homeMetaTipsTextview,
      TextView homeOnThumbnailTitleTextview, TextView homeSliderPosterBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodePlayProgress = episodePlayProgress;
    this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
    this.homeMetaImageview = homeMetaImageview;
    this.homeMetaTextview = homeMetaTextview;
    this.homeMetaTipsTextview = homeMetaTipsTextview;
    this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    this.homeSliderPosterBadge = homeSliderPosterBadge;
  }

  /**
   * Left abstract so the implementation can mark the content dirty and schedule a rebind, not only
   * store the value.
   */
  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeSliderPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_slider_poster_item and returns its binding typed as this
    // class.
    return ViewDataBinding.<HomeSliderPosterItemBinding>inflateInternal(inflater, R.layout.home_slider_poster_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSliderPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSliderPosterItemBinding>inflateInternal(inflater, R.layout.home_slider_poster_item, null, false, component);
  }

  /**
   * Used for a view that already holds this layout, rather than inflating a new one.
   */
  public static HomeSliderPosterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSliderPosterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts the result to this type.
    return (HomeSliderPosterItemBinding)bind(component, view, R.layout.home_slider_poster_item);
  }
}
