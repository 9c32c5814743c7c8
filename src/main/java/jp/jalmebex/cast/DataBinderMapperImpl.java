/*
 * Maps layout ids and tags to data binding classes for this module. Its only layout is
 * dialog_fragment_media_route_controller, and the base adapters mapper and the jp.jalmebex.android
 * mapper are also listed as dependencies. getDataBinder() converts the resource id to a local
 * constant and checks the root view's tag before building
 * DialogFragmentMediaRouteControllerBindingImpl. getLayoutId() and convertBrIdToString() answer
 * from the two static lookup tables at the end of the class.
 */
package jp.jalmebex.cast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.cast.databinding.DialogFragmentMediaRouteControllerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFRAGMENTMEDIAROUTECONTROLLER = 1;

  /**
   * Maps resource layout ids to the local constants above. A layout that is not listed reads back
   * as 0, which the callers treat as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_media_route_controller, LAYOUT_DIALOGFRAGMENTMEDIAROUTECONTROLLER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout from another module skips the
    // block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout without a tag cannot be matched to a binding class, so it fails
      // loudly rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTMEDIAROUTECONTROLLER: {
          // Only the tag ending in _0 is accepted for this layout; any other tag value throws, so
          // a view built from a different layout variant is rejected.
          if ("layout/dialog_fragment_media_route_controller_0".equals(tag)) {
            return new DialogFragmentMediaRouteControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_media_route_controller is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, leaving other mappers a chance to handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array has no root to inspect, so it yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no layout in this table is handled for multiple
      // roots, so a known layout still ends at null after the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, matching the not-handled value used for layout ids above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unlisted id; for example, 5 gives "isError" and 12 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Also consults the base adapters mapper and the jp.jalmebex.android mapper, so bindings from
    // those modules resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds twelve entries, ids 0 through 11, numbered separately from the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "isClosed");
      sKeys.put(4, "isDescriptionVisible");
      sKeys.put(5, "isError");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "isNegativeButtonVisible");
      sKeys.put(8, "isPositiveButtonVisible");
      sKeys.put(9, "isSecondaryPositiveButtonVisible");
      sKeys.put(10, "isTitleVisible");
      sKeys.put(11, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Only one tag is listed, so getLayoutId() returns a nonzero id only for
     * "layout/dialog_fragment_media_route_controller_0".
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_fragment_media_route_controller_0", R.layout.dialog_fragment_media_route_controller);
    }
  }
}
