/*
 * Groups Android resource id integers by resource kind in static nested classes, so callers write
 * ResourceIds.color.white or ResourceIds.id.tool_bar the same way they would read R. Values come
 * from two sources. Most fields carry hex literals; these are compile-time constants that javac
 * copies into each caller when that caller is compiled. The remaining fields are blank finals,
 * which each nested class's static initializer copies from the matching R field the first time
 * that nested class is initialized. The styleable class pairs int[] arrays of attribute ids with
 * index constants that name positions in those arrays, and the arrays repeat the attr values as
 * literals instead of referring to the attr fields.
 */
package jp.quatedor.emtgecmodule;

/**
 * Holds no instance state and is final, so it cannot be subclassed; every member is a static
 * nested class whose lowercase name matches the resource kind it groups, which keeps the call
 * shape identical to R at use sites.
 */
public final class ResourceIds {
    /**
     * Attribute ids for custom view XML attributes. Every field here is a literal, so the class
     * needs no static block, and reading a field never triggers initialization of attr because
     * javac inlines the number. The same numbers reappear, in the same order, inside the styleable
     * arrays, which hold their own copies; editing a value here without editing the matching array
     * entry leaves the two out of step.
     */
    public static final class attr {
        /**
         * The eight cb_ fields run in ascending order with consecutive values, and together they
         * are exactly the eight entries of styleable.CustomButton, with cb_isTextBold first and
         * cb_textSize last.
         */
        public static final int cb_isTextBold = 0x7f0400dc;
        public static final int cb_src = 0x7f0400dd;
        public static final int cb_srcHeight = 0x7f0400de;
        public static final int cb_srcSpace = 0x7f0400df;
        public static final int cb_srcWidth = 0x7f0400e0;
        public static final int cb_text = 0x7f0400e1;
        public static final int cb_textColor = 0x7f0400e2;
        public static final int cb_textSize = 0x7f0400e3;
        /**
         * iconNormal through space are the six entries of styleable.IndicatorView in the same
         * order. Unlike the cb_ run they are not consecutive, so no entry can be computed from
         * another by adding an offset; each has to be copied as written.
         */
        public static final int iconNormal = 0x7f04027f;
        public static final int iconSelected = 0x7f040281;
        public static final int indicatorItemHeight = 0x7f040299;
        public static final int indicatorItemWidth = 0x7f04029a;
        public static final int sideMargin = 0x7f040492;
        /**
         * Shares its name with string.space; the enclosing nested class keeps them apart, so
         * ResourceIds.attr.space and ResourceIds.string.space are two separate fields, and a
         * static import of both would clash.
         */
        public static final int space = 0x7f0404a2;

        /**
         * A private constructor means no code outside ResourceIds can create an instance; the
         * class exists only to namespace its static constants, and each sibling nested class below
         * follows the same pattern.
         */
        private attr() {}
    }

    /**
     * Mixes literal fields with four blank finals: black, item_white_color,
     * product_detail_product_image_background and white. Those four get their values from R.color
     * in the static block; every other field has its number written here.
     */
    public static final class color {
        /**
         * A literal field like this is a constant variable under Java rules: javac copies the
         * number into every class that reads it. Changing the value here therefore has no effect
         * on callers that were already compiled until they are rebuilt, and reading it does not
         * initialize color.
         */
        public static final int Bk1 = 0x7f060000;
        /**
         * Blank final with no initializer here; the static block assigns it exactly once. Java
         * requires each blank static final to be definitely assigned in a static initializer, so
         * dropping its line from the block makes the class fail to compile.
         */
        public static final int black;
        public static final int black300 = 0x7f060039;
        public static final int black400 = 0x7f06003a;
        public static final int black500 = 0x7f06003b;
        public static final int colorAccent = 0x7f060066;
        public static final int colorPrimary = 0x7f06006d;
        public static final int colorPrimaryDark = 0x7f06006e;
        public static final int color_white = 0x7f06007c;
        public static final int content_loading_progress_bar_color = 0x7f06008d;
        public static final int favorite_no_data_text_color = 0x7f0600e2;
        public static final int good_info_content_base_price_text_color = 0x7f0600f6;
        public static final int goods_info_content_notice_detail_text_color = 0x7f0600f7;
        public static final int goods_info_content_price_text_color = 0x7f0600f8;
        public static final int goods_info_content_title_text_color = 0x7f0600f9;
        public static final int home_contents_title_text_color = 0x7f0600ff;
        public static final int ic_web_arrow_disable_color = 0x7f06010c;
        public static final int ic_web_arrow_enable_color = 0x7f06010d;
        /**
         * Same pattern as black: the value is whatever R.color.item_white_color holds when color
         * is initialized, not a number fixed in this file.
         */
        public static final int item_white_color;
        public static final int main_background = 0x7f0602df;
        public static final int network_error_description_text_color = 0x7f0603ed;
        public static final int network_error_title_text_color = 0x7f0603ee;
        public static final int product_detail_base_price_text_color = 0x7f060427;
        public static final int product_detail_bottom_button_text_color = 0x7f060428;
        public static final int product_detail_category_name_text_color = 0x7f060429;
        public static final int product_detail_comment_text_color = 0x7f06042a;
        public static final int product_detail_favorite_text_color = 0x7f06042b;
        public static final int product_detail_name_text_color = 0x7f06042c;
        public static final int product_detail_price_text_color = 0x7f06042d;
        /**
         * Another R.color copy sitting between literal neighbours; its neighbour
         * product_list_data_text_color, by contrast, has its number written directly.
         */
        public static final int product_detail_product_image_background;
        public static final int product_list_data_text_color = 0x7f06042f;
        public static final int search_category_header_text_color = 0x7f060593;
        public static final int search_category_item_text_color = 0x7f060594;
        public static final int search_category_underline_color = 0x7f060595;
        public static final int select_type_base_price_text_color = 0x7f06059b;
        public static final int select_type_category_class_1_text_color = 0x7f06059c;
        public static final int select_type_category_class_2_text_color = 0x7f06059d;
        public static final int select_type_category_text_color = 0x7f06059e;
        public static final int select_type_item_base_price_text_color = 0x7f06059f;
        public static final int select_type_item_price_text_color = 0x7f0605a0;
        public static final int select_type_price_text_color = 0x7f0605a1;
        public static final int select_type_sold_out_text_background_color = 0x7f0605a2;
        public static final int select_type_sold_out_text_color = 0x7f0605a3;
        public static final int select_type_stock_text_color = 0x7f0605a4;
        public static final int select_type_title_text_color = 0x7f0605a5;
        public static final int select_type_under_line_color = 0x7f0605a6;
        public static final int toolbar_disable_text_color = 0x7f0605c8;
        public static final int toolbar_enable_text_color = 0x7f0605c9;
        public static final int toolbar_quantity_text_color = 0x7f0605ca;
        /**
         * Last of the four blank finals; white is assigned in the static block from R.color.white.
         */
        public static final int white;

        static {
            black = R.color.black;
            item_white_color = R.color.item_white_color;
            product_detail_product_image_background = R.color.product_detail_product_image_background;
            white = R.color.white;
        }

        /**
         * Blocks instantiation from outside ResourceIds, like attr.
         */
        private color() {}
    }

    /**
     * Dimension ids. Thirteen fields are blank finals copied from R.dimen in the static block
     * below, and the rest carry literals. Moving a field between the two styles means changing
     * both its declaration and the static block; a blank final that is not assigned there, or a
     * literal field that is also assigned there, does not compile.
     */
    public static final class dimen {
        /**
         * The banner_content_indicator_ entries are literals with consecutive values, listed
         * alphabetically, which here coincides with ascending numeric order.
         */
        public static final int banner_content_indicator_height = 0x7f070072;
        public static final int banner_content_indicator_padding_bottom = 0x7f070073;
        public static final int banner_content_indicator_padding_top = 0x7f070074;
        public static final int banner_content_indicator_side_margin = 0x7f070075;
        public static final int banner_content_indicator_space_margin = 0x7f070076;
        public static final int banner_content_indicator_width = 0x7f070077;
        public static final int banner_content_out_indicator_margin_top = 0x7f070078;
        public static final int buttonAFontSize = 0x7f070087;
        public static final int buttonBFontSize = 0x7f070088;
        public static final int buttonFontSize = 0x7f070089;
        public static final int favorite_no_data_text_margin = 0x7f070116;
        public static final int favorite_no_data_text_size = 0x7f070117;
        /**
         * First of three goods_info_content_ fields sourced from R.dimen; the goods_info_content_
         * entries from padding_bottom onward are literals, so within one name prefix some reads
         * are inlined at compile time and some go through this class at run time.
         */
        public static final int goods_info_content_banner_padding;
        public static final int goods_info_content_margin_inside;
        public static final int goods_info_content_margin_outside;
        public static final int goods_info_content_padding_bottom = 0x7f070125;
        public static final int goods_info_content_price_margin_top = 0x7f070126;
        public static final int goods_info_content_price_text_size = 0x7f070127;
        public static final int goods_info_content_thumbnail_margin_top = 0x7f070128;
        public static final int goods_info_content_title_margin_top = 0x7f070129;
        public static final int goods_info_content_title_text_size = 0x7f07012a;
        public static final int home_contents_margin_side_base = 0x7f070133;
        public static final int home_contents_title_button_text_size = 0x7f070134;
        public static final int home_contents_title_margin_side = 0x7f070135;
        public static final int home_contents_title_padding_bottom = 0x7f070136;
        public static final int home_contents_title_padding_top = 0x7f070137;
        public static final int home_contents_title_text_size = 0x7f070138;
        public static final int list_progress__margin_bottom = 0x7f070151;
        public static final int list_progress_size = 0x7f070152;
        public static final int network_error_description_text_margin = 0x7f0703dd;
        public static final int network_error_description_text_size = 0x7f0703de;
        public static final int network_error_padding_side = 0x7f0703df;
        public static final int network_error_title_text_size = 0x7f0703e0;
        /**
         * Both pager_indicator_default_ sizes are blank finals, so their numbers come from R.dimen
         * when dimen initializes, rather than from this file.
         */
        public static final int pager_indicator_default_item_size;
        public static final int pager_indicator_default_space_size;
        public static final int product_detail_base_price_text_size = 0x7f07042b;
        public static final int product_detail_bottom_button_margin_bottom = 0x7f07042c;
        public static final int product_detail_bottom_button_margin_side = 0x7f07042d;
        public static final int product_detail_bottom_button_padding = 0x7f07042e;
        public static final int product_detail_bottom_button_text_size = 0x7f07042f;
        public static final int product_detail_category_name_text_size = 0x7f070430;
        public static final int product_detail_comment_area_margin_top = 0x7f070431;
        public static final int product_detail_comment_margin = 0x7f070432;
        public static final int product_detail_comment_text_size = 0x7f070433;
        public static final int product_detail_favorite_margin_top = 0x7f070434;
        public static final int product_detail_favorite_padding = 0x7f070435;
        public static final int product_detail_favorite_text_size = 0x7f070436;
        public static final int product_detail_name_margin_top = 0x7f070437;
        public static final int product_detail_name_text_size = 0x7f070438;
        /**
         * A blank final between literal product_detail_ neighbours; product_detail_padding_bottom
         * two lines down follows the same pattern.
         */
        public static final int product_detail_no_cart_add_button_padding_bottom;
        public static final int product_detail_notice_margin_top = 0x7f07043a;
        public static final int product_detail_padding_bottom;
        public static final int product_detail_padding_side = 0x7f07043c;
        public static final int product_detail_padding_top = 0x7f07043d;
        public static final int product_detail_price_margin_top = 0x7f07043e;
        public static final int product_detail_price_text_size = 0x7f07043f;
        public static final int product_list_no_data_text_margin = 0x7f070440;
        public static final int product_list_no_data_text_size = 0x7f070441;
        public static final int product_list_padding_bottom = 0x7f070442;
        public static final int search_category_bottom_button_margin_bottom = 0x7f070450;
        public static final int search_category_bottom_button_margin_end = 0x7f070451;
        public static final int search_category_bottom_button_margin_start = 0x7f070452;
        public static final int search_category_bottom_button_padding = 0x7f070453;
        public static final int search_category_bottom_button_text_size = 0x7f070454;
        public static final int search_category_header_margin_bottom = 0x7f070455;
        public static final int search_category_header_margin_start = 0x7f070456;
        public static final int search_category_header_margin_top = 0x7f070457;
        public static final int search_category_header_text_size = 0x7f070458;
        /**
         * search_category_item_bottom_space and search_category_item_text_margin_start are the two
         * R.dimen-backed fields in the search_category_ group; the rest of that group is literal.
         */
        public static final int search_category_item_bottom_space;
        public static final int search_category_item_radio_button_size = 0x7f07045a;
        public static final int search_category_item_radio_margin_bottom = 0x7f07045b;
        public static final int search_category_item_radio_margin_end = 0x7f07045c;
        public static final int search_category_item_radio_margin_top = 0x7f07045d;
        public static final int search_category_item_text_margin_end = 0x7f07045e;
        public static final int search_category_item_text_margin_start;
        public static final int search_category_item_text_size = 0x7f070460;
        public static final int select_type_base_price_margin_top = 0x7f070461;
        public static final int select_type_base_price_text_size = 0x7f070462;
        public static final int select_type_cart_in_margin = 0x7f070463;
        public static final int select_type_cart_in_padding = 0x7f070464;
        public static final int select_type_category_class_1_margin_end = 0x7f070465;
        /**
         * The only blank final in the select_type_ group; its neighbours
         * select_type_category_class_1_margin_end and _margin_top have their numbers written here.
         */
        public static final int select_type_category_class_1_margin_start;
        public static final int select_type_category_class_1_margin_top = 0x7f070467;
        public static final int select_type_category_class_1_text_size = 0x7f070468;
        public static final int select_type_category_class_2_padding_bottom = 0x7f070469;
        public static final int select_type_category_class_2_padding_start = 0x7f07046a;
        public static final int select_type_category_class_2_padding_top = 0x7f07046b;
        public static final int select_type_category_class_2_text_size = 0x7f07046c;
        public static final int select_type_category_margin = 0x7f07046d;
        public static final int select_type_category_name_1_margin_start = 0x7f07046e;
        public static final int select_type_category_name_2_margin_start = 0x7f07046f;
        public static final int select_type_category_text_size = 0x7f070470;
        public static final int select_type_item_price_margin_top = 0x7f070471;
        public static final int select_type_item_price_text_size = 0x7f070472;
        public static final int select_type_margin = 0x7f070473;
        public static final int select_type_price_margin_top = 0x7f070474;
        public static final int select_type_price_text_size = 0x7f070475;
        public static final int select_type_sold_out_text_size = 0x7f070476;
        public static final int select_type_stock_margin_bottom = 0x7f070477;
        public static final int select_type_stock_margin_top = 0x7f070478;
        public static final int select_type_stock_text_size = 0x7f070479;
        public static final int select_type_title_margin_top = 0x7f07047a;
        /**
         * Both shop_product_content_ margins are copied from R.dimen in the static block.
         */
        public static final int shop_product_content_margin_inside;
        public static final int shop_product_content_margin_outside;
        public static final int text_size_extra_large = 0x7f07049a;
        public static final int text_size_large = 0x7f07049b;
        public static final int text_size_medium = 0x7f07049c;
        public static final int text_size_normal = 0x7f07049d;
        /**
         * Among the text_size_ fields only text_size_small is a blank final; reading it
         * initializes dimen, while reading text_size_large or text_size_tiny does not.
         */
        public static final int text_size_small;
        public static final int text_size_tiny = 0x7f07049f;
        public static final int toolbar_center_right_icon_padding_right = 0x7f0704c2;
        public static final int toolbar_clear_text_margin_right = 0x7f0704c3;
        public static final int toolbar_clear_text_size = 0x7f0704c4;
        public static final int toolbar_height = 0x7f0704c5;
        public static final int toolbar_left_icon_padding = 0x7f0704c9;
        public static final int toolbar_right_icon_padding_right = 0x7f0704ca;
        public static final int toolbar_title_margin_start = 0x7f0704cb;

        static {
            goods_info_content_banner_padding = R.dimen.goods_info_content_banner_padding;
            goods_info_content_margin_inside = R.dimen.goods_info_content_margin_inside;
            goods_info_content_margin_outside = R.dimen.goods_info_content_margin_outside;
            pager_indicator_default_item_size = R.dimen.pager_indicator_default_item_size;
            pager_indicator_default_space_size = R.dimen.pager_indicator_default_space_size;
            product_detail_no_cart_add_button_padding_bottom = R.dimen.product_detail_no_cart_add_button_padding_bottom;
            product_detail_padding_bottom = R.dimen.product_detail_padding_bottom;
            search_category_item_bottom_space = R.dimen.search_category_item_bottom_space;
            search_category_item_text_margin_start = R.dimen.search_category_item_text_margin_start;
            select_type_category_class_1_margin_start = R.dimen.select_type_category_class_1_margin_start;
            shop_product_content_margin_inside = R.dimen.shop_product_content_margin_inside;
            shop_product_content_margin_outside = R.dimen.shop_product_content_margin_outside;
            text_size_small = R.dimen.text_size_small;
        }

        private dimen() {}
    }

    /**
     * Drawable ids. Only android_icon_close, android_icon_heart and back are blank finals; every
     * other field is a literal.
     */
    public static final class drawable {
        public static final int android_icon_close;
        public static final int android_icon_heart;
        public static final int back;
        /**
         * Literal from here to the end of the class, so these reads are inlined into callers and
         * never run the static block.
         */
        public static final int badge = 0x7f0800a2;
        public static final int bg_product_detail_favorite_button = 0x7f0800aa;
        public static final int controls_expand_selector = 0x7f0800fa;
        public static final int controls_small_arrow_down = 0x7f0800fb;
        public static final int controls_small_arrow_fw = 0x7f0800fc;
        public static final int controls_small_arrow_up = 0x7f0800fd;
        public static final int controls_small_arrow_up_child = 0x7f0800fe;
        public static final int dot_1 = 0x7f080106;
        public static final int dot_2_mute = 0x7f080107;
        public static final int icon_cart = 0x7f0801ed;
        public static final int icon_cart_bg = 0x7f0801ee;
        public static final int icon_filter = 0x7f0801f3;
        public static final int icon_filter_badge = 0x7f0801f4;
        public static final int icon_heart_selector = 0x7f0801f5;
        public static final int icon_heart_small_default = 0x7f0801f6;
        public static final int icon_new_flag_background = 0x7f0801f9;
        public static final int icon_new_flag_text = 0x7f0801fa;
        public static final int icon_notification = 0x7f0801fb;
        public static final int indicator_item_background_drawable = 0x7f080202;
        public static final int navigation_bar_item_icon_color = 0x7f08026a;
        public static final int notice_button_selector = 0x7f08026e;
        public static final int radio_inner_circle = 0x7f08029e;
        public static final int radio_outer_circle = 0x7f08029f;
        public static final int toolbar_text_color = 0x7f0802d3;

        static {
            android_icon_close = R.drawable.android_icon_close;
            android_icon_heart = R.drawable.android_icon_heart;
            back = R.drawable.back;
        }

        private drawable() {}
    }

    /**
     * View ids. Most fields here are blank finals copied from R.id; the literal ones are the
     * layout, error and swipe-refresh ids such as detail_layout and shop_swipe_refresh. The first
     * run-time read of any blank final initializes the class, which performs every assignment in
     * the static block at once.
     */
    public static final class id {
        public static final int buttonIcon;
        public static final int buttonText;
        public static final int cart_image;
        public static final int cart_in_badge;
        public static final int cart_in_button;
        public static final int cart_in_quantity_label;
        public static final int center_right_image_button;
        public static final int center_right_image_button_area;
        public static final int child_container;
        /**
         * A literal among blank finals: reading detail_layout is inlined and does not initialize
         * id, so it still works in code that runs before id is initialized.
         */
        public static final int detail_layout = 0x7f0b0169;
        public static final int expand_arrow;
        public static final int favorite_comm_error = 0x7f0b01f0;
        public static final int favorite_no_data;
        public static final int favorite_no_data_text_1;
        public static final int favorite_no_data_text_2;
        public static final int favorite_recycler_view;
        public static final int favorite_swipe_refresh = 0x7f0b01f5;
        public static final int filter_badge;
        public static final int filter_button;
        public static final int filter_image;
        public static final int image_thumbnail;
        /**
         * indicator_item is a literal, while indicator_layout on the next line is a blank final;
         * the two are resolved in different ways even though their names are close.
         */
        public static final int indicator_item = 0x7f0b0286;
        public static final int indicator_layout;
        public static final int item_home_contents_title;
        public static final int item_home_contents_title_all;
        public static final int item_home_contents_title_all_text;
        public static final int layout_pager_banner = 0x7f0b02c1;
        public static final int left_button;
        public static final int list_progress;
        public static final int network_error_description;
        /**
         * network_error_layout is a literal, whereas network_error_title and
         * network_error_description are copied from R.id.
         */
        public static final int network_error_layout = 0x7f0b0363;
        public static final int network_error_title;
        public static final int out_indicator_layout;
        public static final int pager_banner;
        public static final int parent_layout;
        public static final int product_detail_base_price;
        public static final int product_detail_bottom_button;
        public static final int product_detail_category_name;
        public static final int product_detail_comm_error = 0x7f0b03d5;
        public static final int product_detail_comment_area;
        public static final int product_detail_favorite;
        public static final int product_detail_name;
        public static final int product_detail_notice;
        public static final int product_detail_price;
        public static final int product_detail_recycler_view;
        public static final int product_detail_swipe_refresh = 0x7f0b03dc;
        public static final int product_flag_list;
        public static final int product_list_comm_error = 0x7f0b03de;
        public static final int product_list_swipe_refresh = 0x7f0b03df;
        public static final int product_no_data;
        public static final int product_no_data_text;
        public static final int product_recycler_view;
        public static final int reset_text;
        public static final int right_image_button;
        public static final int right_image_button_area;
        public static final int search_category_bottom_button;
        public static final int search_category_comm_error = 0x7f0b042b;
        public static final int search_category_item_text;
        public static final int search_category_item_underline;
        public static final int search_category_radio_button;
        public static final int search_category_radio_inner_circle_image;
        public static final int search_category_radio_outer_circle_image;
        public static final int search_category_recycler;
        public static final int search_category_swipe_refresh;
        public static final int search_category_title;
        public static final int search_category_underline;
        public static final int select_type_base_price;
        public static final int select_type_cart_in;
        public static final int select_type_category;
        public static final int select_type_category_class_1;
        public static final int select_type_category_class_1_layout;
        public static final int select_type_category_class_2;
        /**
         * select_type_category_class_2_layout is a literal, while
         * select_type_category_class_1_layout above is a blank final assigned in the static block.
         */
        public static final int select_type_category_class_2_layout = 0x7f0b044d;
        public static final int select_type_category_name_1;
        public static final int select_type_category_name_2;
        public static final int select_type_header = 0x7f0b0450;
        public static final int select_type_long_separator;
        public static final int select_type_price;
        public static final int select_type_recycler_view;
        public static final int select_type_short_separator;
        public static final int select_type_sold_out_text;
        public static final int select_type_stock;
        public static final int select_type_thumbnail;
        public static final int select_type_title;
        public static final int shop_base_price;
        public static final int shop_comm_error = 0x7f0b0468;
        public static final int shop_favorite;
        public static final int shop_flag_background_image;
        public static final int shop_flag_text_image;
        public static final int shop_price;
        public static final int shop_recycler_view;
        public static final int shop_status_list;
        public static final int shop_swipe_refresh = 0x7f0b046f;
        public static final int shop_thumbnail;
        public static final int shop_title;
        public static final int title_icon;
        public static final int title_text;
        public static final int tool_bar;
        public static final int touch_view;
        public static final int zoom_image_pager;

        static {
            buttonIcon = R.id.buttonIcon;
            buttonText = R.id.buttonText;
            cart_image = R.id.cart_image;
            cart_in_badge = R.id.cart_in_badge;
            cart_in_button = R.id.cart_in_button;
            cart_in_quantity_label = R.id.cart_in_quantity_label;
            center_right_image_button = R.id.center_right_image_button;
            center_right_image_button_area = R.id.center_right_image_button_area;
            child_container = R.id.child_container;
            expand_arrow = R.id.expand_arrow;
            favorite_no_data = R.id.favorite_no_data;
            favorite_no_data_text_1 = R.id.favorite_no_data_text_1;
            favorite_no_data_text_2 = R.id.favorite_no_data_text_2;
            favorite_recycler_view = R.id.favorite_recycler_view;
            filter_badge = R.id.filter_badge;
            filter_button = R.id.filter_button;
            filter_image = R.id.filter_image;
            image_thumbnail = R.id.image_thumbnail;
            indicator_layout = R.id.indicator_layout;
            item_home_contents_title = R.id.item_home_contents_title;
            item_home_contents_title_all = R.id.item_home_contents_title_all;
            item_home_contents_title_all_text = R.id.item_home_contents_title_all_text;
            left_button = R.id.left_button;
            list_progress = R.id.list_progress;
            network_error_description = R.id.network_error_description;
            network_error_title = R.id.network_error_title;
            out_indicator_layout = R.id.out_indicator_layout;
            pager_banner = R.id.pager_banner;
            parent_layout = R.id.parent_layout;
            product_detail_base_price = R.id.product_detail_base_price;
            product_detail_bottom_button = R.id.product_detail_bottom_button;
            product_detail_category_name = R.id.product_detail_category_name;
            product_detail_comment_area = R.id.product_detail_comment_area;
            product_detail_favorite = R.id.product_detail_favorite;
            product_detail_name = R.id.product_detail_name;
            product_detail_notice = R.id.product_detail_notice;
            product_detail_price = R.id.product_detail_price;
            product_detail_recycler_view = R.id.product_detail_recycler_view;
            product_flag_list = R.id.product_flag_list;
            product_no_data = R.id.product_no_data;
            product_no_data_text = R.id.product_no_data_text;
            product_recycler_view = R.id.product_recycler_view;
            reset_text = R.id.reset_text;
            right_image_button = R.id.right_image_button;
            right_image_button_area = R.id.right_image_button_area;
            search_category_bottom_button = R.id.search_category_bottom_button;
            search_category_item_text = R.id.search_category_item_text;
            search_category_item_underline = R.id.search_category_item_underline;
            search_category_radio_button = R.id.search_category_radio_button;
            search_category_radio_inner_circle_image = R.id.search_category_radio_inner_circle_image;
            search_category_radio_outer_circle_image = R.id.search_category_radio_outer_circle_image;
            search_category_recycler = R.id.search_category_recycler;
            search_category_swipe_refresh = R.id.search_category_swipe_refresh;
            search_category_title = R.id.search_category_title;
            search_category_underline = R.id.search_category_underline;
            select_type_base_price = R.id.select_type_base_price;
            select_type_cart_in = R.id.select_type_cart_in;
            select_type_category = R.id.select_type_category;
            select_type_category_class_1 = R.id.select_type_category_class_1;
            select_type_category_class_1_layout = R.id.select_type_category_class_1_layout;
            select_type_category_class_2 = R.id.select_type_category_class_2;
            select_type_category_name_1 = R.id.select_type_category_name_1;
            select_type_category_name_2 = R.id.select_type_category_name_2;
            select_type_long_separator = R.id.select_type_long_separator;
            select_type_price = R.id.select_type_price;
            select_type_recycler_view = R.id.select_type_recycler_view;
            select_type_short_separator = R.id.select_type_short_separator;
            select_type_sold_out_text = R.id.select_type_sold_out_text;
            select_type_stock = R.id.select_type_stock;
            select_type_thumbnail = R.id.select_type_thumbnail;
            select_type_title = R.id.select_type_title;
            shop_base_price = R.id.shop_base_price;
            shop_favorite = R.id.shop_favorite;
            shop_flag_background_image = R.id.shop_flag_background_image;
            shop_flag_text_image = R.id.shop_flag_text_image;
            shop_price = R.id.shop_price;
            shop_recycler_view = R.id.shop_recycler_view;
            shop_status_list = R.id.shop_status_list;
            shop_thumbnail = R.id.shop_thumbnail;
            shop_title = R.id.shop_title;
            title_icon = R.id.title_icon;
            title_text = R.id.title_text;
            tool_bar = R.id.tool_bar;
            touch_view = R.id.touch_view;
            zoom_image_pager = R.id.zoom_image_pager;
        }

        private id() {}
    }

    /**
     * Layout ids. All twenty-four fields are blank finals, so none is inlined, and the first read
     * of any layout field at run time initializes the class and copies all twenty-four values from
     * R.layout.
     */
    public static final class layout {
        public static final int ec_module_banner_item;
        public static final int ec_module_fragment_favorite_list;
        public static final int ec_module_fragment_product_detail;
        public static final int ec_module_fragment_product_list;
        public static final int ec_module_fragment_search_category;
        public static final int ec_module_fragment_select_type;
        public static final int ec_module_fragment_shop;
        public static final int ec_module_fragment_zoom_image;
        public static final int ec_module_indicator_item_view;
        public static final int ec_module_item_banner_content;
        public static final int ec_module_item_home_contents_title;
        public static final int ec_module_item_network_error;
        public static final int ec_module_item_product_detail_comment;
        public static final int ec_module_item_product_detail_content;
        public static final int ec_module_item_product_info_content;
        public static final int ec_module_item_search_category_child_item;
        public static final int ec_module_item_search_category_header;
        public static final int ec_module_item_search_category_item;
        public static final int ec_module_item_search_item;
        public static final int ec_module_item_select_type_header;
        public static final int ec_module_item_select_type_list_item;
        public static final int ec_module_item_select_type_title;
        public static final int ec_module_view_custom_button;
        public static final int ec_module_view_custom_tool_bar;

        static {
            ec_module_banner_item = R.layout.ec_module_banner_item;
            ec_module_fragment_favorite_list = R.layout.ec_module_fragment_favorite_list;
            ec_module_fragment_product_detail = R.layout.ec_module_fragment_product_detail;
            ec_module_fragment_product_list = R.layout.ec_module_fragment_product_list;
            ec_module_fragment_search_category = R.layout.ec_module_fragment_search_category;
            ec_module_fragment_select_type = R.layout.ec_module_fragment_select_type;
            ec_module_fragment_shop = R.layout.ec_module_fragment_shop;
            ec_module_fragment_zoom_image = R.layout.ec_module_fragment_zoom_image;
            ec_module_indicator_item_view = R.layout.ec_module_indicator_item_view;
            ec_module_item_banner_content = R.layout.ec_module_item_banner_content;
            ec_module_item_home_contents_title = R.layout.ec_module_item_home_contents_title;
            ec_module_item_network_error = R.layout.ec_module_item_network_error;
            ec_module_item_product_detail_comment = R.layout.ec_module_item_product_detail_comment;
            ec_module_item_product_detail_content = R.layout.ec_module_item_product_detail_content;
            ec_module_item_product_info_content = R.layout.ec_module_item_product_info_content;
            ec_module_item_search_category_child_item = R.layout.ec_module_item_search_category_child_item;
            ec_module_item_search_category_header = R.layout.ec_module_item_search_category_header;
            ec_module_item_search_category_item = R.layout.ec_module_item_search_category_item;
            ec_module_item_search_item = R.layout.ec_module_item_search_item;
            ec_module_item_select_type_header = R.layout.ec_module_item_select_type_header;
            ec_module_item_select_type_list_item = R.layout.ec_module_item_select_type_list_item;
            ec_module_item_select_type_title = R.layout.ec_module_item_select_type_title;
            ec_module_view_custom_button = R.layout.ec_module_view_custom_button;
            ec_module_view_custom_tool_bar = R.layout.ec_module_view_custom_tool_bar;
        }

        private layout() {}
    }

    /**
     * String ids. Literals and blank finals are interleaved, with the blank finals assigned from
     * R.string in the static block below.
     */
    public static final class string {
        public static final int app_name = 0x7f140028;
        public static final int cancel = 0x7f14007d;
        /**
         * common_cancel is a blank final taken from R.string.common_cancel, while cancel just
         * above is a separate literal field; the two names lead to different fields.
         */
        public static final int common_cancel;
        public static final int common_make_a_call;
        public static final int common_ok_jp = 0x7f1400b5;
        public static final int confirmation = 0x7f1400bf;
        public static final int couldNotGetData = 0x7f1400c1;
        public static final int dateFormat = 0x7f1400c2;
        public static final int dateTimeFormat = 0x7f1400c3;
        public static final int daysFormat = 0x7f1400c5;
        public static final int dialog_error_btn_close;
        public static final int dialog_network_error_btn_retry = 0x7f1400ec;
        public static final int dialog_network_error_msg;
        public static final int dialog_network_error_retry = 0x7f1400ee;
        public static final int dialog_network_error_splash = 0x7f1400ef;
        public static final int dialog_network_error_title;
        public static final int dialog_not_logged_in_title;
        /**
         * empty is a literal like its neighbours, so its value is fixed in callers at compile
         * time.
         */
        public static final int empty = 0x7f140107;
        public static final int favorite_list_toolbar_title;
        public static final int favorite_no_date_text_1 = 0x7f14017e;
        public static final int favorite_no_date_text_2 = 0x7f14017f;
        public static final int favorite_saved_limit_over_message = 0x7f140180;
        public static final int favorite_saved_limit_over_title = 0x7f140181;
        public static final int favorite_update_error_not_logged_in_message;
        public static final int half_equal = 0x7f1401a5;
        public static final int half_hyphen = 0x7f1401a6;
        public static final int half_space = 0x7f1401a7;
        public static final int home_contents_title_button = 0x7f1401ac;
        public static final int hyphen = 0x7f1401af;
        public static final int network_error_description;
        public static final int network_error_title;
        public static final int ng = 0x7f140261;
        public static final int ok = 0x7f140266;
        /**
         * The product_detail_price_ and _base_price_ text fields are blank finals, so any change
         * in R.string reaches callers through this class without rebuilding them.
         */
        public static final int product_detail_base_price_on_screen;
        public static final int product_detail_bottom_button_text = 0x7f14027e;
        public static final int product_detail_price_favorite_add_text;
        public static final int product_detail_price_favorite_text;
        public static final int product_detail_price_range_text;
        public static final int product_detail_price_tax_in_text;
        public static final int product_list_no_date_text = 0x7f140283;
        public static final int product_list_price_range_text;
        public static final int product_list_toolbar_title_goods_info = 0x7f140285;
        public static final int product_list_toolbar_title_nf = 0x7f140286;
        public static final int product_list_toolbar_title_official;
        public static final int search_category_bottom_button_text = 0x7f140299;
        public static final int search_category_toolbar_right_text = 0x7f14029a;
        public static final int search_category_toolbar_text;
        public static final int select_type_base_price_text;
        public static final int select_type_cart_in_button_text = 0x7f1402a4;
        public static final int select_type_no_stock_text;
        public static final int select_type_price_range_text;
        public static final int select_type_price_text;
        public static final int select_type_sold_out = 0x7f1402a8;
        public static final int select_type_stock_text;
        public static final int select_type_toolbar_text;
        public static final int shop_app_bar_title = 0x7f1402ad;
        public static final int shop_content_price_from;
        public static final int shop_item_section_title = 0x7f1402af;
        public static final int space = 0x7f1402b3;
        public static final int timeFormat = 0x7f1402dc;
        public static final int toolbar_right_help = 0x7f1402eb;
        /**
         * A blank final; update and weekFormat below it are literals.
         */
        public static final int top_toolbar_cart_quantity_max;
        public static final int update = 0x7f1402f9;
        public static final int weekFormat = 0x7f140305;

        static {
            common_cancel = R.string.common_cancel;
            common_make_a_call = R.string.common_make_a_call;
            dialog_error_btn_close = R.string.dialog_error_btn_close;
            dialog_network_error_msg = R.string.dialog_network_error_msg;
            dialog_network_error_title = R.string.dialog_network_error_title;
            dialog_not_logged_in_title = R.string.dialog_not_logged_in_title;
            favorite_list_toolbar_title = R.string.favorite_list_toolbar_title;
            favorite_update_error_not_logged_in_message = R.string.favorite_update_error_not_logged_in_message;
            network_error_description = R.string.network_error_description;
            network_error_title = R.string.network_error_title;
            product_detail_base_price_on_screen = R.string.product_detail_base_price_on_screen;
            product_detail_price_favorite_add_text = R.string.product_detail_price_favorite_add_text;
            product_detail_price_favorite_text = R.string.product_detail_price_favorite_text;
            product_detail_price_range_text = R.string.product_detail_price_range_text;
            product_detail_price_tax_in_text = R.string.product_detail_price_tax_in_text;
            product_list_price_range_text = R.string.product_list_price_range_text;
            product_list_toolbar_title_official = R.string.product_list_toolbar_title_official;
            search_category_toolbar_text = R.string.search_category_toolbar_text;
            select_type_base_price_text = R.string.select_type_base_price_text;
            select_type_no_stock_text = R.string.select_type_no_stock_text;
            select_type_price_range_text = R.string.select_type_price_range_text;
            select_type_price_text = R.string.select_type_price_text;
            select_type_stock_text = R.string.select_type_stock_text;
            select_type_toolbar_text = R.string.select_type_toolbar_text;
            shop_content_price_from = R.string.shop_content_price_from;
            top_toolbar_cart_quantity_max = R.string.top_toolbar_cart_quantity_max;
        }

        private string() {}
    }

    /**
     * Style ids, all literals, so the class needs no static block and reading these fields never
     * initializes it.
     */
    public static final class style {
        public static final int selectableItemBackground = 0x7f1504f5;
        public static final int selectableItemBackgroundBorderless = 0x7f1504f6;
        public static final int toolBarStyle = 0x7f1504f7;

        private style() {}
    }

    /**
     * Holds index constants together with the two attribute arrays that those indexes point into.
     * Every field here is set in the static block, including the small index numbers, so none is a
     * compile-time constant: none can serve as a switch case label, and the first read of any
     * field builds both arrays.
     */
    public static final class styleable {
        /**
         * Each CustomButton_ index selects a position in CustomButton. For example,
         * CustomButton_cb_textColor is 6, and CustomButton[6] is 0x7f0400e2, the same number as
         * attr.cb_textColor.
         */
        public static final int CustomButton_cb_isTextBold;
        public static final int CustomButton_cb_src;
        public static final int CustomButton_cb_srcHeight;
        public static final int CustomButton_cb_srcSpace;
        public static final int CustomButton_cb_srcWidth;
        public static final int CustomButton_cb_text;
        public static final int CustomButton_cb_textColor;
        public static final int CustomButton_cb_textSize;
        /**
         * Each IndicatorView_ index selects a position in IndicatorView. For example,
         * IndicatorView_sideMargin is 4, and IndicatorView[4] is 0x7f040492, the same number as
         * attr.sideMargin.
         */
        public static final int IndicatorView_iconNormal;
        public static final int IndicatorView_iconSelected;
        public static final int IndicatorView_indicatorItemHeight;
        public static final int IndicatorView_indicatorItemWidth;
        public static final int IndicatorView_sideMargin;
        public static final int IndicatorView_space;
        /**
         * CustomButton has eight entries and IndicatorView has six, matching the number of index
         * constants for each, so every index stays within its array's bounds.
         */
        public static final int[] CustomButton;
        public static final int[] IndicatorView;

        static {
            // The indexes 0 through 7 follow the order of the CustomButton entries below.
            // Reordering the array, or inserting an entry, shifts positions, so each index after
            // the change has to be renumbered in step.
            CustomButton_cb_isTextBold = 0;
            CustomButton_cb_src = 1;
            CustomButton_cb_srcHeight = 2;
            CustomButton_cb_srcSpace = 3;
            CustomButton_cb_srcWidth = 4;
            CustomButton_cb_text = 5;
            CustomButton_cb_textColor = 6;
            CustomButton_cb_textSize = 7;
            // IndicatorView indexes restart at 0 because they point into a different array; 0
            // through 5 cover its six entries.
            IndicatorView_iconNormal = 0;
            IndicatorView_iconSelected = 1;
            IndicatorView_indicatorItemHeight = 2;
            IndicatorView_indicatorItemWidth = 3;
            IndicatorView_sideMargin = 4;
            IndicatorView_space = 5;
            // Holds the same eight values as attr.cb_isTextBold through attr.cb_textSize, written
            // as literals in ascending order instead of as references to the attr fields, so
            // editing an attr value does not update this array.
            CustomButton = new int[]{
                    0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2,
                    0x7f0400e3};
            // Holds the six values of attr.iconNormal, iconSelected, indicatorItemHeight,
            // indicatorItemWidth, sideMargin and space, in that order, also in ascending order.
            IndicatorView = new int[]{
                    0x7f04027f, 0x7f040281, 0x7f040299, 0x7f04029a, 0x7f040492, 0x7f0404a2};
        }

        /**
         * As with the other nested classes, a private constructor keeps code outside ResourceIds
         * from creating an instance, so every field is reached statically.
         */
        private styleable() {}
    }
}
