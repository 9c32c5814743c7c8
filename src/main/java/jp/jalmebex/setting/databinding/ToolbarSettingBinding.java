/*
 * Gives typed access to the toolbar_setting layout: one back-icon view plus two bindable
 * variables, the title string and a SettingToolbarController. The static inflate overloads build a
 * new view tree from R.layout.toolbar_setting, and bind attaches to a view tree that already
 * exists. Both go through the ViewDataBinding base class, which creates the concrete subclass that
 * implements the abstract setters. Overloads that take no component pass DataBindingUtil's default
 * component.
 */
package jp.jalmebex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;
import jp.jalmebex.setting.toolbar.SettingToolbarController;

public abstract class ToolbarSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarBackIcon;

  /**
   * Read back by getToolbarTitle; the subclass setter writes it and also marks the binding dirty
   * so the view updates.
   */
  @Bindable
  protected String mToolbarTitle;

  @Bindable
  protected SettingToolbarController mController;

  protected ToolbarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBackIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBackIcon = toolbarBackIcon;
  }

  /**
   * Abstract so that the implementing subclass can store the value, set its dirty bit and request
   * a rebind in one step.
   */
  public abstract void setToolbarTitle(@Nullable String toolbarTitle);

  @Nullable
  public String getToolbarTitle() {
    return mToolbarTitle;
  }

  public abstract void setController(@Nullable SettingToolbarController controller);

  @Nullable
  public SettingToolbarController getController() {
    return mController;
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolbarSettingBinding>inflateInternal(inflater, R.layout.toolbar_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarSettingBinding>inflateInternal(inflater, R.layout.toolbar_setting, null, false, component);
  }

  public static ToolbarSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a toolbar_setting layout, since the base bind
    // looks up the binding by that layout id.
    return (ToolbarSettingBinding)bind(component, view, R.layout.toolbar_setting);
  }
}
