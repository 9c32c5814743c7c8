/*
 * Resolves the app module's activity layouts to their binding classes for the data binding
 * runtime. INTERNAL_LAYOUT_ID_LOOKUP first turns a global R.layout id into a small local constant,
 * then the root view's tag is checked against that layout's expected tag before the binding is
 * built. getLayoutId runs the reverse path, from tag to layout id, and convertBrIdToString names
 * the binding variable ids. collectDependencies hands the runtime the mappers this module relies
 * on.
 */
package jp.jalmebex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.databinding.ActivityEpisodeBindingImpl;
import jp.jalmebex.databinding.ActivityTopBindingImpl;
import jp.jalmebex.databinding.ActivityWebviewBindingImpl;

/**
 * Maps the app module's own layouts (the activities') to binding classes. Layouts from other
 * modules are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYEPISODE = 1;

  private static final int LAYOUT_ACTIVITYTOP = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.R.layout.activity_episode, LAYOUT_ACTIVITYEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module maps to 0 here and falls through to return null, leaving it for
    // other mappers to claim.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEPISODE: {
          // Only this exact tag is accepted; any other tag throws rather than binding the wrong
          // view tree.
          if ("layout/activity_episode_0".equals(tag)) {
            return new ActivityEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOP: {
          if ("layout/activity_top_0".equals(tag)) {
            return new ActivityTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The switch below has no cases, so even a known layout returns null here once its first
    // view's tag is checked; a null or empty array returns null at once.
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
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unlisted tag both give 0, e.g. "layout/activity_top_0" gives
    // R.layout.activity_top while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to names; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the modules this one depends on, so their layouts resolve through those
    // mappers rather than this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0, "_all", is the id data binding uses when every variable changes at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "downloadSnackbarState");
      sKeys.put(2, "isFullScreen");
    }
  }

  /**
   * Tag string to global layout id, the inverse direction of the switch in getDataBinder, read by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_episode_0", jp.jalmebex.R.layout.activity_episode);
      sKeys.put("layout/activity_top_0", jp.jalmebex.R.layout.activity_top);
      sKeys.put("layout/activity_webview_0", jp.jalmebex.R.layout.activity_webview);
    }
  }
}
