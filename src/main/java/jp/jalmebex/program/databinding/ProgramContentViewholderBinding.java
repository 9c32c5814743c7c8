/*
 * Exposes the content row's root ConstraintLayout and its Flow helper, and holds the row's one
 * bindable value, a nullable ProgramContent. These two views are the only ones exposed; the
 * thumbnail and texts stay private to the subclass that binds them. inflate builds the layout and
 * bind wraps an existing view, each ending in the base class with this layout's id.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.ProgramContent;
import jp.jalmebex.program.R;

/**
 * Typed holder for R.layout.program_content_viewholder. The tag views are added to the root group
 * in code and laid out by the flow.
 */
public abstract class ProgramContentViewholderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout programRootGroup;

  @NonNull
  public final Flow programTagFlow;

  @Bindable
  protected ProgramContent mContent;

  /**
   * Subclasses pass the root group before the flow.
   */
  protected ProgramContentViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout programRootGroup, Flow programTagFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programRootGroup = programRootGroup;
    this.programTagFlow = programTagFlow;
  }

  public abstract void setContent(@Nullable ProgramContent content);

  @Nullable
  public ProgramContent getContent() {
    return mContent;
  }

  @NonNull
  public static ProgramContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, a given parent only supplies layout params.
    return ViewDataBinding.<ProgramContentViewholderBinding>inflateInternal(inflater, R.layout.program_content_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramContentViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramContentViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ProgramContentViewholderBinding>inflateInternal(inflater, R.layout.program_content_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramContentViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramContentViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under this layout's id, cast to this type.
    return (ProgramContentViewholderBinding)bind(component, view, R.layout.program_content_viewholder);
  }
}
