/*
 * Holds typed references to the palette's two text views and its recycler view, each set once by
 * the constructor from views a subclass has found. The static inflate methods create a new tree
 * from R.layout.horizontal_scroll_palette, and the bind methods wrap one that exists. Each form
 * without a component forwards DataBindingUtil's default component to its deprecated counterpart,
 * which calls ViewDataBinding.
 */
package jp.jalmebex.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.resource.R;

/**
 * Binding for horizontal_scroll_palette: a palette's title, description and its horizontal list
 * of metas. It has no bindable variables, only view references.
 */
public abstract class HorizontalScrollPaletteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView metaRecyclerview;

  @NonNull
  public final TextView paletteDescriptionTextview;

  @NonNull
  public final TextView paletteTitleTextview;

  /**
   * Parameters come in field-name order, so the recycler view, first here, comes from slot 3 in
   * HorizontalScrollPaletteBindingImpl.
   */
  protected HorizontalScrollPaletteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView metaRecyclerview, TextView paletteDescriptionTextview,
      TextView paletteTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaRecyclerview = metaRecyclerview;
    this.paletteDescriptionTextview = paletteDescriptionTextview;
    this.paletteTitleTextview = paletteTitleTextview;
  }

  @NonNull
  public static HorizontalScrollPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalScrollPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<HorizontalScrollPaletteBinding>inflateInternal(inflater, R.layout.horizontal_scroll_palette, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalScrollPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalScrollPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated standalone and detached.
    return ViewDataBinding.<HorizontalScrollPaletteBinding>inflateInternal(inflater, R.layout.horizontal_scroll_palette, null, false, component);
  }

  public static HorizontalScrollPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalScrollPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the mapper for the binding of this layout over view and casts the result.
    return (HorizontalScrollPaletteBinding)bind(component, view, R.layout.horizontal_scroll_palette);
  }
}
