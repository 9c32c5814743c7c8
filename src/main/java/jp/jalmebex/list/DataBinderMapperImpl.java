/*
 * Maps this module's data-binding layouts to their binding classes and maps binding-variable ids
 * to names. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the matching
 * binding. getLayoutId goes the other way, from a root tag back to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. A layout this class does not
 * know gives null or 0 rather than an exception, and collectDependencies hands back the mappers of
 * the four modules this one depends on.
 */
package jp.jalmebex.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.list.databinding.CommonListFragmentBindingImpl;
import jp.jalmebex.list.databinding.ListBoxViewholderBindingImpl;
import jp.jalmebex.list.databinding.ListButtonFavoriteBindingImpl;
import jp.jalmebex.list.databinding.ListCastToolbarBindingImpl;
import jp.jalmebex.list.databinding.ListGridViewholderBindingImpl;
import jp.jalmebex.list.databinding.ListRankingViewholderBindingImpl;
import jp.jalmebex.list.databinding.ListToolbarBindingImpl;
import jp.jalmebex.list.databinding.ListVerticalViewholderBindingImpl;
import jp.jalmebex.list.databinding.ListViewholderBindingImpl;
import jp.jalmebex.list.databinding.PaletteVerticalFragmentBindingImpl;
import jp.jalmebex.list.databinding.PaletteVerticalToolbarBindingImpl;
import jp.jalmebex.list.databinding.SpecialListVerticalViewholderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 12 and are the switch keys in getDataBinder; none is 0,
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not a layout of this
   * module".
   */
  private static final int LAYOUT_COMMONLISTFRAGMENT = 1;

  private static final int LAYOUT_LISTBOXVIEWHOLDER = 2;

  private static final int LAYOUT_LISTBUTTONFAVORITE = 3;

  private static final int LAYOUT_LISTCASTTOOLBAR = 4;

  private static final int LAYOUT_LISTGRIDVIEWHOLDER = 5;

  private static final int LAYOUT_LISTRANKINGVIEWHOLDER = 6;

  private static final int LAYOUT_LISTTOOLBAR = 7;

  private static final int LAYOUT_LISTVERTICALVIEWHOLDER = 8;

  private static final int LAYOUT_LISTVIEWHOLDER = 9;

  private static final int LAYOUT_PALETTEVERTICALFRAGMENT = 10;

  private static final int LAYOUT_PALETTEVERTICALTOOLBAR = 11;

  private static final int LAYOUT_SPECIALLISTVERTICALVIEWHOLDER = 12;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 12 matches the
   * twelve entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_fragment, LAYOUT_COMMONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_box_viewholder, LAYOUT_LISTBOXVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_button_favorite, LAYOUT_LISTBUTTONFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_cast_toolbar, LAYOUT_LISTCASTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_grid_viewholder, LAYOUT_LISTGRIDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_ranking_viewholder, LAYOUT_LISTRANKINGVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_toolbar, LAYOUT_LISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_vertical_viewholder, LAYOUT_LISTVERTICALVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_viewholder, LAYOUT_LISTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.palette_vertical_fragment, LAYOUT_PALETTEVERTICALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.palette_vertical_toolbar, LAYOUT_PALETTEVERTICALTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_list_vertical_viewholder, LAYOUT_SPECIALLISTVERTICALVIEWHOLDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId gives 0, which skips the whole block and falls through to return null;
    // for example, R.layout.list_toolbar gives 7 and leads to ListToolbarBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout known here expects a tag on its root view, so a view with no tag is an error,
      // not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONLISTFRAGMENT: {
          // The tag must equal "layout/<name>_0" exactly; any other tag, such as the tag of
          // another layout, throws instead of returning null, so a layout id paired with the wrong
          // view fails loudly.
          if ("layout/common_list_fragment_0".equals(tag)) {
            return new CommonListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTBOXVIEWHOLDER: {
          if ("layout/list_box_viewholder_0".equals(tag)) {
            return new ListBoxViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_box_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTBUTTONFAVORITE: {
          if ("layout/list_button_favorite_0".equals(tag)) {
            return new ListButtonFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_button_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCASTTOOLBAR: {
          if ("layout/list_cast_toolbar_0".equals(tag)) {
            return new ListCastToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cast_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGRIDVIEWHOLDER: {
          if ("layout/list_grid_viewholder_0".equals(tag)) {
            return new ListGridViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_grid_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTRANKINGVIEWHOLDER: {
          if ("layout/list_ranking_viewholder_0".equals(tag)) {
            return new ListRankingViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ranking_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTOOLBAR: {
          if ("layout/list_toolbar_0".equals(tag)) {
            return new ListToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVERTICALVIEWHOLDER: {
          if ("layout/list_vertical_viewholder_0".equals(tag)) {
            return new ListVerticalViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_vertical_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWHOLDER: {
          if ("layout/list_viewholder_0".equals(tag)) {
            return new ListViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PALETTEVERTICALFRAGMENT: {
          if ("layout/palette_vertical_fragment_0".equals(tag)) {
            return new PaletteVerticalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for palette_vertical_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PALETTEVERTICALTOOLBAR: {
          if ("layout/palette_vertical_toolbar_0".equals(tag)) {
            return new PaletteVerticalToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for palette_vertical_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLISTVERTICALVIEWHOLDER: {
          if ("layout/special_list_vertical_viewholder_0".equals(tag)) {
            return new SpecialListVerticalViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_list_vertical_viewholder is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutId is not one of the twelve layouts of this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and the switch has no cases, so this method never
    // builds a binding: it returns null unless that tag is missing, in which case it throws.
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value is unboxed here; 0 tells the caller that the tag belongs to no layout of
    // this module.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 18, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 fits the four mappers added below; each call builds new mapper objects
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ids 0 to 18 mapped to their names; id 0 is "_all", and the capacity of 19
   * matches the entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "isClosed");
      sKeys.put(5, "isDescriptionVisible");
      sKeys.put(6, "isError");
      sKeys.put(7, "isFavorite");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isNegativeButtonVisible");
      sKeys.put(10, "isPositiveButtonVisible");
      sKeys.put(11, "isSecondaryPositiveButtonVisible");
      sKeys.put(12, "isTitleVisible");
      sKeys.put(13, "item");
      sKeys.put(14, "name");
      sKeys.put(15, "ranking");
      sKeys.put(16, "shouldShowNoContent");
      sKeys.put(17, "title");
      sKeys.put(18, "toolbarController");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against. A new layout needs an
     * entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch, or the lookups
     * in the two directions stop agreeing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/common_list_fragment_0", R.layout.common_list_fragment);
      sKeys.put("layout/list_box_viewholder_0", R.layout.list_box_viewholder);
      sKeys.put("layout/list_button_favorite_0", R.layout.list_button_favorite);
      sKeys.put("layout/list_cast_toolbar_0", R.layout.list_cast_toolbar);
      sKeys.put("layout/list_grid_viewholder_0", R.layout.list_grid_viewholder);
      sKeys.put("layout/list_ranking_viewholder_0", R.layout.list_ranking_viewholder);
      sKeys.put("layout/list_toolbar_0", R.layout.list_toolbar);
      sKeys.put("layout/list_vertical_viewholder_0", R.layout.list_vertical_viewholder);
      sKeys.put("layout/list_viewholder_0", R.layout.list_viewholder);
      sKeys.put("layout/palette_vertical_fragment_0", R.layout.palette_vertical_fragment);
      sKeys.put("layout/palette_vertical_toolbar_0", R.layout.palette_vertical_toolbar);
      sKeys.put("layout/special_list_vertical_viewholder_0", R.layout.special_list_vertical_viewholder);
    }
  }
}
