/*
 * Exposes the views of the program_fragment layout as final fields and declares six bindable
 * variables that drive it: a toolbar controller, loading, error, not-meta and show-tabs flags, and
 * a reload click listener. Callers get an instance from inflate or bind, then push values through
 * the abstract setters. The implementing subclass stores each value in its protected field, and
 * the matching getter reads that field back unchanged. Every static factory ends in
 * ViewDataBinding with R.layout.program_fragment, and the overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.jalmebex.program.ProgramToolbarController;
import jp.jalmebex.program.R;

public abstract class ProgramFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeListHeaderLayout;

  @NonNull
  public final RecyclerView programChildRecyclerView;

  @NonNull
  public final AppBarLayout programFragmentAppbar;

  @NonNull
  public final CoordinatorLayout programFragmentCoordinator;

  @NonNull
  public final ConstraintLayout programFragmentTop;

  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final TabLayout programTabLayout;

  /**
   * This is a binding of the included toolbar layout rather than a plain view, so its own
   * variables, such as the controller, are set through it.
   */
  @NonNull
  public final ProgramToolbarBinding programToolbar;

  @NonNull
  public final TextView sortButton;

  /**
   * Holds whatever setController last received; it is null until then, and getController returns
   * it as is.
   */
  @Bindable
  protected ProgramToolbarController mController;

  /**
   * The flag is boxed, so it stays null until a setter runs; the code that reads it decides what
   * null means.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mIsShowNotMeta;

  @Bindable
  protected View.OnClickListener mClickReloadListener;

  @Bindable
  protected Boolean mIsShowTabs;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass listens to. The
   * view arguments arrive already found in the inflated tree and are stored without checks.
   */
  protected ProgramFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout episodeListHeaderLayout, RecyclerView programChildRecyclerView,
      AppBarLayout programFragmentAppbar, CoordinatorLayout programFragmentCoordinator,
      ConstraintLayout programFragmentTop, RecyclerView programRecyclerview,
      TabLayout programTabLayout, ProgramToolbarBinding programToolbar, TextView sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeListHeaderLayout = episodeListHeaderLayout;
    this.programChildRecyclerView = programChildRecyclerView;
    this.programFragmentAppbar = programFragmentAppbar;
    this.programFragmentCoordinator = programFragmentCoordinator;
    this.programFragmentTop = programFragmentTop;
    this.programRecyclerview = programRecyclerview;
    this.programTabLayout = programTabLayout;
    this.programToolbar = programToolbar;
    this.sortButton = sortButton;
  }

  /**
   * Abstract so the implementation can store the value and also schedule a rebind; writing only
   * the field would leave the views unchanged.
   */
  public abstract void setController(@Nullable ProgramToolbarController controller);

  @Nullable
  public ProgramToolbarController getController() {
    return mController;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  public abstract void setIsShowNotMeta(@Nullable Boolean isShowNotMeta);

  @Nullable
  public Boolean getIsShowNotMeta() {
    return mIsShowNotMeta;
  }

  public abstract void setClickReloadListener(@Nullable View.OnClickListener clickReloadListener);

  @Nullable
  public View.OnClickListener getClickReloadListener() {
    return mClickReloadListener;
  }

  public abstract void setIsShowTabs(@Nullable Boolean isShowTabs);

  @Nullable
  public Boolean getIsShowTabs() {
    return mIsShowTabs;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the root is not added to
   * it.
   */
  @NonNull
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for
    // R.layout.program_fragment.
    return (ProgramFragmentBinding)ViewDataBinding.<ProgramFragmentBinding>inflateInternal(inflater, R.layout.program_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root has no layout parameters until a container adds it.
   */
  @NonNull
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgramFragmentBinding)ViewDataBinding.<ProgramFragmentBinding>inflateInternal(inflater, R.layout.program_fragment, null, false, component);
  }

  @NonNull
  public static ProgramFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from program_fragment; the unqualified call resolves to
    // ViewDataBinding's static bind(Object, View, int).
    return (ProgramFragmentBinding)bind(component, view, R.layout.program_fragment);
  }
}
