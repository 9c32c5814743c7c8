/*
 * Pushes the three variables into the fragment_splash views and routes clicks back to the
 * controller. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The bits are 0x1 controller, 0x2 isCloseMode, 0x4 isError and 0x8 full refresh
 * from invalidateAll. The two click listeners are installed on a full refresh and read mController
 * only when a click arrives.
 */
package jp.jalmebex.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.splash.BR;
import jp.jalmebex.splash.R;
import jp.jalmebex.splash.SplashController;
import jp.jalmebex.splash.generated.callback.OnClickListener;

public class FragmentSplashBindingImpl extends FragmentSplashBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splash_error_message, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  private final ConstraintLayout mboundView1;

  // listeners
  private final android.view.View.OnClickListener mCallback1;

  private final android.view.View.OnClickListener mCallback2;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentSplashBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: 0 and 1 are the two ConstraintLayouts, 2 the retry button, 3 the download list
    // button, 4 the splash image and 5 the error message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (MaterialButton) bindings[2]
        );
    this.downloadListButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.splash.setTag(null);
    this.splashErrorRetry.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Sets only 0x8, which both masks 0xa and 0xc contain, so the first executeBindings updates
    // every view and installs the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.controller == variableId) {
      setController((jp.jalmebex.splash.SplashController) variable);
    }
    else if (BR.isCloseMode == variableId) {
      setIsCloseMode((Boolean) variable);
    }
    else if (BR.isError == variableId) {
      setIsError((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(jp.jalmebex.splash.SplashController Controller) {
    this.mController = Controller;
    synchronized(this) {
      // Bit 0x1 is in neither mask that executeBindings checks, so a new controller changes no
      // view; clicks simply read the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public void setIsCloseMode(Boolean IsCloseMode) {
    this.mIsCloseMode = IsCloseMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isCloseMode);
    super.requestRebind();
  }

  @Override
  public void setIsError(Boolean IsError) {
    this.mIsError = IsError;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isError);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are watched (the local field count is 0), so nothing here reports a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setter that runs during the bind marks a fresh
      // bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    jp.jalmebex.splash.SplashController mController = this.mController;
    Boolean mIsCloseMode = this.mIsCloseMode;
    Boolean mIsError = this.mIsError;

    int isCloseModeDownloadListButtonVISIBLEVISIBLEGONE = 0;
    boolean isErrormIsErrorBooleanFalse = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxisError5 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxmIsCloseMode1 = false;

    // 0xa is isCloseMode or a full refresh. Example: isCloseMode true gives View.GONE for the
    // download list button; false or null gives View.VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {

        // read isCloseMode
        androidxDatabindingViewDataBindingSafeUnboxmIsCloseMode1 = androidx.databinding.ViewDataBinding.safeUnbox(mIsCloseMode);
    if((dirtyFlags & 0xaL) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxmIsCloseMode1) {
            dirtyFlags |= 0x20L;
      }
      else {
            dirtyFlags |= 0x10L;
      }
    }

        // read isCloseMode ? View.GONE : View.VISIBLE
        isCloseModeDownloadListButtonVISIBLEVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxmIsCloseMode1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0xc is isError or a full refresh. isError true shows the error container mboundView1 and
    // hides the splash image; false or null does the opposite.
    if ((dirtyFlags & 0xcL) != 0) {

        // read isError
        androidxDatabindingViewDataBindingSafeUnboxisError5 = androidx.databinding.ViewDataBinding.safeUnbox(mIsError);
        isErrormIsErrorBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxisError5);
    }
    // Listeners are attached only on a full refresh, since they read the controller at click time
    // and need no rebinding when it changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.downloadListButton.setOnClickListener(mCallback2);
      this.splashErrorRetry.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.downloadListButton.setVisibility(isCloseModeDownloadListButtonVISIBLEVISIBLEGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdaptersKt.isVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxisError5);
      BindingAdaptersKt.isVisible(this.splash, isErrormIsErrorBooleanFalse);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        jp.jalmebex.splash.SplashController mController = this.mController;
        // A click before any controller is set, or after it is set to null, does nothing.
        if (mController != null) {
          mController.onRetryClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        jp.jalmebex.splash.SplashController mController = this.mController;
        if (mController != null) {
          mController.onDownloadListClick();
        }
        break;
      }
    }
  }
}
