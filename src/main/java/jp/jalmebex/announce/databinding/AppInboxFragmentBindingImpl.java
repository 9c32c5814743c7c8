/*
 * Concrete inbox binding that locates the layout's views and pushes three Boolean values into
 * them. A long dirty mask tracks pending work: 0x1 for isChecked, 0x2 for
 * isNoContentMessageVisible, 0x4 for isEditing and 0x8 for a full refresh. Each setter ORs in its
 * bit and requests a rebind. executeBindings takes and clears the mask under the object lock, then
 * applies only the groups whose bits are set. isChecked sets the delete text and icon colours, the
 * empty-message flag switches the list and delete bar against the message, isEditing drives the
 * header, and the swipe-refresh colour is applied only on a full refresh.
 */
package jp.jalmebex.announce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.announce.BR;
import jp.jalmebex.announce.R;

public class AppInboxFragmentBindingImpl extends AppInboxFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with an id but no binding expression are found by id and placed at a fixed slot; the
   * cancel text goes to slot 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_inbox_delete_cancel, 7);
  }

  public AppInboxFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an array of 8 slots, which the private constructor then
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppInboxFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 swipe-refresh root, 1 header, 2 delete container, 3 delete text, 4 delete
    // icon, 5 list, 6 empty message, 7 cancel. A local field count of 0 means no observable fields
    // are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
    // Clears the binding tags used while mapping; the cancel view is found by id, so it is not
    // touched here.
    this.appInboxDelete.setTag(null);
    this.appInboxDeleteContainer.setTag(null);
    this.appInboxDeleteIcon.setTag(null);
    this.appInboxHeaderContainer.setTag(null);
    this.appInboxRecyclerView.setTag(null);
    this.listNoContentMessage.setTag(null);
    this.listSwipeRefresh.setTag(null);
    // Stores this binding on the root view, which is how a later bind call on the same view finds
    // it.
    setRootTag(root);
    // Queues the first pass so every view gets its initial state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A plain assignment to 0x8 leaves only the full-refresh bit set, and every group test
      // includes it: for example 0x8 & 0x9 = 0x8, which is non-zero.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones initial value the field holds before
      // the constructor runs invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isChecked == variableId) {
      setIsChecked((java.lang.Boolean) variable);
    }
    else if (BR.isNoContentMessageVisible == variableId) {
      setIsNoContentMessageVisible((java.lang.Boolean) variable);
    }
    else if (BR.isEditing == variableId) {
      setIsEditing((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsChecked(@Nullable Boolean IsChecked) {
    // The field is written before the bit is set, so a pass that sees the bit reads the new value.
    this.mIsChecked = IsChecked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies any property-change listeners registered on this binding, then asks for a rebind.
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }
  @Override
  public void setIsNoContentMessageVisible(@Nullable Boolean IsNoContentMessageVisible) {
    this.mIsNoContentMessageVisible = IsNoContentMessageVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isNoContentMessageVisible);
    super.requestRebind();
  }
  @Override
  public void setIsEditing(@Nullable Boolean IsEditing) {
    this.mIsEditing = IsEditing;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isEditing);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the same lock the setters use, so a change made during
    // a pass sets a fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isChecked = mIsChecked;
    java.lang.Boolean isNoContentMessageVisible = mIsNoContentMessageVisible;
    java.lang.Boolean isEditing = mIsEditing;

    // These defaults only reach views inside the same mask test that computes them, so a skipped
    // group never writes them.
    int colorFinal0 = 0;
    boolean isNoContentMessageVisibleJavaLangObjectNullBoolean = false;
    int colorFinal1 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsNoContentMessageVisible = false;
    boolean IsChecked = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsEditing = false;

    // Mask 0x9 covers the isChecked bit and the full-refresh bit.
    if ((dirtyFlags & 0x9L) != 0) {



        // read IsChecked
        IsChecked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
      // The higher bits 0x10 to 0x80 record which colour branch was taken; they stay in the local
      // copy and are never written back to mDirtyFlags.
      if ((dirtyFlags & 0x9L) != 0) {
        if(IsChecked) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }


      // read IsChecked ? @color/pure_blue : @color/dark_grayish_blue
      colorFinal0 = IsChecked ? getColorFromResource(appInboxDelete,R.color.pure_blue) : getColorFromResource(appInboxDelete,R.color.dark_grayish_blue);
      // read IsChecked ? @color/pure_blue : @color/dark_grayish_blue
      colorFinal1 = IsChecked ? getColorFromResource(appInboxDeleteIcon,R.color.pure_blue) : getColorFromResource(appInboxDeleteIcon,R.color.dark_grayish_blue);
    }
    // Mask 0xa = 0x2 | 0x8. A null flag unboxes to false, and the second value is its negation.
    if ((dirtyFlags & 0xaL) != 0) {



        // read isNoContentMessageVisible
        isNoContentMessageVisibleJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNoContentMessageVisible);
        // read !(isNoContentMessageVisible)
        androidxDatabindingViewDataBindingSafeUnboxIsNoContentMessageVisible = androidx.databinding.ViewDataBinding.safeUnbox(!(isNoContentMessageVisibleJavaLangObjectNullBoolean));
    }
    // Mask 0xc = 0x4 | 0x8; a null editing flag unboxes to false.
    if ((dirtyFlags & 0xcL) != 0) {



        // read isEditing
        androidxDatabindingViewDataBindingSafeUnboxIsEditing = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
    }
    // Text colour is set on every API level. setImageTintList needs API 21, so on older devices
    // the icon keeps whatever tint the layout gives it.
    if ((dirtyFlags & 0x9L) != 0) {

      this.appInboxDelete.setTextColor(colorFinal0);
      if (getBuildSdkInt() >= 21) {

        this.appInboxDeleteIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFinal1));
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The delete bar and the list receive the negated flag, while the message receives the flag
      // itself. For example, true gives the message true and the list false, so the two always
      // receive opposite values.
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.appInboxDeleteContainer, androidxDatabindingViewDataBindingSafeUnboxIsNoContentMessageVisible);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.appInboxRecyclerView, androidxDatabindingViewDataBindingSafeUnboxIsNoContentMessageVisible);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.listNoContentMessage, isNoContentMessageVisibleJavaLangObjectNullBoolean);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The header container receives the unboxed editing flag.
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.appInboxHeaderContainer, androidxDatabindingViewDataBindingSafeUnboxIsEditing);
    }
    // No variable feeds this colour, so only the full-refresh bit from invalidateAll triggers it.
    if ((dirtyFlags & 0x8L) != 0) {

      jp.jalmebex.android.BindingAdaptersKt.setSchemaColors(this.listSwipeRefresh, getColorFromResource(listSwipeRefresh, R.color.pure_blue));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
