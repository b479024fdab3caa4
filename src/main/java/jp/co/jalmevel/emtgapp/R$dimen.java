/*
 * Holds int IDs of dimension resources used for sizes, margins, paddings, text sizes and spacing.
 * An ID is not a size: callers turn it into pixels with Resources.getDimension (a float),
 * getDimensionPixelSize (rounded, and at least 1 for a nonzero value) or getDimensionPixelOffset
 * (truncated). Each getter applies the screen density of the current configuration, and the user's
 * font scale for sp values. An ID with no dimension behind it makes these calls throw
 * Resources.NotFoundException. Because the fields are final constants, their values are inlined
 * into the classes that read them.
 */
package jp.co.jalmevel.emtgapp;

public final class R$dimen {
  /**
   * Entry numbers follow ASCII name order, and a digit sorts before a letter, so a2ImageSpaceLeft
   * at 0x0018 precedes activity_horizontal_margin at 0x006d.
   */
  public static final int a2ImageSpaceLeft = 0x7f070018;

  /**
   * Worked read: if this value were 15sp at density 2.0 with font scale 1.3, getDimension would
   * return 15 × 2.0 × 1.3 = 39.0 pixels.
   */
  public static final int a2TitleFontSize = 0x7f070019;

  public static final int a2TitleLineSpacingExtra = 0x7f07001a;

  /**
   * Rounding differs by getter: for a value of 10.6 pixels, getDimensionPixelSize gives 11 and
   * getDimensionPixelOffset gives 10; for 0.3 pixels they give 1 and 0.
   */
  public static final int activity_horizontal_margin = 0x7f07006d;

  /**
   * The value behind an ID depends on the current configuration: after a rotation, a qualified
   * variant such as a sw600dp folder can supply a different size for the same ID, so a size read
   * once and kept in a field reflects only the configuration at read time.
   */
  public static final int activity_vertical_margin = 0x7f07006e;

  public static final int app_bar_height = 0x7f07006f;

  /**
   * Used raw, this ID is a huge number: setPadding(R$dimen.bb_height, ...) would ask for
   * 0x7f070079, that is 2131165305, pixels.
   */
  public static final int bb_height = 0x7f070079;

  /**
   * View.setPadding takes all four sides at once, so updating one side means passing the current
   * values of the other three along with the pixel value read here.
   */
  public static final int blog_content_base_padding_bottom = 0x7f07007a;

  public static final int blog_content_base_padding_left = 0x7f07007b;

  public static final int blog_content_nickname_min_height = 0x7f07007c;

  public static final int blog_content_nickname_min_width = 0x7f07007d;

  public static final int blog_content_start_date_margin_bottom = 0x7f07007e;

  public static final int blog_content_title_line_spacing = 0x7f07007f;

  public static final int blog_header_sort_category_text_size = 0x7f070080;

  public static final int bottom_navigation_bar_height = 0x7f070083;

  public static final int bottom_navigation_bar_letter_spacing = 0x7f070084;

  public static final int buttonAFontSize = 0x7f070087;

  public static final int buttonBFontSize = 0x7f070088;

  public static final int category_layout_margin = 0x7f07008f;

  public static final int coach_menu_icon_diff_x = 0x7f070091;

  public static final int coach_menu_icon_diff_y = 0x7f070092;

  public static final int content_base_category_name_letter_spacing = 0x7f07009e;

  /**
   * A text size declared in dp rather than sp does not follow the user's font scale; getDimension
   * applies that factor only to sp values.
   */
  public static final int content_base_category_name_text_size = 0x7f07009f;

  public static final int content_base_haihun_letter_spacing = 0x7f0700a0;

  public static final int content_base_haihun_text_size = 0x7f0700a1;

  public static final int content_base_layout_padding_bottom = 0x7f0700a2;

  public static final int content_base_layout_padding_left = 0x7f0700a3;

  public static final int content_base_layout_padding_right = 0x7f0700a4;

  public static final int content_base_start_time_letter_spacing = 0x7f0700a5;

  public static final int content_base_start_time_text_size = 0x7f0700a6;

  public static final int content_base_sub_title_text_size = 0x7f0700a7;

  public static final int content_base_title_letter_spacing = 0x7f0700a8;

  public static final int content_base_title_line_spacing = 0x7f0700a9;

  public static final int content_base_title_margin_bottom = 0x7f0700aa;

  public static final int content_base_title_text_size = 0x7f0700ab;

  /**
   * custom_a2TitleLineSpacingExtra and a2TitleLineSpacingExtra are separate IDs (0x7f0700ac and
   * 0x7f07001a); changing the value behind one leaves the other as it was.
   */
  public static final int custom_a2TitleLineSpacingExtra = 0x7f0700ac;

  /**
   * If a dependency library declares a dimension of the same name, the app's value replaces the
   * library's in the merged resource table, so its effect can reach views that this app does not
   * lay out itself.
   */
  public static final int design_bottom_navigation_active_item_max_width = 0x7f0700b2;

  public static final int design_bottom_navigation_active_text_size = 0x7f0700b4;

  public static final int design_bottom_navigation_icon_size = 0x7f0700b7;

  public static final int design_bottom_navigation_margin = 0x7f0700bb;

  public static final int design_bottom_navigation_text_size = 0x7f0700bd;

  /**
   * Read with getDimensionPixelSize, a nonzero value under one pixel comes back as 1, or as -1 if
   * it is negative; only an exact zero gives 0.
   */
  public static final int dp1 = 0x7f0700e3;

  public static final int error_pu_text_size = 0x7f0700e4;

  public static final int error_screen_btn_height = 0x7f0700e5;

  public static final int error_screen_btn_layout_top_margin = 0x7f0700e6;

  public static final int error_screen_btn_text_size = 0x7f0700e7;

  public static final int error_screen_btn_width = 0x7f0700e8;

  public static final int error_screen_msg_text_line_space = 0x7f0700e9;

  public static final int error_screen_msg_text_size = 0x7f0700ea;

  public static final int fc_home_item_icon_layout_margin_right = 0x7f070118;

  public static final int fc_home_item_icon_layout_margin_top = 0x7f070119;

  public static final int fc_home_item_layout_padding = 0x7f07011a;

  /**
   * A corner radius read with getDimension stays a float, which GradientDrawable.setCornerRadius
   * takes directly, without rounding.
   */
  public static final int float_button_border_radius = 0x7f07011c;

  public static final int float_button_width = 0x7f07011d;

  public static final int home_gacha_padding = 0x7f070139;

  public static final int home_header_base_next_item_height = 0x7f07013a;

  public static final int home_header_base_next_item_text_size = 0x7f07013b;

  public static final int home_header_base_next_item_width = 0x7f07013c;

  public static final int home_header_center_item_height = 0x7f07013d;

  public static final int home_header_center_item_text_size = 0x7f07013e;

  public static final int home_header_height = 0x7f07013f;

  public static final int home_header_left_item_height = 0x7f070140;

  public static final int home_header_left_item_text_size = 0x7f070141;

  public static final int home_header_left_item_width = 0x7f070142;

  public static final int home_header_right_item_height = 0x7f070143;

  public static final int home_header_right_item_text_size = 0x7f070144;

  public static final int home_header_right_item_width = 0x7f070145;

  public static final int home_item_layout_padding = 0x7f070146;

  public static final int home_item_members_only_bottom_margin = 0x7f070147;

  public static final int home_item_members_only_left_margin = 0x7f070148;

  public static final int home_item_members_only_text_size = 0x7f070149;

  /**
   * Margins go into ViewGroup.MarginLayoutParams as pixel ints; getDimensionPixelOffset keeps a
   * zero as zero and never rounds a positive value up.
   */
  public static final int list_item_margin_bottom = 0x7f07014d;

  public static final int list_item_margin_center = 0x7f07014e;

  public static final int list_item_margin_day_of_week = 0x7f07014f;

  public static final int list_item_margin_top = 0x7f070150;

  public static final int loading_progress_drop_shadow = 0x7f070153;

  public static final int loading_progress_indicator = 0x7f070154;

  public static final int loading_progress_view_size = 0x7f070155;

  /**
   * Passed to TextView.setLineSpacing as its first argument, a value read from here is added in
   * pixels to the height of each line.
   */
  public static final int media_content_title_line_spacing = 0x7f0702fa;

  public static final int menu_header_item_base_layout_padding_right = 0x7f0702fb;

  public static final int menu_header_item_base_layout_padding_top = 0x7f0702fc;

  public static final int menu_header_item_logo_image_padding_left = 0x7f0702fd;

  public static final int menu_header_item_logo_image_padding_top = 0x7f0702fe;

  public static final int menu_header_item_min_height = 0x7f0702ff;

  public static final int menu_item_horizontal_margin = 0x7f070300;

  public static final int menu_item_section_height = 0x7f070301;

  public static final int menu_item_title_height = 0x7f070302;

  public static final int menu_item_value_height = 0x7f070303;

  public static final int menu_list_link_item_letter_spacing = 0x7f070304;

  public static final int menu_main_item_category_margin_left = 0x7f070305;

  public static final int menu_main_item_category_margin_top = 0x7f070306;

  public static final int menu_main_item_category_text_size = 0x7f070307;

  public static final int menu_main_item_members_only_bottom_margin = 0x7f070308;

  public static final int menu_main_item_members_only_left_margin = 0x7f070309;

  public static final int menu_main_item_members_only_text_size = 0x7f07030a;

  public static final int menu_main_item_new_arrivals_triangle_height = 0x7f07030b;

  public static final int menu_main_item_new_arrivals_triangle_widht = 0x7f07030c;

  public static final int menu_other_item_category_text_size = 0x7f07030d;

  public static final int menu_section_text_size = 0x7f07030e;

  public static final int menu_sns_base_item_bottom_margin = 0x7f07030f;

  public static final int menu_sns_base_item_left_margin = 0x7f070310;

  public static final int menu_sns_base_item_top_margin = 0x7f070311;

  public static final int menu_sns_item_latest_size = 0x7f070312;

  public static final int menu_title_text_size = 0x7f070313;

  public static final int menu_value_text_size = 0x7f070314;

  public static final int news_content_base_layout_padding_bottom = 0x7f0703e1;

  public static final int news_content_base_layout_padding_left = 0x7f0703e2;

  public static final int news_content_base_layout_padding_right = 0x7f0703e3;

  public static final int news_content_category_name_size = 0x7f0703e4;

  public static final int news_content_haihun_text_size = 0x7f0703e5;

  /**
   * TextView.setLetterSpacing measures in ems, while getDimension returns pixels, so a
   * letter-spacing value read from here is divided by the text size in pixels to become ems: 2
   * pixels on 20-pixel text is 0.1.
   */
  public static final int news_content_start_time_letter_spacing = 0x7f0703e6;

  public static final int news_content_start_time_text_size = 0x7f0703e7;

  public static final int news_content_title_letter_spacing = 0x7f0703e8;

  public static final int news_content_title_line_spacing = 0x7f0703e9;

  public static final int news_content_title_margin_bottom = 0x7f0703ea;

  public static final int news_content_title_text_size = 0x7f0703eb;

  public static final int news_v2_cell_height = 0x7f0703ec;

  public static final int news_v2_header_height = 0x7f0703ed;

  public static final int nf_list_header_height = 0x7f0703ee;

  public static final int nf_list_header_height_with_category = 0x7f0703ef;

  public static final int nf_member_cell_header_height = 0x7f0703f0;

  public static final int nf_member_cell_height = 0x7f0703f1;

  public static final int nf_tube_cell_category_height = 0x7f0703f2;

  public static final int nf_tube_cell_height = 0x7f0703f3;

  /**
   * Each getter call rounds on its own: two 10.5-pixel sizes read with getDimensionPixelSize give
   * 11 + 11 = 22, while rounding their float sum gives 21.
   */
  public static final int pager_indicator_default_item_size = 0x7f070403;

  public static final int pager_indicator_default_space_size = 0x7f070404;

  public static final int photo_content_base_layout_padding_botom = 0x7f070405;

  public static final int photo_content_base_layout_padding_top = 0x7f070406;

  public static final int photo_content_start_time_text_size = 0x7f070407;

  public static final int photo_content_sub_title_line_spacing = 0x7f070408;

  public static final int photo_content_sub_title_text_size = 0x7f070409;

  public static final int photo_content_title_line_spacing = 0x7f07040a;

  public static final int photo_content_title_text_size = 0x7f07040b;

  public static final int photo_detail_close_icon_paddig_left = 0x7f07040c;

  /**
   * TextView.setShadowLayer takes the radius and both offsets as float pixels, the unit that
   * getDimension returns for this ID and the dx and dy entries after it.
   */
  public static final int photo_detail_fullscreen_caption_shadow_Radius = 0x7f07040d;

  public static final int photo_detail_fullscreen_caption_shadow_dx = 0x7f07040e;

  public static final int photo_detail_fullscreen_caption_shadow_dy = 0x7f07040f;

  public static final int photo_detail_fullscreen_caption_text_size = 0x7f070410;

  public static final int photo_detail_fullscreen_close_icon_height = 0x7f070411;

  public static final int photo_detail_fullscreen_close_icon_margin_left = 0x7f070412;

  public static final int photo_detail_fullscreen_close_icon_size = 0x7f070413;

  public static final int photo_detail_fullscreen_close_icon_width = 0x7f070414;

  public static final int photo_detail_start_time_text_size = 0x7f070415;

  public static final int photo_detail_title_text_size = 0x7f070416;

  public static final int radio_content_base_layout_padding_bottom = 0x7f070443;

  public static final int radio_content_base_layout_padding_left = 0x7f070444;

  public static final int radio_content_base_layout_padding_right = 0x7f070445;

  public static final int radio_content_base_layout_padding_top = 0x7f070446;

  public static final int radio_content_category_name_size = 0x7f070447;

  public static final int radio_content_haihun_text_size = 0x7f070448;

  public static final int radio_content_start_time_letter_spacing = 0x7f070449;

  public static final int radio_content_start_time_text_size = 0x7f07044a;

  public static final int radio_content_title_letter_spacing = 0x7f07044b;

  public static final int radio_content_title_line_spacing = 0x7f07044c;

  public static final int radio_content_title_margin_bottom = 0x7f07044d;

  public static final int radio_content_title_text_size = 0x7f07044e;

  public static final int shows_content_event_time_line_spacing = 0x7f07047d;

  public static final int shows_content_place_line_spacing = 0x7f07047e;

  public static final int shows_content_title_line_spacing = 0x7f07047f;

  /**
   * For a TextView, setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(id)) keeps the scaled
   * pixel value; plain setTextSize(float) treats its argument as sp and would scale it a second
   * time.
   */
  public static final int text_size_extra_large = 0x7f07049a;

  public static final int text_size_large = 0x7f07049b;

  public static final int text_size_medium = 0x7f07049c;

  public static final int text_size_normal = 0x7f07049d;

  public static final int text_size_small = 0x7f07049e;

  /**
   * Layout params take pixel ints, so a height from here goes through getDimensionPixelSize before
   * it is set; a float from getDimension would need explicit rounding or a cast.
   */
  public static final int ticket_v2_cell_height = 0x7f0704bb;

  public static final int toolbar_item_padding_size = 0x7f0704c6;

  public static final int toolbar_item_right_margin = 0x7f0704c7;

  public static final int toolbar_item_size = 0x7f0704c8;

  public static final int top_calendar_cell_height = 0x7f0704d4;

  public static final int video_content_title_line_spacing = 0x7f0704d9;

  public static final int video_setting_category_title_left_margin = 0x7f0704da;

  public static final int video_setting_category_title_right_margin = 0x7f0704db;

  public static final int video_setting_list_summary_bottom_margin = 0x7f0704dc;

  public static final int video_setting_list_summary_left_margin = 0x7f0704dd;

  public static final int video_setting_list_title_left_margin = 0x7f0704de;

  public static final int video_setting_list_title_top_margin = 0x7f0704df;

  public static final int videos_content_base_layout_padding_bottom = 0x7f0704e0;

  public static final int videos_content_base_layout_padding_left = 0x7f0704e1;

  public static final int videos_content_base_layout_padding_right = 0x7f0704e2;

  public static final int videos_content_category_name_letter_spacing = 0x7f0704e3;

  public static final int videos_content_category_name_text_size = 0x7f0704e4;

  public static final int videos_content_haihun_letter_spacing = 0x7f0704e5;

  public static final int videos_content_haihun_text_size = 0x7f0704e6;

  public static final int videos_content_start_time_letter_spacing = 0x7f0704e7;

  public static final int videos_content_start_time_text_size = 0x7f0704e8;

  public static final int videos_content_title_letter_spacing = 0x7f0704e9;

  public static final int videos_content_title_line_spacing = 0x7f0704ea;

  public static final int videos_content_title_margin_bottom = 0x7f0704eb;

  public static final int videos_content_title_text_size = 0x7f0704ec;

  public static final int videos_header_content_search_text_size = 0x7f0704ed;

  public static final int weather_detail_row_spacing = 0x7f0704ee;

  public static final int weather_select_region_padding_left = 0x7f0704ef;

  public static final int weather_top_bg_margin_left = 0x7f0704f0;

  public static final int weather_top_bg_margin_top = 0x7f0704f1;

  public static final int weather_top_height = 0x7f0704f2;

  /**
   * The sixteen web_view_toolbar_ IDs occupy the consecutive entries 0x04f3 to 0x0502; code that
   * reached one from another by adding offsets would depend on that run staying unbroken.
   */
  public static final int web_view_toolbar_arrow_icon_height = 0x7f0704f3;

  public static final int web_view_toolbar_arrow_icon_width = 0x7f0704f4;

  public static final int web_view_toolbar_arrow_right_icon_margin_left = 0x7f0704f5;

  public static final int web_view_toolbar_arrow_right_icon_margin_right = 0x7f0704f6;

  public static final int web_view_toolbar_base_padding_right = 0x7f0704f7;

  public static final int web_view_toolbar_base_padding_top_and_bottom = 0x7f0704f8;

  public static final int web_view_toolbar_close_icon_height = 0x7f0704f9;

  public static final int web_view_toolbar_close_icon_put_space_width = 0x7f0704fa;

  public static final int web_view_toolbar_close_icon_width = 0x7f0704fb;

  public static final int web_view_toolbar_close_knob_height = 0x7f0704fc;

  public static final int web_view_toolbar_main_area_padding_left = 0x7f0704fd;

  public static final int web_view_toolbar_main_area_padding_right = 0x7f0704fe;

  public static final int web_view_toolbar_reload_icon_height = 0x7f0704ff;

  public static final int web_view_toolbar_reload_icon_margin_left = 0x7f070500;

  public static final int web_view_toolbar_reload_icon_width = 0x7f070501;

  public static final int web_view_toolbar_title_text_area_padding = 0x7f070502;

  /**
   * No instances: the private constructor leaves the constants as the class's only use.
   */
  private R$dimen() {}
}
