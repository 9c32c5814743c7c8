/*
 * Declares the binding type for the next-episode panel, with six views exposed as final fields and
 * six bindable values. The values are progress, a click callback, episode data and three Boolean
 * switches for the timer, full screen and recommendations. The abstract setters are filled in by
 * the concrete subclass, which turns these values into visibility, text, image, margin and
 * progress changes. The getters here only hand back what was last set. Every static factory
 * resolves to the same layout resource, and the shorter forms take DataBindingUtil's default
 * component.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.episode.EpisodeNextCallback;
import jp.jalmebex.episode.NextEpisode;
import jp.jalmebex.episode.R;

public abstract class EpisodeNextEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView episodeNextEpisodeThumbnail;

  @NonNull
  public final TextView episodeNextEpisodeTitle;

  @NonNull
  public final RecyclerView episodeRecommendRecyclerview;

  @NonNull
  public final ImageView nextEpisodeCloseImage;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView recommendRecyclerviewLabel;

  /**
   * Each bindable field below may be null; the concrete class treats a null Integer as 0 and a
   * null Boolean as false when binding.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * Read at click time rather than bound to a view, so a new callback takes effect on the next
   * click.
   */
  @Bindable
  protected EpisodeNextCallback mCallback;

  @Bindable
  protected NextEpisode mMeta;

  @Bindable
  protected Boolean mIsShowNextTimer;

  @Bindable
  protected Boolean mIsFullScreen;

  @Bindable
  protected Boolean mExistProposal;

  protected EpisodeNextEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView episodeNextEpisodeThumbnail, TextView episodeNextEpisodeTitle,
      RecyclerView episodeRecommendRecyclerview, ImageView nextEpisodeCloseImage,
      LinearLayout recommendLayout, TextView recommendRecyclerviewLabel) {
    // The local field count is passed through unchanged; the concrete class passes 0, since it
    // observes no fields. The views are then stored as given, one parameter per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeNextEpisodeThumbnail = episodeNextEpisodeThumbnail;
    this.episodeNextEpisodeTitle = episodeNextEpisodeTitle;
    this.episodeRecommendRecyclerview = episodeRecommendRecyclerview;
    this.nextEpisodeCloseImage = nextEpisodeCloseImage;
    this.recommendLayout = recommendLayout;
    this.recommendRecyclerviewLabel = recommendRecyclerviewLabel;
  }

  public abstract void setProgress(@Nullable Integer progress);

  public abstract void setCallback(@Nullable EpisodeNextCallback callback);

  public abstract void setMeta(@Nullable NextEpisode meta);

  public abstract void setIsShowNextTimer(@Nullable Boolean isShowNextTimer);

  public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

  public abstract void setExistProposal(@Nullable Boolean existProposal);

  @Nullable
  public NextEpisode getMeta() {
    return mMeta;
  }

  @Nullable
  public Boolean getIsShowNextTimer() {
    return mIsShowNextTimer;
  }

  @Nullable
  public Boolean getIsFullScreen() {
    return mIsFullScreen;
  }

  @Nullable
  public Boolean getExistProposal() {
    return mExistProposal;
  }

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  @Nullable
  public EpisodeNextCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static EpisodeNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so all inflation that takes a parent follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeNextEpisodeBinding>inflateInternal(inflater, R.layout.episode_next_episode, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must place the returned root in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodeNextEpisodeBinding>inflateInternal(inflater, R.layout.episode_next_episode, null, false, component);
  }

  @NonNull
  public static EpisodeNextEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeNextEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the layout resource tells the base which binding to
    // build for the view.
    return (EpisodeNextEpisodeBinding)bind(component, view, R.layout.episode_next_episode);
  }
}
