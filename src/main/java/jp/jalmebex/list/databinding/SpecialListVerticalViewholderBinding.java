/*
 * Binding for the special_list_vertical_viewholder layout. It holds the four views found in that
 * layout: an included favorite-button binding, a badge text, a container and a thumbnail. It also
 * holds two bindable variables, item and isFavorite, whose setters the subclass implements. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id, and the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Callers inflate or bind first, then set item and isFavorite to have the views filled.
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

import jp.jalmebex.list.R;
import jp.jalmebex.list.SpecialPaletteVerticalItem;

public abstract class SpecialListVerticalViewholderBinding extends ViewDataBinding {
  /**
   * Binding of the included favorite-button layout, not a plain view; its isFavorite value is
   * pushed to it from this binding.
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
   * Source of the badge text and thumbnail URL; the subclass's setItem writes it and marks it
   * dirty so the next binding pass reads it.
   */
  @Bindable
  protected SpecialPaletteVerticalItem mItem;

  /**
   * Boxed so it can stay null until a value is set; it is passed on to the favorite-button binding
   * as is.
   */
  @Bindable
  protected Boolean mIsFavorite;

  /**
   * The view references arrive already resolved from the mapped view tree; _localFieldCount tells
   * ViewDataBinding how many observed fields this binding tracks.
   */
  protected SpecialListVerticalViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListButtonFavoriteBinding favoriteButtonLayout, TextView verticalListBadge,
      ConstraintLayout verticalListContainer, AppCompatImageView verticalListThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.verticalListBadge = verticalListBadge;
    this.verticalListContainer = verticalListContainer;
    this.verticalListThumbnail = verticalListThumbnail;
  }

  public abstract void setItem(@Nullable SpecialPaletteVerticalItem item);

  @Nullable
  public SpecialPaletteVerticalItem getItem() {
    return mItem;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root view is not
   * added to it, as in LayoutInflater.
   */
  @NonNull
  public static SpecialListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialListVerticalViewholderBinding>inflateInternal(inflater, R.layout.special_list_vertical_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialListVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<SpecialListVerticalViewholderBinding>inflateInternal(inflater, R.layout.special_list_vertical_viewholder, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout; the overload below does the
   * lookup with an explicit component.
   */
  public static SpecialListVerticalViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialListVerticalViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpecialListVerticalViewholderBinding)bind(component, view, R.layout.special_list_vertical_viewholder);
  }
}
