/*
 * Gives typed access to the toolbar layout's media route button and carries a controller variable.
 * setController is left to a concrete subclass, while getController returns whatever mController
 * holds, which is null until something stores one. Instances come from the static inflate and bind
 * methods. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call ViewDataBinding against R.layout.program_toolbar.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.program.ProgramToolbarController;
import jp.jalmebex.program.R;

/**
 * Typed holder for the views of R.layout.program_toolbar, with the controller that receives the
 * back icon click.
 */
public abstract class ProgramToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @Bindable
  protected ProgramToolbarController mController;

  protected ProgramToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaRouteButton = mediaRouteButton;
  }

  /**
   * Abstract, so the concrete subclass chooses how the controller is stored and when bindings
   * rerun.
   */
  public abstract void setController(@Nullable ProgramToolbarController controller);

  @Nullable
  public ProgramToolbarController getController() {
    return mController;
  }

  @NonNull
  public static ProgramToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root only takes parent's layout parameters and is returned
    // detached.
    return ViewDataBinding.<ProgramToolbarBinding>inflateInternal(inflater, R.layout.program_toolbar, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither sized against nor attached to one.
    return ViewDataBinding.<ProgramToolbarBinding>inflateInternal(inflater, R.layout.program_toolbar, null, false, component);
  }

  @NonNull
  public static ProgramToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.program_toolbar over view through the mapper and casts it.
    return (ProgramToolbarBinding)bind(component, view, R.layout.program_toolbar);
  }
}
