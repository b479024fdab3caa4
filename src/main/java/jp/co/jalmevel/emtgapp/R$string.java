/*
 * Holds int IDs of string resources. An ID resolves to text through Context.getString or
 * Resources.getString, which pick the translation for the current locale, so the same ID can give
 * different text per language. TextView.setText(int) accepts the ID directly and does the lookup
 * itself. With format arguments, getString(id, args...) runs String.format on the text, using the
 * locale of the current configuration.
 */
package jp.co.jalmevel.emtgapp;

public final class R$string {
  /**
   * Worked split: 0x7f140028 is package byte 0x7f, type byte 0x14 (used by every string here), and
   * entry 0x0028.
   */
  public static final int app_name = 0x7f140028;

  public static final int bottom_navigation_tab_ar = 0x7f140050;

  public static final int bottom_navigation_tab_close = 0x7f140051;

  public static final int bottom_navigation_tab_home = 0x7f140052;

  public static final int bottom_navigation_tab_menu = 0x7f140053;

  public static final int bottom_navigation_tab_my_page = 0x7f140054;

  public static final int bottom_navigation_tab_nf = 0x7f140055;

  public static final int bottom_navigation_tab_shop = 0x7f140056;

  public static final int bottom_navigation_tab_ticket = 0x7f140057;

  public static final int btn_name_cancel = 0x7f14005e;

  public static final int btn_name_save = 0x7f14005f;

  /**
   * cancel, common_cancel and btn_name_cancel are separate IDs; their texts are edited and
   * translated independently, so changing one label leaves the others as they were.
   */
  public static final int cancel = 0x7f14007d;

  public static final int common_cancel = 0x7f14009f;

  public static final int common_make_a_call = 0x7f1400b4;

  public static final int common_ok_jp = 0x7f1400b5;

  public static final int confirmation = 0x7f1400bf;

  /**
   * getString throws Resources.NotFoundException when no folder matching the configuration holds
   * the string, so a text that exists only in a language-qualified folder and not in the default
   * one fails in every other locale.
   */
  public static final int couldNotGetData = 0x7f1400c1;

  /**
   * If this text is a date or format pattern, translations must keep its pattern letters or
   * specifiers intact, since a changed pattern changes the output for that locale only.
   */
  public static final int dateFormat = 0x7f1400c2;

  public static final int dateTimeFormat = 0x7f1400c3;

  public static final int daysFormat = 0x7f1400c5;

  public static final int dialog_button_app_settings_open = 0x7f1400c9;

  public static final int dialog_button_close = 0x7f1400ca;

  public static final int dialog_button_no = 0x7f1400cb;

  public static final int dialog_button_ok = 0x7f1400cc;

  public static final int dialog_button_yes = 0x7f1400cd;

  public static final int dialog_error_btn_close = 0x7f1400ce;

  /**
   * If its text holds %s or %1$s placeholders, getString(id, args...) fills them; plain
   * getString(id) returns the placeholders unfilled.
   */
  public static final int dialog_message_major_version = 0x7f1400dc;

  public static final int dialog_message_minor_version = 0x7f1400dd;

  public static final int dialog_network_error_btn_retry = 0x7f1400ec;

  public static final int dialog_network_error_msg = 0x7f1400ed;

  public static final int dialog_network_error_retry = 0x7f1400ee;

  public static final int dialog_network_error_splash = 0x7f1400ef;

  public static final int dialog_network_error_title = 0x7f1400f0;

  public static final int dialog_permission_error_btn = 0x7f1400f2;

  public static final int dialog_permission_error_title = 0x7f1400f3;

  public static final int dialog_post_notifications_permission_error_msg = 0x7f1400f4;

  public static final int dialog_read_phone_permission_error_msg = 0x7f1400f5;

  public static final int dialog_title_confirm = 0x7f1400f8;

  public static final int dialog_title_error = 0x7f1400fa;

  public static final int dialog_title_finish = 0x7f1400fc;

  public static final int dialog_title_finish_insufficient_privileges = 0x7f1400fd;

  public static final int download = 0x7f140101;

  public static final int download_app_name = 0x7f140102;

  public static final int download_complete = 0x7f140103;

  public static final int download_failed = 0x7f140104;

  public static final int download_start = 0x7f140105;

  public static final int downloading = 0x7f140106;

  public static final int empty = 0x7f140107;

  public static final int emtg_blog_sort_item_member_all = 0x7f140109;

  public static final int emtg_coach_flick_image_message = 0x7f14010a;

  public static final int emtg_coach_menu_button_message = 0x7f14010b;

  public static final int emtg_home_moment = 0x7f14010c;

  public static final int emtg_home_next_live_banner_category_name = 0x7f14010d;

  public static final int emtg_hone_item_members_only = 0x7f14010e;

  public static final int emtg_loop_fragment_blog_title = 0x7f14010f;

  public static final int emtg_loop_fragment_home_title = 0x7f140110;

  public static final int emtg_loop_fragment_news_title = 0x7f140111;

  public static final int emtg_loop_fragment_nswinfo_title = 0x7f140112;

  public static final int emtg_loop_fragment_radio_title = 0x7f140113;

  public static final int emtg_loop_fragment_shows_title = 0x7f140114;

  public static final int emtg_loop_fragment_wpblog_title = 0x7f140115;

  public static final int emtg_menu_header_notice_title = 0x7f140116;

  public static final int emtg_menu_list_main_item_members_only = 0x7f140117;

  public static final int emtg_menu_list_member = 0x7f140118;

  public static final int emtg_menu_list_offical = 0x7f140119;

  public static final int emtg_menu_list_other_item_barcode_reader_title = 0x7f14011a;

  public static final int emtg_menu_list_other_item_help_title = 0x7f14011b;

  public static final int emtg_menu_list_other_item_membership_contract_title = 0x7f14011c;

  public static final int emtg_menu_list_other_item_privacy_policy_title = 0x7f14011d;

  public static final int emtg_menu_list_other_item_settings_title = 0x7f14011e;

  public static final int emtg_menu_list_other_item_specified_commercial_transaction_law_title =
      0x7f14011f;

  public static final int emtg_menu_list_sub_item_biography_title = 0x7f140120;

  public static final int emtg_menu_list_sub_item_calender_title = 0x7f140121;

  public static final int emtg_menu_list_sub_item_discography_title = 0x7f140122;

  public static final int emtg_menu_list_sub_item_goods_title = 0x7f140123;

  public static final int emtg_menu_list_sub_item_link_title = 0x7f140124;

  public static final int emtg_menu_list_sub_item_wallpaper_title = 0x7f140125;

  public static final int emtg_qr_fragment_message = 0x7f140126;

  public static final int emtg_settings_default_category_title = 0x7f140127;

  public static final int emtg_settings_movie_auto_play_entries_auto_play = 0x7f140128;

  public static final int emtg_settings_movie_auto_play_entries_no_auto_play = 0x7f140129;

  public static final int emtg_settings_movie_auto_play_entries_wifi_only = 0x7f14012a;

  public static final int emtg_settings_movie_auto_play_title = 0x7f14012b;

  public static final int failed = 0x7f140179;

  public static final int gcm_defaultSenderId = 0x7f14019c;

  public static final int google_api_key = 0x7f1401a0;

  public static final int google_app_id = 0x7f1401a1;

  public static final int google_crash_reporting_api_key = 0x7f1401a2;

  public static final int google_map_package_name = 0x7f1401a3;

  public static final int google_storage_bucket = 0x7f1401a4;

  public static final int half_equal = 0x7f1401a5;

  public static final int half_hyphen = 0x7f1401a6;

  public static final int half_space = 0x7f1401a7;

  public static final int hyphen = 0x7f1401af;

  public static final int need_reboot = 0x7f14025e;

  public static final int ng = 0x7f140261;

  /**
   * If used for a notification channel's name or description, calling createNotificationChannel
   * again with the same channel ID updates the text the system shows.
   */
  public static final int notification_channel_description = 0x7f140262;

  /**
   * If this text is used as a NotificationChannel ID, it must stay the same in every locale and
   * across app updates, since the system keys the channel and the user's settings for it by that
   * exact string.
   */
  public static final int notification_channel_id = 0x7f140263;

  public static final int notification_channel_id_local = 0x7f140264;

  public static final int notification_channel_name = 0x7f140265;

  /**
   * ok, dialog_button_ok and common_ok_jp are three different IDs (0x7f140266, 0x7f1400cc,
   * 0x7f1400b5).
   */
  public static final int ok = 0x7f140266;

  public static final int pbl_error_cancel = 0x7f14026e;

  public static final int pbl_error_common = 0x7f14026f;

  public static final int pbl_error_not_supported = 0x7f140270;

  public static final int pbl_error_receipt_does_not_exist = 0x7f140271;

  public static final int pbl_error_registered = 0x7f140272;

  public static final int pbl_success = 0x7f140273;

  public static final int play_store_url_base = 0x7f14027c;

  public static final int project_id = 0x7f140289;

  public static final int setting_complete = 0x7f1402ab;

  public static final int space = 0x7f1402b3;

  public static final int success = 0x7f1402bf;

  /**
   * Concatenating the constant instead of resolving it, as in "" + R$string.test_sample_text_01,
   * yields the digits of 0x7f1402c3, that is 2132017859, not the text.
   */
  public static final int test_sample_text_01 = 0x7f1402c3;

  public static final int test_sample_text_02 = 0x7f1402c4;

  public static final int test_sample_text_03 = 0x7f1402c5;

  public static final int test_sample_text_04 = 0x7f1402c6;

  public static final int timeFormat = 0x7f1402dc;

  public static final int toolbar_menu_title = 0x7f1402ea;

  public static final int toolbar_right_help = 0x7f1402eb;

  public static final int update = 0x7f1402f9;

  public static final int verify_receipt_error_failed_to_register = 0x7f140302;

  public static final int verify_receipt_error_unknown = 0x7f140303;

  public static final int web_view_title = 0x7f140304;

  public static final int weekFormat = 0x7f140305;

  /**
   * Private constructor: no instance is ever needed to read these constants.
   */
  private R$string() {}
}
