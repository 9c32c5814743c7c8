/*
 * Declares the binding for the program_detail_param layout: two public TextView references, a
 * String label and a SpannableStringBuilder text, with abstract setters left to a subclass. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.program.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

/**
 * Data binding class for the program_detail_param layout.
 */
public abstract class ProgramDetailParamBinding extends ViewDataBinding {
  // views
  public final TextView programDetailParamLabel;
  public final TextView programDetailParamText;
  // variables
  @Bindable protected String mLabel;
  @Bindable protected SpannableStringBuilder mText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation in this package passes 0.
   */
  protected ProgramDetailParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programDetailParamLabel, TextView programDetailParamText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programDetailParamLabel = programDetailParamLabel;
    this.programDetailParamText = programDetailParamText;
  }

  /**
   * An implementation stores the value and schedules a rebind, and the getters return whatever was
   * last stored.
   */
  public abstract void setLabel(@Nullable String Label);

  public abstract void setText(@Nullable SpannableStringBuilder Text);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public SpannableStringBuilder getText() {
    return mText;
  }

  @NonNull
  public static ProgramDetailParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component, so both overloads end up in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgramDetailParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_param, root, attachToRoot, component);
  }
  @NonNull
  public static ProgramDetailParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is returned without being added to
    // any parent.
    return (ProgramDetailParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_param, null, false, component);
  }
  @Nullable
  public static ProgramDetailParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @Nullable
  public static ProgramDetailParamBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an existing view of this layout instead of inflating a new one.
    return (ProgramDetailParamBinding)bind(component, view, R.layout.program_detail_param);
  }
}
