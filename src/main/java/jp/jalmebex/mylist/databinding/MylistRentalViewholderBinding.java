/*
 * Declares the binding for one rental row over the mylist_rental_viewholder layout. It exposes the
 * barrier, divider, badge, thumbnail, tips and title views as final fields, plus a single bindable
 * RentalContent input. setContent is abstract and implemented by the subclass that refreshes the
 * views, while getContent returns the last value set, or null before any. The static inflate and
 * bind overloads create or attach an instance for this layout.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.rental.RentalContent;

public abstract class MylistRentalViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setContent runs; the subclass then hides the badge and tips and clears the title.
   */
  @Bindable
  protected RentalContent mContent;

  /**
   * The views arrive already cast from the mapped bindings array, in this parameter order.
   */
  protected MylistRentalViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, View divider, TextView tag, ImageView thumbnail, TextView tipsText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.divider = divider;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setContent(@Nullable RentalContent content);

  @Nullable
  public RentalContent getContent() {
    return mContent;
  }

  @NonNull
  public static MylistRentalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistRentalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent so layout parameters come from it even when attachToRoot is false.
    return ViewDataBinding.<MylistRentalViewholderBinding>inflateInternal(inflater, R.layout.mylist_rental_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MylistRentalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistRentalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MylistRentalViewholderBinding>inflateInternal(inflater, R.layout.mylist_rental_viewholder, null, false, component);
  }

  public static MylistRentalViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistRentalViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes that layout's binding
    // type.
    return (MylistRentalViewholderBinding)bind(component, view, R.layout.mylist_rental_viewholder);
  }
}
