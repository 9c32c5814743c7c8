/*
 * Abstract binding for R.layout.player_setting_dialog_fragment that exposes its single
 * FragmentContainerView and offers static ways to build it. Each non-deprecated inflate or bind
 * overload fills in DataBindingUtil's default component and hands off to the deprecated overload
 * that takes an explicit component. That overload calls ViewDataBinding.inflateInternal or bind
 * with the layout id and returns the result as this type.
 */
package jp.jalmebex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.jalmebex.setting.R;

public abstract class PlayerSettingDialogFragmentBinding extends ViewDataBinding {
  /**
   * The field is final and assigned only in the constructor, so it refers to the same container
   * for the whole life of the binding.
   */
  @NonNull
  public final FragmentContainerView playerSettingParentContainerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected PlayerSettingDialogFragmentBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount,  FragmentContainerView playerSettingParentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerSettingParentContainerView = playerSettingParentContainerView;
  }

  @NonNull
  public static PlayerSettingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout params come from root when it is given, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerSettingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerSettingDialogFragmentBinding>inflateInternal(inflater, R.layout.player_setting_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerSettingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerSettingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view detached, so no parent layout params are applied
    // and the caller must add the root itself.
    return ViewDataBinding.<PlayerSettingDialogFragmentBinding>inflateInternal(inflater, R.layout.player_setting_dialog_fragment, null, false, component);
  }

  public static PlayerSettingDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSettingDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated, then casts it to this
    // type.
    return (PlayerSettingDialogFragmentBinding)bind(component, view, R.layout.player_setting_dialog_fragment);
  }
}
