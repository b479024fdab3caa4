/*
 * Groups fixed integer identifiers into nested holder classes, one per kind named by the class, so
 * callers write ResourceIds.kind.name. Every field except the two styleable arrays is a static
 * final int set from a literal, so it is a compile-time constant that the Java compiler copies
 * into each class that reads it; changing a value here means recompiling those readers. Each
 * nested class takes a numeric range above the one before it, and no two ranges overlap. The
 * styleable class ties the groups together: its arrays repeat values from attr, and its small int
 * fields are positions within those arrays.
 */
package studio.gallatec.kudanar;

/**
 * Final with only a private constructor, like each nested holder, so no other class can create or
 * extend it; every member is static and is read without an instance.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * Seven values from 2130968727 to 2130969864, and each one also appears as a literal inside a
     * styleable array, so renumbering one here must be matched there or the array positions stop
     * lining up.
     */
    public static final class attr {
        /**
         * Element 0 of styleable.StickerView, which is why StickerView_borderAlpha is 0.
         */
        public static final int borderAlpha = 2130968727;
        public static final int borderColor = 2130968728;
        public static final int bringToFrontCurrentSticker = 2130968751;
        /**
         * First element of styleable.SettingItemView, hence SettingItemView_settingItemId = 0.
         */
        public static final int settingItemId = 2130969709;
        public static final int showBorder = 2130969726;
        public static final int showIcons = 2130969729;
        /**
         * Second element of styleable.SettingItemView, matching SettingItemView_text = 1.
         */
        public static final int text = 2130969864;

        private attr() {
        }
    }

    /**
     * In every group but styleable, values rise as the names rise in character-code order, with
     * gaps: colorBackground is 2131099751 and colorCameraButton 2131099753, so a value cannot be
     * worked out from its neighbour by adding one.
     */
    public static final class color {
        public static final int colorAccent = 2131099750;
        public static final int colorBackground = 2131099751;
        public static final int colorCameraButton = 2131099753;
        public static final int colorCircleMap = 2131099754;
        public static final int colorIndeterminateTint = 2131099755;
        public static final int colorPrimary = 2131099757;
        public static final int colorPrimaryDark = 2131099758;
        public static final int colorText = 2131099759;
        public static final int colorTextDialog = 2131099760;
        public static final int colorTextHistory = 2131099761;
        public static final int colorTransparent = 2131099762;
        public static final int colorWhite = 2131099763;
        /**
         * Jumps 882 past colorWhite (2131099763 to 2131100645), so this group's range is not
         * continuous.
         */
        public static final int navigation_bg_Color = 2131100645;
        public static final int navigation_item_icon = 2131100646;
        public static final int navigation_item_iconColor = 2131100647;
        public static final int navigation_item_iconColor_selected = 2131100648;
        public static final int navigation_item_text = 2131100649;
        public static final int navigation_item_textColor = 2131100650;
        public static final int navigation_item_textColor_selected = 2131100651;

        private color() {
        }
    }

    /**
     * Names order by character, not by the number inside them: _100dp (2131165184) comes before
     * _10dp (2131165185), and _400dp before _40dp, because '0' (48) has a lower code than 'd'
     * (100).
     */
    public static final class dimen {
        public static final int _100dp = 2131165184;
        public static final int _10dp = 2131165185;
        public static final int _110dp = 2131165186;
        public static final int _115dp = 2131165187;
        public static final int _12dp = 2131165188;
        public static final int _16dp = 2131165189;
        public static final int _18dp = 2131165190;
        /**
         * Follows _18dp because 'p' (112) is above '8' (56), and comes before _20dp because '1' is
         * below '2'.
         */
        public static final int _1p = 2131165191;
        public static final int _20dp = 2131165192;
        public static final int _24dp = 2131165193;
        public static final int _2p = 2131165194;
        public static final int _30dp = 2131165195;
        public static final int _36dp = 2131165196;
        public static final int _400dp = 2131165197;
        public static final int _40dp = 2131165198;
        public static final int _46dp = 2131165199;
        public static final int _480dp = 2131165200;
        public static final int _4dp = 2131165201;
        public static final int _60dp = 2131165202;
        public static final int _72dp = 2131165203;
        public static final int _78dp = 2131165204;
        public static final int _80dp = 2131165205;
        public static final int _8dp = 2131165206;
        public static final int _90dp = 2131165207;
        /**
         * First name that starts with a letter: '_' (95) is below 'a' (97), so every
         * underscore-led name comes first; the value jumps here from 2131165207 to 2131165292.
         */
        public static final int actionBarSize = 2131165292;
        public static final int activity_horizontal_margin = 2131165293;
        public static final int activity_vertical_margin = 2131165294;
        public static final int design_navigation_icon_size = 2131165386;
        public static final int fabCustomSize_camera_btn = 2131165454;
        public static final int header_marginTop = 2131165483;
        public static final int maxImageSize_camera_btn = 2131165945;
        /**
         * The nav_header_* names come before navigation_icon_padding because '_' (95) is below 'i'
         * (105).
         */
        public static final int nav_header_height = 2131166170;
        public static final int nav_header_vertical_spacing = 2131166171;
        public static final int navigation_icon_padding = 2131166172;
        public static final int text_margin = 2131166361;

        private dimen() {
        }
    }

    /**
     * The largest group, 2131230851 to 2131231423, with gaps; for example no field holds
     * 2131230863, the number between app_loading_anim_8 and aricon.
     */
    public static final class drawable {
        public static final int app_ar_loading = 2131230851;
        public static final int app_ar_loading_anim = 2131230852;
        /**
         * The nine suffixed names _0 to _8 that follow hold the next nine consecutive values,
         * 2131230854 to 2131230862.
         */
        public static final int app_loading_anim = 2131230853;
        public static final int app_loading_anim_0 = 2131230854;
        public static final int app_loading_anim_1 = 2131230855;
        public static final int app_loading_anim_2 = 2131230856;
        public static final int app_loading_anim_3 = 2131230857;
        public static final int app_loading_anim_4 = 2131230858;
        public static final int app_loading_anim_5 = 2131230859;
        public static final int app_loading_anim_6 = 2131230860;
        public static final int app_loading_anim_7 = 2131230861;
        public static final int app_loading_anim_8 = 2131230862;
        /**
         * Comes after every app_* name because 'p' (112) is below 'r' (114).
         */
        public static final int aricon = 2131230864;
        public static final int background_toolbar_translucent = 2131230881;
        public static final int btn_area_markerless = 2131230907;
        public static final int btn_back = 2131230908;
        public static final int btn_cancel = 2131230910;
        public static final int btn_close_ar = 2131230915;
        public static final int btn_dark_back = 2131230916;
        public static final int btn_edit = 2131230917;
        public static final int btn_flag_member_markerless = 2131230918;
        public static final int btn_history = 2131230919;
        public static final int btn_history_markerless = 2131230920;
        public static final int btn_map_playback = 2131230921;
        public static final int btn_play_markerless = 2131230922;
        public static final int btn_setting = 2131230929;
        public static final int btn_switch_camera = 2131230937;
        public static final int btn_trash = 2131230938;
        public static final int btn_tutorial_button = 2131230939;
        public static final int checkbox_select = 2131230941;
        public static final int drawer_item_bg = 2131230984;
        /**
         * The ic_* names come before the icon_* names because '_' (95) is below 'o' (111).
         */
        public static final int ic_flag_user_active = 2131231142;
        public static final int ic_flag_user_disable = 2131231143;
        public static final int ic_nav_close = 2131231161;
        public static final int ic_nav_history = 2131231162;
        public static final int ic_nav_marker = 2131231163;
        public static final int ic_nav_markerless = 2131231164;
        public static final int ic_nav_setting = 2131231165;
        /**
         * The icon_btn_* entries place a base name directly before its suffixed forms, e.g.
         * icon_btn_back 2131231188 then icon_btn_back_action 2131231189.
         */
        public static final int icon_btn_area_markerless = 2131231185;
        public static final int icon_btn_area_markerless_active = 2131231186;
        public static final int icon_btn_area_markerless_disable = 2131231187;
        public static final int icon_btn_back = 2131231188;
        public static final int icon_btn_back_action = 2131231189;
        public static final int icon_btn_cancel = 2131231190;
        public static final int icon_btn_cancel_active = 2131231191;
        public static final int icon_btn_close = 2131231192;
        public static final int icon_btn_close_action = 2131231193;
        public static final int icon_btn_dark_back = 2131231194;
        public static final int icon_btn_dark_back_action = 2131231195;
        public static final int icon_btn_edit = 2131231196;
        public static final int icon_btn_edit_active = 2131231197;
        public static final int icon_btn_history = 2131231198;
        public static final int icon_btn_history_action = 2131231199;
        public static final int icon_btn_history_markerless_active = 2131231200;
        public static final int icon_btn_map_playback = 2131231201;
        public static final int icon_btn_map_playback_action = 2131231202;
        public static final int icon_btn_play_markerless = 2131231203;
        public static final int icon_btn_play_markerless_active = 2131231204;
        public static final int icon_btn_play_markerless_disable = 2131231205;
        public static final int icon_btn_setting = 2131231206;
        public static final int icon_btn_setting_action = 2131231207;
        public static final int icon_btn_switch_camera = 2131231208;
        public static final int icon_btn_switch_camera_action = 2131231209;
        public static final int icon_btn_trash = 2131231210;
        public static final int icon_btn_trash_active = 2131231211;
        public static final int icon_camera = 2131231212;
        public static final int icon_check = 2131231215;
        public static final int icon_check_active = 2131231216;
        public static final int item_history_bg = 2131231239;
        public static final int item_history_bg_test = 2131231240;
        public static final int item_image_bg = 2131231241;
        public static final int kudan_logo = 2131231242;
        public static final int line_detection_down = 2131231243;
        public static final int line_detection_up = 2131231244;
        /**
         * Comes before moc_06_app_ar_1 because '5' (53) is below '_' (95).
         */
        public static final int moc_06_app_ar5 = 2131231290;
        public static final int moc_06_app_ar_1 = 2131231291;
        public static final int moc_06_app_ar_2 = 2131231292;
        public static final int moc_06_app_ar_4 = 2131231293;
        public static final int moc_06_app_ar_4_item = 2131231294;
        public static final int moc_06_app_ar_4_popup = 2131231295;
        public static final int moc_item_markless = 2131231296;
        public static final int moc_item_setting = 2131231297;
        public static final int moc_setting_page = 2131231298;
        public static final int popup_bg = 2131231375;
        public static final int popup_tutorial_bg = 2131231376;
        public static final int qr_frame = 2131231381;
        public static final int side_nav_bar = 2131231408;
        /**
         * Comes before the sticker_* names because "sta" is below "sti"; the value then skips
         * three numbers to 2131231417.
         */
        public static final int stacker_square_empty = 2131231413;
        public static final int sticker_ic_close_white_18dp = 2131231417;
        public static final int sticker_ic_flip_white_18dp = 2131231418;
        public static final int sticker_ic_scale_white_18dp = 2131231419;
        public static final int sticker_transparent_background = 2131231420;
        public static final int switch_thumb = 2131231422;
        public static final int switch_track = 2131231423;

        private drawable() {
        }
    }

    /**
     * Three values; the second follows the first with a gap of five, 2131296256 to 2131296261.
     */
    public static final class font {
        public static final int app_fonts = 2131296256;
        public static final int yugothic_bold = 2131296261;
        public static final int yugothic_medium = 2131296262;

        private font() {
        }
    }

    /**
     * Names repeat across groups as separate fields: action_settings here is 2131427422, while
     * string.action_settings is 2132017186, so the enclosing class decides which value a reference
     * gets.
     */
    public static final class id {
        public static final int action_settings = 2131427422;
        public static final int arContentContainer = 2131427440;
        public static final int arMarkerlessContentContainer = 2131427441;
        public static final int areaGuideTextView = 2131427443;
        public static final int baseLayout = 2131427467;
        public static final int bottomLayout = 2131427489;
        /**
         * Upper-case letters are below '_', so btnBack through btnSwitchCamera come before
         * btn_negative and btn_positive.
         */
        public static final int btnBack = 2131427516;
        public static final int btnCamera = 2131427519;
        public static final int btnCancel = 2131427520;
        public static final int btnClose = 2131427521;
        public static final int btnConfirm = 2131427523;
        public static final int btnEditOrRemove = 2131427527;
        public static final int btnShare = 2131427545;
        public static final int btnSwitchCamera = 2131427547;
        public static final int btn_negative = 2131427561;
        public static final int btn_positive = 2131427563;
        public static final int contentARContainer = 2131427644;
        public static final int contentContainer1 = 2131427645;
        public static final int contentContainer2 = 2131427646;
        public static final int contentFrontARContainer = 2131427647;
        public static final int contentMarkerContainer = 2131427648;
        public static final int contentMarkerlessContainer = 2131427649;
        public static final int control = 2131427654;
        public static final int controlContentContainer = 2131427655;
        public static final int detailLayout = 2131427687;
        public static final int dialogLayout = 2131427690;
        public static final int drawer_layout = 2131427712;
        public static final int emptyTextView = 2131427725;
        public static final int imgCamera = 2131427950;
        public static final int imgLaser = 2131427951;
        public static final int imgPreview = 2131427952;
        public static final int imgQRFrame = 2131427953;
        public static final int inAreaPopupLayout = 2131427957;
        public static final int itemBtnAreaMarkerless = 2131427983;
        public static final int itemBtnFlagMemberMarkerless = 2131427984;
        public static final int itemBtnHistoryMarkerless = 2131427985;
        public static final int itemBtnPlayMarkerless = 2131427986;
        public static final int itemCheckboxRemove = 2131427987;
        public static final int itemContentInfoName = 2131427988;
        public static final int itemImgThumbnail = 2131427989;
        public static final int itemMarkerInfoName = 2131427990;
        public static final int itemNameTextView = 2131427991;
        public static final int itemStorageTextView = 2131427992;
        public static final int itemTimeStamp = 2131427993;
        public static final int list = 2131428059;
        public static final int loadingImageView = 2131428067;
        public static final int mapView = 2131428086;
        public static final int markerlessList = 2131428088;
        public static final int msgInAreaTextView = 2131428148;
        /**
         * 'H' (72) is below '_' and "nav_" is below "navi", giving the order navHeaderCloseButton,
         * nav_history to nav_view, then navigationBarBackButton.
         */
        public static final int navHeaderCloseButton = 2131428176;
        public static final int nav_history = 2131428177;
        public static final int nav_marker = 2131428178;
        public static final int nav_markerless = 2131428179;
        public static final int nav_setting = 2131428180;
        public static final int nav_view = 2131428181;
        public static final int navigationBarBackButton = 2131428182;
        public static final int navigationBarCloseButton = 2131428183;
        public static final int playMarkerlessButton = 2131428294;
        /**
         * Differs from progress_bar only by case and underscore; the two are separate fields,
         * 2131428323 and 2131428324.
         */
        public static final int progressBar = 2131428323;
        public static final int progress_bar = 2131428324;
        public static final int progress_text = 2131428327;
        public static final int rightLayout = 2131428357;
        public static final int rootLayout = 2131428375;
        public static final int settingAlertMobileData = 2131428448;
        public static final int settingPermissionCamera = 2131428449;
        public static final int settingPermissionLocation = 2131428450;
        public static final int settingPermissionPushNotification = 2131428451;
        public static final int settingPermissionStorage = 2131428452;
        public static final int stickerContentContainer = 2131428537;
        public static final int stickerMarkerlessContentContainer = 2131428538;
        public static final int stickerView = 2131428539;
        public static final int surfaceview = 2131428554;
        public static final int switchEnable = 2131428557;
        public static final int texture = 2131428599;
        public static final int title = 2131428629;
        public static final int toolbar = 2131428642;
        public static final int topLayout = 2131428645;
        public static final int tv_message = 2131428663;
        public static final int versionTextView = 2131428704;
        public static final int viewCenter = 2131428708;

        private id() {
        }
    }

    /**
     * activity_selfie_ar comes before activity_setting because 'l' is below 't'; no field holds
     * the six numbers 2131623967 to 2131623972 between it and activity_ar_preview_image_dialog.
     */
    public static final class layout {
        public static final int activity_ar = 2131623965;
        public static final int activity_ar_preview_image_dialog = 2131623966;
        public static final int activity_selfie_ar = 2131623973;
        public static final int activity_setting = 2131623974;
        public static final int app_bar_main = 2131623979;
        public static final int ar_map_markerless_fragment = 2131623980;
        public static final int augmented_faces_main = 2131623982;
        public static final int content_main = 2131624000;
        public static final int dialog_fragment_ar_history_list = 2131624021;
        public static final int dialog_fragment_ar_preview_image = 2131624022;
        public static final int dialog_fragment_ar_tutorial = 2131624023;
        public static final int dialog_url_fragment = 2131624024;
        public static final int fragment_ar_area_guide_dialog = 2131624067;
        public static final int fragment_ar_control_view = 2131624068;
        public static final int fragment_ar_marker = 2131624069;
        public static final int fragment_ar_markerless = 2131624070;
        public static final int fragment_ar_markerless_list = 2131624071;
        public static final int fragment_ar_sticker = 2131624072;
        public static final int fragment_camera2_basic = 2131624073;
        public static final int item_adapter_ar_history = 2131624144;
        public static final int item_adapter_ar_markerless = 2131624145;
        public static final int item_setting = 2131624147;
        public static final int nav_header_main = 2131624227;
        /**
         * Last and highest in its group at 2131624278; any value added here would have to stay
         * below menu's 2131755008 to keep the ranges apart.
         */
        public static final int prograssbar_load_dialog = 2131624278;

        private layout() {
        }
    }

    /**
     * Two values, 2131755008 and 2131755010, with the number between them held by no field.
     */
    public static final class menu {
        public static final int activity_main_drawer = 2131755008;
        public static final int main = 2131755010;

        private menu() {
        }
    }

    /**
     * Single value, 2131820545, above every menu value and below every string value.
     */
    public static final class mipmap {
        public static final int kudan_logo = 2131820545;

        private mipmap() {
        }
    }

    /**
     * Shares the name action_settings with id, so code must name this group, as in
     * ResourceIds.string.action_settings, to get 2132017186.
     */
    public static final class string {
        public static final int action_settings = 2132017186;
        public static final int app_name = 2132017192;
        public static final int cancel = 2132017277;
        public static final int close = 2132017308;
        public static final int history_empty_data = 2132017578;
        public static final int markerless_empty_data = 2132017636;
        public static final int markerless_in_area = 2132017637;
        public static final int markerless_out_area = 2132017638;
        public static final int markerless_play_storage_date = 2132017639;
        public static final int menu_history = 2132017667;
        public static final int menu_marker = 2132017668;
        public static final int menu_markerless = 2132017669;
        public static final int menu_setting = 2132017670;
        public static final int msg_alert_not_member = 2132017679;
        public static final int msg_cant_download = 2132017680;
        public static final int msg_confirm_remove_history = 2132017681;
        public static final int msg_download_mobile_data = 2132017682;
        public static final int msg_error_map_api_key = 2132017683;
        public static final int msg_open_link = 2132017684;
        public static final int msg_permissions = 2132017685;
        public static final int msg_remove_history_success = 2132017686;
        public static final int nav_header_desc = 2132017753;
        public static final int nav_header_subtitle = 2132017754;
        public static final int nav_header_title = 2132017755;
        public static final int navigation_drawer_close = 2132017756;
        public static final int navigation_drawer_open = 2132017757;
        public static final int ok = 2132017766;
        /**
         * The title_setting_* names follow title_setting directly because each extends it by a
         * suffix, 2132017890 then 2132017891 onward.
         */
        public static final int title_alert_member = 2132017886;
        public static final int title_cant_download = 2132017887;
        public static final int title_error = 2132017888;
        public static final int title_permissions = 2132017889;
        public static final int title_setting = 2132017890;
        public static final int title_setting_alert_mobile_data = 2132017891;
        public static final int title_setting_permission_camera = 2132017892;
        public static final int title_setting_permission_location = 2132017893;
        public static final int title_setting_permission_push_notification = 2132017894;
        public static final int title_setting_permission_storage = 2132017895;
        public static final int tutorial_string = 2132017912;

        private string() {
        }
    }

    /**
     * Upper-case codes are below lower-case ones, so noAnimTheme, the only name starting in lower
     * case, comes last.
     */
    public static final class style {
        public static final int AlertDialogTheme = 2132082690;
        public static final int AppTheme = 2132082702;
        public static final int AppTheme_AppBarOverlay = 2132082703;
        /**
         * Extends AppTheme_AppBarOverlay by a suffix and so follows it directly, 2132082703 then
         * 2132082704.
         */
        public static final int AppTheme_AppBarOverlay_Transparent = 2132082704;
        public static final int AppTheme_DialogActivity = 2132082705;
        public static final int AppTheme_FloatingAccentButtonOverlay = 2132082706;
        public static final int AppTheme_PopupOverlay = 2132082707;
        public static final int NavigationDrawerStyle = 2132083060;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132083354;
        public static final int noAnimTheme = 2132083955;

        private style() {
        }
    }

    /**
     * Single value, 2132213760, between the style and xml ranges.
     */
    public static final class transition {
        public static final int grid_detail_transition = 2132213760;

        private transition() {
        }
    }

    /**
     * Single value and the highest in the class, 2132279302, still below the int limit of
     * 2147483647.
     */
    public static final class xml {
        public static final int provider_paths = 2132279302;

        private xml() {
        }
    }

    /**
     * Unlike the other groups it holds arrays plus index fields: each Prefix_name field gives
     * where attr.name sits in array Prefix. For example StickerView_showBorder is 3, and
     * StickerView[3] is 2130969726, which is attr.showBorder.
     */
    public static final class styleable {
        /**
         * Indices start at 0 in each array, so their count must equal the array length:
         * SettingItemView has two elements and indices 0 and 1; StickerView has five and indices 0
         * to 4.
         */
        public static final int SettingItemView_settingItemId = 0;
        public static final int SettingItemView_text = 1;
        public static final int StickerView_borderAlpha = 0;
        public static final int StickerView_borderColor = 1;
        public static final int StickerView_bringToFrontCurrentSticker = 2;
        public static final int StickerView_showBorder = 3;
        public static final int StickerView_showIcons = 4;
        /**
         * Not constant expressions, unlike the int fields: each array is built when styleable is
         * first initialised, and its values are written as literals rather than read from attr, so
         * both places must change together.
         */
        public static final int[] SettingItemView = {2130969709, 2130969864};
        /**
         * Order is borderAlpha, borderColor, bringToFrontCurrentSticker, showBorder, showIcons,
         * which is also ascending value order, 2130968727 to 2130969729.
         */
        public static final int[] StickerView = {2130968727, 2130968728, 2130968751, 2130969726, 2130969729};

        private styleable() {
        }
    }
}
