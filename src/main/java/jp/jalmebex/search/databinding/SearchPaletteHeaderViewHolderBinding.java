/*
 * Inflate and bind entry points for the palette header layout, all landing on
 * R.layout.search_palette_header_view_holder; the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The returned binding exposes the header's TextView as
 * title.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;

/**
 * Binding for the search_palette_header_view_holder layout: the ranking palette's header text.
 */
public abstract class SearchPaletteHeaderViewHolderBinding extends ViewDataBinding {
  /**
   * Found through its R.id.title id while the layout is mapped and handed in by the subclass
   * constructor; no binding expression writes to it.
   */
  @NonNull
  public final TextView title;

  protected SearchPaletteHeaderViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    // _localFieldCount is 0 here because the subclass watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static SearchPaletteHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root give layout params without adding the view, the form a
    // RecyclerView holder uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPaletteHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPaletteHeaderViewHolderBinding>inflateInternal(inflater, R.layout.search_palette_header_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPaletteHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPaletteHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated header takes no layout params from a parent.
    return ViewDataBinding.<SearchPaletteHeaderViewHolderBinding>inflateInternal(inflater, R.layout.search_palette_header_view_holder, null, false, component);
  }

  public static SearchPaletteHeaderViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPaletteHeaderViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a header view that was already inflated, reusing it instead of inflating again.
    return (SearchPaletteHeaderViewHolderBinding)bind(component, view, R.layout.search_palette_header_view_holder);
  }
}
