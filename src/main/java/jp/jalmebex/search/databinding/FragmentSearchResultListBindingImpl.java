/*
 * Implements the search result list binding as a relay. The screen sets its variables here; each
 * setter records a dirty bit and requests a rebind, and executeBindings then copies only the
 * changed values into the two included bindings, the toolbar and the network-state layout. No view
 * of this layout is written directly. The included bindings are invalidated, executed and given
 * the lifecycle owner along with this one, so callers deal with this object alone.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;
import jp.jalmebex.search.toolbar.SearchResultToolbarController;

public class FragmentSearchResultListBindingImpl extends FragmentSearchResultListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four slots; the root at slot 0 includes search_result_toolbar in slot 1 and
    // layout_network from the shared android module in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"search_result_toolbar", "layout_network"},
        new int[] {1, 2},
        new int[] {R.layout.search_result_toolbar, jp.jalmebex.android.R.layout.layout_network});
    // The RecyclerView has no expressions and is found by its id, going into slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.result_recyclerview, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A private binding of the included network layout; it receives the reload listener, the error
   * flag and the loading flag.
   */
  @NonNull
  private final jp.jalmebex.android.databinding.LayoutNetworkBinding mboundView2;
  // dirty flags
  private long mDirtyFlags = -1L;

  public FragmentSearchResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSearchResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the toolbar binding, which matches case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (jp.jalmebex.search.databinding.SearchResultToolbarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (jp.jalmebex.android.databinding.LayoutNetworkBinding) bindings[2];
    // Both included bindings become children, so executeBindingsOn runs them from this binding.
    setContainedBinding(this.mboundView2);
    setContainedBinding(this.toolber);
    setRootTag(root);
    // Narrows the all-bits starting state to the full-refresh bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 appears in every mask of executeBindings, so a full refresh resends all five
        // variables.
        mDirtyFlags = 0x40L;
    }
    toolber.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding is pending while it or either included binding has work.
    if (toolber.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false; a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.clickReloadListener == variableId) {
      setClickReloadListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.toolbarController == variableId) {
      setToolbarController((SearchResultToolbarController) variable);
    }
    else if (BR.isError == variableId) {
      setIsError((Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickReloadListener(@Nullable android.view.View.OnClickListener ClickReloadListener) {
    this.mClickReloadListener = ClickReloadListener;
    synchronized(this) {
      // Each setter owns one bit: 0x2 is the listener, 0x4 the title, 0x8 the toolbar controller,
      // 0x10 the error flag and 0x20 the loading flag.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickReloadListener);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setToolbarController(@Nullable SearchResultToolbarController ToolbarController) {
    this.mToolbarController = ToolbarController;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.toolbarController);
    super.requestRebind();
  }

  @Override
  public void setIsError(@Nullable Boolean IsError) {
    this.mIsError = IsError;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isError);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the same owner as this one.
    toolber.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolber((jp.jalmebex.search.databinding.SearchResultToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolber(jp.jalmebex.search.databinding.SearchResultToolbarBinding Toolber, int fieldId) {
    // Only BR._all from the toolbar sets 0x1. No mask in executeBindings includes 0x1, and the
    // toolbar is run through executeBindingsOn in any case.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so changes made while binding land in the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickReloadListener = mClickReloadListener;
    java.lang.String title = mTitle;
    jp.jalmebex.search.toolbar.SearchResultToolbarController toolbarController = mToolbarController;
    java.lang.Boolean isError = mIsError;
    java.lang.Boolean isLoading = mIsLoading;

    // For example, setTitle("Results") alone leaves dirtyFlags at 0x4, so only the 0x44 test
    // passes and only the toolbar title is resent; a full refresh at 0x40 passes all five tests.
    if ((dirtyFlags & 0x42L) != 0) {

      this.mboundView2.setClickReloadListener(clickReloadListener);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      // The Boolean is passed on as it is, null included.
      this.mboundView2.setIsError(isError);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      this.mboundView2.setIsLoading(isLoading);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.toolber.setController(toolbarController);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      this.toolber.setTitle(title);
    }
    // The children run after their inputs are set, so they bind the values from this pass.
    executeBindingsOn(toolber);
    executeBindingsOn(mboundView2);
  }
}
