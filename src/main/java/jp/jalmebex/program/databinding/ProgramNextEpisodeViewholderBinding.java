/*
 * Exposes the views of the next-episode list item layout and holds one bindable EpisodeItem that
 * feeds them. A caller inflates or binds the layout, then passes the episode to setNextEpisode,
 * which the subclass stores and renders on its next rebind. getNextEpisode returns the stored
 * item. The factory overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package jp.jalmebex.program.databinding;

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

import jp.jalmebex.android.EpisodeItem;
import jp.jalmebex.program.R;

public abstract class ProgramNextEpisodeViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView playText;

  @NonNull
  public final ProgressBar programPlayProgress;

  @NonNull
  public final ImageView programThumbnailImage;

  @NonNull
  public final TextView programTitleText;

  @NonNull
  public final ImageView thumbnailPlayIcon;

  /**
   * Null until setNextEpisode runs; the same binding can show another episode by setting a
   * different item.
   */
  @Bindable
  protected EpisodeItem mNextEpisode;

  /**
   * Stores the view references handed in by the subclass; _localFieldCount is the number of
   * observed fields.
   */
  protected ProgramNextEpisodeViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView playText, ProgressBar programPlayProgress,
      ImageView programThumbnailImage, TextView programTitleText, ImageView thumbnailPlayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playText = playText;
    this.programPlayProgress = programPlayProgress;
    this.programThumbnailImage = programThumbnailImage;
    this.programTitleText = programTitleText;
    this.thumbnailPlayIcon = thumbnailPlayIcon;
  }

  /**
   * Abstract so the implementation can store the item and also mark it dirty and schedule a
   * rebind.
   */
  public abstract void setNextEpisode(@Nullable EpisodeItem nextEpisode);

  @Nullable
  public EpisodeItem getNextEpisode() {
    return mNextEpisode;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the root is left
   * unattached.
   */
  @NonNull
  public static ProgramNextEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramNextEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ProgramNextEpisodeViewholderBinding)ViewDataBinding.<ProgramNextEpisodeViewholderBinding>inflateInternal(inflater, R.layout.program_next_episode_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramNextEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramNextEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgramNextEpisodeViewholderBinding)ViewDataBinding.<ProgramNextEpisodeViewholderBinding>inflateInternal(inflater, R.layout.program_next_episode_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramNextEpisodeViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramNextEpisodeViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated program_next_episode_viewholder
    // layout.
    return (ProgramNextEpisodeViewholderBinding)bind(component, view, R.layout.program_next_episode_viewholder);
  }
}
