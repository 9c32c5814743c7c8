/*
 * Maps layout ids and tags to binding classes for one layout, horizontal_scroll_palette, and lists
 * the base adapters mapper in collectDependencies. getDataBinder turns the resource layout id into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected layout tag, and builds a HorizontalScrollPaletteBindingImpl. getLayoutId does the
 * reverse lookup, from tag to resource layout id.
 */
package jp.jalmebex.resource;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.resource.databinding.HorizontalScrollPaletteBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks rely on that.
   */
  private static final int LAYOUT_HORIZONTALSCROLLPALETTE = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.program.R.layout.horizontal_scroll_palette, LAYOUT_HORIZONTALSCROLLPALETTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HORIZONTALSCROLLPALETTE: {
          // The tag must match exactly; any other non-null tag on a view for this layout id throws
          // IllegalArgumentException instead of returning null.
          if ("layout/horizontal_scroll_palette_0".equals(tag)) {
            return new HorizontalScrollPaletteBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for horizontal_scroll_palette is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HORIZONTALSCROLLPALETTE: {
          if ("layout/horizontal_scroll_palette_0".equals(tag)) {
            // The whole array is passed on, while only the first view's tag is checked.
            return new HorizontalScrollPaletteBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for horizontal_scroll_palette is invalid. Received: " + tag);
        }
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
    // An unknown tag maps to 0, the same value used here for a layout that is not present.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/horizontal_scroll_palette_0", jp.jalmebex.program.R.layout.horizontal_scroll_palette);
    }
  }
}
