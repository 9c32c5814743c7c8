/*
 * Base binding for the account layout: the Impl subclass supplies the setters and the view wiring,
 * while this class holds the two id-bearing views and the current variable values. Every inflate
 * and bind path ends in ViewDataBinding with R.layout.fragment_account, and the overloads without
 * a component pass DataBindingUtil's default one.
 */
package jp.jalmebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.account.AccountViewModel;
import jp.jalmebex.account.R;

/**
 * Binding for the fragment_account layout: the profile image and name the fragment fills in, and
 * the variables isLoggedIn, showConfirmationVideo and viewModel (click handlers, version label).
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountProfileImageView;

  @NonNull
  public final TextView accountProfileNameTextView;

  /**
   * Filled by the Impl setters; the getters only read them back, so each value stays null until
   * set.
   */
  @Bindable
  protected Boolean mIsLoggedIn;

  @Bindable
  protected Boolean mShowConfirmationVideo;

  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountProfileImageView, TextView accountProfileNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountProfileImageView = accountProfileImageView;
    this.accountProfileNameTextView = accountProfileNameTextView;
  }

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setShowConfirmationVideo(@Nullable Boolean showConfirmationVideo);

  @Nullable
  public Boolean getShowConfirmationVideo() {
    return mShowConfirmationVideo;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params that depend on a parent are not applied to the root.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_account, e.g. by Fragment(contentLayoutId),
   * wrapping it instead of inflating again.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
