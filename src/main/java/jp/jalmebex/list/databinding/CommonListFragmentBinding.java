/*
 * Declares the typed data binding for the common_list_fragment layout. It exposes the layout's
 * views as final fields: a message TextView, a RecyclerView inside a SwipeRefreshLayout, an
 * included toolbar binding, and a sort container with its Spinner. It also holds three bindable
 * variables, shouldShowNoContent, toolbarController and title. The setters are abstract and are
 * implemented by CommonListFragmentBindingImpl, which pushes the values into the views. The static
 * inflate and bind methods create instances through ViewDataBinding.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.list.CommonListToolbarController;
import jp.jalmebex.list.R;

public abstract class CommonListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView listNoContentMessage;

  @NonNull
  public final RecyclerView listRecyclerview;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  @NonNull
  public final ListCastToolbarBinding listToolbar;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Bindable backing fields. They are written only by the subclass setters, and the getters return
   * them unchanged, including null.
   */
  @Bindable
  protected Boolean mShouldShowNoContent;

  @Bindable
  protected CommonListToolbarController mToolbarController;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the view
   * arguments come from the subclass's mapped bindings array.
   */
  protected CommonListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listNoContentMessage, RecyclerView listRecyclerview,
      SwipeRefreshLayout listSwipeRefresh, ListCastToolbarBinding listToolbar,
      LinearLayout sortContainer, Spinner sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listNoContentMessage = listNoContentMessage;
    this.listRecyclerview = listRecyclerview;
    this.listSwipeRefresh = listSwipeRefresh;
    this.listToolbar = listToolbar;
    this.sortContainer = sortContainer;
    this.sortSpinner = sortSpinner;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; a null here is unboxed
   * to false when bound.
   */
  public abstract void setShouldShowNoContent(@Nullable Boolean shouldShowNoContent);

  @Nullable
  public Boolean getShouldShowNoContent() {
    return mShouldShowNoContent;
  }

  public abstract void setToolbarController(@Nullable CommonListToolbarController toolbarController);

  @Nullable
  public CommonListToolbarController getToolbarController() {
    return mToolbarController;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates with the app-wide default DataBindingComponent. With attachToRoot false, root is used
   * only for layout parameters.
   */
  @NonNull
  public static CommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; the component-taking overloads are deprecated.
   */
  @NonNull
  @Deprecated
  public static CommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonListFragmentBinding>inflateInternal(inflater, R.layout.common_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static CommonListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonListFragmentBinding>inflateInternal(inflater, R.layout.common_list_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_list_fragment instead of inflating a new one.
   */
  @NonNull
  public static CommonListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being common_list_fragment; ViewDataBinding.bind picks
    // the binding class from the layout id passed here.
    return (CommonListFragmentBinding)bind(component, view, R.layout.common_list_fragment);
  }
}
