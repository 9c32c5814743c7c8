/*
 * Provides the typed binding for the series row layout and the static ways to obtain it. The
 * inflate forms create a fresh tree from R.layout.program_series_viewholder, either under a parent
 * or standalone, and the bind forms wrap a tree that already exists. Each form without a component
 * forwards DataBindingUtil's default component to its deprecated counterpart, where
 * ViewDataBinding does the work.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

/**
 * Typed holder for R.layout.program_series_viewholder. The layout declares no variables and no views
 * with ids; only its root is held.
 */
public abstract class ProgramSeriesViewholderBinding extends ViewDataBinding {
  /**
   * Only the root and the count of observed fields pass up to ViewDataBinding.
   */
  protected ProgramSeriesViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProgramSeriesViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramSeriesViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the new root to parent; false only borrows parent's layout
    // parameters.
    return ViewDataBinding.<ProgramSeriesViewholderBinding>inflateInternal(inflater, R.layout.program_series_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramSeriesViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramSeriesViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to size the root against.
    return ViewDataBinding.<ProgramSeriesViewholderBinding>inflateInternal(inflater, R.layout.program_series_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramSeriesViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramSeriesViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper is asked by layout id, and its result is cast to this type.
    return (ProgramSeriesViewholderBinding)bind(component, view, R.layout.program_series_viewholder);
  }
}
