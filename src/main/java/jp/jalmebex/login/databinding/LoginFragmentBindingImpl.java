/*
 * Pushes the four bindable variables into views lazily, driven by a bit mask of dirty flags. Each
 * setter stores its value, sets its own bit (password 0x1, close mode 0x2, email 0x4, artwork 0x8)
 * and requests a rebind. invalidateAll sets 0x10, and every mask in executeBindings also tests
 * that bit. executeBindings later takes and clears the mask under the lock, then updates only the
 * views whose bits are set: the two error labels, the background image and the visibility of
 * withoutLoginButton. mDirtyFlags is the state shared between the setters and the rebind pass, and
 * every access to it after construction holds this object's monitor.
 */
package jp.jalmebex.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.login.BR;
import jp.jalmebex.login.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 5 through 18 of the bindings array. Slots 0 to 4 are not listed here
     * and are found through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_service_info_image_view, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.login_mail_address_text, 7);
        sViewsWithIds.put(R.id.login_password_text, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.forget_button, 10);
        sViewsWithIds.put(R.id.login_divider, 11);
        sViewsWithIds.put(R.id.login_other_text, 12);
        sViewsWithIds.put(R.id.login_other_icon_container, 13);
        sViewsWithIds.put(R.id.login_yahoo_logo, 14);
        sViewsWithIds.put(R.id.login_google_logo, 15);
        sViewsWithIds.put(R.id.login_facebook_logo, 16);
        sViewsWithIds.put(R.id.login_twitter_logo, 17);
        sViewsWithIds.put(R.id.login_nikkei_logo, 18);
    }
    /**
     * Root ScrollView, taken from slot 0.
     */
    @NonNull
    private final ScrollView mboundView0;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 19, covering slots 0 through 18, so the highest index in
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each slot to the matching parent field, so every slot number here must agree with
        // sViewsWithIds or the layout tags. localFieldCount is 0 because no observable fields are
        // bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Clears the binding tags on the views that were located by tag, now that they are
        // captured in fields.
        this.errorEmailTextview.setTag(null);
        this.errorPasswordTextview.setTag(null);
        this.loginBackgroundImageView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.withoutLoginButton.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so invalidateAll replaces the
        // all-ones start value of mDirtyFlags with 0x10 and the first rebind updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: each mask in
                // executeBindings includes it, so every binding runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the start value before construction finishes, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An id not listed here returns false so the caller knows the
        // variable is not part of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.isValidPassword == variableId) {
            setIsValidPassword((Boolean) variable);
        }
        else if (BR.isCloseMode == variableId) {
            setIsCloseMode((Boolean) variable);
        }
        else if (BR.isValidEmail == variableId) {
            setIsValidEmail((Boolean) variable);
        }
        else if (BR.artworkUrl == variableId) {
            setArtworkUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsValidPassword(@Nullable Boolean IsValidPassword) {
        // The field is written before the bit is set under the lock, so a rebind that sees the bit
        // also sees the new value.
        this.mIsValidPassword = IsValidPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are notified first, then the view update is scheduled; the
        // other three setters keep the same order.
        notifyPropertyChanged(BR.isValidPassword);
        super.requestRebind();
    }
    public void setIsCloseMode(@Nullable Boolean IsCloseMode) {
        this.mIsCloseMode = IsCloseMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCloseMode);
        super.requestRebind();
    }
    public void setIsValidEmail(@Nullable Boolean IsValidEmail) {
        this.mIsValidEmail = IsValidEmail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isValidEmail);
        super.requestRebind();
    }
    public void setArtworkUrl(@Nullable String ArtworkUrl) {
        this.mArtworkUrl = ArtworkUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.artworkUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since with zero local fields no observable field ever reports a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs after this point
            // sets its bit again and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isValidPassword = mIsValidPassword;
        java.lang.Boolean isCloseMode = mIsCloseMode;
        java.lang.Boolean isValidEmail = mIsValidEmail;
        java.lang.String artworkUrl = mArtworkUrl;
        boolean isInvalidEmail = false;
        boolean isInvalidPassword = false;
        int withoutLoginButtonVisibility = 0;

        // 0x11 is the password bit plus the invalidate-all bit. safeUnbox turns null into false,
        // so a null isValidPassword counts as invalid: null becomes false, negation gives true,
        // and the password error adapter receives true.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !isValidPassword
            isInvalidPassword = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isValidPassword));
        }
        // Example: isCloseMode true gives View.GONE, while false or null (which unboxes to false)
        // gives View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean closeMode = ViewDataBinding.safeUnbox(isCloseMode);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= closeMode ? 0x40L : 0x20L;
            }
            // the button is hidden in close mode
            withoutLoginButtonVisibility = closeMode ? View.GONE : View.VISIBLE;
        }
        // 0x14 is the email bit plus invalidate-all; null is treated as invalid, the same way as
        // the password.
        if ((dirtyFlags & 0x14L) != 0) {
            // read !isValidEmail
            isInvalidEmail = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isValidEmail));
        }

        // View updates use the same masks as the reads, so a view is touched only when its own
        // input or invalidate-all changed. For example, after only setIsValidEmail(false) the mask
        // is 0x4, so only the email error label is updated.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdaptersKt.isAppeared(this.errorEmailTextview, isInvalidEmail);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdaptersKt.isAppeared(this.errorPasswordTextview, isInvalidPassword);
        }
        // 0x18 is the artwork bit plus invalidate-all. The URL, null included, goes to
        // loadImageUrl with the four trailing arguments left null.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.loadImageUrl(this.loginBackgroundImageView, artworkUrl, null, null, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.withoutLoginButton.setVisibility(withoutLoginButtonVisibility);
        }
    }
    /**
     * Bits 0x1 to 0x8 each mark one variable and 0x10 marks a full refresh; the all-ones initial
     * value is replaced during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
