/*
 * Abstract binding for R.layout.setting_download_bitrate_fragment that exposes the RecyclerView of
 * download renditions and a bindable SettingToolbarController variable. The implementation
 * supplies setController and marks the value for the next binding pass, while getController
 * returns whatever was stored last. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with this layout id.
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

public abstract class SettingDownloadBitrateFragmentBinding extends ViewDataBinding {
  /**
   * The field is final and set once from the constructor argument that the implementation mapped.
   */
  @NonNull
  public final RecyclerView downloadRenditionRecyclerview;

  @Bindable
  protected SettingToolbarController mController;

  protected SettingDownloadBitrateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,  RecyclerView downloadRenditionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadRenditionRecyclerview = downloadRenditionRecyclerview;
  }

  /**
   * An implementation has to write mController before notifying, since getController returns that
   * field.
   */
  public abstract void setController(@Nullable SettingToolbarController controller);

  @Nullable
  public SettingToolbarController getController() {
    // Returns null until a controller is set through setController or through setVariable with
    // BR.controller.
    return mController;
  }

  @NonNull
  public static SettingDownloadBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDownloadBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return ViewDataBinding.<SettingDownloadBitrateFragmentBinding>inflateInternal(inflater, R.layout.setting_download_bitrate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDownloadBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDownloadBitrateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view unattached, so the caller places the root itself.
    return ViewDataBinding.<SettingDownloadBitrateFragmentBinding>inflateInternal(inflater, R.layout.setting_download_bitrate_fragment, null, false, component);
  }

  public static SettingDownloadBitrateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDownloadBitrateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding of a view that was already inflated from this layout, cast to
    // this type.
    return (SettingDownloadBitrateFragmentBinding)bind(component, view, R.layout.setting_download_bitrate_fragment);
  }
}
