/*
 * Abstract binding for one row of the service-information list. It keeps final references to the
 * date, image, title, divider and container views, plus one bindable ServiceInformation value. The
 * inflate and bind overloads pass the service_information_adapter_item layout id to
 * ViewDataBinding, which returns the concrete binding. setAnnounce is left to the subclass, which
 * records the change and schedules a rebind; getAnnounce returns the stored value, which is null
 * until it is set.
 */
package jp.jalmebex.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.announce.R;
import jp.jalmebex.announce.serviceInformation.ServiceInformation;

public abstract class ServiceInformationAdapterItemBinding extends ViewDataBinding {
  /**
   * May be null; the subclass guards each step of its property reads against null.
   */
  @Bindable
  protected ServiceInformation mAnnounce;

  public final TextView announceDateText;

  public final ImageView announceImageView;

  public final TextView announceTitleText;

  public final View divider;

  public final ConstraintLayout itemContainer;

  /**
   * The subclass supplies the views in this order; the date and title are both TextViews, so
   * swapping them would still compile.
   */
  protected ServiceInformationAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announceDateText, ImageView announceImageView,
      TextView announceTitleText, View divider, ConstraintLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announceDateText = announceDateText;
    this.announceImageView = announceImageView;
    this.announceTitleText = announceTitleText;
    this.divider = divider;
    this.itemContainer = itemContainer;
  }

  public abstract void setAnnounce(ServiceInformation announce);

  public ServiceInformation getAnnounce() {
    return mAnnounce;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the row is not added to
   * it.
   */
  @NonNull
  public static ServiceInformationAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component instead of the default; root and attachToRoot are handled
   * as in the three-argument overload.
   */
  @Deprecated
  @NonNull
  public static ServiceInformationAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceInformationAdapterItemBinding>inflateInternal(inflater, R.layout.service_information_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceInformationAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceInformationAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceInformationAdapterItemBinding>inflateInternal(inflater, R.layout.service_information_adapter_item, null, false, component);
  }

  /**
   * Reuses a row view that was already inflated from this layout.
   */
  @NonNull
  public static ServiceInformationAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceInformationAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ServiceInformationAdapterItemBinding)bind(component, view, R.layout.service_information_adapter_item);
  }
}
