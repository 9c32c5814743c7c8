/*
 * Gives access to a rating row's label and star bar, and stores a nullable Float rating as its one
 * bindable value. The subclass implements the abstract setRating to record the value and schedule
 * a rebind that moves it into the star bar. getRating reads the stored field. The inflate and bind
 * overloads all resolve R.layout.episode_detail_rating_param. They use
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

public abstract class EpisodeDetailRatingParamBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass writes this label, so the rating variable never drives
   * its text.
   */
  @NonNull
  public final TextView episodeDetailParamLabel;

  @NonNull
  public final AppCompatRatingBar episodeDetailParamStars;

  /**
   * Boxed so it can be null; a null rating is drawn as 0 on the next rebind.
   */
  @Bindable
  protected Float mRating;

  /**
   * Views arrive already located, in the order label then star bar.
   */
  protected EpisodeDetailRatingParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeDetailParamLabel,
      AppCompatRatingBar episodeDetailParamStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetailParamLabel = episodeDetailParamLabel;
    this.episodeDetailParamStars = episodeDetailParamStars;
  }

  /**
   * The star bar changes only when the scheduled rebind runs, not during this call.
   */
  public abstract void setRating(@Nullable Float rating);

  @Nullable
  public Float getRating() {
    // Returns the stored value, which may still be null even though the bar shows 0.
    return mRating;
  }

  @NonNull
  public static EpisodeDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers can inflate with just a parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailRatingParamBinding>inflateInternal(inflater, R.layout.episode_detail_rating_param, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<EpisodeDetailRatingParamBinding>inflateInternal(inflater, R.layout.episode_detail_rating_param, null, false, component);
  }

  public static EpisodeDetailRatingParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EpisodeDetailRatingParamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this layout id to the rating row type.
    return (EpisodeDetailRatingParamBinding)bind(component, view, R.layout.episode_detail_rating_param);
  }
}
