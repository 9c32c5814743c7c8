/*
 * Declares the binding for the program_detail_viewholder layout. It exposes seven included button
 * rows, each as its own ProgramDetailButtonViewholderBinding, along with two LinearLayouts, four
 * TextViews, a Barrier and one bindable ProgramDetail detail. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setDetail is left abstract for a
 * subclass to implement.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.ProgramDetail;
import jp.jalmebex.program.R;

/**
 * Data binding class for the program_detail_viewholder layout.
 */
public abstract class ProgramDetailViewholderBinding extends ViewDataBinding {
  // views
  public final ProgramDetailButtonViewholderBinding includeCastsButton;
  /**
   * Each include field is a separate nested binding, so its label and original strings are set
   * through that binding's own setters, with its own dirty flags.
   */
  public final ProgramDetailButtonViewholderBinding includeDirectorsButton;
  public final ProgramDetailButtonViewholderBinding includeGenresButton;
  public final ProgramDetailButtonViewholderBinding includeOriginalAuthorsButton;
  public final ProgramDetailButtonViewholderBinding includeProducersButton;
  public final ProgramDetailButtonViewholderBinding includeStudiosButton;
  public final ProgramDetailButtonViewholderBinding includeWritersButton;
  public final LinearLayout programCloseLayout;
  public final TextView programCopyrightText;
  public final TextView programDetailText;
  public final TextView programHeaderText;
  /**
   * The barrier appears here only as a view reference, with no bound value.
   */
  public final Barrier programLayoutBottomBarrier;
  public final TextView programOpenButton;
  public final LinearLayout programOpenLayout;
  // variables
  @Bindable protected ProgramDetail mDetail;

  /**
   * The parameter order must match the order in which a subclass passes the views it reads from
   * its bindings array.
   */
  protected ProgramDetailViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgramDetailButtonViewholderBinding includeCastsButton,
      ProgramDetailButtonViewholderBinding includeDirectorsButton,
      ProgramDetailButtonViewholderBinding includeGenresButton,
      ProgramDetailButtonViewholderBinding includeOriginalAuthorsButton,
      ProgramDetailButtonViewholderBinding includeProducersButton,
      ProgramDetailButtonViewholderBinding includeStudiosButton,
      ProgramDetailButtonViewholderBinding includeWritersButton,
      LinearLayout programCloseLayout, TextView programCopyrightText, TextView programDetailText,
      TextView programHeaderText, Barrier programLayoutBottomBarrier, TextView programOpenButton,
      LinearLayout programOpenLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCastsButton = includeCastsButton;
    this.includeDirectorsButton = includeDirectorsButton;
    this.includeGenresButton = includeGenresButton;
    this.includeOriginalAuthorsButton = includeOriginalAuthorsButton;
    this.includeProducersButton = includeProducersButton;
    this.includeStudiosButton = includeStudiosButton;
    this.includeWritersButton = includeWritersButton;
    this.programCloseLayout = programCloseLayout;
    this.programCopyrightText = programCopyrightText;
    this.programDetailText = programDetailText;
    this.programHeaderText = programHeaderText;
    this.programLayoutBottomBarrier = programLayoutBottomBarrier;
    this.programOpenButton = programOpenButton;
    this.programOpenLayout = programOpenLayout;
  }

  /**
   * An implementation decides how the fields of ProgramDetail reach the views and the nested
   * button bindings.
   */
  public abstract void setDetail(@Nullable ProgramDetail Detail);

  @Nullable
  public ProgramDetail getDetail() {
    // Returns the last value given to setDetail, which is null before any call.
    return mDetail;
  }

  @NonNull
  public static ProgramDetailViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgramDetailViewholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_viewholder, root, attachToRoot, component);
  }
  @NonNull
  public static ProgramDetailViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the caller must attach the returned root view itself.
    return (ProgramDetailViewholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_viewholder, null, false, component);
  }
  @Nullable
  public static ProgramDetailViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @Nullable
  public static ProgramDetailViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of the program_detail_viewholder layout, whose
    // id is passed here.
    return (ProgramDetailViewholderBinding)bind(component, view, R.layout.program_detail_viewholder);
  }
}
