/*
 * An abstract binding for one app-inbox list row. It exposes the row's views and holds two
 * bindable variables: the InboxMessage shown and the isEditing switch. The setters are abstract
 * and implemented by AppInboxAdapterItemBindingImpl, which marks the value dirty and schedules a
 * rebind, while the getters just return the stored fields. All inflate and bind overloads resolve
 * to R.layout.app_inbox_adapter_item, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.announce.R;
import jp.jalmebex.leanplummanager.InboxMessage;

public abstract class AppInboxAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcedAt;

  @NonNull
  public final CheckBox appInboxCheckbox;

  @NonNull
  public final ConstraintLayout appInboxCheckboxContainer;

  @NonNull
  public final ConstraintLayout appInboxItem;

  @NonNull
  public final ConstraintLayout appInboxTextContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Written by the implementation's setter and null until set; being protected, it is assigned
   * only from the binding classes or this package.
   */
  @Bindable
  protected InboxMessage mInboxMessage;

  /**
   * A boxed Boolean, so it can be null; the implementation turns null into false when binding.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * The views arrive already located by the subclass's mapBindings call, in the order of this
   * parameter list, which differs from the order of the bindings array.
   */
  protected AppInboxAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView announcedAt, CheckBox appInboxCheckbox,
      ConstraintLayout appInboxCheckboxContainer, ConstraintLayout appInboxItem,
      ConstraintLayout appInboxTextContainer, View divider, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcedAt = announcedAt;
    this.appInboxCheckbox = appInboxCheckbox;
    this.appInboxCheckboxContainer = appInboxCheckboxContainer;
    this.appInboxItem = appInboxItem;
    this.appInboxTextContainer = appInboxTextContainer;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * setVariable with BR.inboxMessage ends at this same method, so both ways of setting the message
   * mark it dirty alike.
   */
  public abstract void setInboxMessage(@Nullable InboxMessage inboxMessage);

  @Nullable
  public InboxMessage getInboxMessage() {
    return mInboxMessage;
  }

  /**
   * Likewise reached from setVariable with BR.isEditing.
   */
  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  @NonNull
  public static AppInboxAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInboxAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the row is inflated with the parent's layout
    // parameters but is not added to it.
    return ViewDataBinding.<AppInboxAdapterItemBinding>inflateInternal(inflater, R.layout.app_inbox_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppInboxAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInboxAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppInboxAdapterItemBinding>inflateInternal(inflater, R.layout.app_inbox_adapter_item, null, false, component);
  }

  public static AppInboxAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInboxAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper, which throws IllegalArgumentException if the view's tag is not
    // "layout/app_inbox_adapter_item_0".
    return (AppInboxAdapterItemBinding)bind(component, view, R.layout.app_inbox_adapter_item);
  }
}
