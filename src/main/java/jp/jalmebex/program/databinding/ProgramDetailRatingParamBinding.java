/*
 * Declares the binding for the program_detail_rating_param layout: a public label TextView, a
 * public AppCompatRatingBar and a nullable Float rating whose setter is left abstract. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps an existing
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

/**
 * Data binding class for the program_detail_rating_param layout.
 */
public abstract class ProgramDetailRatingParamBinding extends ViewDataBinding {
  // views
  public final TextView programDetailParamLabel;
  public final AppCompatRatingBar programDetailParamStars;
  // variables
  @Bindable protected Float mRating;

  /**
   * The view arguments are stored once into the final fields, and the subclass passes 0 observable
   * fields.
   */
  protected ProgramDetailRatingParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programDetailParamLabel,
      AppCompatRatingBar programDetailParamStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programDetailParamLabel = programDetailParamLabel;
    this.programDetailParamStars = programDetailParamStars;
  }

  /**
   * The value may be null, and an implementation must turn it into a primitive before giving it to
   * the rating bar.
   */
  public abstract void setRating(@Nullable Float Rating);

  @Nullable
  public Float getRating() {
    return mRating;
  }

  @NonNull
  public static ProgramDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgramDetailRatingParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_rating_param, root, attachToRoot, component);
  }
  @NonNull
  public static ProgramDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ProgramDetailRatingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view is not attached to any parent, because the root is null and attachToRoot is
    // false.
    return (ProgramDetailRatingParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.program_detail_rating_param, null, false, component);
  }
  @Nullable
  public static ProgramDetailRatingParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @Nullable
  public static ProgramDetailRatingParamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating one.
    return (ProgramDetailRatingParamBinding)bind(component, view, R.layout.program_detail_rating_param);
  }
}
