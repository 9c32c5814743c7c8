/*
 * Declares the binding for the home_communication_area layout and exposes eight views: a close
 * button, three text views, a base RelativeLayout and three nested LinearLayouts. Two bindable
 * inputs drive it: a nullable Boolean for the area's visibility, and a HomeCommunicationValues
 * object that supplies texts and colors. The setters are abstract and a subclass implements them.
 * Every inflate and bind overload passes this layout id to ViewDataBinding and returns this type.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;
import jp.jalmebex.java.HomeCommunicationValues;

public abstract class HomeCommunicationAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView firstLinkText;

  @NonNull
  public final RelativeLayout homeCommunicationAreaBase;

  @NonNull
  public final LinearLayout homeCommunicationAreaContainer;

  @NonNull
  public final LinearLayout homeCommunicationAreaContent;

  @NonNull
  public final LinearLayout homeCommunicationAreaFrame;

  @NonNull
  public final TextView secondLinkText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed so that it can be null. The subclass in this package treats null as false and hides the
   * base layout.
   */
  @Bindable
  protected Boolean mIsHomeCommunicationVisible;

  /**
   * Supplies every text and color shown in the area. When it is null, the subclass leaves the
   * texts null and the colors at 0.
   */
  @Bindable
  protected HomeCommunicationValues mHomeCommunicationValues;

  /**
   * Parameters come in alphabetical order of field name, each already cast by the subclass from
   * its bindings array.
   */
  protected HomeCommunicationAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView firstLinkText,
      RelativeLayout homeCommunicationAreaBase, LinearLayout homeCommunicationAreaContainer,
      LinearLayout homeCommunicationAreaContent, LinearLayout homeCommunicationAreaFrame,
      TextView secondLinkText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.firstLinkText = firstLinkText;
    this.homeCommunicationAreaBase = homeCommunicationAreaBase;
    this.homeCommunicationAreaContainer = homeCommunicationAreaContainer;
    this.homeCommunicationAreaContent = homeCommunicationAreaContent;
    this.homeCommunicationAreaFrame = homeCommunicationAreaFrame;
    this.secondLinkText = secondLinkText;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations mark the visibility bit dirty and request a rebind, so the view changes only
   * when pending bindings execute.
   */
  public abstract void setIsHomeCommunicationVisible(@Nullable Boolean isHomeCommunicationVisible);

  @Nullable
  public Boolean getIsHomeCommunicationVisible() {
    return mIsHomeCommunicationVisible;
  }

  /**
   * Implementations mark only the values bit, so the area's overall visibility is not recomputed
   * by this call.
   */
  public abstract void setHomeCommunicationValues(@Nullable HomeCommunicationValues homeCommunicationValues);

  @Nullable
  public HomeCommunicationValues getHomeCommunicationValues() {
    return mHomeCommunicationValues;
  }

  /**
   * Uses the default binding component and the home_communication_area layout id.
   */
  @NonNull
  public static HomeCommunicationAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommunicationAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommunicationAreaBinding>inflateInternal(inflater, R.layout.home_communication_area, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static HomeCommunicationAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommunicationAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommunicationAreaBinding>inflateInternal(inflater, R.layout.home_communication_area, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_communication_area. The cast below assumes it came
   * from that layout.
   */
  public static HomeCommunicationAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommunicationAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCommunicationAreaBinding)bind(component, view, R.layout.home_communication_area);
  }
}
