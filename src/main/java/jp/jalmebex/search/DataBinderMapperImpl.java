/*
 * Connects the search module's data binding layouts to their binding classes. getDataBinder turns
 * a layout resource id into a local constant from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout and constructs
 * the matching BindingImpl. getLayoutId works the other way, from a tag string back to a resource
 * id, and convertBrIdToString turns a local property id into its name. The three tables are static
 * and filled once, and they must stay in step with the switch: if a layout is in a table but has
 * no case, getDataBinder returns null for it.
 */
package jp.jalmebex.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.search.databinding.FilteringSearchViewholderBindingImpl;
import jp.jalmebex.search.databinding.FragmentSearchHomeBindingImpl;
import jp.jalmebex.search.databinding.FragmentSearchResultListBindingImpl;
import jp.jalmebex.search.databinding.SearchFavoriteGridItemViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchFavoriteListItemViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchFavoriteViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchHistoryItemViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchHistoryViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchMetaResultItemViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchMetaResultViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchNoResultViewHolderBindingImpl;
import jp.jalmebex.search.databinding.SearchPaletteHeaderViewHolderBindingImpl;
import jp.jalmebex.search.databinding.SearchPersonResultItemViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchResultMetaListViewholderBindingImpl;
import jp.jalmebex.search.databinding.SearchResultToolbarBindingImpl;

/**
 * Keeps no per-instance state, since every lookup reads a static table, so separate instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder uses 0 to mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FILTERINGSEARCHVIEWHOLDER = 1;

  private static final int LAYOUT_FRAGMENTSEARCHHOME = 2;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTLIST = 3;

  private static final int LAYOUT_SEARCHFAVORITEGRIDITEMVIEWHOLDER = 4;

  private static final int LAYOUT_SEARCHFAVORITELISTITEMVIEWHOLDER = 5;

  private static final int LAYOUT_SEARCHFAVORITEVIEWHOLDER = 6;

  private static final int LAYOUT_SEARCHHISTORYITEMVIEWHOLDER = 7;

  private static final int LAYOUT_SEARCHHISTORYVIEWHOLDER = 8;

  private static final int LAYOUT_SEARCHMETARESULTITEMVIEWHOLDER = 9;

  private static final int LAYOUT_SEARCHMETARESULTVIEWHOLDER = 10;

  private static final int LAYOUT_SEARCHNORESULTVIEWHOLDER = 11;

  private static final int LAYOUT_SEARCHPALETTEHEADERVIEWHOLDER = 12;

  private static final int LAYOUT_SEARCHPERSONRESULTITEMVIEWHOLDER = 13;

  private static final int LAYOUT_SEARCHRESULTMETALISTVIEWHOLDER = 14;

  private static final int LAYOUT_SEARCHRESULTTOOLBAR = 15;

  /**
   * The keys are R.layout resource ids and the values are the local constants above. The capacity
   * of 15 matches the fifteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.filtering_search_viewholder, LAYOUT_FILTERINGSEARCHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.fragment_search_result_list, LAYOUT_FRAGMENTSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_favorite_grid_item_viewholder, LAYOUT_SEARCHFAVORITEGRIDITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_favorite_list_item_viewholder, LAYOUT_SEARCHFAVORITELISTITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_favorite_viewholder, LAYOUT_SEARCHFAVORITEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_history_item_viewholder, LAYOUT_SEARCHHISTORYITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_history_viewholder, LAYOUT_SEARCHHISTORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_meta_result_item_viewholder, LAYOUT_SEARCHMETARESULTITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_meta_result_viewholder, LAYOUT_SEARCHMETARESULTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_no_result_view_holder, LAYOUT_SEARCHNORESULTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_palette_header_view_holder, LAYOUT_SEARCHPALETTEHEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_person_result_item_viewholder, LAYOUT_SEARCHPERSONRESULTITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_result_meta_list_viewholder, LAYOUT_SEARCHRESULTMETALISTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.search.R.layout.search_result_toolbar, LAYOUT_SEARCHRESULTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module, the lookup returns 0 and control falls straight through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local. A null tag throws
      // RuntimeException before any case is chosen.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0". Any other
      // non-null tag throws IllegalArgumentException, and the message includes the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERINGSEARCHVIEWHOLDER: {
          // The comparison calls equals on the constant string, so a tag that is not a String
          // never matches and always leads to the throw below.
          if ("layout/filtering_search_viewholder_0".equals(tag)) {
            return new FilteringSearchViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filtering_search_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHOME: {
          if ("layout/fragment_search_home_0".equals(tag)) {
            return new FragmentSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTLIST: {
          if ("layout/fragment_search_result_list_0".equals(tag)) {
            return new FragmentSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFAVORITEGRIDITEMVIEWHOLDER: {
          if ("layout/search_favorite_grid_item_viewholder_0".equals(tag)) {
            return new SearchFavoriteGridItemViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_favorite_grid_item_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFAVORITELISTITEMVIEWHOLDER: {
          if ("layout/search_favorite_list_item_viewholder_0".equals(tag)) {
            return new SearchFavoriteListItemViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_favorite_list_item_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFAVORITEVIEWHOLDER: {
          if ("layout/search_favorite_viewholder_0".equals(tag)) {
            return new SearchFavoriteViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_favorite_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYITEMVIEWHOLDER: {
          if ("layout/search_history_item_viewholder_0".equals(tag)) {
            return new SearchHistoryItemViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYVIEWHOLDER: {
          if ("layout/search_history_viewholder_0".equals(tag)) {
            return new SearchHistoryViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMETARESULTITEMVIEWHOLDER: {
          if ("layout/search_meta_result_item_viewholder_0".equals(tag)) {
            return new SearchMetaResultItemViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_meta_result_item_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMETARESULTVIEWHOLDER: {
          if ("layout/search_meta_result_viewholder_0".equals(tag)) {
            return new SearchMetaResultViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_meta_result_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHNORESULTVIEWHOLDER: {
          if ("layout/search_no_result_view_holder_0".equals(tag)) {
            return new SearchNoResultViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_no_result_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPALETTEHEADERVIEWHOLDER: {
          if ("layout/search_palette_header_view_holder_0".equals(tag)) {
            return new SearchPaletteHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_palette_header_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPERSONRESULTITEMVIEWHOLDER: {
          if ("layout/search_person_result_item_viewholder_0".equals(tag)) {
            return new SearchPersonResultItemViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_person_result_item_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTMETALISTVIEWHOLDER: {
          if ("layout/search_result_meta_list_viewholder_0".equals(tag)) {
            return new SearchResultMetaListViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_meta_list_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTTOOLBAR: {
          if ("layout/search_result_toolbar_0".equals(tag)) {
            return new SearchResultToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table. It would also be reached if a nonzero local
    // id had no case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag there throws RuntimeException even though the
      // method would otherwise return null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map lookup covers only the fifteen keys put in InnerLayoutIdLookup. For example,
    // "layout/search_result_toolbar_0" gives R.layout.search_result_toolbar, and any other string
    // gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing. Without it, a missing tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 26 give null. For
    // example, 18 gives "item" and 27 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call. It holds one new instance of each of the five mappers of
    // other modules, and the capacity of 5 matches the five adds, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.list.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder that is initialized on first use of sKeys, which means its table is filled on
   * the first convertBrIdToString call and not when the outer class loads. Its 27 names are in the
   * same character-code order as BR but are numbered only across this list, so the ids differ from
   * BR's; for example, isClosed is 5 here and 32 in BR.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 27 matches the puts for ids 0 to 26.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "isCancelVisible");
      sKeys.put(5, "isClosed");
      sKeys.put(6, "isDescriptionVisible");
      sKeys.put(7, "isEditing");
      sKeys.put(8, "isError");
      sKeys.put(9, "isFavorite");
      sKeys.put(10, "isHeaderVisible");
      sKeys.put(11, "isLoading");
      sKeys.put(12, "isNegativeButtonVisible");
      sKeys.put(13, "isPositiveButtonVisible");
      sKeys.put(14, "isSearchEnabled");
      sKeys.put(15, "isSecondaryPositiveButtonVisible");
      sKeys.put(16, "isTextLayoutFocus");
      sKeys.put(17, "isTitleVisible");
      sKeys.put(18, "item");
      sKeys.put(19, "keyword");
      sKeys.put(20, "name");
      sKeys.put(21, "person");
      sKeys.put(22, "ranking");
      sKeys.put(23, "shouldShowNoContent");
      sKeys.put(24, "thumbnailUrl");
      sKeys.put(25, "title");
      sKeys.put(26, "toolbarController");
    }
  }

  /**
   * Maps tag strings back to layout resource ids, the reverse direction from
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key is the same string that the matching case in getDataBinder
   * compares against, so a renamed layout has to change in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // A key is "layout/" plus the layout name plus "_0". For example,
      // "layout/search_history_viewholder_0" maps to R.layout.search_history_viewholder.
      sKeys.put("layout/filtering_search_viewholder_0", jp.jalmebex.search.R.layout.filtering_search_viewholder);
      sKeys.put("layout/fragment_search_home_0", jp.jalmebex.search.R.layout.fragment_search_home);
      sKeys.put("layout/fragment_search_result_list_0", jp.jalmebex.search.R.layout.fragment_search_result_list);
      sKeys.put("layout/search_favorite_grid_item_viewholder_0", jp.jalmebex.search.R.layout.search_favorite_grid_item_viewholder);
      sKeys.put("layout/search_favorite_list_item_viewholder_0", jp.jalmebex.search.R.layout.search_favorite_list_item_viewholder);
      sKeys.put("layout/search_favorite_viewholder_0", jp.jalmebex.search.R.layout.search_favorite_viewholder);
      sKeys.put("layout/search_history_item_viewholder_0", jp.jalmebex.search.R.layout.search_history_item_viewholder);
      sKeys.put("layout/search_history_viewholder_0", jp.jalmebex.search.R.layout.search_history_viewholder);
      sKeys.put("layout/search_meta_result_item_viewholder_0", jp.jalmebex.search.R.layout.search_meta_result_item_viewholder);
      sKeys.put("layout/search_meta_result_viewholder_0", jp.jalmebex.search.R.layout.search_meta_result_viewholder);
      sKeys.put("layout/search_no_result_view_holder_0", jp.jalmebex.search.R.layout.search_no_result_view_holder);
      sKeys.put("layout/search_palette_header_view_holder_0", jp.jalmebex.search.R.layout.search_palette_header_view_holder);
      sKeys.put("layout/search_person_result_item_viewholder_0", jp.jalmebex.search.R.layout.search_person_result_item_viewholder);
      sKeys.put("layout/search_result_meta_list_viewholder_0", jp.jalmebex.search.R.layout.search_result_meta_list_viewholder);
      sKeys.put("layout/search_result_toolbar_0", jp.jalmebex.search.R.layout.search_result_toolbar);
    }
  }
}
