/*
 * Declares the view holder for the ranking slider item layout. It keeps final references to each
 * child view and two bindable values, content and ranking, which a subclass turns into view state.
 * The static inflate and bind overloads all end in inflateInternal or ViewDataBinding.bind with
 * the home_slider_ranking_item layout. The short forms supply DataBindingUtil's default component.
 * Callers set content through setContent, which the subclass follows with a rebind, and read the
 * stored values back through the getters.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout;

import jp.jalmebex.android.RankingArrangedImageView;
import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

public abstract class HomeSliderRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar episodePlayProgress;

  @NonNull
  public final ForegroundConstraintLayout foregroundConstraint;

  @NonNull
  public final TextView homeMetaDescriptionTextview;

  @NonNull
  public final RankingArrangedImageView homeMetaImageview;

  @NonNull
  public final LinearLayout homeMetaImageviewLayout;

  @NonNull
  public final TextView homeMetaTextview;

  @NonNull
  public final TextView homeMetaTipsTextview;

  @NonNull
  public final TextView homeOnThumbnailTitleTextview;

  @NonNull
  public final AppCompatImageView homeRankingNumberImageView;

  @NonNull
  public final TextView homeSliderThumbnailBadge;

  /**
   * Written by the subclass's setContent and read back by getContent and the subclass's binding
   * pass; null until a caller sets it.
   */
  @Bindable
  protected HomePaletteObject mContent;

  /**
   * Stored by the subclass's setRanking and returned by getRanking; null until set.
   */
  @Bindable
  protected String mRanking;

  /**
   * Receives views that the subclass has already located and stores them. _localFieldCount is
   * passed straight to ViewDataBinding as the number of observable fields it must track.
   */
  protected HomeSliderRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar episodePlayProgress, ForegroundConstraintLayout foregroundConstraint,
      TextView homeMetaDescriptionTextview, RankingArrangedImageView homeMetaImageview,
      LinearLayout homeMetaImageviewLayout, TextView homeMetaTextview, TextView homeMetaTipsTextview,
      TextView homeOnThumbnailTitleTextview, AppCompatImageView homeRankingNumberImageView,
      TextView homeSliderThumbnailBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodePlayProgress = episodePlayProgress;
    this.foregroundConstraint = foregroundConstraint;
    this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
    this.homeMetaImageview = homeMetaImageview;
    this.homeMetaImageviewLayout = homeMetaImageviewLayout;
    this.homeMetaTextview = homeMetaTextview;
    this.homeMetaTipsTextview = homeMetaTipsTextview;
    this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    this.homeRankingNumberImageView = homeRankingNumberImageView;
    this.homeSliderThumbnailBadge = homeSliderThumbnailBadge;
  }

  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  public abstract void setRanking(@Nullable String ranking);

  @Nullable
  public String getRanking() {
    return mRanking;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout params, following LayoutInflater rules.
   */
  @NonNull
  public static HomeSliderRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component. The non-deprecated
   * three-argument overload ends here.
   */
  @NonNull
  @Deprecated
  public static HomeSliderRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSliderRankingItemBinding>inflateInternal(inflater, R.layout.home_slider_ranking_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static HomeSliderRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSliderRankingItemBinding>inflateInternal(inflater, R.layout.home_slider_ranking_item, null, false, component);
  }

  /**
   * The view is expected to be the root of a home_slider_ranking_item layout; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  @NonNull
  public static HomeSliderRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSliderRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSliderRankingItemBinding) ViewDataBinding.bind(component, view, R.layout.home_slider_ranking_item);
  }
}
