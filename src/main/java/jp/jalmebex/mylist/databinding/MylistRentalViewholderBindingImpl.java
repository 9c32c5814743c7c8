/*
 * Fills one rental row from a RentalContent: title, thumbnail, badge text and tips text, hiding
 * the badge and tips when their text is empty. setContent stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits, and when content or the
 * full-refresh bit 0x2 is set, it reads the four strings and updates all four views. No field is
 * observed, so onFieldChange always returns false.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistRentalViewholderBindingImpl extends MylistRentalViewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The barrier and divider only get fields, in slots 5 and 6, after the root (slot 0) and
        // the four bound views (slots 1 to 4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MylistRentalViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots by walking the row's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MylistRentalViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts follow the superclass parameter order, so the
        // thumbnail is slot 1 and the badge is slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row shows its empty defaults before content arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with the full-refresh bit 0x2, which the only
                // mask, 0x3, includes.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.mylist.rental.RentalContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jp.jalmebex.mylist.rental.RentalContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // Locked to match the read-and-clear in executeBindings, so this bit reaches the
            // current pass or the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps a bit set during the pass for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.rental.RentalContent content = mContent;

        java.lang.String tipsUtilsNumberTipsNumberContentGetTips = null;
        boolean tagBooleanIsEmptyTipsUtilsNumberContentGetBadgeText = false;
        java.lang.String contentGetTitle = null;
        java.lang.String contentGetThumbnail = null;
        boolean tipsBooleanIsEmptyTipsUtilsNumberContentGetTips = false;
        java.lang.String tagUtilsNumberTipsNumberContentGetBadgeText = null;

        // 0x3 is content plus full refresh. Right after construction the flags are 0x2, so the
        // views are filled even when content is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null content all strings stay null; TextUtils.isEmpty treats null as empty,
                // so both visibility flags stay false.
                if (content != null) {
                    // read content.tips
                    tipsUtilsNumberTipsNumberContentGetTips = content.getTips();
                    // read content.badgeText
                    tagUtilsNumberTipsNumberContentGetBadgeText = content.getBadgeText();
                    // read content.title
                    contentGetTitle = content.getTitle();
                    // read content.thumbnail
                    contentGetThumbnail = content.getThumbnail();
                }


            // read !TextUtils.isEmpty(tag)
            tagBooleanIsEmptyTipsUtilsNumberContentGetBadgeText = !android.text.TextUtils.isEmpty(tagUtilsNumberTipsNumberContentGetBadgeText);
            // read !TextUtils.isEmpty(tips)
            tipsBooleanIsEmptyTipsUtilsNumberContentGetTips = !android.text.TextUtils.isEmpty(tipsUtilsNumberTipsNumberContentGetTips);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, tagUtilsNumberTipsNumberContentGetBadgeText);
            // The badge is shown only when the badge text is non-empty: both null and "" hide it.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, tagBooleanIsEmptyTipsUtilsNumberContentGetBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, contentGetThumbnail, 160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, tipsUtilsNumberTipsNumberContentGetTips);
            // The tips view follows the same rule, hidden for null or empty tips.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsText, tipsBooleanIsEmptyTipsUtilsNumberContentGetTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
