/*
 * Maps Android layout resource ids to data binding classes for 28 layouts, so the androidx data
 * binding runtime can build a typed binding from an inflated view. getDataBinder first turns the
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against the one string expected for that layout before constructing the matching
 * binding class. getLayoutId works in the other direction, from a tag string back to a resource id
 * through LayoutTagLookup, and convertBrIdToString turns a binding variable number into its name
 * through BindingNameLookup. collectDependencies returns two further mappers, so layouts outside
 * this package can also be resolved. Each table is static and filled once in a static initialiser
 * when its class loads, and none is changed afterwards by the code shown.
 */
package jp.soltara.tixpluslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.soltara.tixpluslib.databinding.FragmentGatepassBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentQrCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentQrShareBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentSmartticketBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentStampCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentTicketListBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentTicketPageBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentVaccineUnlockBindingImpl;
import jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeGatepassHeaderBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeNewCollectionCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeQrCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketHeaderCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketMainCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeSmartticketSubCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeStampCheckBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketPageBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketPageFullScreenBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeTicketSubCellBindingImpl;
import jp.soltara.tixpluslib.databinding.IncludeVaccineUnlockBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewTicketListCellBindingImpl;
import jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBindingImpl;

/**
 * Answers only for the layouts listed below; for any other layout id or tag it returns null or 0,
 * so the runtime can try the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 with no gaps; they start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not one of ours". A new layout
   * needs its own unused positive number here, an entry in the lookup below, a case in
   * getDataBinder and a tag entry in LayoutTagLookup.
   */
  private static final int LAYOUT_FRAGMENTGATEPASS = 1;

  private static final int LAYOUT_FRAGMENTQRCHECK = 2;

  private static final int LAYOUT_FRAGMENTQRSHARE = 3;

  private static final int LAYOUT_FRAGMENTSMARTTICKET = 4;

  private static final int LAYOUT_FRAGMENTSTAMPCHECK = 5;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 6;

  private static final int LAYOUT_FRAGMENTTICKETPAGE = 7;

  private static final int LAYOUT_FRAGMENTVACCINEUNLOCK = 8;

  private static final int LAYOUT_FRAGMENTVIEWPAGERTIX = 9;

  private static final int LAYOUT_INCLUDEGATEPASSCELL = 10;

  private static final int LAYOUT_INCLUDEGATEPASSFOOTER = 11;

  private static final int LAYOUT_INCLUDEGATEPASSHEADER = 12;

  private static final int LAYOUT_INCLUDENAVIGATIONBARTIX = 13;

  private static final int LAYOUT_INCLUDENEWCOLLECTIONCELL = 14;

  private static final int LAYOUT_INCLUDEQRCHECK = 15;

  private static final int LAYOUT_INCLUDESMARTTICKETHEADERCELL = 16;

  private static final int LAYOUT_INCLUDESMARTTICKETMAINCELL = 17;

  private static final int LAYOUT_INCLUDESMARTTICKETSUBCELL = 18;

  private static final int LAYOUT_INCLUDESTAMPCHECK = 19;

  private static final int LAYOUT_INCLUDESTAMPCHECKFOOTER = 20;

  private static final int LAYOUT_INCLUDETICKETPAGE = 21;

  private static final int LAYOUT_INCLUDETICKETPAGEFOOTER = 22;

  private static final int LAYOUT_INCLUDETICKETPAGEFULLSCREEN = 23;

  private static final int LAYOUT_INCLUDETICKETSUBCELL = 24;

  private static final int LAYOUT_INCLUDEVACCINEUNLOCK = 25;

  private static final int LAYOUT_VIEWSMARTTICKETBLUR = 26;

  private static final int LAYOUT_VIEWTICKETLISTCELL = 27;

  private static final int LAYOUT_VIEWTICKETPAGEBLUR = 28;

  /**
   * Keyed by real layout resource id, valued by the local constants above; the capacity of 28
   * matches the 28 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once at class load, before any getDataBinder call can read the table; if two resource
    // ids were equal, the later put would overwrite the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_gatepass, LAYOUT_FRAGMENTGATEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_qr_check, LAYOUT_FRAGMENTQRCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_qr_share, LAYOUT_FRAGMENTQRSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_smartticket, LAYOUT_FRAGMENTSMARTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_stamp_check, LAYOUT_FRAGMENTSTAMPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_ticket_page, LAYOUT_FRAGMENTTICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_vaccine_unlock, LAYOUT_FRAGMENTVACCINEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.fragment_view_pager_tix, LAYOUT_FRAGMENTVIEWPAGERTIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_gatepass_cell, LAYOUT_INCLUDEGATEPASSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_gatepass_footer, LAYOUT_INCLUDEGATEPASSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_gatepass_header, LAYOUT_INCLUDEGATEPASSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_navigation_bar_tix, LAYOUT_INCLUDENAVIGATIONBARTIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_new_collection_cell, LAYOUT_INCLUDENEWCOLLECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_qr_check, LAYOUT_INCLUDEQRCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_smartticket_header_cell, LAYOUT_INCLUDESMARTTICKETHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_smartticket_main_cell, LAYOUT_INCLUDESMARTTICKETMAINCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_smartticket_sub_cell, LAYOUT_INCLUDESMARTTICKETSUBCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_stamp_check, LAYOUT_INCLUDESTAMPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_stamp_check_footer, LAYOUT_INCLUDESTAMPCHECKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_ticket_page, LAYOUT_INCLUDETICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_ticket_page_footer, LAYOUT_INCLUDETICKETPAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_ticket_page_full_screen, LAYOUT_INCLUDETICKETPAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_ticket_sub_cell, LAYOUT_INCLUDETICKETSUBCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.include_vaccine_unlock, LAYOUT_INCLUDEVACCINEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.view_smartticket_blur, LAYOUT_VIEWSMARTTICKETBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.view_ticket_list_cell, LAYOUT_VIEWTICKETLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.view_ticket_page_blur, LAYOUT_VIEWTICKETPAGEBLUR);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * package's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId equal to ResourceIds.layout.fragment_qr_check yields 2
    // (LAYOUT_FRAGMENTQRCHECK); an id that was never put yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check and the switch entirely and falls through to return null,
    // so unknown layouts never throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a view with no tag on a known layout is a hard
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one shape: compare the tag with the exact string for that layout,
      // construct the binding on a match, otherwise throw naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGATEPASS: {
          // The string literal is placed first in equals, so the call works whatever type the tag
          // object has; a tag that is not a String, or a String differing in any character, does
          // not match.
          if ("layout/fragment_gatepass_0".equals(tag)) {
            return new FragmentGatepassBindingImpl(bindingComponent, view);
          }
          // Example: layoutId for fragment_gatepass with a view tagged
          // "layout/fragment_qr_share_0" reaches this throw instead of building the wrong binding
          // class.
          throw new IllegalArgumentException("The tag for fragment_gatepass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCHECK: {
          if ("layout/fragment_qr_check_0".equals(tag)) {
            return new FragmentQrCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSHARE: {
          if ("layout/fragment_qr_share_0".equals(tag)) {
            return new FragmentQrShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTTICKET: {
          if ("layout/fragment_smartticket_0".equals(tag)) {
            return new FragmentSmartticketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAMPCHECK: {
          if ("layout/fragment_stamp_check_0".equals(tag)) {
            return new FragmentStampCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETPAGE: {
          if ("layout/fragment_ticket_page_0".equals(tag)) {
            return new FragmentTicketPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINEUNLOCK: {
          if ("layout/fragment_vaccine_unlock_0".equals(tag)) {
            return new FragmentVaccineUnlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccine_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGERTIX: {
          if ("layout/fragment_view_pager_tix_0".equals(tag)) {
            return new FragmentViewPagerTixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager_tix is invalid. Received: " + tag);
        }
        // Cases from here on cover the include_ and view_ layouts; they work the same way as the
        // fragment_ cases above.
        case  LAYOUT_INCLUDEGATEPASSCELL: {
          if ("layout/include_gatepass_cell_0".equals(tag)) {
            return new IncludeGatepassCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGATEPASSFOOTER: {
          if ("layout/include_gatepass_footer_0".equals(tag)) {
            return new IncludeGatepassFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGATEPASSHEADER: {
          if ("layout/include_gatepass_header_0".equals(tag)) {
            return new IncludeGatepassHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_gatepass_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENAVIGATIONBARTIX: {
          if ("layout/include_navigation_bar_tix_0".equals(tag)) {
            return new IncludeNavigationBarTixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_navigation_bar_tix is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENEWCOLLECTIONCELL: {
          if ("layout/include_new_collection_cell_0".equals(tag)) {
            return new IncludeNewCollectionCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_new_collection_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEQRCHECK: {
          if ("layout/include_qr_check_0".equals(tag)) {
            return new IncludeQrCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_qr_check is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTTICKETHEADERCELL: {
          if ("layout/include_smartticket_header_cell_0".equals(tag)) {
            return new IncludeSmartticketHeaderCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTTICKETMAINCELL: {
          if ("layout/include_smartticket_main_cell_0".equals(tag)) {
            return new IncludeSmartticketMainCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_main_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTTICKETSUBCELL: {
          if ("layout/include_smartticket_sub_cell_0".equals(tag)) {
            return new IncludeSmartticketSubCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_smartticket_sub_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTAMPCHECK: {
          if ("layout/include_stamp_check_0".equals(tag)) {
            return new IncludeStampCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_stamp_check is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTAMPCHECKFOOTER: {
          if ("layout/include_stamp_check_footer_0".equals(tag)) {
            return new IncludeStampCheckFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_stamp_check_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETICKETPAGE: {
          if ("layout/include_ticket_page_0".equals(tag)) {
            return new IncludeTicketPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_page is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETICKETPAGEFOOTER: {
          if ("layout/include_ticket_page_footer_0".equals(tag)) {
            return new IncludeTicketPageFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_page_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETICKETPAGEFULLSCREEN: {
          if ("layout/include_ticket_page_full_screen_0".equals(tag)) {
            return new IncludeTicketPageFullScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_page_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETICKETSUBCELL: {
          if ("layout/include_ticket_sub_cell_0".equals(tag)) {
            return new IncludeTicketSubCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_ticket_sub_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVACCINEUNLOCK: {
          if ("layout/include_vaccine_unlock_0".equals(tag)) {
            return new IncludeVaccineUnlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_vaccine_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTTICKETBLUR: {
          if ("layout/view_smartticket_blur_0".equals(tag)) {
            return new ViewSmartticketBlurBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_smartticket_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTICKETLISTCELL: {
          if ("layout/view_ticket_list_cell_0".equals(tag)) {
            return new ViewTicketListCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_list_cell is invalid. Received: " + tag);
        }
        // Last local constant, 28; the switch has a case for each value from 1 to 28, so any
        // positive lookup result ends in a return or a throw here.
        case  LAYOUT_VIEWTICKETPAGEBLUR: {
          if ("layout/view_ticket_page_blur_0".equals(tag)) {
            return new ViewTicketPageBlurBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ticket_page_blur is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this mapper does not know.
    return null;
  }

  /**
   * Variant for layouts whose content is an array of root views rather than one view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 again meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; the other views in the array are not read.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case in this overload constructs a binding, so after the tag check the result is null for
    // known and unknown layouts alike.
    return null;
  }

  /**
   * Returns the mappers to be consulted in addition to this one, in list order; a new list with
   * new mapper instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of another library package, so its layouts can also be bound through this one.
    result.add(new jp.co.melnoria.dzsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable number into its name; an id with no entry gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Example: id 10 gives "qrCheck", id 0 gives "_all", and id 19 or above gives null.
    return BindingNameLookup.bindingVariableNames.get(id);
  }

  /**
   * Reverse of the layout lookup: from a view tag string to its layout resource id, with 0 meaning
   * not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map lookup and gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/include_qr_check_0" gives ResourceIds.layout.include_qr_check, while
    // "layout/include_qr_check" (missing the _0 suffix) gives null here and 0 as the result.
    Integer hashKey = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return hashKey != null ? hashKey : 0;
  }

  /**
   * Holder of the binding variable names; being a nested class, its table is filled only when the
   * class is first used.
   */
  public static final class BindingNameLookup {
    /**
     * Keyed by variable number 0 to 18 with no gaps; capacity 19 matches the 19 entries.
     */
    public static final SparseArray<String> bindingVariableNames = new SparseArray<>(19);
    static {
      // Entry 0 holds "_all", and entries 1 to 18 are the other variable names in alphabetical
      // order.
      bindingVariableNames.put(0, "_all");
      bindingVariableNames.put(1, "blur");
      bindingVariableNames.put(2, "footer");
      bindingVariableNames.put(3, "fullscreen");
      bindingVariableNames.put(4, "gatePass");
      bindingVariableNames.put(5, "headerCell");
      bindingVariableNames.put(6, "mainCell");
      // "maincell" and "mainCell" differ only in case, so they are separate names with separate
      // ids, 7 and 6; lookups are case sensitive.
      bindingVariableNames.put(7, "maincell");
      bindingVariableNames.put(8, "navigationBar");
      bindingVariableNames.put(9, "newCollectionCell");
      bindingVariableNames.put(10, "qrCheck");
      bindingVariableNames.put(11, "smartTicketList");
      bindingVariableNames.put(12, "stampCheck");
      bindingVariableNames.put(13, "subCell");
      bindingVariableNames.put(14, "ticketCell");
      bindingVariableNames.put(15, "ticketPage");
      bindingVariableNames.put(16, "ticketSubCell");
      bindingVariableNames.put(17, "vaccineUnlock");
      bindingVariableNames.put(18, "viewModel");
    }
  }

  /**
   * Holder of the tag-to-layout table used by getLayoutId, filled the first time this nested class
   * is used.
   */
  public static final class LayoutTagLookup {
    /**
     * Keys must be exactly the tag strings that getDataBinder compares against, so that for each
     * layout the tag that getLayoutId accepts is the same tag that getDataBinder will bind.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(28);
    static {
      // Tags have the form "layout/" plus the layout name plus "_0"; each of the 28 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP has one entry here.
      layoutIdsByTag.put("layout/fragment_gatepass_0", ResourceIds.layout.fragment_gatepass);
      layoutIdsByTag.put("layout/fragment_qr_check_0", ResourceIds.layout.fragment_qr_check);
      layoutIdsByTag.put("layout/fragment_qr_share_0", ResourceIds.layout.fragment_qr_share);
      layoutIdsByTag.put("layout/fragment_smartticket_0", ResourceIds.layout.fragment_smartticket);
      layoutIdsByTag.put("layout/fragment_stamp_check_0", ResourceIds.layout.fragment_stamp_check);
      layoutIdsByTag.put("layout/fragment_ticket_list_0", ResourceIds.layout.fragment_ticket_list);
      layoutIdsByTag.put("layout/fragment_ticket_page_0", ResourceIds.layout.fragment_ticket_page);
      layoutIdsByTag.put("layout/fragment_vaccine_unlock_0", ResourceIds.layout.fragment_vaccine_unlock);
      layoutIdsByTag.put("layout/fragment_view_pager_tix_0", ResourceIds.layout.fragment_view_pager_tix);
      layoutIdsByTag.put("layout/include_gatepass_cell_0", ResourceIds.layout.include_gatepass_cell);
      layoutIdsByTag.put("layout/include_gatepass_footer_0", ResourceIds.layout.include_gatepass_footer);
      layoutIdsByTag.put("layout/include_gatepass_header_0", ResourceIds.layout.include_gatepass_header);
      layoutIdsByTag.put("layout/include_navigation_bar_tix_0", ResourceIds.layout.include_navigation_bar_tix);
      layoutIdsByTag.put("layout/include_new_collection_cell_0", ResourceIds.layout.include_new_collection_cell);
      layoutIdsByTag.put("layout/include_qr_check_0", ResourceIds.layout.include_qr_check);
      layoutIdsByTag.put("layout/include_smartticket_header_cell_0", ResourceIds.layout.include_smartticket_header_cell);
      layoutIdsByTag.put("layout/include_smartticket_main_cell_0", ResourceIds.layout.include_smartticket_main_cell);
      layoutIdsByTag.put("layout/include_smartticket_sub_cell_0", ResourceIds.layout.include_smartticket_sub_cell);
      layoutIdsByTag.put("layout/include_stamp_check_0", ResourceIds.layout.include_stamp_check);
      layoutIdsByTag.put("layout/include_stamp_check_footer_0", ResourceIds.layout.include_stamp_check_footer);
      layoutIdsByTag.put("layout/include_ticket_page_0", ResourceIds.layout.include_ticket_page);
      layoutIdsByTag.put("layout/include_ticket_page_footer_0", ResourceIds.layout.include_ticket_page_footer);
      layoutIdsByTag.put("layout/include_ticket_page_full_screen_0", ResourceIds.layout.include_ticket_page_full_screen);
      layoutIdsByTag.put("layout/include_ticket_sub_cell_0", ResourceIds.layout.include_ticket_sub_cell);
      layoutIdsByTag.put("layout/include_vaccine_unlock_0", ResourceIds.layout.include_vaccine_unlock);
      layoutIdsByTag.put("layout/view_smartticket_blur_0", ResourceIds.layout.view_smartticket_blur);
      layoutIdsByTag.put("layout/view_ticket_list_cell_0", ResourceIds.layout.view_ticket_list_cell);
      layoutIdsByTag.put("layout/view_ticket_page_blur_0", ResourceIds.layout.view_ticket_page_blur);
    }
  }
}
