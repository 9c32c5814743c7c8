/*
 * Implements the program fragment binding by recording which variables changed in a bit mask and,
 * on the next rebind, applying only the affected ones. Each setter stores its value, sets its bit
 * in mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then takes and clears the mask and pushes the values into the included network layout, two
 * visibility adapters and the included toolbar binding. The two included bindings share this
 * binding's invalidation, pending check, lifecycle owner and execution pass, so they refresh
 * together with it. Bit 7 stands for a full refresh and is part of every mask tested in
 * executeBindings.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jalmebex.android.databinding.LayoutNetworkBinding;
import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

public class ProgramFragmentBindingImpl extends ProgramFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The view in binding slot 0 contains program_toolbar, placed in slot 4, and the view in slot
    // 1 contains layout_network, placed in slot 5; mapBindings builds those two as child bindings.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"program_toolbar"},
        new int[] {4},
        new int[] {R.layout.program_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"layout_network"},
        new int[] {5},
        new int[] {jp.jalmebex.android.R.layout.layout_network});
    // These views are found by id instead of by tag and go into slots 6 to 10; slots 0 to 3 hold
    // the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.program_recyclerview, 6);
    sViewsWithIds.put(R.id.program_tab_layout, 7);
    sViewsWithIds.put(R.id.episode_list_header_layout, 8);
    sViewsWithIds.put(R.id.sort_button, 9);
    sViewsWithIds.put(R.id.program_child_recyclerView, 10);
  }
  /**
   * Child binding for the network layout nested in slot 1; it receives the reload listener and the
   * error and loading flags.
   */
  @NonNull
  private final LayoutNetworkBinding mboundView1;
  /**
   * Text view from slot 3 whose visibility follows isShowNotMeta.
   */
  @NonNull
  private final TextView mboundView3;

  public ProgramFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 11-slot array in one walk of the root; the private constructor then
    // casts each slot to its expected type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ProgramFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields: only the included toolbar binding, as local field 0,
    // which onFieldChange handles.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.google.android.material.tabs.TabLayout) bindings[7]
      , (jp.jalmebex.program.databinding.ProgramToolbarBinding) bindings[4]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView1 = (jp.jalmebex.android.databinding.LayoutNetworkBinding) bindings[5];
    // Registers the child so that its rebind requests are routed through this binding.
    setContainedBinding(this.mboundView1);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    // Clears the tags used to locate these views, since they are now held in fields.
    this.mboundView3.setTag(null);
    this.programFragmentAppbar.setTag(null);
    this.programFragmentCoordinator.setTag(null);
    this.programFragmentTop.setTag(null);
    setContainedBinding(this.programToolbar);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Runs last, after every field is assigned, because the first rebind reads all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is bit 7, which every mask in executeBindings includes, so the next pass reapplies
        // every variable. The children are invalidated separately because this mask does not cover
        // their own state.
        mDirtyFlags = 0x80L;
    }
    programToolbar.invalidateAll();
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding first and then each child, so a change pending only in a child still
        // counts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (programToolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickReloadListener == variableId) {
      setClickReloadListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.isShowTabs == variableId) {
      setIsShowTabs((java.lang.Boolean) variable);
    }
    else if (BR.controller == variableId) {
      setController((jp.jalmebex.program.ProgramToolbarController) variable);
    }
    else if (BR.isShowNotMeta == variableId) {
      setIsShowNotMeta((java.lang.Boolean) variable);
    }
    else if (BR.isError == variableId) {
      setIsError((java.lang.Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((java.lang.Boolean) variable);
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
      // Bit 1: executeBindings reapplies the listener when mask 0x82 matches, that is after this
      // call or after a full refresh.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickReloadListener);
    super.requestRebind();
  }
  @Override
  public void setIsShowTabs(@Nullable java.lang.Boolean IsShowTabs) {
    this.mIsShowTabs = IsShowTabs;
    synchronized(this) {
      // Bit 2 is read through mask 0x84, which recomputes the app bar visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isShowTabs);
    super.requestRebind();
  }
  @Override
  public void setController(@Nullable jp.jalmebex.program.ProgramToolbarController Controller) {
    this.mController = Controller;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }
  @Override
  public void setIsShowNotMeta(@Nullable java.lang.Boolean IsShowNotMeta) {
    this.mIsShowNotMeta = IsShowNotMeta;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isShowNotMeta);
    super.requestRebind();
  }
  @Override
  public void setIsError(@Nullable java.lang.Boolean IsError) {
    this.mIsError = IsError;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isError);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    programToolbar.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; no other id is observed, so every other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeProgramToolbar((jp.jalmebex.program.databinding.ProgramToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgramToolbar(jp.jalmebex.program.databinding.ProgramToolbarBinding ProgramToolbar, int fieldId) {
    // Only a whole-binding change of the toolbar sets bit 0; returning true reports that this
    // binding became dirty.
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
    // Reads and clears the mask in one locked step, so a setter running at the same time sets a
    // fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read outside the lock; a value set after the snapshot is still picked up here,
    // and its new bit causes one more pass.
    java.lang.Boolean getIsError = mIsError;
    java.lang.Boolean getIsLoading = mIsLoading;
    android.view.View.OnClickListener clickReloadListener = mClickReloadListener;
    jp.jalmebex.program.ProgramToolbarController controller = mController;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsShowTabs = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsShowNotMeta = false;
    java.lang.Boolean isShowTabs = mIsShowTabs;
    java.lang.Boolean isShowNotMeta = mIsShowNotMeta;

    // safeUnbox turns null into false, so an unset isShowTabs reaches the visibility adapter as
    // false. Example: after only setIsShowTabs, dirtyFlags is 0x4; 0x4 & 0x84 is nonzero, but 0x4
    // & 0x82 is zero, so the app bar is updated and the listener is not reapplied.
    if ((dirtyFlags & 0x84L) != 0) {
                // read safeUnbox(mIsShowTabs)
                androidxDatabindingViewDataBindingSafeUnboxIsShowTabs = ViewDataBinding.safeUnbox(isShowTabs);
    }
    if ((dirtyFlags & 0x90L) != 0) {
                // read safeUnbox(mIsShowNotMeta)
                androidxDatabindingViewDataBindingSafeUnboxIsShowNotMeta = ViewDataBinding.safeUnbox(isShowNotMeta);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        this.mboundView1.setClickReloadListener(clickReloadListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        this.mboundView1.setIsError(getIsError);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.mboundView1.setIsLoading(getIsLoading);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        // Hands the unboxed isShowNotMeta flag to the isVisible adapter for the slot 3 text view.
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsShowNotMeta);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.programFragmentAppbar, androidxDatabindingViewDataBindingSafeUnboxIsShowTabs);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        this.programToolbar.setController(controller);
    }
    // Runs both children's pending bindings on every pass, even when no bit of this binding's own
    // mask was set.
    executeBindingsOn(programToolbar);
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): programToolbar
      flag 1 (0x2L): clickReloadListener
      flag 2 (0x4L): isShowTabs
      flag 3 (0x8L): controller
      flag 4 (0x10L): isShowNotMeta
      flag 5 (0x20L): isError
      flag 6 (0x40L): isLoading
      flag 7 (0x80L): null
    flag mapping end*/
}
