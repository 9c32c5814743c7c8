/*
 * Gives typed access to the passcode_fragment layout. Final fields hold its views, including a
 * nested binding for the included toolbar. Three bindable variables are exposed: the profile, the
 * invalid-passcode flag and the toolbar controller. Each has an abstract setter and a plain
 * getter. The static inflate and bind methods pass the passcode_fragment layout id to
 * ViewDataBinding, which builds the concrete subclass, so callers never use the constructor
 * directly. A setter only records its value; a subclass pushes the values into the views.
 */
package jp.jalmebex.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.jalmebex.model.userme.Profile;
import jp.jalmebex.passcode.R;
import jp.jalmebex.passcode.toolbar.PasscodeToolbarController;

public abstract class PasscodeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final MaterialButton passcodeButton;

  @NonNull
  public final TextView passcodeContentText;

  @NonNull
  public final TextView passcodeErrorTextview;

  @NonNull
  public final TextInputEditText passcodeInputEditView;

  @NonNull
  public final TextView passcodeLabelText;

  /**
   * This is the binding of the included toolbar layout, not a view, and it has its own controller
   * variable that a subclass must feed.
   */
  @NonNull
  public final PasscodeToolbarBinding passcodeToolbar;

  @NonNull
  public final ImageView passcodeUserImage;

  @NonNull
  public final TextView passcodeUserName;

  /**
   * Written only by the subclass setters; each getter returns the last value stored, or null if
   * nothing has been set yet.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsInvalidPasscode;

  @Bindable
  protected PasscodeToolbarController mController;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it tracks for this binding.
   */
  protected PasscodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetButton, MaterialButton passcodeButton, TextView passcodeContentText,
      TextView passcodeErrorTextview, TextInputEditText passcodeInputEditView,
      TextView passcodeLabelText, PasscodeToolbarBinding passcodeToolbar,
      ImageView passcodeUserImage, TextView passcodeUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetButton = forgetButton;
    this.passcodeButton = passcodeButton;
    this.passcodeContentText = passcodeContentText;
    this.passcodeErrorTextview = passcodeErrorTextview;
    this.passcodeInputEditView = passcodeInputEditView;
    this.passcodeLabelText = passcodeLabelText;
    this.passcodeToolbar = passcodeToolbar;
    this.passcodeUserImage = passcodeUserImage;
    this.passcodeUserName = passcodeUserName;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  public abstract void setIsInvalidPasscode(@Nullable Boolean isInvalidPasscode);

  @Nullable
  public Boolean getIsInvalidPasscode() {
    return mIsInvalidPasscode;
  }

  public abstract void setController(@Nullable PasscodeToolbarController controller);

  @Nullable
  public PasscodeToolbarController getController() {
    return mController;
  }

  /**
   * Uses the default binding component; root and attachToRoot mean what they mean for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static PasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; every other inflate overload funnels into this one
   * or its sibling below.
   */
  @NonNull
  @Deprecated
  public static PasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasscodeFragmentBinding>inflateInternal(inflater, R.layout.passcode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the result is never attached and the root's layout params are
   * not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static PasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasscodeFragmentBinding>inflateInternal(inflater, R.layout.passcode_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating; the view is expected to come from
   * passcode_fragment.
   */
  public static PasscodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasscodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (PasscodeFragmentBinding)bind(component, view, R.layout.passcode_fragment);
  }
}
