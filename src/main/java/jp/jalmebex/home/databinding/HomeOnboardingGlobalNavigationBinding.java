/*
 * Base type for the home_onboarding_global_navigation layout binding, exposing its frame, title,
 * message, positive button and upward speech bubble as public final fields. The inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. The fields are
 * assigned once in the protected constructor, which HomeOnboardingGlobalNavigationBindingImpl
 * calls after mapping the views.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

public abstract class HomeOnboardingGlobalNavigationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout onBoardingFrameLayout;

  @NonNull
  public final android.widget.TextView onBoardingMessage;

  /**
   * Nothing in this class or its subclass sets a click listener, so the caller must attach any
   * action to this button.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton onBoardingPositiveButton;

  @NonNull
  public final jp.jalmebex.android.SpeechBubbleUpView onBoardingSpeechBubbleUpView;

  @NonNull
  public final android.widget.TextView onBoardingTitle;

  /**
   * The view arguments must come in this order to match the casts the subclass makes from its
   * bindings array.
   */
  protected HomeOnboardingGlobalNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout onBoardingFrameLayout,
      android.widget.TextView onBoardingMessage,
      com.google.android.material.button.MaterialButton onBoardingPositiveButton,
      jp.jalmebex.android.SpeechBubbleUpView onBoardingSpeechBubbleUpView,
      android.widget.TextView onBoardingTitle) {
    // The local field count sets how many observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingFrameLayout = onBoardingFrameLayout;
    this.onBoardingMessage = onBoardingMessage;
    this.onBoardingPositiveButton = onBoardingPositiveButton;
    this.onBoardingSpeechBubbleUpView = onBoardingSpeechBubbleUpView;
    this.onBoardingTitle = onBoardingTitle;
  }

  @NonNull
  public static HomeOnboardingGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent lends layout params only and the caller adds the
    // returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static HomeOnboardingGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeOnboardingGlobalNavigationBinding>inflateInternal(inflater, R.layout.home_onboarding_global_navigation, parent, attachToParent, component);
  }

  @NonNull
  public static HomeOnboardingGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static HomeOnboardingGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeOnboardingGlobalNavigationBinding>inflateInternal(inflater, R.layout.home_onboarding_global_navigation, null, false, component);
  }

  public static HomeOnboardingGlobalNavigationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)} instead
   */
  @Deprecated
  public static HomeOnboardingGlobalNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast back to this type.
    return (HomeOnboardingGlobalNavigationBinding)bind(component, view, R.layout.home_onboarding_global_navigation);
  }
}
