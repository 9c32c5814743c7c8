/*
 * Writes the title into the toolbar's text view and routes back button clicks to the controller.
 * setTitle sets bit 0x2, setController sets bit 0x1 and invalidateAll sets bit 0x4, and each of
 * them requests a rebind. executeBindings writes the title when bit 0x2 or 0x4 is set. It attaches
 * the click listener only under bit 0x4, that is, after construction or invalidateAll. The click
 * handler reads mController when the click happens, so a new controller takes effect without any
 * view update.
 */
package jp.jalmebex.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;
import jp.jalmebex.list.CommonListToolbarController;
import jp.jalmebex.list.R;

public class ListToolbarBindingImpl extends ListToolbarBinding implements jp.jalmebex.list.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the spacer is found by id; it lands in slot 3.
    sViewsWithIds.put(R.id.view_right_icon_space, 3);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.Toolbar mboundView0;

  /**
   * Title text view taken from slot 2.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public ListToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the Toolbar root, 1 the back button, 2 the title text and 3 the spacer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.buttonBack.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new jp.jalmebex.list.generated.callback.OnClickListener(this, 1);
    // Called after mCallback1 exists, because the first pass attaches that listener to the back
    // button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 matches both the listener mask and the title mask 0x6.
        mDirtyFlags = 0x4L;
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
    // Returns false for ids this layout does not declare.
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.controller == variableId) {
      setController((CommonListToolbarController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // The new text shows on the next executeBindings, through mask 0x6.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setController(@Nullable CommonListToolbarController Controller) {
    // Bit 0x1 matches no mask in executeBindings; clicks pick up the new controller through the
    // field itself.
    this.mController = Controller;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.jalmebex.list.CommonListToolbarController controller = mController;
    java.lang.String title = mTitle;

    // The listener is set only on the first pass or after invalidateAll; a title change alone
    // resets just the text.
    if ((dirtyFlags & 0x4L) != 0) {

            this.buttonBack.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
    }
  }
  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        jp.jalmebex.list.CommonListToolbarController controller = mController;

        // The null check and the call use the same local copy, so a click while no controller is
        // set does nothing. sourceId is not checked because only callback id 1 is created.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {

            controller.onBackClick();
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
