/*
 * Holds int IDs that tag views and menu items so code can find or compare them. An ID is assigned
 * in layout or menu XML or through View.setId, and looked up with findViewById, which searches a
 * view and its descendants depth first and returns the first match, or null. The same ID may
 * appear in many layouts; a lookup stays unambiguous as long as a single hierarchy holds it only
 * once. Because the fields are final constants, they can serve as switch case labels.
 */
package jp.co.jalmevel.emtgapp;

public final class R$id {
  /**
   * Names with a leading capital sort ahead of lowercase ones, so Blog through YuGothic lie within
   * the low entries 0x0003 to 0x001a, before app_bar at 0x006f.
   */
  public static final int Blog = 0x7f0b0003;

  public static final int Bold = 0x7f0b0004;

  public static final int Helvetica = 0x7f0b0007;

  public static final int Live = 0x7f0b0008;

  public static final int Media = 0x7f0b000a;

  public static final int Medium = 0x7f0b000b;

  public static final int News = 0x7f0b000d;

  public static final int NotoSanJP = 0x7f0b000e;

  public static final int Photo = 0x7f0b000f;

  public static final int Regular = 0x7f0b0010;

  public static final int Roboto = 0x7f0b0011;

  public static final int RobotoSlab = 0x7f0b0012;

  public static final int YuGothic = 0x7f0b001a;

  /**
   * Worked split: 0x7f0b006f is package byte 0x7f, type byte 0x0b (shared by every ID in this
   * class), and entry 0x006f.
   */
  public static final int app_bar = 0x7f0b006f;

  public static final int arrow = 0x7f0b0074;

  public static final int arrowRedo = 0x7f0b0075;

  public static final int arrowUndo = 0x7f0b0076;

  public static final int banner_category_name = 0x7f0b0089;

  /**
   * View state saved by saveHierarchyState is keyed by view ID, so two views in one hierarchy with
   * the same ID overwrite each other's saved state, and a view with no ID saves none.
   */
  public static final int base_layout = 0x7f0b008c;

  public static final int bg = 0x7f0b0091;

  public static final int blog_sort_base = 0x7f0b0093;

  public static final int blog_sort_category_list_item = 0x7f0b0094;

  public static final int blog_sort_category_title = 0x7f0b0095;

  public static final int blog_title = 0x7f0b0096;

  public static final int bottom = 0x7f0b00a0;

  /**
   * Used as a menu item ID, a value like this is what MenuItem.getItemId() returns in a selection
   * listener, and a switch on that result can use these constants directly as case labels.
   */
  public static final int bottom_navigation_bar_item_menu = 0x7f0b00a2;

  public static final int bottom_navigation_bar_item_my_page = 0x7f0b00a3;

  public static final int bottom_navigation_bar_item_nf = 0x7f0b00a4;

  public static final int bottom_navigation_bar_item_shop = 0x7f0b00a5;

  public static final int bottom_navigation_bar_item_ticket = 0x7f0b00a6;

  public static final int btnCancel = 0x7f0b00c0;

  public static final int btnMenu = 0x7f0b00d1;

  public static final int btnSave = 0x7f0b00d8;

  /**
   * updateBtn, updateButton and btnUpdate are three distinct IDs (0x7f0b0551, 0x7f0b0552,
   * 0x7f0b00de); a listener attached through a lookup of one does not reach views that carry
   * another.
   */
  public static final int btnUpdate = 0x7f0b00de;

  public static final int btn_ar = 0x7f0b00e4;

  public static final int btn_back = 0x7f0b00e5;

  public static final int btn_close = 0x7f0b00e6;

  public static final int btn_gg_calendar = 0x7f0b00e7;

  public static final int btn_moment = 0x7f0b00e8;

  public static final int btn_next_month = 0x7f0b00ea;

  public static final int btn_prev_month = 0x7f0b00ec;

  public static final int btn_schedule = 0x7f0b00ed;

  public static final int buttonIcon = 0x7f0b00ef;

  public static final int buttonText = 0x7f0b00f1;

  public static final int card = 0x7f0b00f7;

  public static final int card_image_spotify = 0x7f0b00f8;

  public static final int categoryContainer = 0x7f0b00ff;

  public static final int category_border = 0x7f0b0100;

  public static final int category_name = 0x7f0b0101;

  public static final int closeBtn = 0x7f0b0119;

  public static final int closeKnob = 0x7f0b011a;

  public static final int close_icon = 0x7f0b011d;

  public static final int coach_base_layout = 0x7f0b011f;

  public static final int coach_bottom_layout = 0x7f0b0120;

  public static final int coach_close_icon = 0x7f0b0121;

  public static final int coach_flick_view = 0x7f0b0122;

  public static final int coach_menu_icon = 0x7f0b0123;

  public static final int coach_menu_layout = 0x7f0b0124;

  public static final int coach_menu_text = 0x7f0b0125;

  public static final int coach_no_operation_area = 0x7f0b0126;

  public static final int coach_over_layer = 0x7f0b0127;

  public static final int coach_pointing_icon = 0x7f0b0128;

  public static final int coach_title = 0x7f0b0129;

  /**
   * Given to a fragment transaction's add or replace, an ID names the container view that receives
   * the fragment's view; if no such view exists in the activity's hierarchy when the transaction
   * runs, it throws IllegalArgumentException ("No view found for id").
   */
  public static final int container = 0x7f0b013a;

  public static final int custom_bottom_navigation = 0x7f0b014f;

  public static final int date = 0x7f0b0154;

  public static final int divider = 0x7f0b0176;

  public static final int ec_module_container = 0x7f0b0186;

  /**
   * Not the same resource as R$string.empty (0x7f140107): this one carries type byte 0x0b, and
   * passing it where a string ID is expected makes getString throw Resources.NotFoundException.
   */
  public static final int empty = 0x7f0b018c;

  public static final int empty_thumbnail = 0x7f0b018e;

  public static final int empty_thumbnail_image = 0x7f0b018f;

  public static final int emtghelperlibWebviewMYPAGE = 0x7f0b0193;

  public static final int emtghelperlib_webview = 0x7f0b0194;

  public static final int emtghelperlib_webview_modal = 0x7f0b0195;

  public static final int emtghelperlib_webview_r = 0x7f0b0196;

  public static final int emtghelperlib_webview_r_push = 0x7f0b0197;

  /**
   * errorView (0x7f0b01a4) and error_view (0x7f0b01a5) are two IDs; field names keep the XML
   * spelling, so each lookup matches only views declared with that exact spelling.
   */
  public static final int errorView = 0x7f0b01a4;

  public static final int error_view = 0x7f0b01a5;

  public static final int event_end_time = 0x7f0b01a6;

  public static final int event_start_time = 0x7f0b01a7;

  /**
   * Also a name in R$layout (0x7f0e007f); inflate takes the layout constant, while findViewById
   * takes this one.
   */
  public static final int expandable_layout = 0x7f0b01dc;

  public static final int floatButtons = 0x7f0b0211;

  public static final int footer_layout = 0x7f0b0214;

  public static final int haihun = 0x7f0b0231;

  /**
   * header_layout, home_header_layout and layout_header are three separate IDs (0x7f0b0235,
   * 0x7f0b0245, 0x7f0b02ba); a view renamed in XML must keep the exact ID its code looks up, or
   * findViewById returns null.
   */
  public static final int header_layout = 0x7f0b0235;

  public static final int header_text_day = 0x7f0b0236;

  public static final int header_text_time = 0x7f0b0237;

  public static final int home_end_time = 0x7f0b023e;

  public static final int home_haihun = 0x7f0b023f;

  public static final int home_header_center_item = 0x7f0b0240;

  public static final int home_header_center_item_layout = 0x7f0b0241;

  public static final int home_header_center_item_text = 0x7f0b0242;

  public static final int home_header_center_item_text_next = 0x7f0b0243;

  public static final int home_header_center_item_text_prev = 0x7f0b0244;

  public static final int home_header_layout = 0x7f0b0245;

  public static final int home_header_left_item_image = 0x7f0b0246;

  public static final int home_header_left_item_layout = 0x7f0b0247;

  public static final int home_header_left_item_text = 0x7f0b0248;

  public static final int home_header_left_item_text_next = 0x7f0b0249;

  public static final int home_header_left_item_text_prev = 0x7f0b024a;

  public static final int home_header_right_item_image = 0x7f0b024b;

  public static final int home_header_right_item_layout = 0x7f0b024c;

  public static final int home_header_right_item_text = 0x7f0b024d;

  public static final int home_header_right_item_text_next = 0x7f0b024e;

  public static final int home_header_right_item_text_prev = 0x7f0b024f;

  public static final int home_place = 0x7f0b0250;

  public static final int home_start_time = 0x7f0b0251;

  public static final int home_thumbnail = 0x7f0b0252;

  public static final int home_title = 0x7f0b0253;

  public static final int ic_kind_movie = 0x7f0b0257;

  public static final int icon = 0x7f0b0258;

  public static final int iconArrow = 0x7f0b0259;

  public static final int icon_bottom = 0x7f0b025a;

  public static final int icon_right = 0x7f0b025e;

  public static final int image_dummy = 0x7f0b0263;

  public static final int image_full = 0x7f0b0265;

  public static final int image_large = 0x7f0b0266;

  public static final int image_member_list = 0x7f0b0267;

  public static final int image_middle_layer = 0x7f0b0268;

  public static final int image_small_above = 0x7f0b0269;

  public static final int image_small_below = 0x7f0b026a;

  public static final int image_spotify = 0x7f0b026b;

  public static final int image_weather = 0x7f0b026d;

  /**
   * The view ID img_arrow_5 and the drawable ic_arrow_5 (0x7f080197) are separate constants: one
   * names a view, the other names a picture.
   */
  public static final int img_arrow_5 = 0x7f0b0272;

  public static final int img_arrow_6 = 0x7f0b0273;

  public static final int indicator_item = 0x7f0b0286;

  public static final int indicator_layout = 0x7f0b0287;

  /**
   * View.generateViewId is documented never to collide with resource IDs such as these, so views
   * created in code can take generated IDs alongside the ones in this class.
   */
  public static final int item = 0x7f0b028e;

  public static final int item_icon = 0x7f0b029d;

  public static final int label_member = 0x7f0b02a3;

  public static final int label_official = 0x7f0b02a5;

  public static final int layout = 0x7f0b02ae;

  public static final int layoutCategory = 0x7f0b02af;

  public static final int layout_area = 0x7f0b02b0;

  public static final int layout_back = 0x7f0b02b1;

  public static final int layout_category = 0x7f0b02b2;

  public static final int layout_close = 0x7f0b02b3;

  public static final int layout_detail = 0x7f0b02b4;

  public static final int layout_dummy = 0x7f0b02b5;

  public static final int layout_flee1 = 0x7f0b02b6;

  public static final int layout_flee2 = 0x7f0b02b7;

  public static final int layout_flee3 = 0x7f0b02b8;

  public static final int layout_flee4 = 0x7f0b02b9;

  public static final int layout_header = 0x7f0b02ba;

  /**
   * Also a name in R$layout (0x7f0e00d5); when an include tag sets android:id, that ID replaces
   * the ID of the included layout's root view.
   */
  public static final int layout_header_left = 0x7f0b02bb;

  public static final int layout_header_right = 0x7f0b02bc;

  public static final int layout_image_small = 0x7f0b02bd;

  public static final int layout_images = 0x7f0b02be;

  public static final int layout_item = 0x7f0b02bf;

  public static final int layout_member_list = 0x7f0b02c0;

  public static final int layout_spinner = 0x7f0b02c2;

  public static final int layout_streaming_flg = 0x7f0b02c3;

  public static final int layout_temperature = 0x7f0b02c4;

  public static final int layout_title = 0x7f0b02c5;

  public static final int layout_title_filter = 0x7f0b02c6;

  public static final int layout_top = 0x7f0b02c7;

  public static final int layout_track = 0x7f0b02c8;

  public static final int layout_tv = 0x7f0b02c9;

  public static final int layout_weather_detail = 0x7f0b02ca;

  public static final int layout_weather_top = 0x7f0b02cb;

  public static final int layout_weekly = 0x7f0b02cc;

  public static final int left = 0x7f0b02cd;

  public static final int line = 0x7f0b02d3;

  public static final int listView = 0x7f0b02dd;

  public static final int list_area = 0x7f0b02de;

  public static final int list_over_layer = 0x7f0b02e0;

  public static final int loading = 0x7f0b02e2;

  public static final int loading_indicator = 0x7f0b02e6;

  public static final int location = 0x7f0b02e8;

  public static final int logo = 0x7f0b02e9;

  /**
   * findViewById on an Activity returns null before setContentView has run, and on a Fragment it
   * works only on the view once onCreateView has returned it.
   */
  public static final int main_contents = 0x7f0b02f2;

  public static final int main_kobu_contents = 0x7f0b02f3;

  public static final int main_thumbnail_layout = 0x7f0b02f4;

  public static final int maintenance_image = 0x7f0b02f5;

  public static final int mask = 0x7f0b02fa;

  public static final int member_only_content_background = 0x7f0b0316;

  public static final int member_recycler_view = 0x7f0b0317;

  public static final int members_only = 0x7f0b0318;

  public static final int menu_header_item_base_layout = 0x7f0b0319;

  public static final int menu_list_item_view = 0x7f0b031a;

  public static final int menu_list_link_item_category = 0x7f0b031b;

  public static final int menu_list_main_item = 0x7f0b031c;

  public static final int menu_list_main_item_category = 0x7f0b031d;

  public static final int menu_list_main_item_image = 0x7f0b031e;

  public static final int menu_list_main_item_new_arrivals = 0x7f0b031f;

  public static final int menu_list_other_item_category = 0x7f0b0320;

  public static final int modalToolbar = 0x7f0b032a;

  public static final int movie_fullscreen_player_view = 0x7f0b0332;

  public static final int movie_fullscreen_view = 0x7f0b0333;

  public static final int news_thumbnail = 0x7f0b0369;

  public static final int nickname = 0x7f0b036a;

  public static final int now_loading = 0x7f0b0373;

  public static final int npfDomain1 = 0x7f0b0374;

  public static final int npfDomain2 = 0x7f0b0375;

  public static final int npfDomainLabel1 = 0x7f0b0376;

  public static final int npfDomainLabel2 = 0x7f0b0377;

  public static final int overlayMask = 0x7f0b0395;

  public static final int pager = 0x7f0b0398;

  public static final int photo_detail_caption = 0x7f0b03ab;

  public static final int photo_detail_footer_layout = 0x7f0b03ac;

  public static final int photo_detail_fullscreen_base = 0x7f0b03ad;

  public static final int photo_detail_header_layout = 0x7f0b03ae;

  public static final int photo_detail_image = 0x7f0b03af;

  public static final int photo_detail_recycler_view = 0x7f0b03b0;

  public static final int photo_view_pager = 0x7f0b03b1;

  public static final int place = 0x7f0b03b3;

  public static final int player_holder = 0x7f0b03c7;

  public static final int player_view = 0x7f0b03c8;

  public static final int primary_layout = 0x7f0b03cf;

  public static final int primary_recycler_view = 0x7f0b03d0;

  public static final int progressBar = 0x7f0b03e3;

  public static final int qr_close_button = 0x7f0b03ea;

  public static final int qr_decorated_barcode_view = 0x7f0b03ec;

  public static final int qr_finder_view = 0x7f0b03f0;

  public static final int qr_light_button = 0x7f0b03f3;

  public static final int recv_locations = 0x7f0b03f9;

  public static final int recyclerViewMenu = 0x7f0b03fa;

  public static final int recycler_parent_layout = 0x7f0b03fb;

  public static final int recycler_swipe_refresh = 0x7f0b03fc;

  /**
   * Because findViewById returns the first match in depth-first order, a layout that includes
   * several children each holding recycler_view yields only the first when searched from the root;
   * searching from the intended child reaches the right one.
   */
  public static final int recycler_view = 0x7f0b03fd;

  public static final int right = 0x7f0b0404;

  public static final int root = 0x7f0b0416;

  /**
   * root (0x7f0b0416) and root_view (0x7f0b0418) are distinct IDs; a view tagged with one is not
   * found by a lookup for the other.
   */
  public static final int root_view = 0x7f0b0418;

  public static final int secondary_event_start_time = 0x7f0b0440;

  public static final int secondary_recycler_view = 0x7f0b0441;

  public static final int separator = 0x7f0b045f;

  public static final int shows_main_layout = 0x7f0b0479;

  public static final int sns_instagram = 0x7f0b0488;

  public static final int sns_tiktok = 0x7f0b0489;

  public static final int sns_twitter = 0x7f0b048a;

  public static final int sort_category_List_base = 0x7f0b048b;

  public static final int sort_category_close_ic = 0x7f0b048c;

  public static final int sort_category_close_ic_header = 0x7f0b048d;

  public static final int spinner_category = 0x7f0b0495;

  public static final int splash_player_view = 0x7f0b0496;

  public static final int start_date = 0x7f0b04ae;

  public static final int start_time = 0x7f0b04b0;

  public static final int start_time_base = 0x7f0b04b2;

  public static final int start_time_filter = 0x7f0b04b3;

  public static final int sub_contents = 0x7f0b04be;

  public static final int sub_first_thumbnail_layout = 0x7f0b04bf;

  public static final int sub_second_thumbnail_layout = 0x7f0b04c0;

  public static final int sub_thumbnail_layout = 0x7f0b04c1;

  public static final int summary = 0x7f0b04c7;

  public static final int swipe_refresh = 0x7f0b04cb;

  public static final int tab = 0x7f0b04cf;

  public static final int text = 0x7f0b04e1;

  public static final int textContent = 0x7f0b04e3;

  public static final int textView = 0x7f0b04e9;

  public static final int text_category = 0x7f0b04eb;

  public static final int text_title = 0x7f0b04ef;

  public static final int text_title_nf_member = 0x7f0b04f0;

  /**
   * View.setTag(key, value) rejects keys whose top byte is below 0x02; constants here start with
   * 0x7f, so any of them is accepted as a tag key.
   */
  public static final int thumbnail = 0x7f0b04f9;

  public static final int thumbnail_fleet_1 = 0x7f0b04fa;

  public static final int thumbnail_fleet_2 = 0x7f0b04fb;

  public static final int thumbnail_fleet_3 = 0x7f0b04fc;

  public static final int thumbnail_fleet_4 = 0x7f0b04fd;

  public static final int thumbnail_layout = 0x7f0b04fe;

  public static final int thumbnail_overlay = 0x7f0b04ff;

  public static final int thumbnail_overlay_nf = 0x7f0b0500;

  public static final int time = 0x7f0b0513;

  public static final int title = 0x7f0b0515;

  public static final int title_filter = 0x7f0b0517;

  public static final int tool_ber_header = 0x7f0b0520;

  public static final int tool_ber_main_item_layout = 0x7f0b0521;

  public static final int toolbar = 0x7f0b0522;

  public static final int toolbar_push = 0x7f0b0523;

  public static final int top = 0x7f0b0524;

  public static final int touch_view = 0x7f0b0528;

  public static final int tv_area_item = 0x7f0b0536;

  public static final int tv_moment = 0x7f0b0538;

  public static final int tv_region_name = 0x7f0b0539;

  public static final int txt_area_name = 0x7f0b053a;

  public static final int txt_date = 0x7f0b053b;

  public static final int txt_date_month = 0x7f0b053c;

  public static final int txt_day = 0x7f0b053d;

  public static final int txt_day_of_week = 0x7f0b053e;

  public static final int txt_humidity = 0x7f0b053f;

  public static final int txt_month = 0x7f0b0540;

  public static final int txt_next_month = 0x7f0b0541;

  public static final int txt_next_year = 0x7f0b0542;

  public static final int txt_prev_month = 0x7f0b0543;

  public static final int txt_prev_year = 0x7f0b0544;

  public static final int txt_spotify = 0x7f0b0545;

  public static final int txt_temperature = 0x7f0b0546;

  public static final int txt_time = 0x7f0b0547;

  public static final int txt_title = 0x7f0b0548;

  public static final int txt_track_name = 0x7f0b0549;

  public static final int txt_year = 0x7f0b054a;

  public static final int updateBtn = 0x7f0b0551;

  public static final int updateButton = 0x7f0b0552;

  public static final int viewLine = 0x7f0b0565;

  public static final int view_top = 0x7f0b056a;

  /**
   * web_view (0x7f0b0573) and webview (0x7f0b0575) differ only by an underscore but are separate
   * IDs; which view each finds depends on which ID that view's layout assigns.
   */
  public static final int web_view = 0x7f0b0573;

  public static final int webview = 0x7f0b0575;

  public static final int webview_container = 0x7f0b0576;

  public static final int webview_header = 0x7f0b0577;

  public static final int wide_over_layer = 0x7f0b057b;

  /**
   * Private constructor: only the static constants are meant to be used.
   */
  private R$id() {}
}
