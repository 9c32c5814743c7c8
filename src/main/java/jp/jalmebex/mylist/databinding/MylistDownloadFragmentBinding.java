/*
 * Declares the typed view handles and two bindable inputs for the mylist_download_fragment layout,
 * plus static factories that inflate that layout or attach to a view already made from it. inflate
 * and bind hand the work to ViewDataBinding, which fills the final view fields through the
 * protected constructor. Callers then push a DownloadViewModel.State and a MyListErrorController
 * through the abstract setters. MylistDownloadFragmentBindingImpl, in this package, implements
 * those setters and turns the values into view updates.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.mylist.MyListErrorController;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.download.DownloadViewModel;

public abstract class MylistDownloadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView downloadRecyclerview;

  /**
   * layoutCastButton holds the binding of an included layout, not a view, so that layout's views
   * and lifecycle are reached through this object.
   */
  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @NonNull
  public final MaterialButton mylistLoginButton;

  /**
   * mState and mController are only read here; the getters return whatever the setters last
   * stored, and null before any call.
   */
  @Bindable
  protected DownloadViewModel.State mState;

  @Bindable
  protected MyListErrorController mController;

  /**
   * The view arguments arrive already looked up from the inflated tree; _localFieldCount is the
   * number of observed fields the subclass declares.
   */
  protected MylistDownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView downloadRecyclerview, LayoutCastButtonBinding layoutCastButton,
      MaterialButton mylistLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadRecyclerview = downloadRecyclerview;
    this.layoutCastButton = layoutCastButton;
    this.mylistLoginButton = mylistLoginButton;
  }

  public abstract void setState(@Nullable DownloadViewModel.State state);

  @Nullable
  public DownloadViewModel.State getState() {
    return mState;
  }

  public abstract void setController(@Nullable MyListErrorController controller);

  @Nullable
  public MyListErrorController getController() {
    return mController;
  }

  @NonNull
  public static MylistDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<MylistDownloadFragmentBinding>inflateInternal(inflater, R.layout.mylist_download_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<MylistDownloadFragmentBinding>inflateInternal(inflater, R.layout.mylist_download_fragment, null, false, component);
  }

  public static MylistDownloadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistDownloadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mylist_download_fragment; the returned binding is cast to this type.
    return (MylistDownloadFragmentBinding)bind(component, view, R.layout.mylist_download_fragment);
  }
}
