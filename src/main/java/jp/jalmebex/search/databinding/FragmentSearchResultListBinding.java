/*
 * Declares the typed handle for the search result list layout: the result RecyclerView, the
 * included toolbar binding, and variables that the concrete subclass forwards into included
 * layouts. Instances come from inflate, which builds the tree from
 * R.layout.fragment_search_result_list, or from bind on a view already inflated from it. Setters
 * are abstract, and getters only return the last stored value.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.search.R;
import jp.jalmebex.search.toolbar.SearchResultToolbarController;

public abstract class FragmentSearchResultListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultRecyclerview;

  /**
   * This is the binding of the included toolbar layout, named toolber as declared; the subclass
   * pushes the title and the toolbar controller into it.
   */
  @NonNull
  public final SearchResultToolbarBinding toolber;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected View.OnClickListener mClickReloadListener;

  @Bindable
  protected SearchResultToolbarController mToolbarController;

  /**
   * _localFieldCount counts observed slots; the subclass passes 1, for the toolbar binding.
   */
  protected FragmentSearchResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resultRecyclerview, SearchResultToolbarBinding toolber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultRecyclerview = resultRecyclerview;
    this.toolber = toolber;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  /**
   * The listener is not attached to any view of this layout; the subclass hands it to the included
   * network layout binding.
   */
  public abstract void setClickReloadListener(@Nullable View.OnClickListener clickReloadListener);

  @Nullable
  public View.OnClickListener getClickReloadListener() {
    return mClickReloadListener;
  }

  public abstract void setToolbarController(@Nullable SearchResultToolbarController toolbarController);

  @Nullable
  public SearchResultToolbarController getToolbarController() {
    return mToolbarController;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; a null root builds the tree
   * detached.
   */
  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_search_result_list, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with the default component, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_search_result_list, null, false, component);
  }

  /**
   * Wraps an existing view tree from R.layout.fragment_search_result_list instead of inflating a
   * new one.
   */
  public static FragmentSearchResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultListBinding)bind(component, view, R.layout.fragment_search_result_list);
  }
}
