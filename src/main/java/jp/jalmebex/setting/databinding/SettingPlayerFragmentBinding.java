/*
 * Declares the binding type for the player settings layout. The layout has a title with a divider,
 * a close ImageView, three selectable rows (closed caption, playback rate, player bitrate) and one
 * switch row for continuous play, each row being its own included binding. Four bindable values
 * drive it: a PlayerSettingViewModel.State and three nullable Booleans that enable the rows.
 * Setters are abstract so the subclass can flag changes and rebind, while getters return the
 * stored fields. Static inflate and bind methods create the binding for
 * R.layout.setting_player_fragment.
 */
package jp.jalmebex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;
import jp.jalmebex.setting.dialog.PlayerSettingViewModel;

public abstract class SettingPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageButton;

  /**
   * Included row binding; the subclass sets its value, title and enabled state, then runs its
   * bindings after its own.
   */
  @NonNull
  public final LayoutItemSelectableBinding layoutSelectableClosedCaption;

  @NonNull
  public final LayoutItemSelectableBinding layoutSelectablePlaybackRate;

  @NonNull
  public final LayoutItemSelectableBinding layoutSelectablePlayerBitrate;

  @NonNull
  public final LayoutItemSwitchBinding layoutSwitchContinuousPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  /**
   * Source of the rows' displayed values and of the switch state. When it is null, the subclass
   * sends null values and an unchecked switch.
   */
  @Bindable
  protected PlayerSettingViewModel.State mState;

  /**
   * Boxed so null can be stored; the subclass passes the value unchanged to the playback-rate
   * row's setEnabled.
   */
  @Bindable
  protected Boolean mEnabledPlaybackRate;

  @Bindable
  protected Boolean mEnabledClosedCaption;

  /**
   * Enables the player bitrate row.
   */
  @Bindable
  protected Boolean mEnabledRendition;

  /**
   * All view references are final and assigned once here from the views and row bindings the
   * subclass passes in.
   */
  protected SettingPlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageButton,
      LayoutItemSelectableBinding layoutSelectableClosedCaption,
      LayoutItemSelectableBinding layoutSelectablePlaybackRate,
      LayoutItemSelectableBinding layoutSelectablePlayerBitrate,
      LayoutItemSwitchBinding layoutSwitchContinuousPlay, TextView title, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.layoutSelectableClosedCaption = layoutSelectableClosedCaption;
    this.layoutSelectablePlaybackRate = layoutSelectablePlaybackRate;
    this.layoutSelectablePlayerBitrate = layoutSelectablePlayerBitrate;
    this.layoutSwitchContinuousPlay = layoutSwitchContinuousPlay;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setState(@Nullable PlayerSettingViewModel.State State);

  @Nullable
  public PlayerSettingViewModel.State getState() {
    return mState;
  }

  public abstract void setEnabledPlaybackRate(@Nullable Boolean EnabledPlaybackRate);

  @Nullable
  public Boolean getEnabledPlaybackRate() {
    return mEnabledPlaybackRate;
  }

  public abstract void setEnabledClosedCaption(@Nullable Boolean EnabledClosedCaption);

  @Nullable
  public Boolean getEnabledClosedCaption() {
    return mEnabledClosedCaption;
  }

  public abstract void setEnabledRendition(@Nullable Boolean EnabledRendition);

  @Nullable
  public Boolean getEnabledRendition() {
    return mEnabledRendition;
  }

  /**
   * Inflates with the default binding component.
   */
  @NonNull
  public static SettingPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingPlayerFragmentBinding>inflateInternal(inflater, R.layout.setting_player_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<SettingPlayerFragmentBinding>inflateInternal(inflater, R.layout.setting_player_fragment, null, false, bindingComponent);
  }

  public static SettingPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPlayerFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (SettingPlayerFragmentBinding)bind(bindingComponent, view, R.layout.setting_player_fragment);
  }
}
