/*
 * Abstract binding for the selectable_dialog layout, holding its message and title texts, three
 * material buttons and a spacer, plus four nullable Boolean visibility variables for the title and
 * buttons. Getters read the protected fields directly, while setters are abstract so the subclass
 * can store the value and schedule a rebind. Static inflate and bind overloads lead to the data
 * binding library with the selectable_dialog layout id.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.R;

public abstract class SelectableDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectableDialogMessage;

  @NonNull
  public final MaterialButton selectableDialogNegativeButton;

  @NonNull
  public final MaterialButton selectableDialogPositiveButton;

  @NonNull
  public final MaterialButton selectableDialogSecondaryPositiveButton;

  @NonNull
  public final TextView selectableDialogTitle;

  @NonNull
  public final Space spaceTextAndButton;

  /**
   * Last value passed to setIsTitleVisible; null until set, which the subclass unboxes to false.
   */
  @Bindable
  protected Boolean mIsTitleVisible;

  @Bindable
  protected Boolean mIsNegativeButtonVisible;

  @Bindable
  protected Boolean mIsSecondaryPositiveButtonVisible;

  @Bindable
  protected Boolean mIsPositiveButtonVisible;

  /**
   * Assigns the views looked up by the subclass; each final field is fixed for the binding's
   * lifetime.
   */
  protected SelectableDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectableDialogMessage, MaterialButton selectableDialogNegativeButton,
      MaterialButton selectableDialogPositiveButton,
      MaterialButton selectableDialogSecondaryPositiveButton, TextView selectableDialogTitle,
      Space spaceTextAndButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectableDialogMessage = selectableDialogMessage;
    this.selectableDialogNegativeButton = selectableDialogNegativeButton;
    this.selectableDialogPositiveButton = selectableDialogPositiveButton;
    this.selectableDialogSecondaryPositiveButton = selectableDialogSecondaryPositiveButton;
    this.selectableDialogTitle = selectableDialogTitle;
    this.spaceTextAndButton = spaceTextAndButton;
  }

  /**
   * Implementations must set the field, mark it dirty and request a rebind so the title's
   * visibility follows.
   */
  public abstract void setIsTitleVisible(@Nullable Boolean isTitleVisible);

  @Nullable
  public Boolean getIsTitleVisible() {
    return mIsTitleVisible;
  }

  /**
   * Implementations must store the value and schedule a rebind of the negative button.
   */
  public abstract void setIsNegativeButtonVisible(@Nullable Boolean isNegativeButtonVisible);

  @Nullable
  public Boolean getIsPositiveButtonVisible() {
    return mIsPositiveButtonVisible;
  }

  /**
   * Implementations must store the value and schedule a rebind of the secondary positive button.
   */
  public abstract void setIsSecondaryPositiveButtonVisible(@Nullable
      Boolean isSecondaryPositiveButtonVisible);

  @Nullable
  public Boolean getIsSecondaryPositiveButtonVisible() {
    return mIsSecondaryPositiveButtonVisible;
  }

  /**
   * Implementations must store the value and schedule a rebind of the positive button.
   */
  public abstract void setIsPositiveButtonVisible(@Nullable Boolean isPositiveButtonVisible);

  @Nullable
  public Boolean getIsNegativeButtonVisible() {
    return mIsNegativeButtonVisible;
  }

  @NonNull
  public static SelectableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<SelectableDialogBinding>inflateInternal(inflater, R.layout.selectable_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SelectableDialogBinding>inflateInternal(inflater, R.layout.selectable_dialog, null, false, component);
  }

  public static SelectableDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a selectable_dialog layout for the cast to succeed.
    return (SelectableDialogBinding)bind(component, view, R.layout.selectable_dialog);
  }
}
