/*
 * Abstract binding for R.layout.setting_closed_caption_fragment that exposes its RecyclerView and
 * a bindable SettingToolbarController variable. setController is left to the implementation, which
 * marks the value dirty and requests a rebind, while getController just returns the last stored
 * value. The static inflate and bind overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads, which call inflateInternal or bind with this
 * layout id.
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

public abstract class SettingClosedCaptionFragmentBinding extends ViewDataBinding {
  /**
   * The field is final and assigned only by the constructor from the view that the subclass
   * mapped.
   */
  @NonNull
  public final RecyclerView closedCaptionRecyclerview;

  @Bindable
  protected SettingToolbarController mController;

  protected SettingClosedCaptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,  RecyclerView closedCaptionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedCaptionRecyclerview = closedCaptionRecyclerview;
  }

  /**
   * An implementation must store the value in mController, because getController reads that field
   * directly.
   */
  public abstract void setController(@Nullable SettingToolbarController controller);

  @Nullable
  public SettingToolbarController getController() {
    // Returns null until setController, or setVariable with BR.controller, has supplied a
    // controller.
    return mController;
  }

  @NonNull
  public static SettingClosedCaptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingClosedCaptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingClosedCaptionFragmentBinding>inflateInternal(inflater, R.layout.setting_closed_caption_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingClosedCaptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingClosedCaptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<SettingClosedCaptionFragmentBinding>inflateInternal(inflater, R.layout.setting_closed_caption_fragment, null, false, component);
  }

  public static SettingClosedCaptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingClosedCaptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that is already inflated from this layout, cast to this type.
    return (SettingClosedCaptionFragmentBinding)bind(component, view, R.layout.setting_closed_caption_fragment);
  }
}
