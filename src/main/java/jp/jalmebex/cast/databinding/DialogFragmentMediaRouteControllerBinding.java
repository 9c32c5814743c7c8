/*
 * Gives typed access to the four views of the dialog_fragment_media_route_controller layout: three
 * TextViews and a MediaRouteButton, fixed as final fields when the binding is built. Callers get
 * an instance through the static inflate or bind methods. These all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the short
 * overloads only add DataBindingUtil's default component. The concrete subclass finds the views
 * and passes them into the protected constructor.
 */
package jp.jalmebex.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.cast.R;

public abstract class DialogFragmentMediaRouteControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView castDisconnectButton;

  @NonNull
  public final TextView castEpisodeName;

  @NonNull
  public final MediaRouteButton castIcon;

  @NonNull
  public final TextView castReceiverName;

  /**
   * Views arrive already found by the subclass, matched by parameter position. The count of
   * observed local fields is passed to ViewDataBinding unchanged.
   */
  protected DialogFragmentMediaRouteControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView castDisconnectButton, TextView castEpisodeName,
      MediaRouteButton castIcon, TextView castReceiverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castDisconnectButton = castDisconnectButton;
    this.castEpisodeName = castEpisodeName;
    this.castIcon = castIcon;
    this.castReceiverName = castReceiverName;
  }

  @NonNull
  public static DialogFragmentMediaRouteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_media_route_controller, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentMediaRouteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type of inflateInternal, which inflates this layout
    // and returns the binding built for it; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogFragmentMediaRouteControllerBinding>inflateInternal(inflater, R.layout.dialog_fragment_media_route_controller, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMediaRouteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_media_route_controller, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentMediaRouteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMediaRouteControllerBinding>inflateInternal(inflater, R.layout.dialog_fragment_media_route_controller, null, false, component);
  }

  public static DialogFragmentMediaRouteControllerBinding bind(@NonNull View view) {
    // The view must already be the root of this layout; it is forwarded with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogFragmentMediaRouteControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id and view, and the cast holds
    // only when the view was inflated from this layout.
    return (DialogFragmentMediaRouteControllerBinding)bind(component, view, R.layout.dialog_fragment_media_route_controller);
  }
}
