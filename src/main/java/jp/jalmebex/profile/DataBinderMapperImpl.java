/*
 * Maps this module's two layouts to their binding classes and translates between layout tags,
 * layout ids and property names for Android data binding. getDataBinder first turns the global
 * R.layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before constructing GridItemBindingImpl or ProfileFragmentBindingImpl. Unknown layouts yield
 * null, and collectDependencies lists two further mappers for layouts outside this module.
 */
package jp.jalmebex.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.profile.databinding.GridItemBindingImpl;
import jp.jalmebex.profile.databinding.ProfileFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GRIDITEM = 1;

  private static final int LAYOUT_PROFILEFRAGMENT = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item, LAYOUT_GRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's two, and the method returns null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GRIDITEM: {
          // The tag must match exactly, e.g. a grid_item root tagged layout/grid_item_0; any other
          // non-null tag throws IllegalArgumentException naming the layout.
          if ("layout/grid_item_0".equals(tag)) {
            return new GridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this variant only checks that the first view carries a tag; every path
    // then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the map value; a tag absent from the map gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first reads it, by
   * Java's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarFileUrl");
      sKeys.put(2, "clickReloadListener");
      sKeys.put(3, "content");
      sKeys.put(4, "isClosed");
      sKeys.put(5, "isDescriptionVisible");
      sKeys.put(6, "isError");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "isNegativeButtonVisible");
      sKeys.put(9, "isPositiveButtonVisible");
      sKeys.put(10, "isSecondaryPositiveButtonVisible");
      sKeys.put(11, "isTitleVisible");
      sKeys.put(12, "name");
      sKeys.put(13, "profile");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/grid_item_0", jp.jalmebex.profile.R.layout.grid_item);
      sKeys.put("layout/profile_fragment_0", jp.jalmebex.profile.R.layout.profile_fragment);
    }
  }
}
