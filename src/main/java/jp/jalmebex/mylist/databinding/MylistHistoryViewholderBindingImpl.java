/*
 * Binds one history row by pushing a HistoryContent item and an editing flag into the row's
 * checkbox, progress bar, badge, thumbnail, tips and title views. setItem and setIsEditing each
 * store their value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, then updates only the views whose inputs changed. Bit 0x1
 * is the item and 0x2 is the editing flag. Bit 0x4 is the full refresh set by invalidateAll, and
 * it is part of both masks (0x5 and 0x6), so a full refresh updates every view.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistHistoryViewholderBindingImpl extends MylistHistoryViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that only need a field, with no expression bound, are mapped from resource id to a
        // slot in the bindings array. Slots 7 to 9 come after the root (slot 0) and the six bound
        // views (slots 1 to 6).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.bottom_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MylistHistoryViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 10 slots, one per indexed
        // view, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MylistHistoryViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; no input here is observed, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate these views during mapping are cleared, and the root is then
        // tagged with this binding.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playProgress.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its empty-input defaults even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which loses nothing because
                // 0x4 is in every mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable was not taken. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((jp.jalmebex.mylist.history.HistoryContent) variable);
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
    public void setItem(@Nullable jp.jalmebex.mylist.history.HistoryContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock matches the one in executeBindings, so this bit is either seen by the
            // current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        // Always false, because this binding registers no observable fields to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass leaves a fresh bit for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.history.HistoryContent item = mItem;
        java.lang.Boolean isEditing = mIsEditing;

        // These defaults are what the views get when the item is null: checkbox unchecked,
        // progress max 0, texts null, badge and tips hidden.
        int durationMsUtilsNumberItemGetDurationMs = 0;
        boolean durationMsUtilsNumberItemIsChecked = false;
        java.lang.String durationMsUtilsNumberItemGetTitle = null;
        java.lang.String tipsUtilsNumberTipsNumberItemGetTips = null;
        int durationMsUtilsNumberItemGetResumePercent = 0;
        java.lang.String durationMsUtilsNumberItemGetThumbnail = null;
        boolean tipsBooleanIsEmptyTipsUtilsNumberItemGetTips = false;
        boolean tipsUtilsNumberTipsNumberItemGetBadgeText = false;
        boolean viewBooleanIsEmptyTipsUtilsNumberItemGetTips = false;
        java.lang.String tagBooleanIsEmptyTipsUtilsNumberItemGetBadgeText = null;

        // 0x5 is the item bit plus the full-refresh bit. If only setIsEditing ran, the flags are
        // 0x2, 0x2 & 0x5 is 0, and the item is not read at all.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item skips every getter and keeps the defaults above.
                if (item != null) {
                    // read item.durationMs
                    durationMsUtilsNumberItemGetDurationMs = item.getDurationMs();
                    // read item.isChecked
                    durationMsUtilsNumberItemIsChecked = item.isChecked();
                    // read item.title
                    durationMsUtilsNumberItemGetTitle = item.getTitle();
                    // read item.tips
                    tipsUtilsNumberTipsNumberItemGetTips = item.getTips();
                    // read item.resumePercent
                    durationMsUtilsNumberItemGetResumePercent = item.getResumePercent();
                    // read item.thumbnail
                    durationMsUtilsNumberItemGetThumbnail = item.getThumbnail();
                    // read item.badgeText
                    tagBooleanIsEmptyTipsUtilsNumberItemGetBadgeText = item.getBadgeText();
                }


            // read !TextUtils.isEmpty(tips)
            tipsBooleanIsEmptyTipsUtilsNumberItemGetTips = !android.text.TextUtils.isEmpty(tipsUtilsNumberTipsNumberItemGetTips);
            // read !TextUtils.isEmpty(tag)
            tipsUtilsNumberTipsNumberItemGetBadgeText = !android.text.TextUtils.isEmpty(tagBooleanIsEmptyTipsUtilsNumberItemGetBadgeText);
        }
        // 0x6 is the editing bit plus the full-refresh bit. safeUnbox turns a null Boolean into
        // false, so an unset editing flag hides the checkbox.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isEditing.safeUnbox()
                viewBooleanIsEmptyTipsUtilsNumberItemGetTips = ViewDataBinding.safeUnbox(isEditing);
        }
        // Uses the same mask as the read block, so views are only written with values computed in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, durationMsUtilsNumberItemIsChecked);
            // ProgressBar clamps progress to its max, so the max is set first; otherwise the new
            // progress would be clamped against the old max.
            this.playProgress.setMax(durationMsUtilsNumberItemGetDurationMs);
            this.playProgress.setProgress(durationMsUtilsNumberItemGetResumePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, tagBooleanIsEmptyTipsUtilsNumberItemGetBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, tipsUtilsNumberTipsNumberItemGetBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, durationMsUtilsNumberItemGetThumbnail, 160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, tipsUtilsNumberTipsNumberItemGetTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsText, tipsBooleanIsEmptyTipsUtilsNumberItemGetTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, durationMsUtilsNumberItemGetTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The checkbox is visible only while the editing flag is true.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.checkbox, viewBooleanIsEmptyTipsUtilsNumberItemGetTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isEditing
        flag 2 (0x4L): null
    flag mapping end*/
}
