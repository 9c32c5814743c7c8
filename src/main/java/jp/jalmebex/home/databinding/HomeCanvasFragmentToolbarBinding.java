/*
 * Declares the typed binding for the home_canvas_fragment_toolbar layout. It exposes a back-button
 * ImageView and a right-side spacer view, plus two bindable inputs: a title string and a
 * CanvasToolbarController. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The setters are abstract; a subclass stores the
 * values in the protected fields that the getters return.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.CanvasToolbarController;
import jp.jalmebex.home.R;

public abstract class HomeCanvasFragmentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final View viewRightIconSpace;

  /**
   * Holds the last value passed to setTitle. It is null until set, and getTitle returns the same
   * reference.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the controller whose onBackClick the subclass calls when the back button is tapped. Null
   * means taps do nothing.
   */
  @Bindable
  protected CanvasToolbarController mController;

  /**
   * Receives views that the subclass has already resolved from the inflated hierarchy. The local
   * field count tells ViewDataBinding how many observable fields it must watch.
   */
  protected HomeCanvasFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, View viewRightIconSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.viewRightIconSpace = viewRightIconSpace;
  }

  /**
   * The subclass stores the title, marks it dirty and requests a rebind, so the text view changes
   * only when pending bindings run.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setController(@Nullable CanvasToolbarController controller);

  @Nullable
  public CanvasToolbarController getController() {
    return mController;
  }

  /**
   * Uses the default binding component. Depending on attachToRoot, the layout is added to root or
   * root only supplies layout params.
   */
  @NonNull
  public static HomeCanvasFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The shorter overload passes the default
   * component.
   */
  @NonNull
  @Deprecated
  public static HomeCanvasFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCanvasFragmentToolbarBinding>inflateInternal(inflater, R.layout.home_canvas_fragment_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root tag are not resolved against
   * any container.
   */
  @NonNull
  public static HomeCanvasFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCanvasFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCanvasFragmentToolbarBinding>inflateInternal(inflater, R.layout.home_canvas_fragment_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_canvas_fragment_toolbar. The cast in the overload
   * below assumes the view really came from that layout.
   */
  public static HomeCanvasFragmentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCanvasFragmentToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCanvasFragmentToolbarBinding)bind(component, view, R.layout.home_canvas_fragment_toolbar);
  }
}
