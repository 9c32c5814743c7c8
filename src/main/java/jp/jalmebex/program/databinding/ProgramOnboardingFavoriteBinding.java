/*
 * Holds typed references to the six views of the favorite onboarding layout and offers the static
 * ways to get them, by inflating the layout with or without a parent or by binding a view tree
 * that already exists. Each form without a component passes DataBindingUtil's default component to
 * its deprecated twin, and that twin does the work through ViewDataBinding. The fields are final
 * and are set once in the constructor, which a concrete subclass calls with views it has already
 * located.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.HoleView;
import jp.jalmebex.android.SpeechBubbleDownView;
import jp.jalmebex.program.R;

/**
 * Typed holder for the views of R.layout.program_onboarding_favorite. It has no bindable
 * variables, only view references.
 */
public abstract class ProgramOnboardingFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout onBoardingDialogFrameLayout;

  @NonNull
  public final HoleView onBoardingDialogHoleView;

  @NonNull
  public final TextView onBoardingDialogMessage;

  @NonNull
  public final MaterialButton onBoardingDialogPositiveButton;

  /**
   * Typed as the down-pointing bubble class, so a view of another class at this id makes the cast
   * in ProgramOnboardingFavoriteBindingImpl throw ClassCastException.
   */
  @NonNull
  public final SpeechBubbleDownView onBoardingDialogSpeechBubbleView;

  @NonNull
  public final TextView onBoardingDialogTitle;

  protected ProgramOnboardingFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout onBoardingDialogFrameLayout,
      HoleView onBoardingDialogHoleView, TextView onBoardingDialogMessage,
      MaterialButton onBoardingDialogPositiveButton,
      SpeechBubbleDownView onBoardingDialogSpeechBubbleView, TextView onBoardingDialogTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ProgramOnboardingFavoriteBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingDialogFrameLayout = onBoardingDialogFrameLayout;
    this.onBoardingDialogHoleView = onBoardingDialogHoleView;
    this.onBoardingDialogMessage = onBoardingDialogMessage;
    this.onBoardingDialogPositiveButton = onBoardingDialogPositiveButton;
    this.onBoardingDialogSpeechBubbleView = onBoardingDialogSpeechBubbleView;
    this.onBoardingDialogTitle = onBoardingDialogTitle;
  }

  @NonNull
  public static ProgramOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the returned root
    // stays detached; with true the root is added to parent.
    return ViewDataBinding.<ProgramOnboardingFavoriteBinding>inflateInternal(inflater, R.layout.program_onboarding_favorite, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one and is never attached.
    return ViewDataBinding.<ProgramOnboardingFavoriteBinding>inflateInternal(inflater, R.layout.program_onboarding_favorite, null, false, component);
  }

  @NonNull
  public static ProgramOnboardingFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the binding mapper for the binding of R.layout.program_onboarding_favorite over view
    // and casts the result to this type.
    return (ProgramOnboardingFavoriteBinding)bind(component, view, R.layout.program_onboarding_favorite);
  }
}
