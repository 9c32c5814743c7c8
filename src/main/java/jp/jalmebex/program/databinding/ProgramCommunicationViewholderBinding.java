/*
 * Holds the communication row layout's one bindable value, a nullable string, and exposes no views
 * of its own. inflate builds the layout and bind wraps a view that is already inflated. Every
 * overload ends in the base class with this layout's id, and the subclass implements setText.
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

import jp.jalmebex.program.R;

/**
 * Typed holder for R.layout.program_communication_viewholder, whose root text shows the text
 * variable.
 */
public abstract class ProgramCommunicationViewholderBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  protected ProgramCommunicationViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No typed view fields are passed, because the subclass keeps the root text view privately.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ProgramCommunicationViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCommunicationViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The new root is added to parent only when attachToParent is true.
    return ViewDataBinding.<ProgramCommunicationViewholderBinding>inflateInternal(inflater, R.layout.program_communication_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramCommunicationViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCommunicationViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<ProgramCommunicationViewholderBinding>inflateInternal(inflater, R.layout.program_communication_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramCommunicationViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramCommunicationViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under this layout's id and casts it to this type.
    return (ProgramCommunicationViewholderBinding)bind(component, view, R.layout.program_communication_viewholder);
  }
}
