/*
 * Typed access to a palette grid row's title TextView and its inner RecyclerView, plus the content
 * variable that holds a HomePalette. Subclasses receive both views through the protected
 * constructor and implement setContent, which stores into mContent for getContent to return. The
 * static inflate and bind overloads create the binding for home_grid_item; the forms without a
 * component pass the default DataBindingComponent.
 */
package jp.jalmebex.home.databinding;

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

import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePalette;

/**
 * Binding for home_grid_item: the palette title and the grid of its objects. The content variable
 * is the palette whose header the title shows.
 */
public abstract class HomeGridItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeMetaRecyclerview;

  @NonNull
  public final TextView homePaletteTitle;

  /**
   * Holds the last value given to setContent; it is null until then, or when null is set.
   */
  @Bindable
  protected HomePalette mContent;

  protected HomeGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeMetaRecyclerview, TextView homePaletteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMetaRecyclerview = homeMetaRecyclerview;
    this.homePaletteTitle = homePaletteTitle;
  }

  /**
   * The implementation stores the palette and schedules a rebind of the title.
   */
  public abstract void setContent(@Nullable HomePalette content);

  @Nullable
  public HomePalette getContent() {
    return mContent;
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeGridItemBinding>inflateInternal(inflater, R.layout.home_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<HomeGridItemBinding>inflateInternal(inflater, R.layout.home_grid_item, null, false, component);
  }

  public static HomeGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_grid_item.
    return (HomeGridItemBinding)bind(component, view, R.layout.home_grid_item);
  }
}
