/*
 * Declares the abstract binding for the list_vertical_viewholder layout. It holds a thumbnail, a
 * badge text view, a container and the nested ListButtonFavoriteBinding of an included layout. It
 * also holds two bindable variables, a PaletteVerticalItem and a boxed favorite flag. The setters
 * are abstract: the subclass writes the protected fields, shows the item and passes the favorite
 * flag on to the nested binding. The static inflate and bind methods use DataBindingUtil's default
 * component unless one is given.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.PaletteVerticalItem;
import jp.jalmebex.list.R;

public abstract class ListVerticalViewholderBinding extends ViewDataBinding {
  /**
   * Item whose badge text and thumbnail the row shows; when it is null, the badge is hidden.
   */
  @Nullable
  @Bindable
  protected PaletteVerticalItem mItem;
  /**
   * Boxed flag that the subclass passes on unchanged, null included, to the nested button binding.
   */
  @Nullable
  @Bindable
  protected Boolean mIsFavorite;

  /**
   * Binding of the included favorite button layout; the button's own views are reached through it.
   */
  @NonNull
  public final ListButtonFavoriteBinding favoriteButtonLayout;
  @NonNull
  public final TextView verticalListBadge;
  @NonNull
  public final ConstraintLayout verticalListContainer;
  @NonNull
  public final AppCompatImageView verticalListThumbnail;

  /**
   * The subclass passes a count of 1 here, reserving field 0 for observing the nested binding.
   */
  protected ListVerticalViewholderBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, ListButtonFavoriteBinding favoriteButtonLayout, TextView verticalListBadge, ConstraintLayout verticalListContainer, AppCompatImageView verticalListThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.verticalListBadge = verticalListBadge;
    this.verticalListContainer = verticalListContainer;
    this.verticalListThumbnail = verticalListThumbnail;
  }

  public abstract void setItem(@Nullable PaletteVerticalItem item);

  @Nullable
  public PaletteVerticalItem getItem() {
    return mItem;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  @NonNull
  public static ListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_vertical_viewholder; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ListVerticalViewholderBinding>inflateInternal(inflater, R.layout.list_vertical_viewholder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListVerticalViewholderBinding>inflateInternal(inflater, R.layout.list_vertical_viewholder, null, false, component);
  }

  public static ListVerticalViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListVerticalViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_vertical_viewholder.
    return (ListVerticalViewholderBinding)bind(component, view, R.layout.list_vertical_viewholder);
  }
}
