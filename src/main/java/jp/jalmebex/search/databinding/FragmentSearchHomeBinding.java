/*
 * Declares the typed handle for the search home screen layout. It keeps the layout's views as
 * final fields and holds the five variables that the layout's expressions read. A concrete
 * subclass supplies the setters that store a value and may schedule a rebind. Callers get an
 * instance through inflate, which builds the view tree from R.layout.fragment_search_home, or
 * through bind, which wraps a view tree already inflated from that layout; the shorter overloads
 * fill in the default binding component. Getters only return the last stored value and never read
 * back from the views.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.search.R;
import jp.jalmebex.search.toolbar.SearchHomeController;

public abstract class FragmentSearchHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextInputEditText editTextKeyword;

  @NonNull
  public final MaterialTextView keywordTextview;

  @NonNull
  public final LinearLayout keywordTextviewLayout;

  /**
   * This is the binding of the included cast-button layout rather than a plain view, so its
   * variables and rebinds are driven through this binding.
   */
  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @NonNull
  public final View searchEditTextKeywordBottomDivider;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @Bindable
  protected Boolean mIsCancelVisible;

  @Bindable
  protected Boolean mIsEditing;

  @Bindable
  protected Boolean mIsTextLayoutFocus;

  @Bindable
  protected SearchHomeController mController;

  @Bindable
  protected String mKeyword;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks (the Impl passes 1). The
   * view arguments arrive already located in the inflated tree and are stored as given.
   */
  protected FragmentSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel, TextInputEditText editTextKeyword, MaterialTextView keywordTextview,
      LinearLayout keywordTextviewLayout, LayoutCastButtonBinding layoutCastButton,
      View searchEditTextKeywordBottomDivider, RecyclerView searchRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.editTextKeyword = editTextKeyword;
    this.keywordTextview = keywordTextview;
    this.keywordTextviewLayout = keywordTextviewLayout;
    this.layoutCastButton = layoutCastButton;
    this.searchEditTextKeywordBottomDivider = searchEditTextKeywordBottomDivider;
    this.searchRecyclerview = searchRecyclerview;
  }

  /**
   * Abstract so each concrete binding decides whether storing the value also marks views dirty;
   * the matching getter just returns the field with no side effect.
   */
  public abstract void setIsCancelVisible(@Nullable Boolean isCancelVisible);

  @Nullable
  public Boolean getIsCancelVisible() {
    return mIsCancelVisible;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  public abstract void setIsTextLayoutFocus(@Nullable Boolean isTextLayoutFocus);

  @Nullable
  public Boolean getIsTextLayoutFocus() {
    return mIsTextLayoutFocus;
  }

  public abstract void setController(@Nullable SearchHomeController controller);

  @Nullable
  public SearchHomeController getController() {
    return mController;
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  /**
   * Inflates R.layout.fragment_search_home under root and attaches only when attachToRoot is true;
   * root may be null, which builds the tree detached.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; inflateInternal inflates the layout and returns the
   * binding already typed to this class.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view must be the root of a tree
   * inflated from R.layout.fragment_search_home.
   */
  public static FragmentSearchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchHomeBinding)bind(component, view, R.layout.fragment_search_home);
  }
}
