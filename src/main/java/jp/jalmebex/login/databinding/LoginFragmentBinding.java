/*
 * Declares the typed handle for the login_fragment layout: one final field per view the screen
 * uses, four nullable bindable inputs (email validity, password validity, artwork URL, close mode)
 * and static inflate and bind entry points. Subclasses supply the setters, which store into the
 * protected m-fields that the getters here read back unchanged. Callers get an instance either
 * from inflate, which builds the view tree from R.layout.login_fragment, or from bind, which wraps
 * a tree already inflated from that layout. After that they set the variables and reach the views
 * through the fields.
 */
package jp.jalmebex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.jalmebex.login.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorEmailTextview;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorPasswordTextview;

    @NonNull
    public final TextView forgetButton;

    @NonNull
    public final ImageView loginBackgroundImageView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final View loginDivider;

    @NonNull
    public final ImageView loginFacebookLogo;

    @NonNull
    public final ImageView loginGoogleLogo;

    @NonNull
    public final TextInputEditText loginMailAddressText;

    @NonNull
    public final ImageView loginNikkeiLogo;

    @NonNull
    public final ConstraintLayout loginOtherIconContainer;

    @NonNull
    public final TextView loginOtherText;

    @NonNull
    public final TextInputEditText loginPasswordText;

    @NonNull
    public final ImageView loginServiceInfoImageView;

    @NonNull
    public final ImageView loginTwitterLogo;

    @NonNull
    public final ImageView loginYahooLogo;

    @NonNull
    public final MaterialButton withoutLoginButton;

    /**
     * Holds the last value passed to setIsValidEmail and stays null until a setter runs; the other
     * three m-fields follow the same rule for their own setters.
     */
    @Bindable
    protected Boolean mIsValidEmail;

    @Bindable
    protected Boolean mIsValidPassword;

    @Bindable
    protected String mArtworkUrl;

    @Bindable
    protected Boolean mIsCloseMode;

    /**
     * Stores each view that the subclass has already located. _localFieldCount goes to the base
     * class as the number of observable fields it must track.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorEmailTextview, TextView errorMessage, TextView errorPasswordTextview,
            TextView forgetButton, ImageView loginBackgroundImageView,
            MaterialButton loginButton, View loginDivider, ImageView loginFacebookLogo,
            ImageView loginGoogleLogo, TextInputEditText loginMailAddressText,
            ImageView loginNikkeiLogo, ConstraintLayout loginOtherIconContainer,
            TextView loginOtherText, TextInputEditText loginPasswordText,
            ImageView loginServiceInfoImageView, ImageView loginTwitterLogo,
            ImageView loginYahooLogo, MaterialButton withoutLoginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorEmailTextview = errorEmailTextview;
        this.errorMessage = errorMessage;
        this.errorPasswordTextview = errorPasswordTextview;
        this.forgetButton = forgetButton;
        this.loginBackgroundImageView = loginBackgroundImageView;
        this.loginButton = loginButton;
        this.loginDivider = loginDivider;
        this.loginFacebookLogo = loginFacebookLogo;
        this.loginGoogleLogo = loginGoogleLogo;
        this.loginMailAddressText = loginMailAddressText;
        this.loginNikkeiLogo = loginNikkeiLogo;
        this.loginOtherIconContainer = loginOtherIconContainer;
        this.loginOtherText = loginOtherText;
        this.loginPasswordText = loginPasswordText;
        this.loginServiceInfoImageView = loginServiceInfoImageView;
        this.loginTwitterLogo = loginTwitterLogo;
        this.loginYahooLogo = loginYahooLogo;
        this.withoutLoginButton = withoutLoginButton;
    }

    /**
     * Implementations must store the value in mIsValidEmail so that getIsValidEmail reflects it;
     * null is accepted.
     */
    public abstract void setIsValidEmail(@Nullable Boolean isValidEmail);

    @Nullable
    public Boolean getIsValidEmail() {
        return mIsValidEmail;
    }

    public abstract void setIsValidPassword(@Nullable Boolean isValidPassword);

    @Nullable
    public Boolean getIsValidPassword() {
        return mIsValidPassword;
    }

    public abstract void setArtworkUrl(@Nullable String artworkUrl);

    @Nullable
    public String getArtworkUrl() {
        return mArtworkUrl;
    }

    public abstract void setIsCloseMode(@Nullable Boolean isCloseMode);

    @Nullable
    public Boolean getIsCloseMode() {
        return mIsCloseMode;
    }

    /**
     * Inflates login_fragment under root with the default binding component. When attachToRoot is
     * false, root only supplies layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but the component is passed in explicitly and may be null.
     */
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root gets no layout parameters
     * from a container.
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates with a null parent and attachToRoot false, using the given component.
     */
    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; binding is keyed by R.layout.login_fragment, so the
     * view must come from that layout.
     */
    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class looks up for this layout id to the login type.
        return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
    }
}
