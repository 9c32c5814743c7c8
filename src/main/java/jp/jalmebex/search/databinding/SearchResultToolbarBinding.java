/*
 * Holds typed references to the back button and the cast button of the search_result_toolbar
 * layout, plus two bindable values, a controller and a title, whose setters are abstract and
 * implemented by a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.search.R;
import jp.jalmebex.search.toolbar.SearchResultToolbarController;

/**
 * Binding for the search_result_toolbar layout: a back button, the title and the cast button.
 */
public abstract class SearchResultToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Protected so the implementing setter can store it; getController returns it as is, so it is
   * null until setController runs.
   */
  @Bindable
  protected SearchResultToolbarController mController;

  @Bindable
  protected String mTitle;

  /**
   * The two views are found by the caller and stored as given; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected SearchResultToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.mediaRouteButton = mediaRouteButton;
  }

  public abstract void setController(@Nullable SearchResultToolbarController controller);

  @Nullable
  public SearchResultToolbarController getController() {
    return mController;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SearchResultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchResultToolbarBinding>inflateInternal(inflater, R.layout.search_result_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout parameters until it is added to a container.
    return ViewDataBinding.<SearchResultToolbarBinding>inflateInternal(inflater, R.layout.search_result_toolbar, null, false, component);
  }

  public static SearchResultToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from search_result_toolbar, since bind looks the
    // binding up by that layout id.
    return (SearchResultToolbarBinding)bind(component, view, R.layout.search_result_toolbar);
  }
}
