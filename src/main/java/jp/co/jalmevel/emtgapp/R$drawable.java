/*
 * Holds int IDs of drawable resources. Callers turn an ID into a Drawable with
 * Context.getDrawable, or hand it to ImageView.setImageResource or View.setBackgroundResource,
 * which load it for the current configuration and density. Drawables loaded from the same ID share
 * one constant state, so a change made through one of them, such as a tint or an alpha, can show
 * on the others unless Drawable.mutate() is called first.
 */
package jp.co.jalmevel.emtgapp;

public final class R$drawable {
  /**
   * Worked split: 0x7f08008f is package byte 0x7f, type byte 0x08 (used by every drawable here),
   * and entry 0x008f.
   */
  public static final int ar_image = 0x7f08008f;

  /**
   * A name sorts before any longer name that starts with it, so arrow2 (0x0092) precedes arrow2_s
   * (0x0093), which in turn precedes arrow3 (0x0094).
   */
  public static final int arrow1 = 0x7f080091;

  public static final int arrow2 = 0x7f080092;

  public static final int arrow2_s = 0x7f080093;

  public static final int arrow3 = 0x7f080094;

  public static final int arrow3_s = 0x7f080095;

  public static final int arrow4 = 0x7f080096;

  public static final int arrow4_s = 0x7f080097;

  public static final int bg_button_moment = 0x7f0800a4;

  public static final int bg_cal_add = 0x7f0800a5;

  public static final int bg_category_header = 0x7f0800a6;

  public static final int bg_corners_white = 0x7f0800a7;

  public static final int bg_fleet_item = 0x7f0800a8;

  public static final int bg_shape1 = 0x7f0800ab;

  public static final int bg_shape2 = 0x7f0800ac;

  public static final int bg_shape2_s = 0x7f0800ad;

  public static final int bg_spinner_white = 0x7f0800ae;

  public static final int bg_title_layout = 0x7f0800af;

  public static final int bg_title_layout_member = 0x7f0800b0;

  public static final int bg_top_card = 0x7f0800b1;

  public static final int bg_weather_spotify = 0x7f0800b2;

  public static final int bg_weather_spotify_s = 0x7f0800b3;

  public static final int blog_content_nickname_background = 0x7f0800b5;

  public static final int blog_sort_category_list_close_drawable = 0x7f0800b6;

  public static final int blog_sort_spinner_background = 0x7f0800b7;

  public static final int blog_sort_spinner_dropdown_icon = 0x7f0800b8;

  public static final int blog_thumbnail_member_name_background = 0x7f0800b9;

  public static final int btn_state_add = 0x7f0800d2;

  public static final int btn_state_arrow2 = 0x7f0800d3;

  public static final int btn_state_arrow3 = 0x7f0800d4;

  public static final int btn_state_arrow4 = 0x7f0800d5;

  public static final int btn_state_location = 0x7f0800d6;

  public static final int btn_state_weather = 0x7f0800d7;

  public static final int btn_state_weather_spotify = 0x7f0800d8;

  public static final int cell_shadow = 0x7f0800dc;

  public static final int close_drawable = 0x7f0800df;

  public static final int close_image = 0x7f0800e0;

  public static final int coach_close_icon = 0x7f0800e2;

  public static final int coach_flick_image = 0x7f0800e3;

  public static final int coach_image2 = 0x7f0800e4;

  public static final int coach_menu_image = 0x7f0800e5;

  public static final int coach_pointing_image = 0x7f0800e6;

  public static final int cover_movie = 0x7f0800ff;

  public static final int dummy_image_rectangle = 0x7f080109;

  public static final int dummy_image_square = 0x7f08010a;

  public static final int dummy_moment = 0x7f08010b;

  public static final int empty_dummy_thumbnail_drawable = 0x7f08010c;

  public static final int empty_dummy_thumbnail_image_rectangle = 0x7f08010d;

  public static final int empty_dummy_thumbnail_image_square = 0x7f08010e;

  public static final int facebook_icon = 0x7f080161;

  public static final int fc_home_item_icon_blog = 0x7f080163;

  public static final int fc_home_item_icon_live = 0x7f080164;

  public static final int fc_home_item_icon_media = 0x7f080165;

  public static final int fc_home_item_icon_news = 0x7f080166;

  public static final int fc_home_item_icon_photo = 0x7f080167;

  public static final int fc_home_item_icon_qa = 0x7f080168;

  public static final int fc_home_item_icon_radio = 0x7f080169;

  public static final int fc_home_item_icon_wallpaper = 0x7f08016a;

  public static final int fc_home_item_icon_yontube = 0x7f08016b;

  /**
   * ImageView.setImageResource resolves the ID on the UI thread when it is called, so switching
   * between two of these icons by ID loads the drawable again at each switch.
   */
  public static final int global_navi_ar_drawable = 0x7f080175;

  public static final int global_navi_close_drawable = 0x7f080176;

  public static final int global_navi_home_drawable = 0x7f080177;

  public static final int global_navi_menu_drawable = 0x7f080178;

  public static final int global_navi_my_page_drawable = 0x7f080179;

  public static final int global_navi_nf_drawable = 0x7f08017a;

  public static final int global_navi_shop_drawable = 0x7f08017b;

  public static final int global_navi_ticket_drawable = 0x7f08017c;

  /**
   * Member and non-member variants are separate IDs; switching between them at runtime means
   * calling setImageResource or setBackgroundResource with the other constant, since nothing here
   * links the two.
   */
  public static final int header_left_item_drawable = 0x7f080180;

  public static final int header_left_item_members_drawable = 0x7f080181;

  public static final int header_right_item_drawable = 0x7f080182;

  public static final int header_right_item_members_drawable = 0x7f080183;

  public static final int home_header_arrow = 0x7f080184;

  public static final int home_header_arrow_left = 0x7f080185;

  public static final int home_header_arrow_right = 0x7f080186;

  public static final int home_header_background_gradation_drawable = 0x7f080187;

  /**
   * getDrawable throws Resources.NotFoundException when no drawable for the ID matches the current
   * configuration, so a resource that exists only in a qualified folder such as drawable-night
   * fails in configurations that folder does not cover.
   */
  public static final int home_image = 0x7f080188;

  public static final int home_item_gacha = 0x7f080189;

  public static final int home_item_icon_blog = 0x7f08018a;

  public static final int home_item_icon_live = 0x7f08018b;

  public static final int home_item_icon_media = 0x7f08018c;

  public static final int home_item_icon_news = 0x7f08018d;

  public static final int home_item_icon_photo = 0x7f08018e;

  public static final int home_item_icon_qa = 0x7f08018f;

  public static final int home_item_icon_radio = 0x7f080190;

  public static final int home_item_icon_wallpaper = 0x7f080191;

  public static final int home_item_icon_youtube = 0x7f080192;

  public static final int home_item_members_only = 0x7f080193;

  public static final int ic_add = 0x7f080194;

  public static final int ic_add_s = 0x7f080195;

  public static final int ic_ar = 0x7f080196;

  public static final int ic_arrow_5 = 0x7f080197;

  public static final int ic_arrow_6 = 0x7f080198;

  public static final int ic_arrow_category_close = 0x7f08019a;

  public static final int ic_arrow_category_open = 0x7f08019b;

  public static final int ic_btn_more = 0x7f08019d;

  public static final int ic_header_category_close = 0x7f0801a8;

  public static final int ic_header_category_open = 0x7f0801a9;

  public static final int ic_header_indicator_n = 0x7f0801aa;

  public static final int ic_header_indicator_s = 0x7f0801ab;

  public static final int ic_kind_sakana = 0x7f0801ad;

  public static final int ic_launcher_background = 0x7f0801ae;

  public static final int ic_launcher_foreground = 0x7f0801af;

  public static final int ic_location = 0x7f0801b0;

  public static final int ic_location_s = 0x7f0801b1;

  /**
   * If this icon is given to a notification builder's setSmallIcon, the system draws only its
   * alpha channel, so the colors in the image do not show.
   */
  public static final int ic_noti_large = 0x7f0801be;

  public static final int ic_noti_small = 0x7f0801bf;

  public static final int ic_schedule = 0x7f0801c1;

  public static final int ic_weather = 0x7f0801c3;

  /**
   * The plain, _disable, _disable_drawable, _drawable and _enable_drawable variants are five
   * distinct IDs (0x7f0801c4 to 0x7f0801c8); choosing between the enabled and disabled looks means
   * choosing a different constant.
   */
  public static final int ic_web_arrow_left = 0x7f0801c4;

  public static final int ic_web_arrow_left_disable = 0x7f0801c5;

  public static final int ic_web_arrow_left_disable_drawable = 0x7f0801c6;

  public static final int ic_web_arrow_left_drawable = 0x7f0801c7;

  public static final int ic_web_arrow_left_enable_drawable = 0x7f0801c8;

  public static final int ic_web_arrow_reload = 0x7f0801c9;

  public static final int ic_web_arrow_reload_drawable = 0x7f0801ca;

  public static final int ic_web_arrow_right = 0x7f0801cb;

  public static final int ic_web_arrow_right_disable = 0x7f0801cc;

  public static final int ic_web_arrow_right_disable_drawable = 0x7f0801cd;

  public static final int ic_web_arrow_right_drawable = 0x7f0801ce;

  public static final int ic_web_arrow_right_enable_drawable = 0x7f0801cf;

  public static final int icon_bottom = 0x7f0801d0;

  public static final int icon_close_black = 0x7f0801f2;

  public static final int icon_live = 0x7f0801f7;

  /**
   * One Drawable instance cannot serve as the background of several views with independent states;
   * getDrawable supplies a new instance on each call, so each view gets its own.
   */
  public static final int indicator_item_background_drawable = 0x7f080202;

  public static final int instagram_icon = 0x7f080206;

  public static final int line_icon = 0x7f08020d;

  /**
   * R$id.logo is a separate view ID (0x7f0b02e9); setImageResource(R$drawable.logo) on the view
   * found with findViewById(R$id.logo) uses one of each.
   */
  public static final int logo = 0x7f080210;

  public static final int logo_fc = 0x7f080211;

  public static final int logo_gogoclub = 0x7f080212;

  public static final int logo_member = 0x7f080213;

  public static final int maintenance_3 = 0x7f080223;

  public static final int menu_header_gradient_drawable = 0x7f08022e;

  public static final int menu_image = 0x7f08022f;

  public static final int menu_list_background_primary_gradation_drawable = 0x7f080230;

  public static final int menu_list_background_secondary_gradation_drawable = 0x7f080231;

  public static final int menu_list_header_item_batch = 0x7f080232;

  public static final int menu_members_only_background = 0x7f080233;

  public static final int menu_new_arrivals_triangle = 0x7f080234;

  public static final int menu_notice_icon_drawable = 0x7f080235;

  public static final int menu_yontown = 0x7f080236;

  public static final int minus_arrow = 0x7f080237;

  public static final int my_page_image = 0x7f080268;

  /**
   * Although named like a color, this constant lives in the drawable table and is loaded with
   * getDrawable; its namesake in R$color is a different ID.
   */
  public static final int navigation_bar_item_icon_color = 0x7f08026a;

  public static final int navigation_bar_item_text_color = 0x7f08026b;

  public static final int nf_image = 0x7f08026d;

  public static final int notice_off_image = 0x7f08026f;

  public static final int notice_on_image = 0x7f080270;

  public static final int notice_on_image_drawable = 0x7f080271;

  public static final int notice_on_image_red_spot = 0x7f080272;

  public static final int photo_detail_content_close_drawable = 0x7f080286;

  public static final int photo_detail_content_close_ic = 0x7f080287;

  public static final int photo_detail_fullscreen_content_close_drawable = 0x7f080288;

  public static final int photo_detail_fullscreen_content_close_ic = 0x7f080289;

  public static final int pink_out_line = 0x7f08028a;

  public static final int plus_arrow = 0x7f08028e;

  /**
   * PopupWindow.setBackgroundDrawable takes a Drawable, not an ID, so a constant like this goes
   * through getDrawable first.
   */
  public static final int popup_window_transparent = 0x7f080291;

  public static final int qr_close_icon = 0x7f080293;

  public static final int qr_finder_image = 0x7f080294;

  public static final int qr_light_icon_drawable = 0x7f080296;

  public static final int qr_light_off_icon = 0x7f080297;

  public static final int qr_light_on_icon = 0x7f080298;

  /**
   * If this drawable is a state list, the image shown follows the view's state flags (pressed,
   * selected, checked) and updates on its own when those flags change.
   */
  public static final int settings_selector = 0x7f0802aa;

  public static final int shop_background_image = 0x7f0802ab;

  public static final int shop_image = 0x7f0802ac;

  public static final int thumbnail_overlay_menu_main = 0x7f0802c1;

  public static final int thumbnail_overlay_menu_member = 0x7f0802c2;

  public static final int ticket_image = 0x7f0802c6;

  public static final int tiktok_icon = 0x7f0802cf;

  public static final int toggle_widget_background = 0x7f0802d0;

  public static final int toolbar_gradation_image = 0x7f0802d1;

  public static final int toolbar_main_area = 0x7f0802d2;

  public static final int twitter_icon = 0x7f0802d8;

  /**
   * weather01 through weather16 hold the consecutive entries 0x02e2 to 0x02f1, so adding N-1 to
   * weather01 gives weatherN for the values shown (0x7f0802e2 + 4 = 0x7f0802e6, weather05); that
   * arithmetic holds only while the run stays unbroken, whereas reading each constant by name does
   * not depend on spacing.
   */
  public static final int weather01 = 0x7f0802e2;

  public static final int weather02 = 0x7f0802e3;

  public static final int weather03 = 0x7f0802e4;

  public static final int weather04 = 0x7f0802e5;

  public static final int weather05 = 0x7f0802e6;

  public static final int weather06 = 0x7f0802e7;

  public static final int weather07 = 0x7f0802e8;

  public static final int weather08 = 0x7f0802e9;

  public static final int weather09 = 0x7f0802ea;

  public static final int weather10 = 0x7f0802eb;

  public static final int weather11 = 0x7f0802ec;

  public static final int weather12 = 0x7f0802ed;

  public static final int weather13 = 0x7f0802ee;

  public static final int weather14 = 0x7f0802ef;

  public static final int weather15 = 0x7f0802f0;

  public static final int weather16 = 0x7f0802f1;

  public static final int weather_icon_top = 0x7f0802f2;

  public static final int web_knob = 0x7f0802f3;

  public static final int webview_close_icon = 0x7f0802f4;

  public static final int webview_close_icon_black = 0x7f0802f5;

  public static final int weibo_icon = 0x7f0802f6;

  public static final int youtube_icon = 0x7f0802f7;

  /**
   * Private constructor: the class serves only as a namespace for its constants.
   */
  private R$drawable() {}
}
