/*
 * Declares the typed binding for the search history layout. It exposes each bound view of the
 * layout as a final field and holds the isEditing variable, whose setter
 * SearchHistoryViewholderBindingImpl supplies and whose value it reads back on each rebind. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.search_history_viewholder, and every bind overload ends in ViewDataBinding.bind. When
 * the caller gives no component, the default DataBindingUtil component is used.
 */
package jp.jalmebex.search.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import jp.jalmebex.search.R;

public abstract class SearchHistoryViewholderBinding extends ViewDataBinding {
  /**
   * Delete label; on each rebind the Impl sets its text and its colour from isEditing.
   */
  @NonNull
  public final MaterialTextView searchHistoryDelete;

  /**
   * Cancel label; on each rebind the Impl passes isEditing to the isVisible adapter for it.
   */
  @NonNull
  public final TextView searchHistoryDeleteCancel;

  @NonNull
  public final ConstraintLayout searchHistoryDeleteContainer;

  @NonNull
  public final ImageView searchHistoryDeleteIcon;

  /**
   * Header text; the Impl passes the inverse of isEditing to isVisible for it, so it and the
   * cancel label always get opposite flags.
   */
  @NonNull
  public final TextView searchHistoryHeader;

  @NonNull
  public final ConstraintLayout searchHistoryHeaderContainer;

  @NonNull
  public final View searchHistoryHeaderDividerView;

  /**
   * Mapped by its view id, and the binding never writes to it, so its adapter and items are set by
   * the caller.
   */
  @NonNull
  public final RecyclerView searchHistoryRecyclerview;

  /**
   * Last value passed to setIsEditing; a null here is read as false when the views are rebound.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * _localFieldCount goes to ViewDataBinding; the Impl passes 0 because it observes no observable
   * fields.
   */
  protected SearchHistoryViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView searchHistoryDelete, TextView searchHistoryDeleteCancel,
      ConstraintLayout searchHistoryDeleteContainer, ImageView searchHistoryDeleteIcon,
      TextView searchHistoryHeader, ConstraintLayout searchHistoryHeaderContainer,
      View searchHistoryHeaderDividerView, RecyclerView searchHistoryRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryDeleteCancel = searchHistoryDeleteCancel;
    this.searchHistoryDeleteContainer = searchHistoryDeleteContainer;
    this.searchHistoryDeleteIcon = searchHistoryDeleteIcon;
    this.searchHistoryHeader = searchHistoryHeader;
    this.searchHistoryHeaderContainer = searchHistoryHeaderContainer;
    this.searchHistoryHeaderDividerView = searchHistoryHeaderDividerView;
    this.searchHistoryRecyclerview = searchHistoryRecyclerview;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  @NonNull
  public static SearchHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SearchHistoryViewholderBinding>inflateInternal(inflater, R.layout.search_history_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHistoryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SearchHistoryViewholderBinding>inflateInternal(inflater, R.layout.search_history_viewholder, null, false, component);
  }

  public static SearchHistoryViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from search_history_viewholder.
    return (SearchHistoryViewholderBinding)bind(component, view, R.layout.search_history_viewholder);
  }
}
