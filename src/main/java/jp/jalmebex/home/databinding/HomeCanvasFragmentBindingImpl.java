/*
 * Implements the canvas fragment binding. It maps the root LinearLayout, an inner
 * ConstraintLayout, the swipe-refresh view, the recycler view and two included layouts, then on
 * each rebind pushes the toolbar variables into the included toolbar binding and tints the refresh
 * indicator. Setters and child-change callbacks set bits in mDirtyFlags, and executeBindings
 * copies and clears the mask under the lock, applies each binding whose bits are set, then runs
 * pending bindings on both children. invalidateAll, setLifecycleOwner and hasPendingBindings also
 * reach into both included bindings, so parent and children refresh and report together.
 */
package jp.jalmebex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeCanvasFragmentBindingImpl extends HomeCanvasFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all: 0 root, 1 inner ConstraintLayout, 2 swipe refresh, 3 toolbar include, 4
    // cast-button include, 5 recycler view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The toolbar layout is included under slot 0, the root, and its binding takes slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"home_canvas_fragment_toolbar"},
            new int[] {3},
            new int[] {jp.jalmebex.home.R.layout.home_canvas_fragment_toolbar});
    // The cast-button layout comes from the jp.jalmebex.android resources; it is included under slot
    // 1 and takes slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"layout_cast_button"},
            new int[] {4},
            new int[] {jp.jalmebex.android.R.layout.layout_cast_button});
    sViewsWithIds = new SparseIntArray();
    // The recycler view has no binding expressions and is found by id into slot 5.
    sViewsWithIds.put(jp.jalmebex.home.R.id.home_recyclerview, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public HomeCanvasFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeCanvasFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are tracked: id 0 for the toolbar binding and id 1 for the cast-button
    // binding, as onFieldChange dispatches them.
    super(bindingComponent, root, 2
      , (jp.jalmebex.home.databinding.HomeCanvasFragmentToolbarBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
      , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[4]
      );
    // Makes this binding the container of each included binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.canvasToolbar);
    this.homeSwipeRefresh.setTag(null);
    setContainedBinding(this.layoutCastButton);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the refresh-all bit; every mask tested in executeBindings includes it, so a full
        // refresh runs all toolbar bindings and the swipe-refresh colors.
        mDirtyFlags = 0x20L;
    }
    // Children are invalidated too, so a full refresh also rebinds the included layouts.
    canvasToolbar.invalidateAll();
    layoutCastButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, since executeBindings also runs the
    // children's bindings.
    if (canvasToolbar.hasPendingBindings()) {
        return true;
    }
    if (layoutCastButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type fails its cast with ClassCastException.
    if (BR.isToolbarVisible == variableId) {
      setIsToolbarVisible((java.lang.Boolean) variable);
    }
    else if (BR.toolbarController == variableId) {
      setToolbarController((jp.jalmebex.home.CanvasToolbarController) variable);
    }
    else if (BR.toolbarTitle == variableId) {
      setToolbarTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsToolbarVisible(@Nullable java.lang.Boolean IsToolbarVisible) {
    this.mIsToolbarVisible = IsToolbarVisible;
    synchronized(this) {
      // Bit 0x4 is tested in mask 0x24, so it re-runs both the unboxing and the visibility call.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isToolbarVisible);
    super.requestRebind();
  }

  @Override
  public void setToolbarController(@Nullable jp.jalmebex.home.CanvasToolbarController ToolbarController) {
    this.mToolbarController = ToolbarController;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.toolbarController);
    super.requestRebind();
  }

  @Override
  public void setToolbarTitle(@Nullable java.lang.String ToolbarTitle) {
    this.mToolbarTitle = ToolbarTitle;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.toolbarTitle);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children get the same owner as this binding, so observers in the included layouts follow the
    // same lifecycle.
    canvasToolbar.setLifecycleOwner(lifecycleOwner);
    layoutCastButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the order given to the constructor, 0 for the toolbar and 1 for the
    // cast button; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeCanvasToolbar((jp.jalmebex.home.databinding.HomeCanvasFragmentToolbarBinding) object, fieldId);
      case 1 :
        return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCanvasToolbar(jp.jalmebex.home.databinding.HomeCanvasFragmentToolbarBinding CanvasToolbar, int fieldId) {
    // Only a whole-binding change (BR._all) marks the toolbar dirty and returns true; a change to
    // any single field returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing in one locked step keeps a setter that runs during this pass from
      // losing its bit; its change is applied on the next rebind.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isToolbarVisible = mIsToolbarVisible;
    jp.jalmebex.home.CanvasToolbarController toolbarController = mToolbarController;
    java.lang.String toolbarTitle = mToolbarTitle;
    boolean unboxIsToolbarVisible = false;

    // Example: after only setToolbarTitle the mask is 0x10, so the 0x24 and 0x28 tests are zero
    // and only the 0x30 branch sets the title; after invalidateAll the mask is 0x20 and every
    // branch runs.
    if ((dirtyFlags & 0x24L) != 0) {

        // safeUnbox turns a null Boolean into false, so an unset visibility reaches isVisible as
        // false.
        unboxIsToolbarVisible = androidx.databinding.ViewDataBinding.safeUnbox(isToolbarVisible);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // The controller, even null, is handed to the toolbar binding whenever bit 0x8 or 0x20 is
        // set.
        this.canvasToolbar.setController(toolbarController);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // Applies to the included toolbar's root view, not to a view of this layout.
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.canvasToolbar.getRoot(), unboxIsToolbarVisible);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.canvasToolbar.setTitle(toolbarTitle);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // Runs only on a full refresh, because the color comes from a fixed resource that no
        // variable changes.
        jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.homeSwipeRefresh, getColorFromResource(this.homeSwipeRefresh, R.color.pure_blue));
    }
    // Children rebind after the parent has pushed new values into the toolbar binding, so the
    // toolbar shows them in this same pass.
    executeBindingsOn(canvasToolbar);
    executeBindingsOn(layoutCastButton);
  }
  /**
   * Begins as all ones; the constructor's invalidateAll then replaces it with 0x20.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): canvasToolbar
      flag 1 (0x2L): layoutCastButton
      flag 2 (0x4L): isToolbarVisible
      flag 3 (0x8L): toolbarController
      flag 4 (0x10L): toolbarTitle
      flag 5 (0x20L): null
    flag mapping end*/
}
