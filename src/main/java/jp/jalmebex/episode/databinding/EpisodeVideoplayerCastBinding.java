/*
 * Wraps the views of the episode_videoplayer_cast layout in a binding that holds a single TextView
 * and one bindable cast receiver name string. The setter is abstract: a subclass stores the name,
 * marks it changed and applies it to the TextView later. Every static inflate and bind overload
 * ends in the ViewDataBinding helpers with this layout's id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

import jp.jalmebex.episode.R;

public abstract class EpisodeVideoplayerCastBinding extends ViewDataBinding {
  @NonNull
  public final TextView castReceiverName;

  @Bindable
  protected String mCastReceiverName;

  protected EpisodeVideoplayerCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castReceiverName) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.castReceiverName = castReceiverName;
  }

  /**
   * Implementations must store the value in mCastReceiverName; otherwise getCastReceiverName
   * returns a stale value.
   */
  public abstract void setCastReceiverName(@Nullable String castReceiverName);

  @Nullable
  public String getCastReceiverName() {
    return mCastReceiverName;
  }

  @NonNull
  public static EpisodeVideoplayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static EpisodeVideoplayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, and it is added to root only when attachToRoot is true, as
    // with LayoutInflater.
    return ViewDataBinding.<EpisodeVideoplayerCastBinding>inflateInternal(inflater, R.layout.episode_videoplayer_cast, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeVideoplayerCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static EpisodeVideoplayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a binding whose root view is not
    // attached anywhere.
    return ViewDataBinding.<EpisodeVideoplayerCastBinding>inflateInternal(inflater, R.layout.episode_videoplayer_cast, null, false, component);
  }

  public static EpisodeVideoplayerCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static EpisodeVideoplayerCastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from episode_videoplayer_cast, since the binding is
    // looked up for that layout id.
    return (EpisodeVideoplayerCastBinding)bind(component, view, R.layout.episode_videoplayer_cast);
  }
}
