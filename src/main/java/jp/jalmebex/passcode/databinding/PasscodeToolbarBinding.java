/*
 * Gives typed access to the passcode_toolbar layout: one final field for the back icon and one
 * bindable controller, with an abstract setter and a plain getter. The static inflate and bind
 * methods pass the passcode_toolbar layout id to ViewDataBinding, which supplies the concrete
 * subclass. The fragment binding holds one of these and forwards its own controller to it.
 */
package jp.jalmebex.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.passcode.R;
import jp.jalmebex.passcode.toolbar.PasscodeToolbarController;

public abstract class PasscodeToolbarBinding extends ViewDataBinding {

  /**
   * The subclass reads this at click time, so replacing it changes what a later click reaches
   * without rebinding the listener.
   */
  @Bindable
  protected PasscodeToolbarController mController;

  @NonNull
  public final ImageView passcodeToolbarBackIcon;

  /**
   * Receives the back icon view already located by the subclass.
   */
  protected PasscodeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView passcodeToolbarBackIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passcodeToolbarBackIcon = passcodeToolbarBackIcon;
  }

  public abstract void setController(@Nullable PasscodeToolbarController controller);

  @Nullable
  public PasscodeToolbarController getController() {
    return mController;
  }

  @NonNull
  public static PasscodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component; the other inflate overloads delegate to this one or to
   * the parentless variant below.
   */
  @NonNull
  @Deprecated
  public static PasscodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasscodeToolbarBinding>inflateInternal(inflater, R.layout.passcode_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PasscodeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasscodeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached.
    return ViewDataBinding.<PasscodeToolbarBinding>inflateInternal(inflater, R.layout.passcode_toolbar, null, false, component);
  }

  public static PasscodeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasscodeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result; the view is expected to come from passcode_toolbar.
    return (PasscodeToolbarBinding)bind(component, view, R.layout.passcode_toolbar);
  }
}
