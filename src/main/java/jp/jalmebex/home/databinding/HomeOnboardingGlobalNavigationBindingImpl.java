/*
 * Concrete binding for the global-navigation onboarding layout, with no variables and no bound
 * expressions. It maps five views, stores them in the parent's fields and schedules one pass whose
 * executeBindings only clears the dirty flag. Any text or click behavior must therefore be set by
 * callers through the public view fields.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

public class HomeOnboardingGlobalNavigationBindingImpl extends HomeOnboardingGlobalNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four child views are found by id at slots 1 to 4, and the frame layout root fills slot 0
        // from its tag.
        sViewsWithIds.put(R.id.on_boarding_speech_bubble_up_view, 1);
        sViewsWithIds.put(R.id.on_boarding_title, 2);
        sViewsWithIds.put(R.id.on_boarding_message, 3);
        sViewsWithIds.put(R.id.on_boarding_positive_button, 4);
    }

    public HomeOnboardingGlobalNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeOnboardingGlobalNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (jp.jalmebex.android.SpeechBubbleUpView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.onBoardingFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass; hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the whole pass; no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
