/*
 * Binds the home fragment's root layout by mapping the root FrameLayout, three included layouts
 * and five views with ids into a nine-slot array and passing them to HomeFragmentBinding. Dirty
 * bits in mDirtyFlags record what changed: setters and child-change callbacks set bits and request
 * a rebind. executeBindings reads and clears the bits under the lock, pushes
 * homeCommunicationValues into the communication-area include, and runs each include's pending
 * bindings. invalidateAll, setLifecycleOwner and hasPendingBindings also cascade to all three
 * includes.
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

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 root FrameLayout, 1 to 3 the three includes under the root, 4 to 8 views found
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Slot 0 is the parent the includes sit in. The name, slot and layout arrays are parallel, so
    // the first name goes to slot 1 with the first layout, and so on.
    sIncludes.setIncludes(0, 
            new String[] {"home_communication_area", "home_onboarding_global_navigation", "home_onboarding_my_list"},
            new int[] {1, 2, 3},
            new int[] {jp.jalmebex.home.R.layout.home_communication_area,
                jp.jalmebex.home.R.layout.home_onboarding_global_navigation,
                jp.jalmebex.home.R.layout.home_onboarding_my_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_tablayout, 4);
    sViewsWithIds.put(R.id.home_tablayout_overlay_view, 5);
    sViewsWithIds.put(R.id.home_viewpager, 6);
    sViewsWithIds.put(R.id.home_viewpager_overlay_view, 7);
    sViewsWithIds.put(R.id.home_fragment_container_view, 8);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the nine slots that the private constructor
    // then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per included binding: 0 communication area, 1 global navigation
    // onboarding, 2 my-list onboarding.
    super(bindingComponent, root, 3
      , (jp.jalmebex.home.databinding.HomeCommunicationAreaBinding) bindings[1]
      , (androidx.fragment.app.FragmentContainerView) bindings[8]
      , (jp.jalmebex.home.databinding.HomeOnboardingGlobalNavigationBinding) bindings[2]
      , (jp.jalmebex.home.databinding.HomeOnboardingMyListBinding) bindings[3]
      , (com.google.android.material.tabs.TabLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (androidx.viewpager2.widget.ViewPager2) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      );
    setContainedBinding(this.homeCommunicationArea);
    setContainedBinding(this.homeOnboardingGlobalNavigation);
    setContainedBinding(this.homeOnboardingMyList);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the full-pass bit set, so the first rebind writes every expression and runs
    // every include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x10 is the full-pass bit, which executeBindings treats like
        // a change of values.
        mDirtyFlags = 0x10L;
    }
    // Each include is invalidated too, since each keeps its own dirty state.
    homeCommunicationArea.invalidateAll();
    homeOnboardingGlobalNavigation.invalidateAll();
    homeOnboardingMyList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own bits are checked under the lock, then each include's. Pending work in
      // any one of them makes the whole tree report pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (homeCommunicationArea.hasPendingBindings()) {
        return true;
    }
    if (homeOnboardingGlobalNavigation.hasPendingBindings()) {
        return true;
    }
    if (homeOnboardingMyList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only homeCommunicationValues is accepted. Any other id returns false, so the caller can tell
    // the variable was not applied.
    if (BR.homeCommunicationValues == variableId) {
      setHomeCommunicationValues((jp.jalmebex.java.HomeCommunicationValues) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeCommunicationValues(@Nullable jp.jalmebex.java.HomeCommunicationValues HomeCommunicationValues) {
    this.mHomeCommunicationValues = HomeCommunicationValues;
    synchronized(this) {
      // Sets bit 0x8, so the next executeBindings forwards the new value to the communication-area
      // include.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.homeCommunicationValues);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    homeCommunicationArea.setLifecycleOwner(lifecycleOwner);
    homeOnboardingGlobalNavigation.setLifecycleOwner(lifecycleOwner);
    homeOnboardingMyList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 2 follow the include order given to super and map to bits 0x1, 0x2 and 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeIncluded(0x1L, fieldId);
      case 1 :
        return onChangeIncluded(0x2L, fieldId);
      case 2 :
        return onChangeIncluded(0x4L, fieldId);
    }
    return false;
  }
  private boolean onChangeIncluded(long flag, int fieldId) {
    // Only a whole-object change (BR._all) is recorded. A change to one property of the include
    // returns false here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a change that arrives during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.jalmebex.java.HomeCommunicationValues homeCommunicationValues = mHomeCommunicationValues;

    // Runs when the values change or on a full pass: 0x18 = 0x8 | 0x10.
    if ((dirtyFlags & 0x18L) != 0) {

        this.homeCommunicationArea.setHomeCommunicationValues(homeCommunicationValues);
    }
    // Runs after the value is handed down, so the communication area binds the new values in this
    // same pass.
    executeBindingsOn(homeCommunicationArea);
    executeBindingsOn(homeOnboardingGlobalNavigation);
    executeBindingsOn(homeOnboardingMyList);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeCommunicationArea
      flag 1 (0x2L): homeOnboardingGlobalNavigation
      flag 2 (0x4L): homeOnboardingMyList
      flag 3 (0x8L): homeCommunicationValues
      flag 4 (0x10L): null
    flag mapping end*/
}
