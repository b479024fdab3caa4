/*
 * Holds int IDs of color resources. An ID is a lookup key, not a color: callers resolve it with
 * Context.getColor or Resources.getColor, which return the ARGB value for the current
 * configuration, so a night or other qualified variant can give a different value for the same ID.
 * The class has no state and no methods. Every field is a compile-time constant, so Java copies
 * its value into each class that reads it, and a changed value reaches those classes only when
 * they are recompiled.
 */
package jp.co.jalmevel.emtgapp;

public final class R$color {
  /**
   * Entry numbers follow ASCII name order, uppercase before lowercase: Bk1 through Gr3 hold the
   * consecutive entries 0x0000 to 0x000d, and bg_nf comes after them at 0x0035.
   */
  public static final int Bk1 = 0x7f060000;

  public static final int Bk1Alpha90Per = 0x7f060001;

  public static final int Bk2 = 0x7f060002;

  public static final int Bk5Alpha12Per = 0x7f060003;

  public static final int Bk5Alpha25Per = 0x7f060004;

  public static final int Bk5Alpha42Per = 0x7f060005;

  public static final int Bl2Alpha50Per = 0x7f060006;

  public static final int Gr1 = 0x7f060007;

  public static final int Gr1Alpha75Per = 0x7f060008;

  public static final int Gr2 = 0x7f060009;

  public static final int Gr2Alpha24Per = 0x7f06000a;

  public static final int Gr2Alpha50Per = 0x7f06000b;

  public static final int Gr2Alpha80Per = 0x7f06000c;

  public static final int Gr3 = 0x7f06000d;

  public static final int bg_nf = 0x7f060035;

  /**
   * Passing this ID where an ARGB int is expected, as in setBackgroundColor(R$color.black), paints
   * the ID's own bits: 0x7f060038 reads as alpha 0x7f, red 0x06, green 0x00, blue 0x38, not the
   * resource's color.
   */
  public static final int black = 0x7f060038;

  public static final int black_a40 = 0x7f06003c;

  public static final int black_a50 = 0x7f06003d;

  public static final int black_a60 = 0x7f06003e;

  public static final int black_a80 = 0x7f06003f;

  public static final int black_a87 = 0x7f060040;

  public static final int black_a90 = 0x7f060041;

  public static final int blog_content_nickname_background_color = 0x7f060045;

  public static final int blog_header_layout_sort_background_color = 0x7f060046;

  public static final int blog_header_layout_sort_category_close_icon_tint_color = 0x7f060047;

  public static final int blog_header_layout_sort_category_list_text_color = 0x7f060048;

  public static final int blog_header_layout_sort_category_open_icon_tint_color = 0x7f060049;

  public static final int blog_header_layout_sort_title_text_color = 0x7f06004a;

  /**
   * Sharing a name with a theme attribute does not apply this color to any theme; it takes effect
   * only where a style, layout or code refers to this ID.
   */
  public static final int colorAccent = 0x7f060066;

  public static final int colorBottomBar = 0x7f060068;

  public static final int colorMain = 0x7f06006c;

  public static final int colorPrimary = 0x7f06006d;

  public static final int colorPrimaryDark = 0x7f06006e;

  public static final int color_black1 = 0x7f060074;

  public static final int color_black1_alpha50 = 0x7f060075;

  public static final int color_black2 = 0x7f060076;

  public static final int color_gray = 0x7f060077;

  public static final int color_light_gray = 0x7f060078;

  public static final int color_separator = 0x7f060079;

  /**
   * If the resource behind an ID is a color selector, Context.getColorStateList returns the
   * per-state colors, while getColor returns only the selector's default color.
   */
  public static final int color_state_black1 = 0x7f06007a;

  public static final int color_state_white = 0x7f06007b;

  public static final int color_white = 0x7f06007c;

  public static final int content_item_background_a60 = 0x7f060089;

  public static final int content_item_background_a80 = 0x7f06008a;

  public static final int content_item_empty_background_color = 0x7f06008b;

  public static final int content_layout_title_color = 0x7f06008c;

  /**
   * Tinting APIs take an ARGB int or a ColorStateList, so the ID is first resolved, for example
   * ColorStateList.valueOf(context.getColor(id)).
   */
  public static final int content_loading_progress_bar_color = 0x7f06008d;

  public static final int dark_pink = 0x7f060094;

  public static final int fc_home_item_background_color = 0x7f0600e3;

  public static final int home_header_layout_background_color = 0x7f060100;

  public static final int home_header_layout_background_color_member = 0x7f060101;

  public static final int home_header_layout_center_item_text_color = 0x7f060102;

  public static final int home_header_layout_gradation_end_color = 0x7f060103;

  public static final int home_header_layout_gradation_start_color = 0x7f060104;

  public static final int home_header_layout_left_item_text_color = 0x7f060105;

  public static final int home_header_layout_right_item_text_color = 0x7f060106;

  public static final int home_item_background_color = 0x7f060107;

  public static final int home_item_members_only_text_color = 0x7f060108;

  public static final int home_next_live_color = 0x7f060109;

  public static final int ic_web_arrow_disable_color = 0x7f06010c;

  public static final int ic_web_arrow_enable_color = 0x7f06010d;

  public static final int item_black_color = 0x7f060110;

  public static final int item_pink_color = 0x7f060111;

  public static final int item_red_color = 0x7f060112;

  public static final int item_white_color = 0x7f060113;

  public static final int members_only_content_gradation_end_color = 0x7f060394;

  public static final int members_only_content_gradation_start_color = 0x7f060395;

  public static final int menu_background_color = 0x7f060396;

  public static final int menu_background_primary_gradation_end_color = 0x7f060397;

  public static final int menu_background_primary_gradation_start_color = 0x7f060398;

  public static final int menu_background_secondary_gradation_center_color = 0x7f060399;

  public static final int menu_background_secondary_gradation_end_color = 0x7f06039a;

  public static final int menu_background_secondary_gradation_start_color = 0x7f06039b;

  public static final int menu_layout_title_bottom = 0x7f06039c;

  public static final int menu_link_item_text_primary_color = 0x7f06039d;

  public static final int menu_link_item_text_secondary_color = 0x7f06039e;

  public static final int menu_main_item_category_text_color = 0x7f06039f;

  public static final int menu_main_item_mask = 0x7f0603a0;

  public static final int menu_main_item_members_only_text_color = 0x7f0603a1;

  public static final int menu_main_item_new_arrivals_triangle_color = 0x7f0603a2;

  public static final int menu_other_item_text_color = 0x7f0603a3;

  public static final int navigation_bar_divider_color = 0x7f0603e0;

  /**
   * The drawable table also holds a constant with this name, 0x7f08026a; the type bytes 0x06 and
   * 0x08 keep them apart, so changing this color resource leaves that drawable as it was.
   */
  public static final int navigation_bar_item_icon_color = 0x7f0603e1;

  public static final int navigation_bar_item_text_color = 0x7f0603e2;

  public static final int navigation_bar_select_color = 0x7f0603e3;

  public static final int navigation_bar_unselect_color = 0x7f0603e4;

  public static final int notice_icon_color = 0x7f0603ef;

  public static final int notice_icon_off_image_color = 0x7f0603f0;

  public static final int notice_icon_on_image_color = 0x7f0603f1;

  public static final int notice_icon_title_text_color = 0x7f0603f2;

  public static final int photo_detail_fullscreen_background_color = 0x7f060404;

  public static final int photo_detail_fullscreen_caption_shadow_color = 0x7f060405;

  public static final int photo_detail_fullscreen_caption_text_color = 0x7f060406;

  public static final int photo_detail_item_background_color = 0x7f060407;

  public static final int photo_divider_color = 0x7f060408;

  public static final int photo_item_background_color = 0x7f060409;

  public static final int pink = 0x7f06040a;

  public static final int qr_layout_background_color = 0x7f060431;

  public static final int shows_item_background_primary_color = 0x7f0605a8;

  public static final int shows_item_background_secondary_color = 0x7f0605a9;

  public static final int splash_background_color_dark = 0x7f0605b3;

  public static final int splash_background_color_light = 0x7f0605b4;

  public static final int thumbnail_overlay_color = 0x7f0605c4;

  /**
   * This is the app's own transparent color, distinct from android.R.color.transparent, whose ID
   * carries the platform's 0x01 package byte.
   */
  public static final int transparent = 0x7f0605cd;

  public static final int white_a40 = 0x7f0605d7;

  public static final int zxing_possible_result_points = 0x7f0605e0;

  public static final int zxing_result_view = 0x7f0605e1;

  public static final int zxing_viewfinder_laser = 0x7f0605e4;

  public static final int zxing_viewfinder_mask = 0x7f0605e5;

  /**
   * Private so no instance is made; all access is through the static constants.
   */
  private R$color() {}
}
