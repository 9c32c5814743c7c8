/*
 * Holds the views of the program_onboarding_download layout: a frame, a title and message, a
 * positive MaterialButton and a SpeechBubbleView. It declares no bindable variables, so callers
 * work with these view fields directly after inflate or bind. The factories end in ViewDataBinding
 * with R.layout.program_onboarding_download, and the shorter overloads supply DataBindingUtil's
 * default component.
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

import jp.jalmebex.android.SpeechBubbleView;
import jp.jalmebex.program.R;

public abstract class ProgramOnboardingDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout onBoardingDialogFrameLayout;

  @NonNull
  public final TextView onBoardingDialogMessage;

  @NonNull
  public final MaterialButton onBoardingDialogPositiveButton;

  @NonNull
  public final SpeechBubbleView onBoardingDialogSpeechBubbleView;

  @NonNull
  public final TextView onBoardingDialogTitle;

  /**
   * Only stores references found in the inflated tree; with no variables there is nothing to
   * rebind.
   */
  protected ProgramOnboardingDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout onBoardingDialogFrameLayout, TextView onBoardingDialogMessage,
      MaterialButton onBoardingDialogPositiveButton,
      SpeechBubbleView onBoardingDialogSpeechBubbleView, TextView onBoardingDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingDialogFrameLayout = onBoardingDialogFrameLayout;
    this.onBoardingDialogMessage = onBoardingDialogMessage;
    this.onBoardingDialogPositiveButton = onBoardingDialogPositiveButton;
    this.onBoardingDialogSpeechBubbleView = onBoardingDialogSpeechBubbleView;
    this.onBoardingDialogTitle = onBoardingDialogTitle;
  }

  /**
   * Parent only supplies layout parameters unless attachToParent is true, in which case the root
   * is also added to it.
   */
  @NonNull
  public static ProgramOnboardingDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ProgramOnboardingDownloadBinding)ViewDataBinding.<ProgramOnboardingDownloadBinding>inflateInternal(inflater, R.layout.program_onboarding_download, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ProgramOnboardingDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgramOnboardingDownloadBinding)ViewDataBinding.<ProgramOnboardingDownloadBinding>inflateInternal(inflater, R.layout.program_onboarding_download, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from program_onboarding_download.
   */
  @NonNull
  public static ProgramOnboardingDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramOnboardingDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated program_onboarding_download layout for this cast to
    // hold.
    return (ProgramOnboardingDownloadBinding)bind(component, view, R.layout.program_onboarding_download);
  }
}
