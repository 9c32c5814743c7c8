/*
 * Defines the binding type for the history toolbar: the back button and the cast button, a
 * bindable HistoryToolbarController slot, and static inflate and bind entry points that all
 * resolve to the mylist_history_toolbar layout. The overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil's default component. setController is left to the
 * concrete class.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.history.HistoryToolbarController;

/**
 * Binding for R.layout.mylist_history_toolbar. The history fragment binding includes it and
 * passes its toolbarController into setController.
 */
public abstract class MylistHistoryToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * getController returns the value last stored here, null until a controller is set; the concrete
   * class's click handler reads this same field when a click happens.
   */
  @Bindable
  protected HistoryToolbarController mController;

  /**
   * Both views come in already found in the inflated toolbar, after the base class has taken the
   * component, root and local field count.
   */
  protected MylistHistoryToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.mediaRouteButton = mediaRouteButton;
  }

  /**
   * The concrete class stores the controller and requests a rebind; while the controller is null,
   * back clicks do nothing.
   */
  public abstract void setController(@Nullable HistoryToolbarController controller);

  @Nullable
  public HistoryToolbarController getController() {
    return mController;
  }

  @NonNull
  public static MylistHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MylistHistoryToolbarBinding>inflateInternal(inflater, R.layout.mylist_history_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MylistHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller has to add the returned root to a container.
    return ViewDataBinding.<MylistHistoryToolbarBinding>inflateInternal(inflater, R.layout.mylist_history_toolbar, null, false, component);
  }

  public static MylistHistoryToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistHistoryToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from mylist_history_toolbar.
    return (MylistHistoryToolbarBinding)bind(component, view, R.layout.mylist_history_toolbar);
  }
}
