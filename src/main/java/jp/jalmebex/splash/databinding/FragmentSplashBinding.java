/*
 * Declares the binding for the fragment_splash layout: it exposes the four views that code reaches
 * directly and holds three bindable variables (error state, controller and close mode), whose
 * setters FragmentSplashBindingImpl provides. Every inflate and bind overload ends in
 * ViewDataBinding with the fixed layout id R.layout.fragment_splash, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.splash.R;
import jp.jalmebex.splash.SplashController;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  public final MaterialButton downloadListButton;

  public final ImageView splash;

  public final TextView splashErrorMessage;

  public final MaterialButton splashErrorRetry;

  /**
   * Boxed Boolean rather than boolean, so null is possible; FragmentSplashBindingImpl unboxes null
   * as false when it binds.
   */
  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected SplashController mController;

  @Bindable
  protected Boolean mIsCloseMode;

  /**
   * _localFieldCount is the number of observable objects the binding watches;
   * FragmentSplashBindingImpl passes 0.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton downloadListButton, ImageView splash, TextView splashErrorMessage,
      MaterialButton splashErrorRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadListButton = downloadListButton;
    this.splash = splash;
    this.splashErrorMessage = splashErrorMessage;
    this.splashErrorRetry = splashErrorRetry;
  }

  public abstract void setIsError(Boolean isError);

  public Boolean getIsError() {
    return mIsError;
  }

  public abstract void setController(SplashController controller);

  public SplashController getController() {
    return mController;
  }

  public abstract void setIsCloseMode(Boolean isCloseMode);

  public Boolean getIsCloseMode() {
    return mIsCloseMode;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned without being
    // attached anywhere.
    return (FragmentSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(View view, Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
