/*
 * Concrete binding for common_list_fragment that moves the three bindable variables into the
 * views. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears the flags, then updates only the views whose bits are set. Changes on
 * the included toolbar binding come back through onFieldChange, and invalidateAll,
 * setLifecycleOwner and hasPendingBindings all pass on to that toolbar.
 */
package jp.jalmebex.list.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.list.BR;
import jp.jalmebex.list.R;

public class CommonListFragmentBindingImpl extends CommonListFragmentBinding {
  /**
   * Records the included list_cast_toolbar layout so mapBindings creates its binding instead of a
   * plain view.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding slots for views that carry no binding expression.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all. Slot 0 is the root layout, slots 1 to 3 are the tagged views, slot 4 is
    // the toolbar include, and slots 5 and 6 are the id-only sort views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // Index 0 means the include sits inside the root view; its binding goes to slot 4.
    sIncludes.setIncludes(0, new String[] {"list_cast_toolbar"}, new int[] {4}, new int[] {R.layout.list_cast_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.sort_container, 5);
    sViewsWithIds.put(R.id.sort_spinner, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public CommonListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the seven-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CommonListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1 because only the included toolbar binding (local field 0) is
    // observed.
    super(bindingComponent, root, 1
      , (TextView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      , (jp.jalmebex.list.databinding.ListCastToolbarBinding) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (Spinner) bindings[6]
      );
    // Clears the data-binding tags that mapBindings used to find these views, so they don't linger
    // on the views.
    this.listNoContentMessage.setTag(null);
    this.listRecyclerview.setTag(null);
    this.listSwipeRefresh.setTag(null);
    // Registers the toolbar as child binding local field 0, so its changes reach onFieldChange.
    setContainedBinding(this.listToolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame runs every branch of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the dirty bits with 0x10 only. Every mask in executeBindings (0x12, 0x14, 0x18
        // and 0x10) includes 0x10, so this one bit forces all view updates.
        mDirtyFlags = 0x10L;
    }
    listToolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has dirty bits or the toolbar still has bindings to run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (listToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Lets generic code set a variable by its BR id. It returns false for ids this layout doesn't
   * declare, and a value of the wrong type throws ClassCastException in the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.shouldShowNoContent == variableId) {
      setShouldShowNoContent((Boolean) variable);
    }
    else if (BR.toolbarController == variableId) {
      setToolbarController((jp.jalmebex.list.CommonListToolbarController) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same order: store the field, OR in its dirty bit under the lock,
   * notify observers of the BR property, then request a rebind.
   */
  public void setShouldShowNoContent(@Nullable Boolean ShouldShowNoContent) {
    this.mShouldShowNoContent = ShouldShowNoContent;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.shouldShowNoContent);
    super.requestRebind();
  }
  public void setToolbarController(@Nullable jp.jalmebex.list.CommonListToolbarController ToolbarController) {
    this.mToolbarController = ToolbarController;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.toolbarController);
    super.requestRebind();
  }
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  /**
   * The toolbar gets the same owner, so any LiveData it observes follows this fragment's
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    listToolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the toolbar binding, is observed; other ids are ignored and return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListToolbar((jp.jalmebex.list.databinding.ListCastToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all change marks bit 0x1; other field ids return false and cause no rebind.
   */
  private boolean onChangeListToolbar(jp.jalmebex.list.databinding.ListCastToolbarBinding ListToolbar, int fieldId) {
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
    // Copies and clears the flags under the lock, so a setter that runs during binding sets its
    // bit again and triggers a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean shouldShowNoContent = mShouldShowNoContent;
    jp.jalmebex.list.CommonListToolbarController toolbarController = mToolbarController;
    java.lang.String title = mTitle;
    java.lang.Boolean shouldShowNoContentInverse = null;
    boolean shouldShowNoContentInverseSafeUnbox = false;
    boolean shouldShowNoContentSafeUnbox = false;

    // safeUnbox turns null into false. Example: shouldShowNoContent true makes the message visible
    // and hides the list; null or false does the reverse.
    if ((dirtyFlags & 0x12L) != 0) {


      // read shouldShowNoContent
      shouldShowNoContentSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNoContent);
      // read !shouldShowNoContent
      shouldShowNoContentInverse = !shouldShowNoContentSafeUnbox;
      // read androidx.databinding.ViewDataBinding.safeUnbox(!shouldShowNoContent)
      shouldShowNoContentInverseSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNoContentInverse);
    }

    if ((dirtyFlags & 0x12L) != 0) {

      // The message and the list always get opposite visibility, because the second value is the
      // negation of the first.
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.listNoContentMessage, shouldShowNoContentSafeUnbox);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.listRecyclerview, shouldShowNoContentInverseSafeUnbox);
    }
    // Bit 0x10 is set only by invalidateAll, so the refresh colour is applied on full rebinds and
    // not on variable changes.
    if ((dirtyFlags & 0x10L) != 0) {

      jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.listSwipeRefresh, getColorFromResource(this.listSwipeRefresh, R.color.pure_blue));
    }
    // The controller and the title go to the included toolbar binding, which has its own setters
    // and dirty flags.
    if ((dirtyFlags & 0x14L) != 0) {

      this.listToolbar.setController(toolbarController);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.listToolbar.setTitle(title);
    }
    // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(listToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listToolbar
      flag 1 (0x2L): shouldShowNoContent
      flag 2 (0x4L): toolbarController
      flag 3 (0x8L): title
      flag 4 (0x10L): null
    flag mapping end*/
}
