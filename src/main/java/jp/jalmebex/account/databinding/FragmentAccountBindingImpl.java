/*
 * Concrete binding for the account screen: it maps the inflated views into fields, tracks which
 * variables changed in dirty flags, and on rebind updates only the views those flags touch.
 * Setters store the value, set a bit and request a rebind; executeBindings takes and clears the
 * flags under the lock, then applies visibility, the version text and the click listeners. Every
 * row's click goes through one shared callback, which switches on the row's source id to the
 * matching view model method.
 */
package jp.jalmebex.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.account.AccountViewModel;
import jp.jalmebex.account.BR;
import jp.jalmebex.account.R;

/**
 * Slots: 0 the root, 1 the signed-in part, 2..12 the rows (clicks arrive with source ids 1..11),
 * 13 the version label, 14 and 15 the profile image and name. Dirty bits: 0x1 isLoggedIn,
 * 0x2 showConfirmationVideo, 0x4 viewModel, 0x8 full refresh.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding implements jp.jalmebex.account.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Places the two id-bearing views in slots 14 and 15, where the constructor hands them to the
   * base class fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.account_profile_image_view, 14);
    sViewsWithIds.put(R.id.account_profile_name_text_view, 15);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.TextView[] mboundRows = new android.widget.TextView[11];
  @NonNull
  private final android.widget.TextView mboundView13;
  @NonNull
  private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[11];

  public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count, 0 through 15, so bindings has one entry per slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Layout tags are only needed for mapping; clearing them leaves getTag free, while setRootTag
    // below marks the root with this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    for (int i = 0; i < mboundRows.length; i++) {
      mboundRows[i] = (android.widget.TextView) bindings[i + 2];
      mboundRows[i].setTag(null);
      // Row i gets source id i + 1, e.g. mboundRows[3] sends 4, which calls clickToLogin.
      mCallbacks[i] = new jp.jalmebex.account.generated.callback.OnClickListener(this, i + 1);
    }
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    setRootTag(root);
    // Starts with only the full-refresh bit, which every block in executeBindings tests, so the
    // first rebind sets every view and listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x8 alone already selects every block in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isLoggedIn == variableId) {
      setIsLoggedIn((Boolean) variable);
    }
    else if (BR.showConfirmationVideo == variableId) {
      setShowConfirmationVideo((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AccountViewModel) variable);
    }
    else {
      // An unknown id returns false so the caller can tell the layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoggedIn(@Nullable Boolean IsLoggedIn) {
    this.mIsLoggedIn = IsLoggedIn;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoggedIn);
    super.requestRebind();
  }

  @Override
  public void setShowConfirmationVideo(@Nullable Boolean ShowConfirmationVideo) {
    this.mShowConfirmationVideo = ShowConfirmationVideo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showConfirmationVideo);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means a setter running during the rebind sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountViewModel viewModel = mViewModel;

    // The signed-in part and the logout row show when signed in, the login row otherwise; a null
    // isLoggedIn counts as signed out.
    if ((dirtyFlags & 0x9L) != 0) {
      boolean isLoggedIn = ViewDataBinding.safeUnbox(mIsLoggedIn);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView1, isLoggedIn);
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundRows[3], !isLoggedIn);
      // Rows 3 and 10 are the login row (source 4) and the logout row (source 11).
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundRows[10], isLoggedIn);
    }
    // 0xA is showConfirmationVideo or a full refresh; the confirmation video row, source 5, shows
    // only for true, with null counting as false.
    if ((dirtyFlags & 0xAL) != 0) {
      jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundRows[4], ViewDataBinding.safeUnbox(mShowConfirmationVideo));
    }
    if ((dirtyFlags & 0xCL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModel != null ? viewModel.getVersionLabel() : null);
    }
    // Listeners are set only on full refresh; the callback reads mViewModel at click time, so a
    // new view model needs no new listeners.
    if ((dirtyFlags & 0x8L) != 0) {
      for (int i = 0; i < mboundRows.length; i++) {
        this.mboundRows[i].setOnClickListener(mCallbacks[i]);
      }
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    AccountViewModel viewModel = mViewModel;
    // With no view model set, a click does nothing.
    if (viewModel == null) {
      return;
    }
    // Source ids outside 1 to 11 match no case and do nothing.
    switch (sourceId) {
      case 1: viewModel.clickToProfileSwitching(); break;
      case 2: viewModel.clickToProfile(); break;
      case 3: viewModel.clickToDevice(); break;
      case 4: viewModel.clickToLogin(); break;
      case 5: viewModel.clickToConfirmationVideo(); break;
      case 6: viewModel.clickToSetting(); break;
      case 7: viewModel.clickToTermsOfService(); break;
      case 8: viewModel.clickToPrivacyPolicy(); break;
      case 9: viewModel.clickToLicense(); break;
      case 10: viewModel.clickToHelpCenter(); break;
      case 11: viewModel.clickToLogout(); break;
    }
  }

  /**
   * Replaced by 0x8 in the constructor's invalidateAll, so the all-ones value is seen only before
   * that call.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
