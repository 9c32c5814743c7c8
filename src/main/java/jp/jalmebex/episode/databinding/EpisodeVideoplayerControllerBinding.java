/*
 * Describes the episode_videoplayer_controller layout as a binding with six views and twelve
 * bindable values. The views are four ImageView buttons plus one SkipNextButton and one
 * SkipPositionButton. The values are playback state flags, a PlayerControllerCallback, skip
 * positions, two Long positions, a full-screen flag and click listeners for both skip buttons.
 * Each value sits in a protected field that its getter reads and that an abstract setter in a
 * subclass writes. The static inflate and bind overloads follow the same pattern as the other
 * bindings and send this layout's id to the ViewDataBinding helpers.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;
import jp.jalmebex.episode.player.PlayerControllerCallback;
import jp.jalmebex.episode.player.SkipNextButton;
import jp.jalmebex.episode.player.SkipPosition;
import jp.jalmebex.episode.player.SkipPositionButton;

public abstract class EpisodeVideoplayerControllerBinding extends ViewDataBinding {
  /**
   * The six view fields are final and are set only in the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final ImageView buttonBackward;

  @NonNull
  public final ImageView buttonForward;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonReload;

  @NonNull
  public final SkipNextButton skipNextButton;

  @NonNull
  public final SkipPositionButton skipPositionButton;

  /**
   * All values use boxed types, so each getter returns null until its setter runs, and callers
   * that unbox must check for null first.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsFinished;

  @Bindable
  protected Boolean mIsStateError;

  @Bindable
  protected Boolean mCanPause;

  @Bindable
  protected Boolean mCanSeek;

  /**
   * This is stored as the callback interface, so any implementation of PlayerControllerCallback
   * can be supplied.
   */
  @Bindable
  protected PlayerControllerCallback mController;

  @Bindable
  protected SkipPosition mSkipPositions;

  /**
   * Both Long fields start as null, and the code here puts no bound on their range.
   */
  @Bindable
  protected Long mCurrentMs;

  @Bindable
  protected Long mEndingStartPosition;

  @Bindable
  protected Boolean mIsFullScreen;

  /**
   * The two listener types are nested in their button classes, so each one works only with its
   * matching button.
   */
  @Bindable
  protected SkipPositionButton.OnClickListener mSkipPosOnClickListener;

  @Bindable
  protected SkipNextButton.OnClickListener mSkipNextOnClickListener;

  /**
   * The view arguments must come in the same order as the fields, because each one is assigned to
   * the field of the same position.
   */
  protected EpisodeVideoplayerControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBackward, ImageView buttonForward, ImageView buttonPlay,
      ImageView buttonReload, SkipNextButton skipNextButton, SkipPositionButton skipPositionButton) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackward = buttonBackward;
    this.buttonForward = buttonForward;
    this.buttonPlay = buttonPlay;
    this.buttonReload = buttonReload;
    this.skipNextButton = skipNextButton;
    this.skipPositionButton = skipPositionButton;
  }

  /**
   * Each setter is implemented by a subclass, which must store the value in the matching field so
   * that the getter stays in step.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsFinished(@Nullable Boolean isFinished);

  @Nullable
  public Boolean getIsFinished() {
    return mIsFinished;
  }

  public abstract void setIsStateError(@Nullable Boolean isStateError);

  @Nullable
  public Boolean getIsStateError() {
    return mIsStateError;
  }

  public abstract void setCanPause(@Nullable Boolean canPause);

  @Nullable
  public Boolean getCanPause() {
    return mCanPause;
  }

  public abstract void setCanSeek(@Nullable Boolean canSeek);

  @Nullable
  public Boolean getCanSeek() {
    return mCanSeek;
  }

  public abstract void setController(@Nullable PlayerControllerCallback controller);

  @Nullable
  public PlayerControllerCallback getController() {
    return mController;
  }

  public abstract void setSkipPositions(@Nullable SkipPosition skipPositions);

  @Nullable
  public SkipPosition getSkipPositions() {
    return mSkipPositions;
  }

  public abstract void setCurrentMs(@Nullable Long currentMs);

  @Nullable
  public Long getCurrentMs() {
    return mCurrentMs;
  }

  public abstract void setEndingStartPosition(@Nullable Long endingStartPosition);

  @Nullable
  public Long getEndingStartPosition() {
    return mEndingStartPosition;
  }

  public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

  @Nullable
  public Boolean getIsFullScreen() {
    return mIsFullScreen;
  }

  /**
   * A null listener is allowed by the annotation, and the getter then returns null.
   */
  public abstract void setSkipPosOnClickListener(
      @Nullable SkipPositionButton.OnClickListener skipPosOnClickListener);

  @Nullable
  public SkipPositionButton.OnClickListener getSkipPosOnClickListener() {
    return mSkipPosOnClickListener;
  }

  public abstract void setSkipNextOnClickListener(
      @Nullable SkipNextButton.OnClickListener skipNextOnClickListener);

  @Nullable
  public SkipNextButton.OnClickListener getSkipNextOnClickListener() {
    return mSkipNextOnClickListener;
  }

  @NonNull
  public static EpisodeVideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, so the result is the same as calling the four-argument form
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static EpisodeVideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is attached to root only when attachToRoot is true, as LayoutInflater treats
    // that flag.
    return ViewDataBinding.<EpisodeVideoplayerControllerBinding>inflateInternal(inflater, R.layout.episode_videoplayer_controller, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeVideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static EpisodeVideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<EpisodeVideoplayerControllerBinding>inflateInternal(inflater, R.layout.episode_videoplayer_controller, null, false, component);
  }

  public static EpisodeVideoplayerControllerBinding bind(@NonNull View view) {
    // This also uses the default component, so the result is the same as the two-argument bind
    // with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static EpisodeVideoplayerControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from episode_videoplayer_controller.
    return (EpisodeVideoplayerControllerBinding)bind(component, view, R.layout.episode_videoplayer_controller);
  }
}
