/*
 * Abstract data binding for the history screen. It holds the layout's views as final fields,
 * stores the two variables shouldShowNoContent and toolbarController, and offers static inflate
 * and bind entry points. Each overload without a component argument passes DataBindingUtil's
 * default component to the deprecated overload that takes one, and that overload calls
 * ViewDataBinding with R.layout.mylist_history_fragment. The setters are abstract: the
 * implementation records each change in its dirty flags and requests a rebind.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.history.HistoryToolbarController;

/**
 * Binding for R.layout.mylist_history_fragment: the toolbar include, the sort spinner, the
 * refreshable list and its empty view.
 */
public abstract class MylistHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final SwipeRefreshLayout historySwipeRefresh;

  /**
   * The included toolbar's own binding. The implementation hands it the toolbarController and
   * binds it in the same pass.
   */
  @NonNull
  public final MylistHistoryToolbarBinding historyToolbar;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Boxed, so it can be null. The implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mShouldShowNoContent;

  @Bindable
  protected HistoryToolbarController mToolbarController;

  /**
   * The views arrive already cast from the implementation's bindings array. The implementation
   * passes 1 as _localFieldCount, one slot for the observed toolbar include.
   */
  protected MylistHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecyclerview, SwipeRefreshLayout historySwipeRefresh,
      MylistHistoryToolbarBinding historyToolbar, Spinner sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecyclerview = historyRecyclerview;
    this.historySwipeRefresh = historySwipeRefresh;
    this.historyToolbar = historyToolbar;
    this.sortSpinner = sortSpinner;
  }

  /**
   * Implementations store the value and mark it dirty; views change only when the bindings next
   * execute.
   */
  public abstract void setShouldShowNoContent(@Nullable Boolean shouldShowNoContent);

  @Nullable
  public Boolean getShouldShowNoContent() {
    return mShouldShowNoContent;
  }

  public abstract void setToolbarController(@Nullable HistoryToolbarController toolbarController);

  @Nullable
  public HistoryToolbarController getToolbarController() {
    return mToolbarController;
  }

  @NonNull
  public static MylistHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<MylistHistoryFragmentBinding>inflateInternal(inflater, R.layout.mylist_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<MylistHistoryFragmentBinding>inflateInternal(inflater, R.layout.mylist_history_fragment, null, false, component);
  }

  public static MylistHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mylist_history_fragment.
    return (MylistHistoryFragmentBinding)bind(component, view, R.layout.mylist_history_fragment);
  }
}
