/*
 * Gives typed access to the one FragmentContainerView of the genre parent layout and supplies the
 * factory methods that create the binding. The inflate overloads that take no component fetch the
 * default DataBindingComponent and delegate to the deprecated forms, which call
 * ViewDataBinding.inflateInternal with this layout. bind takes an existing view and casts the
 * binding found for this layout. A concrete subclass fills the field through the protected
 * constructor.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.jalmebex.home.R;

/**
 * Binding for home_genre_parent_fragment: only the container the genre tab's child fragment goes
 * into. The layout has no variables.
 */
public abstract class HomeGenreParentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView homeGenreParentContainerView;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks;
   * HomeGenreParentFragmentBindingImpl passes 0.
   */
  protected HomeGenreParentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView homeGenreParentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeGenreParentContainerView = homeGenreParentContainerView;
  }

  @NonNull
  public static HomeGenreParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGenreParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeGenreParentFragmentBinding>inflateInternal(inflater, R.layout.home_genre_parent_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGenreParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGenreParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<HomeGenreParentFragmentBinding>inflateInternal(inflater, R.layout.home_genre_parent_fragment, null, false, component);
  }

  public static HomeGenreParentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGenreParentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from home_genre_parent_fragment.
    return (HomeGenreParentFragmentBinding)bind(component, view, R.layout.home_genre_parent_fragment);
  }
}
