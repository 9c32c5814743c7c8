/*
 * Declares the typed data binding for the list_box_viewholder layout, one box row. It exposes a
 * container, a title TextView, a subtitle TextView, a thumbnail AppCompatImageView and a divider
 * view as final fields, plus a single bindable CommonListItem. The abstract setItem is left to a
 * generated implementing class, and the static inflate and bind methods create instances through
 * ViewDataBinding with this layout id.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public abstract class ListBoxViewholderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boxContainer;

  @NonNull
  public final TextView boxSubtitle;

  @NonNull
  public final AppCompatImageView boxThumbnail;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final View divider;

  /**
   * Backing field for the bound row item. Only a setItem implementation writes it, and getItem
   * returns it as is, including null.
   */
  @Bindable
  protected CommonListItem mItem;

  /**
   * Receives views that the implementing class has already looked up; _localFieldCount is the
   * number of observed fields that class tracks.
   */
  protected ListBoxViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boxContainer, TextView boxSubtitle, AppCompatImageView boxThumbnail,
      TextView boxTitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxContainer = boxContainer;
    this.boxSubtitle = boxSubtitle;
    this.boxThumbnail = boxThumbnail;
    this.boxTitle = boxTitle;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable CommonListItem item);

  @Nullable
  public CommonListItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the app-wide default component. A row adapter usually passes its parent with
   * attachToRoot false, so the parent only supplies layout parameters.
   */
  @NonNull
  public static ListBoxViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, deprecated like the other component overloads.
   */
  @NonNull
  @Deprecated
  public static ListBoxViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBoxViewholderBinding>inflateInternal(inflater, R.layout.list_box_viewholder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a parent.
   */
  @NonNull
  public static ListBoxViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBoxViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListBoxViewholderBinding>inflateInternal(inflater, R.layout.list_box_viewholder, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_box_viewholder.
   */
  @NonNull
  public static ListBoxViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from list_box_viewholder, because ViewDataBinding.bind
   * picks the binding class from the layout id.
   */
  @NonNull
  @Deprecated
  public static ListBoxViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListBoxViewholderBinding)bind(component, view, R.layout.list_box_viewholder);
  }
}
