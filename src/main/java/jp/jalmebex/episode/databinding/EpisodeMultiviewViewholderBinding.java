/*
 * Declares the binding type for a media list item. It exposes the item's title TextView and
 * ArrangedImageView and holds the bindable media value, whose setter a subclass supplies. Every
 * static factory ends at the same layout resource: the inflate overloads go through
 * inflateInternal and the bind overloads through the base bind. The shorter forms fill in
 * DataBindingUtil's default component. Callers read views from the final fields and push data
 * through setMedia.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.ArrangedImageView;
import jp.jalmebex.episode.MultiViewMedia;
import jp.jalmebex.episode.R;

public abstract class EpisodeMultiviewViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeMultiviewMediaTitle;

  @NonNull
  public final ArrangedImageView episodeThumbnailImage;

  /**
   * Written only by the subclass's setMedia; getMedia returns it as stored, including null.
   */
  @Bindable
  protected MultiViewMedia mMedia;

  protected EpisodeMultiviewViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeMultiviewMediaTitle,
      ArrangedImageView episodeThumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeMultiviewMediaTitle = episodeMultiviewMediaTitle;
    this.episodeThumbnailImage = episodeThumbnailImage;
  }

  public abstract void setMedia(@Nullable MultiViewMedia media);

  @Nullable
  public MultiViewMedia getMedia() {
    return mMedia;
  }

  @NonNull
  public static EpisodeMultiviewViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so all inflation that takes a parent follows one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeMultiviewViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeMultiviewViewholderBinding>inflateInternal(inflater, R.layout.episode_multiview_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeMultiviewViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeMultiviewViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodeMultiviewViewholderBinding>inflateInternal(inflater, R.layout.episode_multiview_viewholder, null, false, component);
  }

  @NonNull
  public static EpisodeMultiviewViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeMultiviewViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the layout resource tells the base which binding to
    // create for the view.
    return (EpisodeMultiviewViewholderBinding)bind(component, view, R.layout.episode_multiview_viewholder);
  }
}
