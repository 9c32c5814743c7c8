/*
 * Binds an InboxMessage and an isEditing flag to one inbox row. Each setter stores its value, sets
 * a dirty bit, notifies observers by the variable's BR id and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * Bit 0x1 stands for the message, 0x2 for isEditing and 0x4 for a full rebind from invalidateAll.
 */
package jp.jalmebex.announce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.announce.BR;
import jp.jalmebex.announce.R;
import jp.jalmebex.leanplummanager.InboxMessage;

public class AppInboxAdapterItemBindingImpl extends AppInboxAdapterItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 are views found by id. Slots 1 to 4 are the views carrying bound expressions,
    // found through their tags, and slot 0 is the root, giving the array size of 8.
    sViewsWithIds.put(R.id.app_inbox_checkbox_container, 5);
    sViewsWithIds.put(R.id.app_inbox_text_container, 6);
    sViewsWithIds.put(R.id.divider, 7);
  }

  public AppInboxAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppInboxAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow those slots: for example, slot 4 is announcedAt and slot 0 is the root
    // appInboxItem.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // These five tags were needed only so mapBindings could assign slots, so they are cleared once
    // the views are held.
    this.announcedAt.setTag(null);
    this.appInboxCheckbox.setTag(null);
    this.appInboxItem.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is included in both masks that executeBindings tests, so a full rebind refreshes
        // every view.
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
    boolean variableSet = true;
    // Any other id returns false, telling the caller that the variable does not belong to this
    // layout.
    if (BR.inboxMessage == variableId) {
      setInboxMessage((InboxMessage) variable);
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
  public void setInboxMessage(@Nullable InboxMessage InboxMessage) {
    this.mInboxMessage = InboxMessage;
    // The lock guards the read-and-clear in executeBindings, so a bit set while a binding pass
    // runs is either seen by that pass or left for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told of the change at once; the views themselves are updated later, when the
    // requested rebind runs.
    notifyPropertyChanged(BR.inboxMessage);
    super.requestRebind();
  }
  @Override
  public void setIsEditing(@Nullable Boolean IsEditing) {
    this.mIsEditing = IsEditing;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isEditing);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The local copy lets the rest of the method work on a fixed set of changes without holding
    // the lock.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String inboxMessageSubtitle = null;
    String inboxMessageAnnouncedAt = null;
    String inboxMessageTitle = null;
    boolean inboxMessageIsChecked = false;
    boolean inboxMessageIsRead = false;
    String inboxMessageIsReadNormalBold = null;
    InboxMessage inboxMessage = mInboxMessage;
    Boolean isEditing = mIsEditing;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsEditing = false;

    // Mask 0x5 means the message bit or the full-rebind bit. With a null message every value keeps
    // its default: the texts become null, the checkbox unchecked and the typeface "bold", since
    // isRead stays false.
    if ((dirtyFlags & 0x5L) != 0) {
        if (inboxMessage != null) {
          // read inboxMessage.isChecked
          inboxMessageIsChecked = inboxMessage.isChecked();
          // read inboxMessage.subtitle
          inboxMessageSubtitle = inboxMessage.getSubtitle();
          // read inboxMessage.announcedAt
          inboxMessageAnnouncedAt = inboxMessage.getAnnouncedAt();
          // read inboxMessage.title
          inboxMessageTitle = inboxMessage.getTitle();
          // read inboxMessage.isRead
          inboxMessageIsRead = inboxMessage.isRead();
        }

        if((dirtyFlags & 0x5L) != 0) {
          if(inboxMessageIsRead) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }
        // read inboxMessage.isRead ? "normal" : "bold"
        inboxMessageIsReadNormalBold = ((inboxMessageIsRead) ? ("normal") : ("bold"));
    }
    // Mask 0x6 means the isEditing bit or the full-rebind bit. For example, setIsEditing alone
    // leaves dirty at 0x2, which misses 0x5, so the text views are untouched and only the checkbox
    // call below runs.
    if ((dirtyFlags & 0x6L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isEditing)
        androidXDatabindingViewDataBindingSafeUnboxIsEditing = ViewDataBinding.safeUnbox(isEditing);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.announcedAt, inboxMessageAnnouncedAt);
      BindingAdaptersKt.setTypeface(this.announcedAt, inboxMessageIsReadNormalBold);
      CompoundButtonBindingAdapter.setChecked(this.appInboxCheckbox, inboxMessageIsChecked);
      TextViewBindingAdapter.setText(this.subtitle, inboxMessageSubtitle);
      BindingAdaptersKt.setTypeface(this.subtitle, inboxMessageIsReadNormalBold);
      TextViewBindingAdapter.setText(this.title, inboxMessageTitle);
      BindingAdaptersKt.setTypeface(this.title, inboxMessageIsReadNormalBold);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // isVisible receives the unboxed isEditing value, while the checkbox's checked state above
      // comes from the message, so the two are updated independently.
      BindingAdaptersKt.isVisible(this.appInboxCheckbox, androidXDatabindingViewDataBindingSafeUnboxIsEditing);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inboxMessage
      flag 1 (0x2L): isEditing
      flag 2 (0x4L): null
      flag 3 (0x8L): inboxMessage.isRead ? "normal" : "bold"
      flag 4 (0x10L): inboxMessage.isRead ? "normal" : "bold"
    flag mapping end*/
}
