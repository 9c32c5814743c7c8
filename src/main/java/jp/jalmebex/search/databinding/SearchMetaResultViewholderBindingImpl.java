/*
 * Binds the meta result section. mDirtyFlags records whether isHeaderVisible (0x1) or a full
 * invalidate (0x2) is pending. On each rebind, one flag is passed to isVisible for the show-all
 * label, the title and the divider. The setter and invalidateAll only set bits and request a
 * rebind, and executeBindings takes and clears the bits under the lock before it touches any view.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;

public class SearchMetaResultViewholderBindingImpl extends SearchMetaResultViewholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The recycler view is found by id into slot 4; slots 1 to 3 hold the header views and slot 0
    // holds the root.
    sViewsWithIds.put(R.id.meta_recyclerview, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SearchMetaResultViewholderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, 0 to 4, filled by mapBindings from the views under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SearchMetaResultViewholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tags of the views not listed in sViewsWithIds, after mapping has read them.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.showAllTextview.setTag(null);
    this.titleResult.setTag(null);
    this.titleResultBottomDividerView.setTag(null);
    setRootTag(root);
    // The first rebind runs while isHeaderVisible is still null, so the three header views get
    // false until the setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone falls inside mask 0x3 and refreshes all three
        // views.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false; a non-Boolean value throws ClassCastException at the cast.
    if (BR.isHeaderVisible == variableId) {
      setIsHeaderVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHeaderVisible(@Nullable Boolean IsHeaderVisible) {
    this.mIsHeaderVisible = IsHeaderVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isHeaderVisible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean IsHeaderVisible = mIsHeaderVisible;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible = false;

    // Worked case: setIsHeaderVisible(true) and then a rebind gives flags 0x1, and 0x1 & 0x3 = 1,
    // so safeUnbox yields true. A null value would yield false.
    if ((dirtyFlags & 0x3L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isHeaderVisible)
        androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(IsHeaderVisible);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The same unboxed value goes to all three views, so they always receive the same flag.
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.showAllTextview, androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.titleResult, androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.titleResultBottomDividerView, androidxDatabindingViewDataBindingSafeUnboxIsHeaderVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isHeaderVisible
      flag 1 (0x2L): null
    flag mapping end*/
}
