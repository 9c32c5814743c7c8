/*
 * Gives typed access to the clickable container and the text view of the detail button item
 * layout, which has no bindable variables. Instances come from inflate, which builds the layout,
 * or bind, which wraps an existing view. Each overload ends in the base class with this layout's
 * id, and the subclass supplies the two views. Since nothing is bound from variables, content is
 * set through the two public fields.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

/**
 * Typed holder for R.layout.program_detail_button_item: the clickable container and its text.
 */
public abstract class ProgramDetailButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout programDetailItemButton;

  @NonNull
  public final TextView programDetailItemText;

  protected ProgramDetailButtonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout programDetailItemButton, TextView programDetailItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programDetailItemButton = programDetailItemButton;
    this.programDetailItemText = programDetailItemText;
  }

  @NonNull
  public static ProgramDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The new root joins parent only when attachToParent is true.
    return ViewDataBinding.<ProgramDetailButtonItemBinding>inflateInternal(inflater, R.layout.program_detail_button_item, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ProgramDetailButtonItemBinding>inflateInternal(inflater, R.layout.program_detail_button_item, null, false, component);
  }

  @NonNull
  public static ProgramDetailButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout's id and casts it to this type.
    return (ProgramDetailButtonItemBinding)bind(component, view, R.layout.program_detail_button_item);
  }
}
