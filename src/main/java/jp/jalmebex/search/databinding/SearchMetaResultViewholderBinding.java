/*
 * Declares the typed binding for the meta result section. It exposes a RecyclerView for the rows,
 * a show-all label, a title and a divider, and it holds the isHeaderVisible variable.
 * SearchMetaResultViewholderBindingImpl fills the fields and implements the setter. The static
 * inflate and bind overloads reach ViewDataBinding with R.layout.search_meta_result_viewholder and
 * use the default DataBindingUtil component when none is passed.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import jp.jalmebex.search.R;

public abstract class SearchMetaResultViewholderBinding extends ViewDataBinding {
  /**
   * Mapped by its view id, and the binding never updates it, so its adapter and contents are set
   * by the caller.
   */
  @NonNull
  public final RecyclerView metaRecyclerview;

  /**
   * Receives the same isHeaderVisible flag as titleResult and the divider on every rebind.
   */
  @NonNull
  public final MaterialTextView showAllTextview;

  @NonNull
  public final TextView titleResult;

  @NonNull
  public final View titleResultBottomDividerView;

  /**
   * Last value from setIsHeaderVisible; null is treated as false on rebind.
   */
  @Bindable
  protected Boolean mIsHeaderVisible;

  protected SearchMetaResultViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView metaRecyclerview, MaterialTextView showAllTextview,
      TextView titleResult, View titleResultBottomDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaRecyclerview = metaRecyclerview;
    this.showAllTextview = showAllTextview;
    this.titleResult = titleResult;
    this.titleResultBottomDividerView = titleResultBottomDividerView;
  }

  public abstract void setIsHeaderVisible(@Nullable Boolean isHeaderVisible);

  @Nullable
  public Boolean getIsHeaderVisible() {
    return mIsHeaderVisible;
  }

  @NonNull
  public static SearchMetaResultViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMetaResultViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchMetaResultViewholderBinding>inflateInternal(inflater, R.layout.search_meta_result_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMetaResultViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMetaResultViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the section comes back detached and without parent layout parameters.
    return ViewDataBinding.<SearchMetaResultViewholderBinding>inflateInternal(inflater, R.layout.search_meta_result_viewholder, null, false, component);
  }

  public static SearchMetaResultViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMetaResultViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from search_meta_result_viewholder.
    return (SearchMetaResultViewholderBinding)bind(component, view, R.layout.search_meta_result_viewholder);
  }
}
