/*
 * Finds the palette's title, description and recycler views in the inflated roots and hands them
 * to the superclass. The static table maps each id to a slot, and mapBindings fills four slots
 * from the root array, with slot 0 being the constraint layout kept in mboundView0. Afterwards the
 * binding holds one dirty bit: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package jp.jalmebex.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.resource.R;

/**
 * Nothing is bound, so executeBindings only clears the flag set by invalidateAll. The module
 * mapper builds it from the root view(s) of the layout, as for an included layout.
 */
public class HorizontalScrollPaletteBindingImpl extends HorizontalScrollPaletteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.palette_title_textview, 1);
    sViewsWithIds.put(R.id.palette_description_textview, 2);
    sViewsWithIds.put(R.id.meta_recyclerview, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1L has every bit set, so the binding counts as pending until the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * root may hold more than one top-level view; only root[0] becomes the superclass root.
   */
  public HorizontalScrollPaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HorizontalScrollPaletteBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Superclass arguments run recycler, description, title, so the slots are taken in the order
    // 3, 2, 1.
    super(bindingComponent, root[0], 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The array form tags every view in root with this binding, not just the first.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is reported as set, and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
