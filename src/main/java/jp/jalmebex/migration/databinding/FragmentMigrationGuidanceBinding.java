/*
 * Declares the view holder for the migration guidance layout. It keeps fixed references to the
 * title, text, scroll, error text, next button and logo views, plus a nullable loading flag.
 * Callers get an instance through inflate or bind, and every overload resolves against
 * R.layout.fragment_migration_guidance. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setIsLoading, which must store its
 * value in mIsLoading so that getIsLoading can read it back.
 */
package jp.jalmebex.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.migration.R;

public abstract class FragmentMigrationGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView migrationErrorText;

  @NonNull
  public final MaterialButton migrationNextButton;

  @NonNull
  public final ScrollView migrationTextScroll;

  @NonNull
  public final TextView migrationTexts;

  @NonNull
  public final TextView migrationTitle;

  @NonNull
  public final ImageView uNextLogo;

  /**
   * Backing value for the isLoading binding variable. It stays null until a subclass setter runs,
   * and the getter returns it as is, so callers must handle null.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Each view argument is stored once in a final field, so these references never change for the
   * binding's life. The subclass decides which mapped view fills each slot.
   */
  protected FragmentMigrationGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView migrationErrorText, MaterialButton migrationNextButton, ScrollView migrationTextScroll,
      TextView migrationTexts, TextView migrationTitle, ImageView uNextLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.migrationErrorText = migrationErrorText;
    this.migrationNextButton = migrationNextButton;
    this.migrationTextScroll = migrationTextScroll;
    this.migrationTexts = migrationTexts;
    this.migrationTitle = migrationTitle;
    this.uNextLogo = uNextLogo;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentMigrationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMigrationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMigrationGuidanceBinding>inflateInternal(inflater, R.layout.fragment_migration_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMigrationGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMigrationGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentMigrationGuidanceBinding>inflateInternal(inflater, R.layout.fragment_migration_guidance, null, false, component);
  }

  @NonNull
  public static FragmentMigrationGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMigrationGuidanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_migration_guidance, because the base
    // bind looks up the binding for that layout id.
    return (FragmentMigrationGuidanceBinding)bind(component, view, R.layout.fragment_migration_guidance);
  }
}
