/*
 * Gives typed access to a detail row's label, its RecyclerView of buttons and an extra text view,
 * and holds two nullable bindable strings, original and label. inflate builds the layout and bind
 * wraps an existing view; every overload ends in the base class with this layout's id. The
 * subclass supplies the three views and implements both setters. The recycler has no bindable
 * value here, so its contents are set through the public field.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.program.R;

/**
 * Typed holder for the views of R.layout.program_detail_button_viewholder: a label, a list of
 * link buttons and an optional original-work text.
 */
public abstract class ProgramDetailButtonViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView programDetailItemOriginal;

  @NonNull
  public final RecyclerView programDetailParamButtonRecycler;

  @NonNull
  public final TextView programDetailParamLabel;

  @Bindable
  protected String mOriginal;

  @Bindable
  protected String mLabel;

  /**
   * Subclasses must pass the views in the order original text, recycler, label.
   */
  protected ProgramDetailButtonViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programDetailItemOriginal,
      RecyclerView programDetailParamButtonRecycler, TextView programDetailParamLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programDetailItemOriginal = programDetailItemOriginal;
    this.programDetailParamButtonRecycler = programDetailParamButtonRecycler;
    this.programDetailParamLabel = programDetailParamLabel;
  }

  public abstract void setOriginal(@Nullable String original);

  @Nullable
  public String getOriginal() {
    return mOriginal;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ProgramDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root joins parent only when attachToParent is true.
    return ViewDataBinding.<ProgramDetailButtonViewholderBinding>inflateInternal(inflater, R.layout.program_detail_button_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<ProgramDetailButtonViewholderBinding>inflateInternal(inflater, R.layout.program_detail_button_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramDetailButtonViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for view under this layout's id and casts it to this type.
    return (ProgramDetailButtonViewholderBinding)bind(component, view, R.layout.program_detail_button_viewholder);
  }
}
