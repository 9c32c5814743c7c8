/*
 * Abstract binding for the `episode_content_downloadview` layout. It holds the layout's root
 * LinearLayout and two bindable values: a DownloadState and a Boolean completion flag. The setters
 * are abstract; the subclass stores each value, marks it dirty and schedules a view update. The
 * static `inflate` and `bind` methods either create the view tree from the layout or attach to an
 * existing one, through ViewDataBinding. The non-deprecated methods fill in the default binding
 * component.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;
import jp.jalmebex.java.DownloadState;

public abstract class EpisodeContentDownloadviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadViewRoot;

  /**
   * Read back by `getState`. It is written only by the subclass's `setState`, which also schedules
   * a rebind, so assigning it directly would not refresh any view.
   */
  @Bindable
  protected DownloadState mState;

  @Bindable
  protected Boolean mIsCompleted;

  /**
   * `_localFieldCount` is the number of observable fields the subclass watches; the subclass
   * passes 0.
   */
  protected EpisodeContentDownloadviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout downloadViewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadViewRoot = downloadViewRoot;
  }

  public abstract void setState(@Nullable DownloadState state);

  @Nullable
  public DownloadState getState() {
    return mState;
  }

  public abstract void setIsCompleted(@Nullable Boolean isCompleted);

  @Nullable
  public Boolean getIsCompleted() {
    return mIsCompleted;
  }

  /**
   * With `attachToRoot` false, `root` only supplies layout parameters and the new tree is not
   * added to it.
   */
  @NonNull
  public static EpisodeContentDownloadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentDownloadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeContentDownloadviewBinding>inflateInternal(inflater, R.layout.episode_content_downloadview, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeContentDownloadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeContentDownloadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<EpisodeContentDownloadviewBinding>inflateInternal(inflater, R.layout.episode_content_downloadview, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new tree.
   */
  public static EpisodeContentDownloadviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeContentDownloadviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeContentDownloadviewBinding)bind(component, view, R.layout.episode_content_downloadview);
  }
}
