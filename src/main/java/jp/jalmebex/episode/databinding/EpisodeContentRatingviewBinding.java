/*
 * Abstract binding for the `episode_content_ratingview` layout. It exposes the layout's RatingView
 * icon and score TextView as public fields and declares no bindable variables. Callers either
 * inflate the layout through a static `inflate` method, optionally under a parent, or wrap an
 * existing view with `bind`. Every route goes through ViewDataBinding with this layout's id, and
 * the non-deprecated ones use the default binding component.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.RatingView;
import jp.jalmebex.episode.R;

public abstract class EpisodeContentRatingviewBinding extends ViewDataBinding {
  @NonNull
  public final RatingView ratingIcon;

  @NonNull
  public final TextView ratingScoreText;

  /**
   * Receives views the subclass has already found. No variable drives them, so callers set their
   * content through these fields directly.
   */
  protected EpisodeContentRatingviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingView ratingIcon, TextView ratingScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingIcon = ratingIcon;
    this.ratingScoreText = ratingScoreText;
  }

  /**
   * Convenience form that supplies the default binding component.
   */
  @NonNull
  public static EpisodeContentRatingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentRatingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` true, the inflated tree is added to `root`; with false, `root` only
    // supplies layout parameters.
    return ViewDataBinding.<EpisodeContentRatingviewBinding>inflateInternal(inflater, R.layout.episode_content_ratingview, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeContentRatingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentRatingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<EpisodeContentRatingviewBinding>inflateInternal(inflater, R.layout.episode_content_ratingview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static EpisodeContentRatingviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeContentRatingviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeContentRatingviewBinding)bind(component, view, R.layout.episode_content_ratingview);
  }
}
