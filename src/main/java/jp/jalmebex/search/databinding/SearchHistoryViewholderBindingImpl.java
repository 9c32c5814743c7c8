/*
 * Binds the search history layout. The constructor maps the views into the base-class fields, and
 * the mDirtyFlags bit set records what must be redrawn. setIsEditing and invalidateAll only set a
 * bit and request a rebind. executeBindings later takes and clears the bits under the same lock.
 * It updates the delete row and the header only when bit 0x1 (isEditing) or 0x2 (invalidateAll) is
 * set. The constructor calls invalidateAll so that the first pass binds every view.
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

public class SearchHistoryViewholderBindingImpl extends SearchHistoryViewholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Keys are view ids and values are slots in the array that mapBindings returns; the
    // constructor reads these four views from slots 5 to 8.
    sViewsWithIds.put(R.id.search_history_header_container, 5);
    sViewsWithIds.put(R.id.search_history_delete_container, 6);
    sViewsWithIds.put(R.id.search_history_header_divider_view, 7);
    sViewsWithIds.put(R.id.search_history_recyclerview, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SearchHistoryViewholderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 9-slot array, 0 to 8, from the views under root, using sViewsWithIds for
    // the views it finds by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SearchHistoryViewholderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // Slots 0 to 4 hold the views not listed in sViewsWithIds; their tags are cleared once mapping
    // has read them.
    this.searchHistoryDelete.setTag(null);
    this.searchHistoryDeleteCancel.setTag(null);
    this.searchHistoryDeleteIcon.setTag(null);
    this.searchHistoryHeader.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so later bind calls on that view can return it.
    setRootTag(root);
    // Sets bit 0x2 and requests the first rebind, which draws the non-editing state until
    // setIsEditing is called, because isEditing is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone already falls inside mask 0x3 and refreshes
        // every bound view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from the setter or from invalidateAll, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id leaves the binding untouched and returns false; a value of another type throws
    // ClassCastException at the cast.
    if (BR.isEditing == variableId) {
      setIsEditing((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEditing(@Nullable Boolean IsEditing) {
    // The field is written before the bit is set under the lock, so a rebind that takes the bit
    // also sees the new value.
    this.mIsEditing = IsEditing;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners registered on this binding that isEditing changed.
    notifyPropertyChanged(BR.isEditing);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class was given zero local fields, so nothing is observed and no field change ever
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared in one locked step, so a setter that runs during this pass
      // sets them again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean IsEditing = mIsEditing;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsEditing = false;
    java.lang.String searchHistoryDeleteAndroidStringLabelSearchDelete = null;
    boolean isEditingInversed = false;
    int searchHistoryDeleteAndroidColorPureBlueDarkGrayishBlue = 0;
    int searchHistoryDeleteIconAndroidColorPureBlueDarkGrayishBlue = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // read isEditing
        androidxDatabindingViewDataBindingSafeUnboxIsEditing = androidx.databinding.ViewDataBinding.safeUnbox(IsEditing);
        // safeUnbox has already turned a null isEditing into false, so null takes the non-editing
        // branch.
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsEditing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read isEditing ? @color/pure_blue : @color/dark_grayish_blue
        searchHistoryDeleteAndroidColorPureBlueDarkGrayishBlue = ((androidxDatabindingViewDataBindingSafeUnboxIsEditing) ? (getColorFromResource(searchHistoryDelete, R.color.pure_blue)) : (getColorFromResource(searchHistoryDelete, R.color.dark_grayish_blue)));

        // read isEditing ? @color/pure_blue : @color/dark_grayish_blue
        searchHistoryDeleteIconAndroidColorPureBlueDarkGrayishBlue = ((androidxDatabindingViewDataBindingSafeUnboxIsEditing) ? (getColorFromResource(searchHistoryDeleteIcon, R.color.pure_blue)) : (getColorFromResource(searchHistoryDeleteIcon, R.color.dark_grayish_blue)));

        // read isEditing ? @string/label_search_delete_complete : @string/label_search_delete
        searchHistoryDeleteAndroidStringLabelSearchDelete = ((androidxDatabindingViewDataBindingSafeUnboxIsEditing) ? (searchHistoryDelete.getResources().getString(R.string.label_search_delete_complete)) : (searchHistoryDelete.getResources().getString(R.string.label_search_delete)));

        // read !isEditing
        isEditingInversed = !androidxDatabindingViewDataBindingSafeUnboxIsEditing;
    }
    // Worked case: isEditing true gives pure_blue for the label and the icon tint, the
    // label_search_delete_complete text, true for the cancel label and false for the header. false
    // or null gives dark_grayish_blue, label_search_delete, false for the cancel label and true
    // for the header.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistoryDelete, searchHistoryDeleteAndroidStringLabelSearchDelete);
        this.searchHistoryDelete.setTextColor(searchHistoryDeleteAndroidColorPureBlueDarkGrayishBlue);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.searchHistoryDeleteCancel, androidxDatabindingViewDataBindingSafeUnboxIsEditing);
        jp.jalmebex.android.BindingAdaptersKt.isVisible(this.searchHistoryHeader, isEditingInversed);
        // setImageTintList exists from API 21, so on older builds the icon keeps the tint it had
        // before.
        if(getBuildSdkInt() >= 21) {
            this.searchHistoryDeleteIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(searchHistoryDeleteIconAndroidColorPureBlueDarkGrayishBlue));
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isEditing
      flag 1 (0x2L): null
    flag mapping end*/
}
