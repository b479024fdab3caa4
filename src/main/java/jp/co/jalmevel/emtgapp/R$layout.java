/*
 * Holds int IDs of layout resources. An ID is passed to Activity.setContentView or
 * LayoutInflater.inflate, which builds the view tree that the layout describes for the current
 * configuration and returns its root. Views inside that tree are then located with the IDs in
 * R$id.
 */
package jp.co.jalmevel.emtgapp;

public final class R$layout {
  public static final int activity_dev_env = 0x7f0e001f;

  /**
   * Worked split: 0x7f0e0020 is package byte 0x7f, type byte 0x0e (used by every layout here), and
   * entry 0x0020.
   */
  public static final int activity_main = 0x7f0e0020;

  public static final int activity_movie_full_screen = 0x7f0e0021;

  public static final int activity_photo_detail_fullscreen = 0x7f0e0022;

  public static final int activity_push = 0x7f0e0023;

  public static final int activity_show_push_notification = 0x7f0e0027;

  public static final int activity_ticket_modal = 0x7f0e0028;

  public static final int alphabet_item = 0x7f0e002a;

  public static final int area_list_item = 0x7f0e002d;

  public static final int blog_content_header_layout = 0x7f0e0030;

  public static final int blog_content_layout = 0x7f0e0031;

  public static final int blog_header_layout = 0x7f0e0032;

  public static final int blog_header_sort_category_list_item = 0x7f0e0033;

  public static final int blog_header_sort_category_list_layout = 0x7f0e0034;

  public static final int category_container_layout = 0x7f0e0037;

  public static final int category_list_item = 0x7f0e0038;

  /**
   * inflate(id, parent, false) uses parent only to build the root's layout params and returns the
   * new root; with attachToRoot true it adds the root to parent and returns parent instead, so a
   * RecyclerView cell is inflated with false because RecyclerView adds each item view itself.
   */
  public static final int cell_cal_artist_event = 0x7f0e0039;

  public static final int cell_cal_header_time = 0x7f0e003a;

  public static final int cell_cal_my_event = 0x7f0e003b;

  public static final int cell_eload_card_type = 0x7f0e003c;

  public static final int cell_eload_card_type_dropdown = 0x7f0e003d;

  public static final int cell_nf_photo = 0x7f0e003e;

  public static final int cell_weather_detail = 0x7f0e003f;

  public static final int custom_list_preference = 0x7f0e0042;

  public static final int custom_preference_category = 0x7f0e0043;

  public static final int dev_env_layout = 0x7f0e0053;

  public static final int dummy_content_layout = 0x7f0e0059;

  public static final int empty_dummy_thumbnail_layout = 0x7f0e0072;

  public static final int expandable_layout = 0x7f0e007f;

  public static final int fragment_ar = 0x7f0e0082;

  public static final int fragment_ec_module = 0x7f0e008b;

  public static final int fragment_emtg_web_view = 0x7f0e008c;

  public static final int fragment_loop_view_page = 0x7f0e008e;

  /**
   * The same ID can resolve to a different file in a qualified folder such as layout-land; after a
   * rotation the recreated screen inflates whichever variant matches, so every variant must
   * declare the view IDs its code looks up.
   */
  public static final int fragment_main_container = 0x7f0e008f;

  public static final int fragment_maintenance = 0x7f0e0090;

  public static final int fragment_member = 0x7f0e0091;

  public static final int fragment_menu = 0x7f0e0092;

  public static final int fragment_modal_ticket_web_view = 0x7f0e0093;

  public static final int fragment_movie_full_screen = 0x7f0e0094;

  public static final int fragment_my_page = 0x7f0e0095;

  public static final int fragment_nf_item_list = 0x7f0e0097;

  public static final int fragment_nf_tube = 0x7f0e0098;

  public static final int fragment_nf_tube_web = 0x7f0e0099;

  public static final int fragment_qr_layout = 0x7f0e009c;

  /**
   * Each inflate call parses the layout again and returns a new, unshared tree, so views from one
   * inflation never belong to another.
   */
  public static final int fragment_recycler_base_layout = 0x7f0e009e;

  public static final int fragment_recycler_menu_list = 0x7f0e009f;

  public static final int fragment_redirect_web_view = 0x7f0e00a0;

  public static final int fragment_schedule = 0x7f0e00a1;

  public static final int fragment_select_region = 0x7f0e00a2;

  public static final int fragment_splash = 0x7f0e00a4;

  public static final int fragment_weather = 0x7f0e00ad;

  public static final int fragment_web_view = 0x7f0e00ae;

  public static final int fragment_web_view_music = 0x7f0e00b0;

  public static final int gacha_icon_layout = 0x7f0e00b1;

  public static final int home_coach_layout = 0x7f0e00b2;

  public static final int home_dummy_vertical_content_layout = 0x7f0e00b3;

  /**
   * Inflating with a null parent drops the root's layout_width, layout_height and margins, because
   * those are read only when a parent supplies layout params.
   */
  public static final int home_fleet_item = 0x7f0e00b4;

  public static final int home_header_layout = 0x7f0e00b5;

  public static final int home_medium_banner_content_layout = 0x7f0e00b6;

  public static final int home_movie_content_layout = 0x7f0e00b7;

  public static final int home_next_live_banner_content_layout = 0x7f0e00b8;

  public static final int home_sample_content_layout = 0x7f0e00b9;

  public static final int home_show_icon_content_layout = 0x7f0e00ba;

  public static final int home_vertical_content_layout = 0x7f0e00bb;

  public static final int indicator_item_view = 0x7f0e00cf;

  public static final int item_location = 0x7f0e00d2;

  public static final int layout_header_left = 0x7f0e00d5;

  public static final int layout_header_right = 0x7f0e00d6;

  public static final int layout_weather_detail = 0x7f0e00d7;

  public static final int layout_weather_top = 0x7f0e00d8;

  public static final int media_content_layout = 0x7f0e00ec;

  public static final int member_header_back_layout = 0x7f0e00ed;

  public static final int member_header_layout = 0x7f0e00ee;

  public static final int member_items_layout = 0x7f0e00ef;

  public static final int menu_header_item_icon_view = 0x7f0e00f0;

  public static final int menu_header_item_layout = 0x7f0e00f1;

  public static final int menu_header_item_view = 0x7f0e00f2;

  public static final int menu_list_divider_layout = 0x7f0e00f3;

  /**
   * Distinct view types in a RecyclerView adapter need distinct int values; layout IDs such as
   * these left and right variants are distinct, so they can double as view-type values.
   */
  public static final int menu_list_home_item_left = 0x7f0e00f4;

  public static final int menu_list_home_item_right = 0x7f0e00f5;

  public static final int menu_list_link_item_left_layout = 0x7f0e00f6;

  public static final int menu_list_link_item_right_layout = 0x7f0e00f7;

  public static final int menu_list_main_item_left_layout = 0x7f0e00f8;

  public static final int menu_list_main_item_right_layout = 0x7f0e00f9;

  public static final int menu_list_main_item_view = 0x7f0e00fa;

  public static final int menu_list_member_item_left_layout = 0x7f0e00fb;

  public static final int menu_list_member_item_right_layout = 0x7f0e00fc;

  public static final int menu_list_member_item_view = 0x7f0e00fd;

  public static final int menu_list_other_item_left_layout = 0x7f0e00fe;

  public static final int menu_list_other_item_middle_layout = 0x7f0e00ff;

  public static final int menu_list_other_item_right_layout = 0x7f0e0100;

  public static final int menu_list_space_layout = 0x7f0e0101;

  public static final int menu_secondary_header_item_layout = 0x7f0e0102;

  public static final int news_content_layout = 0x7f0e0124;

  public static final int nf_header_list = 0x7f0e0125;

  public static final int photo_content_detail_layout = 0x7f0e0136;

  public static final int photo_content_primary_layout = 0x7f0e0137;

  public static final int photo_content_secondary_layout = 0x7f0e0138;

  public static final int photo_detail_fullscreen_content = 0x7f0e0139;

  public static final int photo_detail_fullscreen_layout = 0x7f0e013a;

  public static final int photo_detail_normal_content_layout = 0x7f0e013b;

  public static final int photo_detail_vertical_content_layout = 0x7f0e013c;

  public static final int photo_thumbnail_layout = 0x7f0e013d;

  public static final int radio_content_layout = 0x7f0e0157;

  /**
   * recycler_view_cell_news, _2 and _v2 are three layouts (0x7f0e0158 to 0x7f0e015a); the suffix
   * is part of the name and selects a different file.
   */
  public static final int recycler_view_cell_news = 0x7f0e0158;

  public static final int recycler_view_cell_news_2 = 0x7f0e0159;

  public static final int recycler_view_cell_news_v2 = 0x7f0e015a;

  public static final int recycler_view_header_news_v2 = 0x7f0e015b;

  public static final int shows_content_layout = 0x7f0e0165;

  public static final int thumbnail_layout = 0x7f0e0167;

  public static final int video_content_layout = 0x7f0e0168;

  public static final int video_content_layout_2 = 0x7f0e0169;

  public static final int videos_content_layout = 0x7f0e016a;

  public static final int view_circle_progress = 0x7f0e016b;

  /**
   * If a layout's root is a merge tag, it must be inflated with a non-null parent and attachToRoot
   * true, or inflate throws InflateException.
   */
  public static final int view_custom_button = 0x7f0e016c;

  public static final int view_movie_fragment_tool_bar = 0x7f0e0170;

  public static final int view_web_fragment_tool_bar = 0x7f0e0177;

  /**
   * Private constructor: the class only groups constants.
   */
  private R$layout() {}
}
