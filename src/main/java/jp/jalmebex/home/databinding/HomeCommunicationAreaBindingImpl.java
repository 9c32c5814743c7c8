/*
 * Turns a HomeCommunicationValues object and a visibility flag into view state for the
 * communication area. Each setter stores its value, ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the mask and recomputes only the groups whose bits
 * are set. The values group runs on bit 0x1 or the full-refresh bit 0x4 and sets texts, colors,
 * per-text visibility and two background drawables. The visibility group runs on bit 0x2 or 0x4
 * and shows or hides the whole base layout.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;
import jp.jalmebex.java.HomeCommunicationValues;

public class HomeCommunicationAreaBindingImpl extends HomeCommunicationAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the close button are found by id and land in slots 6 and 7 of the
        // eight-slot array that mapBindings fills. Slots 0 to 5 hold the tagged views.
        sViewsWithIds.put(R.id.home_communication_area_container, 6);
        sViewsWithIds.put(R.id.close_button, 7);
    }

    /**
     * -1 marks everything dirty until invalidateAll in the constructor resets the mask to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public HomeCommunicationAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeCommunicationAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the base RelativeLayout, the view whose visibility the second group in
        // executeBindings toggles.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags only on the six views from slots 0 to 5. The container and close button are
        // not touched.
        this.firstLinkText.setTag(null);
        this.homeCommunicationAreaBase.setTag(null);
        this.homeCommunicationAreaContent.setTag(null);
        this.homeCommunicationAreaFrame.setTag(null);
        this.secondLinkText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reruns both groups, because each group's mask (0x5 and 0x6) includes
                // it.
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
        // Any other id returns false and changes nothing.
        if (BR.homeCommunicationValues == variableId) {
            setHomeCommunicationValues((jp.jalmebex.java.HomeCommunicationValues) variable);
        }
        else if (BR.isHomeCommunicationVisible == variableId) {
            setIsHomeCommunicationVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCommunicationValues(@Nullable HomeCommunicationValues HomeCommunicationValues) {
        this.mHomeCommunicationValues = HomeCommunicationValues;
        synchronized(this) {
            // Only the values group reruns, so texts and colors refresh while the base layout's
            // visibility stays as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeCommunicationValues);
        super.requestRebind();
    }
    public void setIsHomeCommunicationVisible(@Nullable Boolean IsHomeCommunicationVisible) {
        this.mIsHomeCommunicationVisible = IsHomeCommunicationVisible;
        synchronized(this) {
            // Only the visibility group reruns, so the texts and colors already on the views are
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isHomeCommunicationVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so bits set by a setter during this pass
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.java.HomeCommunicationValues homeCommunicationValues = mHomeCommunicationValues;
        java.lang.Boolean isHomeCommunicationVisible = mIsHomeCommunicationVisible;
        // Defaults that stay in place when the values object or a text is null: null texts, zero
        // lengths, false visibility and 0 for every color.
        java.lang.String homeCommunicationValuesFirstText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHomeCommunicationVisible = false;
        int homeCommunicationValuesFirstTextLength = 0;
        int homeCommunicationValuesTextColor = 0;
        java.lang.String homeCommunicationValuesSecondText = null;
        int homeCommunicationValuesSecondTextLength = 0;
        int homeCommunicationValuesFrameColor = 0;
        java.lang.String homeCommunicationValuesTitle = null;
        int homeCommunicationValuesTitleLength = 0;
        int homeCommunicationValuesActionColor = 0;
        int homeCommunicationValuesBackgroundColor = 0;
        boolean libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesFirstText = false;
        android.graphics.drawable.Drawable libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesBackgroundColor = null;
        android.graphics.drawable.Drawable libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesFrameColor = null;
        boolean libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesSecondText = false;
        boolean libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesTitle = false;

        // 0x5 is the values bit 0x1 plus the full-refresh bit 0x4. For example, calling both
        // setters before a frame leaves 0x3, so both groups run.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null values object every getter is skipped, and the defaults above are
                // what get applied.
                if (homeCommunicationValues != null) {
                    // read homeCommunicationValues.firstText
                    homeCommunicationValuesFirstText = homeCommunicationValues.getFirstText();
                    // read homeCommunicationValues.textColor
                    homeCommunicationValuesTextColor = homeCommunicationValues.getTextColor();
                    // read homeCommunicationValues.secondText
                    homeCommunicationValuesSecondText = homeCommunicationValues.getSecondText();
                    // read homeCommunicationValues.frameColor
                    homeCommunicationValuesFrameColor = homeCommunicationValues.getFrameColor();
                    // read homeCommunicationValues.title
                    homeCommunicationValuesTitle = homeCommunicationValues.getTitle();
                    // read homeCommunicationValues.actionColor
                    homeCommunicationValuesActionColor = homeCommunicationValues.getActionColor();
                    // read homeCommunicationValues.backgroundColor
                    homeCommunicationValuesBackgroundColor = homeCommunicationValues.getBackgroundColor();
                }


                // A null text keeps length 0, so the greater-than-zero test below treats null and
                // empty text alike.
                if (homeCommunicationValuesFirstText != null) {
                    // read homeCommunicationValues.firstText.length()
                    homeCommunicationValuesFirstTextLength = homeCommunicationValuesFirstText.length();
                }
                if (homeCommunicationValuesSecondText != null) {
                    // read homeCommunicationValues.secondText.length()
                    homeCommunicationValuesSecondTextLength = homeCommunicationValuesSecondText.length();
                }
                if (homeCommunicationValuesTitle != null) {
                    // read homeCommunicationValues.title.length()
                    homeCommunicationValuesTitleLength = homeCommunicationValuesTitle.length();
                }

                // read homeCommunicationValues.firstText.length() > 0
                libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesFirstText = (homeCommunicationValuesFirstTextLength) > (0);
                // read homeCommunicationValues.secondText.length() > 0
                libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesSecondText = (homeCommunicationValuesSecondTextLength) > (0);
                // read homeCommunicationValues.title.length() > 0
                libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesTitle = (homeCommunicationValuesTitleLength) > (0);
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(homeCommunicationValues.backgroundColor)
                libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(homeCommunicationValuesBackgroundColor);
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(homeCommunicationValues.frameColor)
                libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesFrameColor = androidx.databinding.adapters.Converters.convertColorToDrawable(homeCommunicationValuesFrameColor);
        }
        // Visibility group. 0x6 is the visibility bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null flag skips the unboxing, so the local stays false.
                if (isHomeCommunicationVisible != null) {
                    // read ViewDataBinding.safeUnbox(isHomeCommunicationVisible)
                    androidxDatabindingViewDataBindingSafeUnboxIsHomeCommunicationVisible = androidx.databinding.ViewDataBinding.safeUnbox(isHomeCommunicationVisible);
                }
        }
        // actionColor sets the text color and drawable tint of both links, while textColor is used
        // only for the title. A 0 color, as from a null values object, is fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLinkText, homeCommunicationValuesFirstText);
            this.firstLinkText.setTextColor(homeCommunicationValuesActionColor);
            // Gets true only for a non-empty text. For example, firstText "" has length 0 and
            // passes false.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.firstLinkText, libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesFirstText);
            jp.jalmebex.android.BindingAdaptersKt.drawableTintColor(this.firstLinkText, homeCommunicationValuesActionColor);
            // Content and frame each get a new ColorDrawable built from backgroundColor and
            // frameColor respectively.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homeCommunicationAreaContent, libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homeCommunicationAreaFrame, libJalmebexAndroidViewsConvertColorToDrawableHomeCommunicationValuesFrameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLinkText, homeCommunicationValuesSecondText);
            this.secondLinkText.setTextColor(homeCommunicationValuesActionColor);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.secondLinkText, libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesSecondText);
            jp.jalmebex.android.BindingAdaptersKt.drawableTintColor(this.secondLinkText, homeCommunicationValuesActionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, homeCommunicationValuesTitle);
            this.tvTitle.setTextColor(homeCommunicationValuesTextColor);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tvTitle, libJalmebexAndroidViewsIsVisibleHomeCommunicationValuesTitle);
        }
        // A flag that was never set, or is null, passes false for the whole base layout.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeCommunicationAreaBase, androidxDatabindingViewDataBindingSafeUnboxIsHomeCommunicationVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): homeCommunicationValues
        flag 1 (0x2L): isHomeCommunicationVisible
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
