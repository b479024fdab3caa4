/*
 * Turns the root view of an inflated layout into its concrete binding object, and answers the
 * reverse lookups the data-binding runtime asks for. A resource layout id is first mapped through
 * layoutIds to a local case number from 1 to 22. The root view's tag is then checked against the
 * one tag expected for that layout before the matching binding class is constructed.
 * LayoutIdLookup holds the inverse mapping, from tag string back to resource layout id, and
 * BrIdNameTable maps bindable ids to names. All three tables are static and filled once in static
 * initializers, so a layout's tag string must read the same in getDataBinder and in
 * LayoutIdLookup.
 */
package jp.quatedor.emtgecmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.quatedor.emtgecmodule.databinding.EcModuleBannerItemBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentFavoriteListBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentProductDetailBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentProductListBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentSearchCategoryBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentSelectTypeBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentShopBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentZoomImageBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemBannerContentBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemHomeContentsTitleBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductDetailContentBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductInfoContentBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryChildItemBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryHeaderBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryItemBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchItemBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeHeaderBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeListItemBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeTitleBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomButtonBindingImpl;
import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomToolBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource layout ids and values are the case numbers used in getDataBinder's switch. A
   * missing key reads back as 0, which getDataBinder treats as a layout it does not handle. The
   * initial capacity matches the 22 entries added below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each put fixes one layout's case number. Renumbering an entry here needs the same change to
    // its case in getDataBinder, or the layout would be matched against another layout's tag.
    layoutIds.put(ResourceIds.layout.ec_module_banner_item, 1);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_favorite_list, 2);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_product_detail, 3);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_product_list, 4);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_search_category, 5);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_select_type, 6);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_shop, 7);
    layoutIds.put(ResourceIds.layout.ec_module_fragment_zoom_image, 8);
    layoutIds.put(ResourceIds.layout.ec_module_item_banner_content, 9);
    layoutIds.put(ResourceIds.layout.ec_module_item_home_contents_title, 10);
    layoutIds.put(ResourceIds.layout.ec_module_item_network_error, 11);
    layoutIds.put(ResourceIds.layout.ec_module_item_product_detail_content, 12);
    layoutIds.put(ResourceIds.layout.ec_module_item_product_info_content, 13);
    layoutIds.put(ResourceIds.layout.ec_module_item_search_category_child_item, 14);
    layoutIds.put(ResourceIds.layout.ec_module_item_search_category_header, 15);
    layoutIds.put(ResourceIds.layout.ec_module_item_search_category_item, 16);
    layoutIds.put(ResourceIds.layout.ec_module_item_search_item, 17);
    layoutIds.put(ResourceIds.layout.ec_module_item_select_type_header, 18);
    layoutIds.put(ResourceIds.layout.ec_module_item_select_type_list_item, 19);
    layoutIds.put(ResourceIds.layout.ec_module_item_select_type_title, 20);
    layoutIds.put(ResourceIds.layout.ec_module_view_custom_button, 21);
    layoutIds.put(ResourceIds.layout.ec_module_view_custom_tool_bar, 22);
  }

  /**
   * Returns null when layoutId is not one of the 22 layouts in layoutIds. For a known layout, the
   * root view must carry that layout's exact tag, or an exception is thrown. Example: the id of
   * ec_module_fragment_shop reads 7 from layoutIds, and a view tagged
   * "layout/ec_module_fragment_shop_0" yields a new EcModuleFragmentShopBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, and no layout is stored with 0, so any value
    // above 0 marks a layout handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to the next and no
      // known layout reaches the final return null.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the string literal works for a tag of any type. Any tag other than
          // this exact string, including the same name with a different numeric suffix, is
          // rejected on the next line.
          if ("layout/ec_module_banner_item_0".equals(tag)) {
            return new EcModuleBannerItemBindingImpl(bindingComponent, view);
          }
          // The message carries the received tag, so a mismatch between the layout id passed in
          // and the view's actual tag can be identified.
          throw new IllegalArgumentException(("The tag for ec_module_banner_item is invalid. Received: " + tag));
        }
        case  2: {
          if ("layout/ec_module_fragment_favorite_list_0".equals(tag)) {
            return new EcModuleFragmentFavoriteListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_favorite_list is invalid. Received: " + tag));
        }
        case  3: {
          if ("layout/ec_module_fragment_product_detail_0".equals(tag)) {
            return new EcModuleFragmentProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_product_detail is invalid. Received: " + tag));
        }
        case  4: {
          if ("layout/ec_module_fragment_product_list_0".equals(tag)) {
            return new EcModuleFragmentProductListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_product_list is invalid. Received: " + tag));
        }
        case  5: {
          if ("layout/ec_module_fragment_search_category_0".equals(tag)) {
            return new EcModuleFragmentSearchCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_search_category is invalid. Received: " + tag));
        }
        case  6: {
          if ("layout/ec_module_fragment_select_type_0".equals(tag)) {
            return new EcModuleFragmentSelectTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_select_type is invalid. Received: " + tag));
        }
        case  7: {
          if ("layout/ec_module_fragment_shop_0".equals(tag)) {
            return new EcModuleFragmentShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_shop is invalid. Received: " + tag));
        }
        case  8: {
          if ("layout/ec_module_fragment_zoom_image_0".equals(tag)) {
            return new EcModuleFragmentZoomImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_fragment_zoom_image is invalid. Received: " + tag));
        }
        case  9: {
          if ("layout/ec_module_item_banner_content_0".equals(tag)) {
            return new EcModuleItemBannerContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_banner_content is invalid. Received: " + tag));
        }
        case  10: {
          if ("layout/ec_module_item_home_contents_title_0".equals(tag)) {
            return new EcModuleItemHomeContentsTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_home_contents_title is invalid. Received: " + tag));
        }
        case  11: {
          if ("layout/ec_module_item_network_error_0".equals(tag)) {
            return new EcModuleItemNetworkErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_network_error is invalid. Received: " + tag));
        }
        case  12: {
          if ("layout/ec_module_item_product_detail_content_0".equals(tag)) {
            return new EcModuleItemProductDetailContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_product_detail_content is invalid. Received: " + tag));
        }
        case  13: {
          if ("layout/ec_module_item_product_info_content_0".equals(tag)) {
            return new EcModuleItemProductInfoContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_product_info_content is invalid. Received: " + tag));
        }
        case  14: {
          if ("layout/ec_module_item_search_category_child_item_0".equals(tag)) {
            return new EcModuleItemSearchCategoryChildItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_search_category_child_item is invalid. Received: " + tag));
        }
        case  15: {
          if ("layout/ec_module_item_search_category_header_0".equals(tag)) {
            return new EcModuleItemSearchCategoryHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_search_category_header is invalid. Received: " + tag));
        }
        case  16: {
          if ("layout/ec_module_item_search_category_item_0".equals(tag)) {
            return new EcModuleItemSearchCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_search_category_item is invalid. Received: " + tag));
        }
        case  17: {
          if ("layout/ec_module_item_search_item_0".equals(tag)) {
            return new EcModuleItemSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_search_item is invalid. Received: " + tag));
        }
        case  18: {
          if ("layout/ec_module_item_select_type_header_0".equals(tag)) {
            return new EcModuleItemSelectTypeHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_select_type_header is invalid. Received: " + tag));
        }
        case  19: {
          if ("layout/ec_module_item_select_type_list_item_0".equals(tag)) {
            return new EcModuleItemSelectTypeListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_select_type_list_item is invalid. Received: " + tag));
        }
        case  20: {
          if ("layout/ec_module_item_select_type_title_0".equals(tag)) {
            return new EcModuleItemSelectTypeTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_item_select_type_title is invalid. Received: " + tag));
        }
        case  21: {
          if ("layout/ec_module_view_custom_button_0".equals(tag)) {
            return new EcModuleViewCustomButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_view_custom_button is invalid. Received: " + tag));
        }
        case  22: {
          if ("layout/ec_module_view_custom_tool_bar_0".equals(tag)) {
            return new EcModuleViewCustomToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(("The tag for ec_module_view_custom_tool_bar is invalid. Received: " + tag));
        }
      }
    }
    // Reached only for layout ids absent from layoutIds.
    return null;
  }

  /**
   * Multi-view overload. A null or empty array gives null. For a known layout only views[0] is
   * inspected, and a missing tag there throws. This method constructs no binding object for any
   * layout, so every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes before views[0] is indexed, which would otherwise fail on a null or
    // zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the other mapper to consult alongside this one. The list is created with room for
   * exactly the one entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it shares the simple name DataBinderMapperImpl with this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name for a bindable id. SparseArray.get returns null for keys not stored, and
   * only 0 is stored, so the BR ids 1 through 18 all give null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = BrIdNameTable.brIdNames.get(localId);
    return tmpBrId;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives its resource layout id, while
   * null or an unknown tag gives 0, the same not-found value layoutIds uses. Example:
   * "layout/ec_module_fragment_shop_0" returns ResourceIds.layout.ec_module_fragment_shop, which
   * layoutIds then maps to case 7.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, but none is stored, so this early return gives the same
    // 0 result without the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so an unknown tag returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Single-entry table from bindable id to name, read by convertBrIdToString.
   */
  public static final class BrIdNameTable {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  /**
   * Maps each of the 22 tag strings, each in the form layout/<name>_0, to its resource layout id.
   * Every string must equal the literal tested for the same layout in getDataBinder, or lookups in
   * the two directions disagree.
   */
  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(22);

    static {
      // Filled once when the class is first loaded, and no other method here writes to the map.
      layoutIdsByTag.put("layout/ec_module_banner_item_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_banner_item);
      layoutIdsByTag.put("layout/ec_module_fragment_favorite_list_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_favorite_list);
      layoutIdsByTag.put("layout/ec_module_fragment_product_detail_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_product_detail);
      layoutIdsByTag.put("layout/ec_module_fragment_product_list_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_product_list);
      layoutIdsByTag.put("layout/ec_module_fragment_search_category_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_search_category);
      layoutIdsByTag.put("layout/ec_module_fragment_select_type_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_select_type);
      layoutIdsByTag.put("layout/ec_module_fragment_shop_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_shop);
      layoutIdsByTag.put("layout/ec_module_fragment_zoom_image_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_fragment_zoom_image);
      layoutIdsByTag.put("layout/ec_module_item_banner_content_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_banner_content);
      layoutIdsByTag.put("layout/ec_module_item_home_contents_title_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_home_contents_title);
      layoutIdsByTag.put("layout/ec_module_item_network_error_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_network_error);
      layoutIdsByTag.put("layout/ec_module_item_product_detail_content_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_product_detail_content);
      layoutIdsByTag.put("layout/ec_module_item_product_info_content_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_product_info_content);
      layoutIdsByTag.put("layout/ec_module_item_search_category_child_item_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_search_category_child_item);
      layoutIdsByTag.put("layout/ec_module_item_search_category_header_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_search_category_header);
      layoutIdsByTag.put("layout/ec_module_item_search_category_item_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_search_category_item);
      layoutIdsByTag.put("layout/ec_module_item_search_item_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_search_item);
      layoutIdsByTag.put("layout/ec_module_item_select_type_header_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_header);
      layoutIdsByTag.put("layout/ec_module_item_select_type_list_item_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_list_item);
      layoutIdsByTag.put("layout/ec_module_item_select_type_title_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_title);
      layoutIdsByTag.put("layout/ec_module_view_custom_button_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_view_custom_button);
      layoutIdsByTag.put("layout/ec_module_view_custom_tool_bar_0", jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_view_custom_tool_bar);
    }
  }
}
