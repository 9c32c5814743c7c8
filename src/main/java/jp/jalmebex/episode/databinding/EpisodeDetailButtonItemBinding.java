/*
 * Gives typed access to the views of the episode_detail_button_item layout and the static entry
 * points that create a binding for it. That layout is a ConstraintLayout button holding a
 * TextView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.episode_detail_button_item. When the caller passes no
 * component, DataBindingUtil.getDefaultComponent() is filled in. The concrete subclass finds the
 * views, hands them to the protected constructor and does the rebinding work.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

public abstract class EpisodeDetailButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeDetailItemButton;

  @NonNull
  public final TextView episodeDetailItemText;

  /**
   * Takes views the subclass has already located in the inflated hierarchy. Both view fields are
   * final, so they stay fixed for the binding's whole lifetime.
   */
  protected EpisodeDetailButtonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout episodeDetailItemButton, TextView episodeDetailItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetailItemButton = episodeDetailItemButton;
    this.episodeDetailItemText = episodeDetailItemText;
  }

  @NonNull
  public static EpisodeDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the inflated hierarchy comes back detached. With a
    // root and attachToRoot true, it is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for both four-argument and three-argument inflation; the layout id is fixed
    // here, so every binding created this way targets the same layout.
    return ViewDataBinding.<EpisodeDetailButtonItemBinding>inflateInternal(inflater, R.layout.episode_detail_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EpisodeDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<EpisodeDetailButtonItemBinding>inflateInternal(inflater, R.layout.episode_detail_button_item, null, false, component);
  }

  public static EpisodeDetailButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EpisodeDetailButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the library returning this
    // binding type for the given layout id.
    return (EpisodeDetailButtonItemBinding)bind(component, view, R.layout.episode_detail_button_item);
  }
}
