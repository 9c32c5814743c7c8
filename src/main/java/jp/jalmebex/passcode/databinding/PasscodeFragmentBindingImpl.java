/*
 * Implements the passcode_fragment binding. The constructor maps the view tree into ten slots,
 * passes them to the base constructor and registers the included toolbar as a contained binding.
 * Each setter stores its variable, sets one bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings later takes a snapshot of the bits, clears them and updates only the
 * views whose inputs changed. The controller goes on to the toolbar binding, the invalid flag
 * drives the error text, and the profile supplies the avatar image and the name. Reads and writes
 * of the dirty bits synchronize on the instance.
 */
package jp.jalmebex.passcode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.passcode.BR;
import jp.jalmebex.passcode.R;

public class PasscodeFragmentBindingImpl extends PasscodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 3 are views with expressions, 4 is the included toolbar
        // and 5 to 9 are views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the root in slot 0 includes passcode_toolbar, whose binding is stored in
        // slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"passcode_toolbar"},
            new int[] {4},
            new int[] {R.layout.passcode_toolbar});
        // Views that have ids but no expressions are mapped from id to slot, so mapBindings can
        // place them in slots 5 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passcode_content_text, 5);
        sViewsWithIds.put(R.id.passcode_label_text, 6);
        sViewsWithIds.put(R.id.passcode_input_edit_view, 7);
        sViewsWithIds.put(R.id.passcode_button, 8);
        sViewsWithIds.put(R.id.forget_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PasscodeFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled ten-slot array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PasscodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field; id 0 is the toolbar binding, handled in onFieldChange. The slot
        // numbers here must match the ones filled in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (jp.jalmebex.passcode.databinding.PasscodeToolbarBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark these views for mapping; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.passcodeErrorTextview.setTag(null);
        // Registers the toolbar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.passcodeToolbar);
        this.passcodeUserImage.setTag(null);
        this.passcodeUserName.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so that the first executeBindings writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Each mask in executeBindings (0x12, 0x14 and 0x18)
                // includes it, so every branch runs once after invalidation.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its first pass also attaches its click listener.
        passcodeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (passcodeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((jp.jalmebex.model.userme.Profile) variable);
        }
        else if (BR.isInvalidPasscode == variableId) {
            setIsInvalidPasscode((java.lang.Boolean) variable);
        }
        else if (BR.controller == variableId) {
            setController((jp.jalmebex.passcode.toolbar.PasscodeToolbarController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable jp.jalmebex.model.userme.Profile Profile) {
        this.mProfile = Profile;
        // Only the flag update is locked; the field itself is assigned before the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        // This schedules a rebind rather than binding at once, so several setters called in a row
        // share one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setIsInvalidPasscode(@Nullable java.lang.Boolean IsInvalidPasscode) {
        this.mIsInvalidPasscode = IsInvalidPasscode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isInvalidPasscode);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable jp.jalmebex.passcode.toolbar.PasscodeToolbarController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        passcodeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePasscodeToolbar((jp.jalmebex.passcode.databinding.PasscodeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasscodeToolbar(jp.jalmebex.passcode.databinding.PasscodeToolbarBinding PasscodeToolbar, int fieldId) {
        // Only a change of the whole child (BR._all) marks bit 0x1 and returns true. Any narrower
        // property change returns false and schedules nothing.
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
        // Taking and clearing the bits under the lock means a setter running during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.model.userme.Profile profile = mProfile;
        java.lang.Boolean isInvalidPasscode = mIsInvalidPasscode;
        jp.jalmebex.passcode.toolbar.PasscodeToolbarController controller = mController;
        java.lang.String profileAvatarFileUrl = null;
        java.lang.String profileDisplayName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInvalidPasscode1 = false;

        // Example: after only setProfile, dirtyFlags is 0x2. Then 0x2 & 0x12 is nonzero, so this
        // branch runs, while 0x2 & 0x14 is 0, so the error view is left alone.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null profile leaves both values null, so the later branch passes null for the
                // URL and the name.
                if (profile != null) {
                    // read profile.avatarFileUrl
                    profileAvatarFileUrl = profile.getAvatarFileUrl();
                    // read profile.displayName
                    profileDisplayName = profile.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isInvalidPasscode)
                    androidxDatabindingViewDataBindingSafeUnboxIsInvalidPasscode1 = androidx.databinding.ViewDataBinding.safeUnbox(isInvalidPasscode);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.passcodeErrorTextview, androidxDatabindingViewDataBindingSafeUnboxIsInvalidPasscode1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Forwards the controller to the child; the child's setter marks its own dirty bit.
            this.passcodeToolbar.setController(controller);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The four trailing nulls are passed as they stand to loadImageUrl.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.passcodeUserImage, profileAvatarFileUrl, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passcodeUserName, profileDisplayName);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own views are
        // updated.
        executeBindingsOn(passcodeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passcodeToolbar
        flag 1 (0x2L): profile
        flag 2 (0x4L): isInvalidPasscode
        flag 3 (0x8L): controller
        flag 4 (0x10L): null
    flag mapping end*/
}
