/*
 * Data binding for the fragment_setting layout. It holds typed references to the settings screen's
 * views and nested item bindings, plus the bindable controller and state variables. Callers get it
 * through inflate or bind. The overloads without a component fill in DataBindingUtil's default
 * component and pass to the deprecated forms, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_setting. setController and setState are abstract, while the getters only
 * return mController and mState as they stand.
 */
package jp.jalmebex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.jalmebex.setting.R;
import jp.jalmebex.setting.SettingViewModel;
import jp.jalmebex.setting.toolbar.SettingToolbarController;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final TextView backgroundPlayLabel;

  public final SwitchMaterial itemSwitch;

  /**
   * Rows reuse item layouts, so each selectable, delete-icon and switch row is exposed as one of
   * three shared nested binding classes.
   */
  public final LayoutItemSelectableBinding layoutDownloadDeviceControl;

  public final LayoutItemDeleteIconBinding layoutSelectableAllDelete;

  public final LayoutItemSelectableBinding layoutSelectableClosedCaption;

  public final LayoutItemDeleteIconBinding layoutSelectableDeleteSearchResult;

  public final LayoutItemSelectableBinding layoutSelectableDownloadBitrate;

  public final LayoutItemSelectableBinding layoutSelectableMessage;

  public final LayoutItemSelectableBinding layoutSelectablePlaybackRate;

  public final LayoutItemSelectableBinding layoutSelectablePlayerBitrate;

  /**
   * Background play is exposed as a plain ConstraintLayout rather than a LayoutItemSwitchBinding,
   * next to the top-level backgroundPlayLabel and itemSwitch fields.
   */
  public final ConstraintLayout layoutSwitchBackgroundPlay;

  public final LayoutItemSwitchBinding layoutSwitchContinuousPlay;

  public final LayoutItemSwitchBinding layoutSwitchDeleteWatched;

  public final LayoutItemSwitchBinding layoutSwitchOnlyWifi;

  public final LayoutItemSwitchBinding layoutSwitchPermitPush;

  public final ToolbarSettingBinding settingToolbar;

  /**
   * Backing field for getController. It holds null until a value is stored in it.
   */
  @Bindable
  protected SettingToolbarController mController;

  @Bindable
  protected SettingViewModel.State mState;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * view and nested binding as given.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backgroundPlayLabel, SwitchMaterial itemSwitch,
      LayoutItemSelectableBinding layoutDownloadDeviceControl,
      LayoutItemDeleteIconBinding layoutSelectableAllDelete,
      LayoutItemSelectableBinding layoutSelectableClosedCaption,
      LayoutItemDeleteIconBinding layoutSelectableDeleteSearchResult,
      LayoutItemSelectableBinding layoutSelectableDownloadBitrate,
      LayoutItemSelectableBinding layoutSelectableMessage,
      LayoutItemSelectableBinding layoutSelectablePlaybackRate,
      LayoutItemSelectableBinding layoutSelectablePlayerBitrate,
      ConstraintLayout layoutSwitchBackgroundPlay,
      LayoutItemSwitchBinding layoutSwitchContinuousPlay,
      LayoutItemSwitchBinding layoutSwitchDeleteWatched,
      LayoutItemSwitchBinding layoutSwitchOnlyWifi,
      LayoutItemSwitchBinding layoutSwitchPermitPush, ToolbarSettingBinding settingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPlayLabel = backgroundPlayLabel;
    this.itemSwitch = itemSwitch;
    this.layoutDownloadDeviceControl = layoutDownloadDeviceControl;
    this.layoutSelectableAllDelete = layoutSelectableAllDelete;
    this.layoutSelectableClosedCaption = layoutSelectableClosedCaption;
    this.layoutSelectableDeleteSearchResult = layoutSelectableDeleteSearchResult;
    this.layoutSelectableDownloadBitrate = layoutSelectableDownloadBitrate;
    this.layoutSelectableMessage = layoutSelectableMessage;
    this.layoutSelectablePlaybackRate = layoutSelectablePlaybackRate;
    this.layoutSelectablePlayerBitrate = layoutSelectablePlayerBitrate;
    this.layoutSwitchBackgroundPlay = layoutSwitchBackgroundPlay;
    this.layoutSwitchContinuousPlay = layoutSwitchContinuousPlay;
    this.layoutSwitchDeleteWatched = layoutSwitchDeleteWatched;
    this.layoutSwitchOnlyWifi = layoutSwitchOnlyWifi;
    this.layoutSwitchPermitPush = layoutSwitchPermitPush;
    this.settingToolbar = settingToolbar;
  }

  /**
   * Left abstract, so the concrete binding decides how a new controller is stored and applied to
   * the views.
   */
  public abstract void setController(SettingToolbarController controller);

  public SettingToolbarController getController() {
    return mController;
  }

  public abstract void setState(SettingViewModel.State state);

  public SettingViewModel.State getState() {
    return mState;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns its binding, typed as
    // FragmentSettingBinding by the type argument.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated detached and gets no
    // parent layout params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(View view, Object component) {
    // Binds a view that was already inflated. The cast assumes the view came from
    // fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
