/*
 * Abstract binding for the service_information_fragment layout. It exposes only the RecyclerView
 * and declares no bindable variables. Each inflate and bind overload resolves through this layout
 * id and returns the matching concrete binding.
 */
package jp.jalmebex.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.announce.R;

public abstract class ServiceInformationFragmentBinding extends ViewDataBinding {
  /**
   * The one view reference; the subclass maps it from the layout's root.
   */
  public final RecyclerView announceRecyclerView;

  protected ServiceInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView announceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announceRecyclerView = announceRecyclerView;
  }

  /**
   * Inflates with the default component; with attachToRoot true the view is added to root.
   */
  @NonNull
  public static ServiceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceInformationFragmentBinding>inflateInternal(inflater, R.layout.service_information_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ServiceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceInformationFragmentBinding>inflateInternal(inflater, R.layout.service_information_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from service_information_fragment.
   */
  @NonNull
  public static ServiceInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ServiceInformationFragmentBinding)bind(component, view, R.layout.service_information_fragment);
  }
}
