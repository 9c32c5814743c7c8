/*
 * Implements the search home binding by mapping the inflated views into slots, recording changed
 * variables as bits in mDirtyFlags, and copying only the affected values into the views in
 * executeBindings. A tracked setter stores its value, sets its bit under the object lock, notifies
 * observers and requests a rebind. executeBindings then takes and clears the bits and tests them
 * against masks, so one pass applies every change made since the last. The included cast-button
 * binding is invalidated, bound and given the lifecycle owner along with this one, and
 * cancel-button clicks come back through _internalCallbackOnClick to the current controller.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.android.R;
import jp.jalmebex.search.BR;
import jp.jalmebex.search.toolbar.SearchHomeController;

public class FragmentSearchHomeBindingImpl extends FragmentSearchHomeBinding implements jp.jalmebex.search.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots in all; the root at slot 0 includes layout_cast_button, whose binding
    // lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_cast_button"},
        new int[] {3},
        new int[] {R.layout.layout_cast_button});
    // Views that have only an id go to slots 4 to 7; slots 1 and 2 hold the cancel button and the
    // keyword text, the two views cast from bindings in the constructor without an id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jp.jalmebex.search.R.id.edit_text_keyword, 4);
    sViewsWithIds.put(jp.jalmebex.search.R.id.search_edit_text_keyword_bottom_divider, 5);
    sViewsWithIds.put(jp.jalmebex.search.R.id.keyword_textview_layout, 6);
    sViewsWithIds.put(jp.jalmebex.search.R.id.search_recyclerview, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flags
  private long mDirtyFlags = -1L;

  public FragmentSearchHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills an eight-element array with the slot objects
    // that the private constructor below casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; field 0 is the cast-button binding handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (jp.jalmebex.android.databinding.LayoutCastButtonBinding) bindings[3]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.buttonCancel.setTag(null);
    this.keywordTextview.setTag(null);
    // Registers the included binding as a child, so executeBindingsOn at the end of
    // executeBindings runs its work.
    setContainedBinding(this.layoutCastButton);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root so that bind and getBinding can later find this instance from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new jp.jalmebex.search.generated.callback.OnClickListener(this, 1);
    // mDirtyFlags starts as -1L with every bit set; invalidateAll narrows it to the full-refresh
    // bit, so the first pass binds everything, the click listener included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit, and every mask tested in executeBindings (0x54, 0x44,
        // 0x50, 0x40) contains it.
        mDirtyFlags = 0x40L;
    }
    // The child is invalidated too, so a full refresh also reaches the cast button's views.
    layoutCastButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A binding is pending if it has any dirty bit of its own or the included binding still
        // has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutCastButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id to the typed setter. An unknown id returns false, and a value of the
    // wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.isCancelVisible == variableId) {
      setIsCancelVisible((Boolean) variable);
    }
    else if (BR.isTextLayoutFocus == variableId) {
      setIsTextLayoutFocus((Boolean) variable);
    }
    else if (BR.controller == variableId) {
      setController((SearchHomeController) variable);
    }
    else if (BR.keyword == variableId) {
      setKeyword((String) variable);
    }
    else if (BR.isEditing == variableId) {
      setIsEditing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsCancelVisible(@Nullable Boolean IsCancelVisible) {
    // No expression in executeBindings reads this value, so it is only stored, with no dirty bit,
    // notification or rebind.
    this.mIsCancelVisible = IsCancelVisible;
  }

  @Override
  public void setIsTextLayoutFocus(@Nullable Boolean IsTextLayoutFocus) {
    this.mIsTextLayoutFocus = IsTextLayoutFocus;
    synchronized(this) {
      // 0x4 marks the focus flag; executeBindings tests it through the 0x44 mask to drive the
      // cancel button's visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isTextLayoutFocus);
    super.requestRebind();
  }

  @Override
  public void setController(@Nullable jp.jalmebex.search.toolbar.SearchHomeController Controller) {
    this.mController = Controller;
    synchronized(this) {
      // 0x8 is set although no view reads the controller during binding. The click callback reads
      // mController when the click happens, so a new controller takes effect from the next click.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public void setKeyword(@Nullable String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      // 0x10 marks the keyword; the 0x54 and 0x50 masks pick it up to refresh the keyword text and
      // its visibility.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.keyword);
    super.requestRebind();
  }

  @Override
  public void setIsEditing(@Nullable Boolean IsEditing) {
    // Like isCancelVisible, this value is only stored, because executeBindings reads no expression
    // on it.
    this.mIsEditing = IsEditing;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding so both share one lifecycle.
    layoutCastButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included cast-button binding; any other id is not observed here and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutCastButton((jp.jalmebex.android.databinding.LayoutCastButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCastButton(jp.jalmebex.android.databinding.LayoutCastButtonBinding LayoutCastButton, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; a single-property change in the child
    // returns false and marks nothing here.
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
      // The flags are taken and cleared under the lock, so a setter called during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so a single pass works from one consistent set of
    // values.
    java.lang.Boolean isTextLayoutFocus = mIsTextLayoutFocus;
    jp.jalmebex.search.toolbar.SearchHomeController controller = mController;
    java.lang.String keyword = mKeyword;

    boolean javaLangStringIsKeywordIsNullKeywordLengthIs0 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsTextLayoutFocus = false;
    int javaLangStringIsNullKeywordVisibat0 = 0;

    // The 0x54 mask covers a full refresh, the focus flag and the keyword, which are the only
    // inputs that need derived values.
    if ((dirtyFlags & 0x54L) != 0) {

      // safeUnbox turns a null focus flag into false, so null reaches the isVisible adapter as
      // false.
      if ((dirtyFlags & 0x44L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isTextLayoutFocus)
        androidxDatabindingViewDataBindingSafeUnboxIsTextLayoutFocus = androidx.databinding.ViewDataBinding.safeUnbox(isTextLayoutFocus);
      }
      if ((dirtyFlags & 0x50L) != 0) {

        // A null keyword and an empty keyword both count as empty. For example, null gives true,
        // "" has length 0 and gives true, and "abc" has length 3 and gives false.
        if (keyword == null) {
          // read keyword == null
          javaLangStringIsKeywordIsNullKeywordLengthIs0 = (keyword) == (null);
        } else {
          // read keyword.length()
          int keywordLength = keyword.length();
          // read keyword.length() == 0
          javaLangStringIsKeywordIsNullKeywordLengthIs0 = (keywordLength) == (0);
        }
        // Records the branch taken in bit 0x100 (empty) or 0x80 (not empty); no later test in this
        // pass reads either bit.
        if((dirtyFlags & 0x50L) != 0) {
          if(javaLangStringIsKeywordIsNullKeywordLengthIs0) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }

            // read android.text.TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE
        javaLangStringIsNullKeywordVisibat0 = (javaLangStringIsKeywordIsNullKeywordLengthIs0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
      }
    }
    // When the keyword is dirty or on a full refresh, the text is set and the view becomes GONE
    // for an empty keyword and VISIBLE otherwise. So "abc" shows and null hides.
    if ((dirtyFlags & 0x50L) != 0) {
      TextViewBindingAdapter.setText(this.keywordTextview, keyword);
      this.keywordTextview.setVisibility(javaLangStringIsNullKeywordVisibat0);
    }
    // The listener object never changes, so it is attached only on a full refresh (bit 0x40), not
    // on each variable change.
    if ((dirtyFlags & 0x40L) != 0) {

      this.buttonCancel.setOnClickListener(mCallback1);
    }
    // isVisible from the shared android module gets the unboxed focus flag whenever focus changes
    // or on a full refresh.
    if ((dirtyFlags & 0x44L) != 0) {

      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.buttonCancel, androidxDatabindingViewDataBindingSafeUnboxIsTextLayoutFocus);
    }
    // Runs the included binding's pending work after this binding's own views, whichever bits were
    // set.
    executeBindingsOn(layoutCastButton);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // controller
    jp.jalmebex.search.toolbar.SearchHomeController controller = mController;
    // controller != null
    boolean controllerJavaLangObjectNull = false;



    // mController is copied into a local before the null test, so test and call use the same
    // object; with no controller the click does nothing. sourceId is not checked, because
    // mCallback1 (id 1) is the only click callback.
    controllerJavaLangObjectNull = (controller) != (null);
    if (controllerJavaLangObjectNull) {
      // controller.onTextCancelClick()
      controller.onTextCancelClick();
    }
  }
}
