/*
 * Abstract binding for R.layout.setting_playback_rate_fragment that exposes the playback-rate
 * RecyclerView and a bindable SettingToolbarController variable. An implementation supplies
 * setController and stores the controller for the next binding pass, and getController hands back
 * whatever was stored last. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal or bind with this layout id.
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

public abstract class SettingPlaybackRateFragmentBinding extends ViewDataBinding {
  /**
   * The field is final and assigned once by the constructor from the mapped view.
   */
  @NonNull
  public final RecyclerView playbackRateRecyclerview;

  @Bindable
  protected SettingToolbarController mController;

  protected SettingPlaybackRateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,  RecyclerView playbackRateRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackRateRecyclerview = playbackRateRecyclerview;
  }

  /**
   * An implementation must set mController, because getController reads that field with no further
   * logic.
   */
  public abstract void setController(@Nullable SettingToolbarController controller);

  @Nullable
  public SettingToolbarController getController() {
    // Returns null until a controller has been set through setController or through setVariable
    // with BR.controller.
    return mController;
  }

  @NonNull
  public static SettingPlaybackRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlaybackRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; otherwise root only supplies
    // the layout params.
    return ViewDataBinding.<SettingPlaybackRateFragmentBinding>inflateInternal(inflater, R.layout.setting_playback_rate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingPlaybackRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlaybackRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view without a parent, so it is not attached and the caller must insert the
    // root.
    return ViewDataBinding.<SettingPlaybackRateFragmentBinding>inflateInternal(inflater, R.layout.setting_playback_rate_fragment, null, false, component);
  }

  public static SettingPlaybackRateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPlaybackRateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated from this layout, cast to this
    // type.
    return (SettingPlaybackRateFragmentBinding)bind(component, view, R.layout.setting_playback_rate_fragment);
  }
}
