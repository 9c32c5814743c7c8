/*
 * Declares the binding type for the player bitrate settings layout. It holds the rendition
 * RecyclerView and a bindable toolbar controller, and offers static inflate and bind factories
 * that yield a binding for R.layout.setting_player_bitrate_fragment. setController is abstract so
 * the concrete subclass can flag the change and schedule a rebind, while getController simply
 * returns the stored field.
 */
package jp.jalmebex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.setting.R;
import jp.jalmebex.setting.toolbar.SettingToolbarController;

public abstract class SettingPlayerBitrateFragmentBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the view the subclass finds in the layout.
   */
  @NonNull
  public final RecyclerView renditionRecyclerview;

  /**
   * Written by the subclass's setController and read back by getController and by the subclass
   * when it rebinds.
   */
  @Bindable
  protected SettingToolbarController mController;

  protected SettingPlayerBitrateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView renditionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renditionRecyclerview = renditionRecyclerview;
  }

  public abstract void setController(@Nullable SettingToolbarController Controller);

  @Nullable
  public SettingToolbarController getController() {
    return mController;
  }

  /**
   * Uses the default binding component; the deprecated overloads take one explicitly.
   */
  @NonNull
  public static SettingPlayerBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlayerBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<SettingPlayerBitrateFragmentBinding>inflateInternal(inflater, R.layout.setting_player_bitrate_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingPlayerBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlayerBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root view that is not attached to any view
    // group.
    return ViewDataBinding.<SettingPlayerBitrateFragmentBinding>inflateInternal(inflater, R.layout.setting_player_bitrate_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SettingPlayerBitrateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPlayerBitrateFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view comes from setting_player_bitrate_fragment.
    return (SettingPlayerBitrateFragmentBinding)bind(bindingComponent, view, R.layout.setting_player_bitrate_fragment);
  }
}
