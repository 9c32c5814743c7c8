/*
 * Declares the network status layout's binding: typed handles for a reload button and two text
 * views, plus three bindable values, a reload click listener and nullable error and loading flags.
 * Getters read the protected fields directly, while the setters are abstract so the concrete class
 * can mark what changed and schedule a rebind. Static inflate and bind overloads tie the class to
 * R.layout.layout_network.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.R;

public abstract class LayoutNetworkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton networkReloadButton;

  @NonNull
  public final TextView networkSubtitleText;

  @NonNull
  public final TextView networkTitleText;

  /**
   * Written by setClickReloadListener in the concrete class and read back by
   * getClickReloadListener.
   */
  @Bindable
  protected View.OnClickListener mClickReloadListener;

  /**
   * Boxed, so it is null until a value is set, and the getter returns that null rather than false.
   */
  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mIsLoading;

  protected LayoutNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton networkReloadButton, TextView networkSubtitleText, TextView networkTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkReloadButton = networkReloadButton;
    this.networkSubtitleText = networkSubtitleText;
    this.networkTitleText = networkTitleText;
  }

  /**
   * Implementations must record the change and request a rebind; assigning the field alone would
   * leave the views as they were.
   */
  public abstract void setClickReloadListener(@Nullable View.OnClickListener clickReloadListener);

  public abstract void setIsError(@Nullable Boolean isError);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns the last value set, even if the views have not yet been rebound to it.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  @Nullable
  public View.OnClickListener getClickReloadListener() {
    return mClickReloadListener;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding that ViewDataBinding creates for layout_network, cast to
    // this type.
    return ViewDataBinding.<LayoutNetworkBinding>inflateInternal(inflater, R.layout.layout_network, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout parameters.
    return ViewDataBinding.<LayoutNetworkBinding>inflateInternal(inflater, R.layout.layout_network, null, false, component);
  }

  public static LayoutNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_network for the cast to hold.
    return (LayoutNetworkBinding)bind(component, view, R.layout.layout_network);
  }
}
