/*
 * Binds one history row layout to a HistoryContent item and a nullable editing flag, and exposes
 * each named child view as a final field. Callers get an instance from inflate, which builds the
 * views from R.layout.mylist_history_viewholder, or from bind, which attaches to views already
 * built from that layout. They then push data through the abstract setters setItem and
 * setIsEditing. The getters read back the two protected @Bindable fields.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.history.HistoryContent;

/**
 * Binding for R.layout.mylist_history_viewholder: one history row and the editing flag that shows
 * its check box.
 */
public abstract class MylistHistoryViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Nothing in the constructor assigns this, so getItem returns null on a freshly created binding.
   */
  @Bindable
  protected HistoryContent mItem;

  /**
   * Boxed, so the flag can be unset: it starts null, and readers must handle null separately from
   * false before unboxing.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * Stores the child views it is handed unchanged, and passes _localFieldCount to ViewDataBinding,
   * which sizes its tracking of observed fields by it.
   */
  protected MylistHistoryViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, CheckBox checkbox, ImageView deleteButton,
      View divider, ProgressBar playProgress, TextView tag, ImageView thumbnail, TextView tipsText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.checkbox = checkbox;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.playProgress = playProgress;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable HistoryContent item);

  @Nullable
  public HistoryContent getItem() {
    return mItem;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  /**
   * attachToRoot false leaves adding the row to the caller, while root still supplies the layout
   * params for the row's size attributes.
   */
  @NonNull
  public static MylistHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MylistHistoryViewholderBinding>inflateInternal(inflater, R.layout.mylist_history_viewholder, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout_ attributes get no layout params until the view is
   * added to a parent.
   */
  @NonNull
  public static MylistHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MylistHistoryViewholderBinding>inflateInternal(inflater, R.layout.mylist_history_viewholder, null, false, component);
  }

  /**
   * Creates no views: the view passed in must be the root of a tree inflated from this layout, and
   * the result is cast to this type.
   */
  public static MylistHistoryViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistHistoryViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MylistHistoryViewholderBinding)bind(component, view, R.layout.mylist_history_viewholder);
  }
}
