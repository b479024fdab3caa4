/*
 * Holds fixed integer IDs for the library's animations, arrays, attributes, colours, dimensions,
 * drawables, fonts, views, integers, layouts, strings and styles, grouped into one nested class
 * per kind, plus one attribute-set array with its index constants. Callers pass a constant such as
 * color.white_tix or layout.fragment_gatepass to the platform's resource lookups, and the platform
 * resolves it against the app's compiled resource table. No method here does any work, so nothing
 * here runs at runtime. Each value is a primitive compile-time constant, so it is copied into
 * every calling class when that class is compiled. Each kind keeps its own second byte: for
 * example, every anim value starts 0x7f01 and every string value starts 0x7f14.
 */
package jp.soltara.tixpluslib;

/**
 * Used only as a namespace for the nested groups. Being final with a private constructor, it
 * cannot be subclassed or instantiated, so the constants are reached only through the class name,
 * as in ResourceIds.string.button_ok.
 */
public final class ResourceIds {
    /**
     * Private and empty, so no code outside this class can create an instance. Neither the
     * constants nor the nested groups need an instance.
     */
    private ResourceIds() { }

    /**
     * Animation resource IDs. Each constant is a static final int set to a literal, so javac
     * inlines it into callers. If a value here changes, every class that reads it must be
     * recompiled, or it keeps the old number.
     */
    public static final class anim {
        private anim() { }

        /**
         * Read as three parts: 7f, then 01, then 0024. The first two parts are the same for every
         * constant in this group. Only the last four hex digits differ from entry to entry, so a
         * value from another group can never equal one from this group.
         */
        public static final int finish_label_fadeout_tix = 0x7f010024;
        /**
         * Although the name reads like an attribute, this constant sits in the anim group and
         * carries the 0x7f01 prefix. It must therefore be loaded through an animation or
         * interpolator lookup, not treated as an attribute ID.
         */
        public static final int interpolator = 0x7f010026;
        /**
         * The entry numbers in this group jump from 0x26 to 0x3b. They are not a dense sequence,
         * so a caller cannot reach one animation by adding an offset to another.
         */
        public static final int rotate_animation_tix = 0x7f01003b;
        public static final int slide_dont_move_tix = 0x7f01003c;
        /**
         * The in and out slides for one side are not a fixed distance apart. For the left side,
         * slide_in is 0x3f and slide_out is 0x47, a gap of 8. For the right side the values are
         * 0x41 and 0x49, also 8 apart, but slide_out_up is only 7 above slide_in_up (0x43 to
         * 0x4a). Each animation therefore has to be named directly.
         */
        public static final int slide_in_left_tix = 0x7f01003f;
        public static final int slide_in_right_tix = 0x7f010041;
        /**
         * slide_in_up_fragment_tix and slide_in_up_tix are separate entries, at 0x42 and 0x43. A
         * fragment transition and a plain view transition can each use its own resource, and
         * switching one constant does not affect the other.
         */
        public static final int slide_in_up_fragment_tix = 0x7f010042;
        public static final int slide_in_up_tix = 0x7f010043;
        /**
         * slide_out_down_tix (0x45) is the only downward animation in this group. Callers that
         * pair an upward entry with an exit use this value as the counterpart.
         */
        public static final int slide_out_down_tix = 0x7f010045;
        public static final int slide_out_left_tix = 0x7f010047;
        public static final int slide_out_right_tix = 0x7f010049;
        public static final int slide_out_up_tix = 0x7f01004a;
    }

    /**
     * Array resource IDs, all with the 0x7f03 prefix. The platform resolves an ID from this group
     * to a whole array of values, so a caller must use an array-typed lookup. A string or int
     * lookup on these IDs would not return the elements.
     */
    public static final class array {
        private array() { }

        /**
         * These three entries are consecutive (1, 2, 3) and share a name stem. The suffixes
         * separate a base list from two suffixed variants. Which one a caller passes decides which
         * list it gets back.
         */
        public static final int com_google_android_gms_fonts_certs = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030002;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030003;
        /**
         * This is a separate resource from the five string.lang_code_* constants further down.
         * Changing the list behind this ID does not change those individual strings, and the
         * reverse is also true.
         */
        public static final int lang_code_list = 0x7f03000a;
        /**
         * Like every array here, this ID names a resource, not its contents. The elements live in
         * the compiled resources and are read at runtime.
         */
        public static final int preloaded_fonts = 0x7f03000c;
    }

    /**
     * Attribute IDs, prefix 0x7f04. All three values reappear, in the same order, inside
     * styleable.TextViewWrap. These constants and that array must therefore change together.
     */
    public static final class attr {
        private attr() { }

        /**
         * 0x7f04004e is element 0 of styleable.TextViewWrap, which is why
         * TextViewWrap_autoSizeMaxTextSizeSelf is 0.
         */
        public static final int autoSizeMaxTextSizeSelf = 0x7f04004e;
        /**
         * 0x7f040050 is element 1 of styleable.TextViewWrap and matches
         * TextViewWrap_autoSizeMinTextSizeSelf = 1. The attribute numbers skip 0x4f, but the array
         * indices still run without a gap.
         */
        public static final int autoSizeMinTextSizeSelf = 0x7f040050;
        /**
         * 0x7f040053 is element 2 of styleable.TextViewWrap, matching
         * TextViewWrap_autoSizeTextSelf = 2. It is the largest of the three, so the array stays in
         * ascending order.
         */
        public static final int autoSizeTextSelf = 0x7f040053;
    }

    /**
     * Colour resource IDs, prefix 0x7f06. Each one names a colour resource, so the colour itself
     * is read through the platform at runtime and can differ by configuration without any change
     * here.
     */
    public static final class color {
        private color() { }

        /**
         * black_tix (0x7f060042) and common_black_tix (0x7f06007d) are separate resources. Even if
         * they resolve to the same colour today, one can be changed without affecting the other.
         */
        public static final int black_tix = 0x7f060042;
        /**
         * A drawable of the same name exists at 0x7f0800b4. The group decides which resource is
         * meant, so passing this colour ID where a drawable ID is expected selects a different
         * entry.
         */
        public static final int black_transparent_90 = 0x7f060043;
        /**
         * colorAccent and colorPrimaryDark are entries in this colour table like any other name.
         * Their values here are plain IDs and do not carry the colours themselves.
         */
        public static final int colorAccent = 0x7f060066;
        public static final int colorPrimaryDark = 0x7f06006e;
        public static final int common_black_tix = 0x7f06007d;
        public static final int dark_gray_tix = 0x7f060093;
        /**
         * The Saturday and Sunday entries are adjacent (0xa6, 0xa7). A caller can pick between
         * them by day but should name each one, not rely on the gap of 1.
         */
        public static final int day_of_week_saturday = 0x7f0600a6;
        public static final int day_of_week_sunday = 0x7f0600a7;
        public static final int default_color_tix = 0x7f0600aa;
        /**
         * The two footer entries are consecutive, dark at 0xe6 and light at 0xe7. They are
         * separate resources, so each can be themed on its own.
         */
        public static final int footer_dark_gray_color_tix = 0x7f0600e6;
        public static final int footer_light_gray_color_tix = 0x7f0600e7;
        /**
         * The six gate_pass_swiping entries, _0 to _5, take consecutive values from 0x7f0600ed to
         * 0x7f0600f2. For example, _0 plus 3 gives 0x7f0600f0, which is _3. That arithmetic holds
         * only for the values written here and breaks if any of them is changed alone.
         */
        public static final int gate_pass_swiping_0 = 0x7f0600ed;
        public static final int gate_pass_swiping_1 = 0x7f0600ee;
        public static final int gate_pass_swiping_2 = 0x7f0600ef;
        public static final int gate_pass_swiping_3 = 0x7f0600f0;
        public static final int gate_pass_swiping_4 = 0x7f0600f1;
        public static final int gate_pass_swiping_5 = 0x7f0600f2;
        /**
         * label_gray_tix and the two light_gray entries below are three unrelated IDs (0x116,
         * 0x11b, 0x11c). Shared words in the names do not mean shared values.
         */
        public static final int label_gray_tix = 0x7f060116;
        public static final int light_gray_color2_tix = 0x7f06011b;
        public static final int light_gray_color_tix = 0x7f06011c;
        public static final int list_text_black_tix = 0x7f06012d;
        /**
         * The six mask entries run from 0x7f0602e1 to 0x7f0602e6 without a gap, in the order they
         * are declared. The numbers inside their names do not step evenly (0, 15, 60, 70, 80, 90),
         * so those numbers cannot be turned into an offset.
         */
        public static final int mask0_black_tix = 0x7f0602e1;
        public static final int mask15_default_color_tix = 0x7f0602e2;
        public static final int mask60_black_tix = 0x7f0602e3;
        public static final int mask70_black_tix = 0x7f0602e4;
        public static final int mask80_black_tix = 0x7f0602e5;
        public static final int mask90_black_tix = 0x7f0602e6;
        /**
         * old_default_color_tix and default_color_tix (0x7f0600aa) are separate resources. Code
         * that switches between them has to name the one it wants.
         */
        public static final int old_default_color_tix = 0x7f0603f6;
        public static final int qr_sheet_pink_tix = 0x7f060432;
        /**
         * This entry's name reads like a selector, but it is declared here in the colour group
         * with the 0x7f06 prefix. It must be loaded as a colour resource, not as a drawable.
         */
        public static final int selector_gray_tix = 0x7f0605a7;
        /**
         * The three smart_ticket gray entries are consecutive (0x5af to 0x5b1). Each can be
         * retuned on its own because callers receive only the ID.
         */
        public static final int smart_ticket_bg_gray_tix = 0x7f0605af;
        public static final int smart_ticket_count_gray_tix = 0x7f0605b0;
        public static final int smart_ticket_gray_tix = 0x7f0605b1;
        public static final int swipe_ended_tix = 0x7f0605b7;
        /**
         * text_ticket_count_tix and text_ticket_show_tix are adjacent (0x5c0, 0x5c1) but unrelated
         * at runtime. The platform resolves each to its own colour.
         */
        public static final int text_ticket_count_tix = 0x7f0605c0;
        public static final int text_ticket_show_tix = 0x7f0605c1;
        /**
         * thumbnail_background_default and ticket_list_default are two different resources despite
         * the similar default suffix. Their values are 0x5c3 and 0x5c5.
         */
        public static final int thumbnail_background_default = 0x7f0605c3;
        public static final int ticket_list_default = 0x7f0605c5;
        public static final int ticket_list_gray_color_tix = 0x7f0605c6;
        public static final int transparent_white_tix = 0x7f0605ce;
        public static final int unselected_color_tix = 0x7f0605d0;
        /**
         * The three vaccine colour entries are consecutive (0x5d1 to 0x5d3) but are declared with
         * black2 before black. Declaration order here is not the same as alphabetical order.
         */
        public static final int vaccine_black2_tix = 0x7f0605d1;
        public static final int vaccine_black_tix = 0x7f0605d2;
        public static final int vaccine_unlock_tix = 0x7f0605d3;
        /**
         * white_tix is the last and largest colour ID in this group. transparent_white_tix (0x5ce)
         * is a separate resource, not derived from it.
         */
        public static final int white_tix = 0x7f0605d8;
    }

    /**
     * Dimension resource IDs, prefix 0x7f07. Many names come in numbered variants (_0, _1 and
     * sometimes _2). Each variant is a separate resource, so the caller chooses which numbered
     * entry to pass, and nothing here picks one automatically.
     */
    public static final class dimen {
        private dimen() { }

        /**
         * For each pair like this, _1 is exactly one above _0 (0x81 and 0x82). The same holds for
         * the other _0/_1 pairs in this group as declared here, but that rests only on these
         * literals.
         */
        public static final int blur_message1_text_size_0 = 0x7f070081;
        public static final int blur_message1_text_size_1 = 0x7f070082;
        public static final int cancel_blur_bottom_margin_0 = 0x7f07008a;
        public static final int cancel_blur_bottom_margin_1 = 0x7f07008b;
        public static final int concert_color_height_0 = 0x7f07009a;
        public static final int concert_color_height_1 = 0x7f07009b;
        public static final int concert_details_text_size_0 = 0x7f07009c;
        public static final int concert_details_text_size_1 = 0x7f07009d;
        /**
         * The three dialog width entries are consecutive (0xad, 0xae, 0xaf), and each dialog
         * variant has its own. Changing one width resource leaves the other dialogs as they are.
         */
        public static final int custom_dialog2_width = 0x7f0700ad;
        public static final int custom_dialog_vaccine_width = 0x7f0700ae;
        public static final int custom_dialog_width = 0x7f0700af;
        /**
         * face_pic has separate height and width entries, each with _0 and _1 variants. That makes
         * four IDs, 0x10f to 0x112, and a caller must pick both the dimension and the variant.
         */
        public static final int face_pic_height_0 = 0x7f07010f;
        public static final int face_pic_height_1 = 0x7f070110;
        public static final int face_pic_width_0 = 0x7f070111;
        public static final int face_pic_width_1 = 0x7f070112;
        /**
         * gate_pass_footer_height and gate_pass_footer_height2 are two unrelated resources (0x11e,
         * 0x11f). The 2 suffix does not follow the _0/_1 pattern used elsewhere in this group.
         */
        public static final int gate_pass_footer_height = 0x7f07011e;
        public static final int gate_pass_footer_height2 = 0x7f07011f;
        public static final int gate_pass_header_height_0 = 0x7f070120;
        public static final int gate_pass_header_height_1 = 0x7f070121;
        /**
         * scroll_custom_dialog_width (0x44f) is far from the other dialog widths (0xad to 0xaf).
         * Values are not grouped by meaning.
         */
        public static final int scroll_custom_dialog_width = 0x7f07044f;
        /**
         * stamp_circle_size has three variants, _0 to _2, at 0x480 to 0x482. Code that indexes
         * this set must allow for a third entry, not only two.
         */
        public static final int stamp_circle_size_0 = 0x7f070480;
        public static final int stamp_circle_size_1 = 0x7f070481;
        public static final int stamp_circle_size_2 = 0x7f070482;
        /**
         * The stamp_fragment_bottom_margin pair sits at 0x484 and 0x485. It is declared before
         * stamp_footer_height_0, although its values are higher.
         */
        public static final int stamp_fragment_bottom_margin_0 = 0x7f070484;
        public static final int stamp_fragment_bottom_margin_1 = 0x7f070485;
        /**
         * stamp_footer_height_0 is 0x483, which falls between stamp_circle_size_2 (0x482) and
         * stamp_fragment_bottom_margin_0 (0x484). Declaration order in this group does not follow
         * value order, so nothing may depend on the order of the source lines.
         */
        public static final int stamp_footer_height_0 = 0x7f070483;
        /**
         * stamp_image_size, like stamp_ticket_count_size and stamp_view_size below, has three
         * variants (_0 to _2), each one above the last. The stamp_text_size pair in between has
         * only two.
         */
        public static final int stamp_image_size_0 = 0x7f070486;
        public static final int stamp_image_size_1 = 0x7f070487;
        public static final int stamp_image_size_2 = 0x7f070488;
        public static final int stamp_name_top_margin_0 = 0x7f070489;
        public static final int stamp_name_top_margin_1 = 0x7f07048a;
        public static final int stamp_text_size_0 = 0x7f07048b;
        public static final int stamp_text_size_1 = 0x7f07048c;
        public static final int stamp_ticket_count_size_0 = 0x7f07048d;
        public static final int stamp_ticket_count_size_1 = 0x7f07048e;
        public static final int stamp_ticket_count_size_2 = 0x7f07048f;
        /**
         * The end margin has a plain entry and a _vaccine entry (0x490, 0x491). The caller picks
         * the vaccine one explicitly, since the two share no value.
         */
        public static final int stamp_view_end_margin = 0x7f070490;
        public static final int stamp_view_end_margin_vaccine = 0x7f070491;
        public static final int stamp_view_size_0 = 0x7f070492;
        public static final int stamp_view_size_1 = 0x7f070493;
        public static final int stamp_view_size_2 = 0x7f070494;
        public static final int stamp_view_top_margin_0 = 0x7f070495;
        public static final int stamp_view_top_margin_1 = 0x7f070496;
        /**
         * The two swipe_back entries are adjacent resources (0x497, 0x498). One is named for an
         * area width and the other for a move width. They are read separately, so changing one
         * does not affect the other.
         */
        public static final int swipe_back_area_width = 0x7f070497;
        public static final int swipe_back_move_width = 0x7f070498;
        /**
         * ticket_date_end_margin and ticket_date_end_margin_with_vaccine are a pair like
         * stamp_view_end_margin above: two resources, chosen by the caller.
         */
        public static final int ticket_date_end_margin = 0x7f0704a0;
        public static final int ticket_date_end_margin_with_vaccine = 0x7f0704a1;
        public static final int ticket_face_pic_height_0 = 0x7f0704a2;
        public static final int ticket_face_pic_height_1 = 0x7f0704a3;
        public static final int ticket_face_pic_width_0 = 0x7f0704a4;
        public static final int ticket_face_pic_width_1 = 0x7f0704a5;
        public static final int ticket_footer_height_0 = 0x7f0704a6;
        public static final int ticket_footer_height_1 = 0x7f0704a7;
        /**
         * ticket_list_default_thumbnail_padding has no numbered variant. It is one resource
         * whichever variant the surrounding ticket entries use.
         */
        public static final int ticket_list_default_thumbnail_padding = 0x7f0704a8;
        public static final int ticket_name_text_size_0 = 0x7f0704a9;
        public static final int ticket_name_text_size_1 = 0x7f0704aa;
        public static final int ticket_navigation_bar_height_0 = 0x7f0704ab;
        public static final int ticket_navigation_bar_height_1 = 0x7f0704ac;
        public static final int ticket_redisplay_blur_top_margin_0 = 0x7f0704ad;
        public static final int ticket_redisplay_blur_top_margin_1 = 0x7f0704ae;
        public static final int ticket_seat_type_text_size_0 = 0x7f0704af;
        public static final int ticket_seat_type_text_size_1 = 0x7f0704b0;
        public static final int ticket_seats_text_size_0 = 0x7f0704b1;
        public static final int ticket_seats_text_size_1 = 0x7f0704b2;
        public static final int ticket_side_margin_0 = 0x7f0704b3;
        public static final int ticket_side_margin_1 = 0x7f0704b4;
        /**
         * ticket_stamp_view_top_margin and ticket_top_margin both have three variants, _0 to _2
         * (0x4b5 to 0x4b7 and 0x4b8 to 0x4ba). They are adjacent but belong to different names.
         */
        public static final int ticket_stamp_view_top_margin_0 = 0x7f0704b5;
        public static final int ticket_stamp_view_top_margin_1 = 0x7f0704b6;
        public static final int ticket_stamp_view_top_margin_2 = 0x7f0704b7;
        public static final int ticket_top_margin_0 = 0x7f0704b8;
        public static final int ticket_top_margin_1 = 0x7f0704b9;
        public static final int ticket_top_margin_2 = 0x7f0704ba;
        /**
         * The two max-width entries are split by a multi and single suffix, not by a number. The
         * caller chooses between 0x4bc and 0x4bd.
         */
        public static final int ticket_view_max_width_multi = 0x7f0704bc;
        public static final int ticket_view_max_width_single = 0x7f0704bd;
        /**
         * The middle and small text-size sets each have _0 and _1. Together they are four
         * consecutive IDs, 0x4be to 0x4c1, which differ in both size and variant.
         */
        public static final int ticket_view_text_size_middle_0 = 0x7f0704be;
        public static final int ticket_view_text_size_middle_1 = 0x7f0704bf;
        public static final int ticket_view_text_size_small_0 = 0x7f0704c0;
        public static final int ticket_view_text_size_small_1 = 0x7f0704c1;
        /**
         * The vaccine_view bottom and top margins form two _0/_1 pairs (0x4d5 to 0x4d8). They are
         * the last entries in the dimension group.
         */
        public static final int vaccine_view_bottom_margin_0 = 0x7f0704d5;
        public static final int vaccine_view_bottom_margin_1 = 0x7f0704d6;
        public static final int vaccine_view_top_margin_0 = 0x7f0704d7;
        public static final int vaccine_view_top_margin_1 = 0x7f0704d8;
    }

    /**
     * Drawable resource IDs, prefix 0x7f08. Several names here also appear as view IDs in the id
     * group, but with different values. The group a constant comes from decides whether it names
     * an image or a view.
     */
    public static final class drawable {
        private drawable() { }

        /**
         * The all_radius family encodes a number and an optional colour or blur word in each name.
         * The names are not parsed anywhere here, and each entry is simply the next ID, from 0x77
         * to 0x80.
         */
        public static final int all_radius_10_black_blur = 0x7f080077;
        public static final int all_radius_10_gray = 0x7f080078;
        public static final int all_radius_10_white = 0x7f080079;
        public static final int all_radius_20 = 0x7f08007a;
        public static final int all_radius_20_black = 0x7f08007b;
        public static final int all_radius_20_gray = 0x7f08007c;
        public static final int all_radius_20_orange = 0x7f08007d;
        public static final int all_radius_20_white = 0x7f08007e;
        public static final int all_radius_5_black_blur = 0x7f08007f;
        public static final int all_radius_5_white = 0x7f080080;
        /**
         * The four arrow drawables are consecutive (0x98 to 0x9b). arrow_left and arrow_right also
         * exist as view IDs (0x7f0b0078, 0x7f0b0079), so using the wrong group's constant would
         * name an unrelated resource.
         */
        public static final int arrow_down = 0x7f080098;
        public static final int arrow_left = 0x7f080099;
        public static final int arrow_right = 0x7f08009a;
        public static final int arrow_up = 0x7f08009b;
        public static final int back_untap = 0x7f0800a0;
        public static final int benefits = 0x7f0800a3;
        public static final int bg_gradation = 0x7f0800a9;
        /**
         * Shares its name with color.black_transparent_90 (0x7f060043) but has its own value,
         * 0x7f0800b4. A drawable lookup must use this one.
         */
        public static final int black_transparent_90 = 0x7f0800b4;
        public static final int bottom_sheet = 0x7f0800ba;
        public static final int close_black = 0x7f0800de;
        public static final int close_untap = 0x7f0800e1;
        public static final int divider_8dp = 0x7f080105;
        /**
         * The two enter_mask entries differ only in the number in their names (10 and 5) and are
         * adjacent IDs (0x10f, 0x110).
         */
        public static final int enter_mask_gradiation_top_radius_10 = 0x7f08010f;
        public static final int enter_mask_gradiation_top_radius_5 = 0x7f080110;
        public static final int face_animation_2 = 0x7f080160;
        public static final int faceframe = 0x7f080162;
        public static final int fp_stamp = 0x7f08016e;
        /**
         * The six gatepass drawables, enter_off through used, are consecutive (0x16f to 0x174).
         * gatepass_enter_off and gatepass_enter_on are one apart, but each should still be named
         * directly.
         */
        public static final int gatepass_enter_off = 0x7f08016f;
        public static final int gatepass_enter_on = 0x7f080170;
        public static final int gatepass_mask = 0x7f080171;
        public static final int gatepass_selected = 0x7f080172;
        public static final int gatepass_unselect = 0x7f080173;
        public static final int gatepass_used = 0x7f080174;
        public static final int gray_logo = 0x7f08017f;
        /**
         * The icon_* entries are not evenly spaced (0x1f1, 0x1f8, 0x1fc to 0x201). The entry
         * numbers leave room between them, so no icon can be computed from another.
         */
        public static final int icon_cloak_logo = 0x7f0801f1;
        public static final int icon_memocole = 0x7f0801f8;
        public static final int icon_pialog = 0x7f0801fc;
        public static final int icon_receive = 0x7f0801fd;
        public static final int icon_reload = 0x7f0801fe;
        public static final int icon_return = 0x7f0801ff;
        public static final int icon_send = 0x7f080200;
        public static final int icon_trade = 0x7f080201;
        /**
         * indicator_selector, indicator_selector2 and indicator_ticket_list_tab are three
         * consecutive drawables (0x203 to 0x205). The 2 is part of a name, not an index.
         */
        public static final int indicator_selector = 0x7f080203;
        public static final int indicator_selector2 = 0x7f080204;
        public static final int indicator_ticket_list_tab = 0x7f080205;
        public static final int line_rectangle = 0x7f08020e;
        public static final int lock = 0x7f08020f;
        /**
         * Also declared as a view ID, id.logo_rotation (0x7f0b02ea). The same name refers to an
         * image here and to a view there.
         */
        public static final int logo_rotation = 0x7f080214;
        /**
         * long_collection and long_lottery, together with the short_* entries at 0x2ad to 0x2af,
         * are also declared in the id group. Each has a different value in each group.
         */
        public static final int long_collection = 0x7f080215;
        public static final int long_lottery = 0x7f080216;
        public static final int mail_rectangle = 0x7f080222;
        public static final int mirror = 0x7f080238;
        public static final int mirror_mark = 0x7f080239;
        public static final int myt_empty = 0x7f080269;
        public static final int oval_enter = 0x7f080280;
        public static final int oval_orange = 0x7f080281;
        public static final int pass_orange = 0x7f080282;
        public static final int pass_white = 0x7f080283;
        public static final int qr_ticket = 0x7f080299;
        public static final int receive_ticket = 0x7f0802a0;
        public static final int rectangle_slide = 0x7f0802a1;
        public static final int right_arrow = 0x7f0802a3;
        public static final int sending_mark = 0x7f0802a8;
        public static final int sent_mark = 0x7f0802a9;
        public static final int short_collection = 0x7f0802ad;
        public static final int short_collection_base = 0x7f0802ae;
        public static final int short_lottery = 0x7f0802af;
        /**
         * smart_ticket and smartticket_ticket_count_bg are adjacent drawables (0x2b1, 0x2b2), even
         * though they are spelled differently.
         */
        public static final int smart_ticket = 0x7f0802b1;
        public static final int smartticket_ticket_count_bg = 0x7f0802b2;
        /**
         * The special_event drawables (0x2b3, 0x2b4) have matching view IDs, id.special_event and
         * id.special_event_enter, with unrelated values.
         */
        public static final int special_event = 0x7f0802b3;
        public static final int special_event_enter = 0x7f0802b4;
        public static final int stamp_circle = 0x7f0802b6;
        /**
         * stamp_dfault is spelled this way in the name, and callers must use exactly that spelling
         * to reach 0x7f0802b7.
         */
        public static final int stamp_dfault = 0x7f0802b7;
        public static final int stamp_ticket = 0x7f0802b8;
        public static final int successful = 0x7f0802bd;
        /**
         * ticket_background (0x2c3) and the view ID id.ticket_background (0x7f0b0501) share a name
         * but not a value. ticket_background_animation (0x2c4) is another drawable again.
         */
        public static final int ticket_background = 0x7f0802c3;
        public static final int ticket_background_animation = 0x7f0802c4;
        public static final int ticket_default = 0x7f0802c5;
        public static final int ticket_list_cell_bg = 0x7f0802c7;
        public static final int ticket_list_line = 0x7f0802c8;
        public static final int ticket_list_thumbnail_bg = 0x7f0802c9;
        /**
         * The gray and orange ticket marks are adjacent (0x2ca, 0x2cb). Choosing between them is
         * up to the caller.
         */
        public static final int ticket_mark_gray = 0x7f0802ca;
        public static final int ticket_mark_orange = 0x7f0802cb;
        /**
         * ticket_sub_cell_bg0 to bg2 are consecutive (0x2cc to 0x2ce). So bg0 plus n gives bgn for
         * n from 0 to 2, as these literals stand.
         */
        public static final int ticket_sub_cell_bg0 = 0x7f0802cc;
        public static final int ticket_sub_cell_bg1 = 0x7f0802cd;
        public static final int ticket_sub_cell_bg2 = 0x7f0802ce;
        public static final int top_radius_10_black = 0x7f0802d6;
        public static final int trade_sending_mark = 0x7f0802d7;
        public static final int user_default = 0x7f0802d9;
        /**
         * The eight vaccine drawables run from 0x2da to 0x2e1 without a gap. Colour and state
         * words in the names do not map to fixed offsets.
         */
        public static final int vaccine_gray = 0x7f0802da;
        public static final int vaccine_gray_enter = 0x7f0802db;
        public static final int vaccine_gray_lock = 0x7f0802dc;
        public static final int vaccine_green = 0x7f0802dd;
        public static final int vaccine_green_enter = 0x7f0802de;
        public static final int vaccine_orange = 0x7f0802df;
        public static final int vaccine_yellow = 0x7f0802e0;
        public static final int vaccine_yellow_enter = 0x7f0802e1;
    }

    /**
     * Font resource IDs, prefix 0x7f09. The three entries are 1, 2 and 4, so the entry numbers are
     * not a dense run.
     */
    public static final class font {
        private font() { }

        public static final int noto_sans = 0x7f090001;
        public static final int roboto = 0x7f090002;
        /**
         * roboto_thin (4) is not roboto (2) plus a fixed step. Each font ID is named directly.
         */
        public static final int roboto_thin = 0x7f090004;
    }

    /**
     * View ID constants, prefix 0x7f0b. A layout can give one of these IDs to a view, and code can
     * then look that view up by the ID. A name here does not say which layout contains it.
     */
    public static final class id {
        private id() { }

        /**
         * arrow_img, arrow_left and arrow_right are consecutive view IDs (0x77 to 0x79).
         * arrow_left and arrow_right are not the drawables of the same name.
         */
        public static final int arrow_img = 0x7f0b0077;
        public static final int arrow_left = 0x7f0b0078;
        public static final int arrow_right = 0x7f0b0079;
        public static final int artist = 0x7f0b007a;
        public static final int artist_image = 0x7f0b007b;
        public static final int auth_face_pic = 0x7f0b007e;
        public static final int back_button = 0x7f0b0087;
        public static final int back_info_button = 0x7f0b0088;
        /**
         * barrier is an ordinary view ID like the rest. Its value, 0x8a, says nothing about what
         * kind of view it marks.
         */
        public static final int barrier = 0x7f0b008a;
        /**
         * The blur family (blur, blur_button, blur_expired_*, blur_mark, blur_message, blur_root,
         * blur_title) fills 0x97 to 0x9f without a gap. The entries are declared in alphabetical
         * order, which here matches value order.
         */
        public static final int blur = 0x7f0b0097;
        public static final int blur_button = 0x7f0b0098;
        public static final int blur_expired_at = 0x7f0b0099;
        public static final int blur_expired_root = 0x7f0b009a;
        public static final int blur_expired_title = 0x7f0b009b;
        public static final int blur_mark = 0x7f0b009c;
        public static final int blur_message = 0x7f0b009d;
        public static final int blur_root = 0x7f0b009e;
        public static final int blur_title = 0x7f0b009f;
        public static final int cell_bg = 0x7f0b0102;
        public static final int cell_separate_line = 0x7f0b0103;
        /**
         * certificate_layout (0x10b) is a view ID. It should not be confused with
         * layout.view_vaccine_certificate (0x7f0e0176) or id.vaccine_certificate (0x7f0b055b).
         */
        public static final int certificate_layout = 0x7f0b010b;
        public static final int close_btn = 0x7f0b011b;
        public static final int close_button = 0x7f0b011c;
        public static final int collection_and_lottery = 0x7f0b012b;
        public static final int concert = 0x7f0b012e;
        public static final int concert_color = 0x7f0b012f;
        /**
         * constraintLayout, constraintLayout2 and constraintLayout3 are three separate view IDs
         * (0x132 to 0x134). The trailing digits are part of the names.
         */
        public static final int constraintLayout = 0x7f0b0132;
        public static final int constraintLayout2 = 0x7f0b0133;
        public static final int constraintLayout3 = 0x7f0b0134;
        public static final int consume_button = 0x7f0b0135;
        /**
         * The four consumed_at entries (0x136 to 0x139) are separate views. Year, month-day and
         * time each have their own ID, under a consumed_at_layout ID.
         */
        public static final int consumed_at_layout = 0x7f0b0136;
        public static final int consumed_at_month_day = 0x7f0b0137;
        public static final int consumed_at_time = 0x7f0b0138;
        public static final int consumed_at_year = 0x7f0b0139;
        public static final int contents_replace_base_fragment = 0x7f0b0143;
        public static final int custom_close_button = 0x7f0b0150;
        public static final int date = 0x7f0b0154;
        public static final int date_container = 0x7f0b0155;
        public static final int date_information = 0x7f0b0156;
        /**
         * day1, day2, day_of_week1 and day_of_week2 run from 0x158 to 0x15b. They are declared
         * together with year1 and year2 far below (0x584, 0x585), which are not adjacent to them.
         */
        public static final int day1 = 0x7f0b0158;
        public static final int day2 = 0x7f0b0159;
        public static final int day_of_week1 = 0x7f0b015a;
        public static final int day_of_week2 = 0x7f0b015b;
        public static final int detail_button = 0x7f0b0168;
        public static final int dialog_message_text = 0x7f0b016c;
        public static final int dialog_message_text_supple = 0x7f0b016d;
        public static final int dialog_title_text = 0x7f0b016e;
        public static final int dotted_line = 0x7f0b0177;
        public static final int empty_ticket_image = 0x7f0b0190;
        public static final int empty_ticket_text1 = 0x7f0b0191;
        public static final int empty_ticket_text2 = 0x7f0b0192;
        public static final int end_date_container = 0x7f0b019a;
        /**
         * enter_message and enter_message_gatepass are two views (0x19e, 0x19f). The redisplay
         * entries that follow (0x1a0 to 0x1a3) are also separate views.
         */
        public static final int enter_message = 0x7f0b019e;
        public static final int enter_message_gatepass = 0x7f0b019f;
        public static final int enter_redisplay_blur = 0x7f0b01a0;
        public static final int enter_redisplay_button = 0x7f0b01a1;
        public static final int enter_redisplay_message1 = 0x7f0b01a2;
        public static final int enter_redisplay_message2 = 0x7f0b01a3;
        public static final int expanding_button = 0x7f0b01de;
        /**
         * The eight face_auth view IDs are consecutive (0x1df to 0x1e6). The face_pic entries
         * continue directly after them, at 0x1e7 to 0x1eb.
         */
        public static final int face_auth_blur = 0x7f0b01df;
        public static final int face_auth_camera_preview = 0x7f0b01e0;
        public static final int face_auth_fail = 0x7f0b01e1;
        public static final int face_auth_frame_image = 0x7f0b01e2;
        public static final int face_auth_indicator = 0x7f0b01e3;
        public static final int face_auth_loading = 0x7f0b01e4;
        public static final int face_auth_progress = 0x7f0b01e5;
        public static final int face_auth_success = 0x7f0b01e6;
        public static final int face_pic = 0x7f0b01e7;
        public static final int face_pic_frame = 0x7f0b01e8;
        public static final int face_pic_message = 0x7f0b01e9;
        public static final int face_pic_view = 0x7f0b01ea;
        public static final int face_register_button = 0x7f0b01eb;
        /**
         * The fail_*, loading_* and success_* trios each name a separate view per role. They are
         * not shared between those states.
         */
        public static final int fail_button = 0x7f0b01ed;
        public static final int fail_index = 0x7f0b01ee;
        public static final int fail_message = 0x7f0b01ef;
        /**
         * full_screen_background, full_screen_ticket_under and full_screen_ticket_upper (0x219 to
         * 0x21b) are different from under_container and upper_container (0x54c, 0x553).
         */
        public static final int full_screen_background = 0x7f0b0219;
        public static final int full_screen_ticket_under = 0x7f0b021a;
        public static final int full_screen_ticket_upper = 0x7f0b021b;
        public static final int gate = 0x7f0b021d;
        public static final int gate_label = 0x7f0b021e;
        public static final int gate_pass_enter = 0x7f0b021f;
        public static final int gatepass_recycler_view = 0x7f0b0220;
        public static final int gatepass_view = 0x7f0b0221;
        public static final int guidance = 0x7f0b022b;
        /**
         * The guideline IDs are named 1, 2, 4, 5 and 6, but their values 0x22c to 0x230 have no
         * gap. The number in a name cannot be used to work out its value.
         */
        public static final int guideline1 = 0x7f0b022c;
        public static final int guideline2 = 0x7f0b022d;
        public static final int guideline4 = 0x7f0b022e;
        public static final int guideline5 = 0x7f0b022f;
        public static final int guideline6 = 0x7f0b0230;
        public static final int header_cell_area = 0x7f0b0234;
        public static final int header_title = 0x7f0b0238;
        public static final int header_view = 0x7f0b0239;
        public static final int image_frame = 0x7f0b0264;
        /**
         * The include_* view IDs (0x276 to 0x27d) are separate from the layout.include_*
         * constants. For example, id.include_gatepass_footer is 0x7f0b0278, while
         * layout.include_gatepass_footer is 0x7f0e00bf.
         */
        public static final int include_enter_footer = 0x7f0b0276;
        public static final int include_footer = 0x7f0b0277;
        public static final int include_gatepass_footer = 0x7f0b0278;
        public static final int include_gatepass_header_cell = 0x7f0b0279;
        public static final int include_gatepass_navigation_bar = 0x7f0b027a;
        public static final int include_navigation_bar = 0x7f0b027b;
        public static final int include_smart_ticket_navigation_bar = 0x7f0b027c;
        public static final int include_smartticket_footer = 0x7f0b027d;
        public static final int include_stamp_check_main = 0x7f0b027e;
        public static final int include_ticket_list_navigation_bar = 0x7f0b027f;
        public static final int include_view_pager = 0x7f0b0280;
        /**
         * indicator, indicator2 and indicator_frame are consecutive view IDs (0x283 to 0x285).
         * They are unrelated to the indicator_* drawables.
         */
        public static final int indicator = 0x7f0b0283;
        public static final int indicator2 = 0x7f0b0284;
        public static final int indicator_frame = 0x7f0b0285;
        /**
         * The label_* view IDs skip 0x2a3 and 0x2a5 between entries, so label_name is not
         * label_date plus 1.
         */
        public static final int label_artist = 0x7f0b02a1;
        public static final int label_date = 0x7f0b02a2;
        public static final int label_name = 0x7f0b02a4;
        public static final int label_open = 0x7f0b02a6;
        public static final int label_seat = 0x7f0b02a7;
        public static final int label_start = 0x7f0b02a8;
        /**
         * label_start and label_start1 are two views (0x2a8, 0x2a9). start_time and start_time1
         * further down follow the same naming.
         */
        public static final int label_start1 = 0x7f0b02a9;
        public static final int label_venue = 0x7f0b02aa;
        public static final int last_inoculation_date = 0x7f0b02ad;
        public static final int left_button_area = 0x7f0b02d0;
        public static final int line_button = 0x7f0b02d6;
        public static final int line_text = 0x7f0b02d7;
        public static final int linearLayout = 0x7f0b02d9;
        public static final int linearLayout2 = 0x7f0b02da;
        public static final int loading_image = 0x7f0b02e4;
        public static final int loading_index = 0x7f0b02e5;
        public static final int loading_message = 0x7f0b02e7;
        public static final int logo_rotation = 0x7f0b02ea;
        /**
         * long_collection and long_lottery, together with short_collection, short_collection_base
         * and short_lottery at 0x472 to 0x474, are view IDs that share names with drawables.
         * Mixing the two groups would name the wrong resource.
         */
        public static final int long_collection = 0x7f0b02eb;
        public static final int long_lottery = 0x7f0b02ec;
        public static final int mail_text = 0x7f0b02ee;
        public static final int main_button = 0x7f0b02ef;
        public static final int main_cell_area = 0x7f0b02f0;
        public static final int main_cell_blur = 0x7f0b02f1;
        public static final int margin = 0x7f0b02f7;
        public static final int mask_image = 0x7f0b02fb;
        public static final int message = 0x7f0b0321;
        public static final int message1 = 0x7f0b0322;
        public static final int message2 = 0x7f0b0323;
        public static final int message3 = 0x7f0b0324;
        public static final int mirror_button = 0x7f0b0328;
        public static final int mypage_replace_base_fragment = 0x7f0b034d;
        public static final int name = 0x7f0b034e;
        public static final int name_and_seats = 0x7f0b034f;
        public static final int navigation_bar = 0x7f0b0358;
        public static final int navigation_main_layout = 0x7f0b0360;
        public static final int negative_button = 0x7f0b0361;
        public static final int new_collection_list_button = 0x7f0b0368;
        /**
         * openTime (0x37e) and open_time (0x38d) are distinct view IDs. Code must use the exact
         * name that matches the ID set in the layout.
         */
        public static final int openTime = 0x7f0b037e;
        public static final int open_time = 0x7f0b038d;
        public static final int order_name = 0x7f0b038e;
        public static final int order_user = 0x7f0b038f;
        public static final int oval_left = 0x7f0b0393;
        public static final int oval_right = 0x7f0b0394;
        /**
         * parent_ticket_list_fragment (0x3a0) is a view ID, while
         * layout.fragment_parent_ticket_list (0x7f0e009a) names a layout. They have different
         * prefixes and are used in different calls.
         */
        public static final int parent_ticket_list_fragment = 0x7f0b03a0;
        public static final int pass_code_button = 0x7f0b03a1;
        public static final int pass_code_enter = 0x7f0b03a2;
        public static final int passcode_edit_text = 0x7f0b03a3;
        public static final int passed_image = 0x7f0b03a4;
        public static final int positive_button = 0x7f0b03cc;
        public static final int privilege = 0x7f0b03d1;
        public static final int progressBar = 0x7f0b03e3;
        /**
         * The qr_* view IDs (0x3e8 to 0x3f2) are not contiguous, because 0x3ea, 0x3ec and 0x3f0
         * are skipped between entries.
         */
        public static final int qr_check_name = 0x7f0b03e8;
        public static final int qr_check_seat = 0x7f0b03e9;
        public static final int qr_code = 0x7f0b03eb;
        public static final int qr_face_pic = 0x7f0b03ed;
        public static final int qr_face_pic_frame = 0x7f0b03ee;
        public static final int qr_face_pic_message = 0x7f0b03ef;
        public static final int qr_image = 0x7f0b03f1;
        public static final int qr_image_frame = 0x7f0b03f2;
        public static final int receive_ticket_img = 0x7f0b03f7;
        public static final int refresh = 0x7f0b03fe;
        public static final int reload_button = 0x7f0b03ff;
        public static final int right_button_area = 0x7f0b0407;
        public static final int seat = 0x7f0b043c;
        public static final int seat_info = 0x7f0b043d;
        public static final int seat_name = 0x7f0b043e;
        public static final int seat_type = 0x7f0b043f;
        public static final int see_ticket = 0x7f0b0442;
        public static final int select_image = 0x7f0b0446;
        public static final int selected_ticket_count = 0x7f0b045a;
        public static final int send_ticket_tap = 0x7f0b045c;
        public static final int separation_line = 0x7f0b045d;
        public static final int separation_line1 = 0x7f0b045e;
        public static final int short_collection = 0x7f0b0472;
        public static final int short_collection_base = 0x7f0b0473;
        public static final int short_lottery = 0x7f0b0474;
        public static final int slide_bg_view = 0x7f0b047e;
        public static final int slide_view = 0x7f0b047f;
        /**
         * The smart_ticket_* view IDs (0x480 to 0x483) run straight on from slide_view (0x47f).
         * Membership in a family cannot be told from the value alone.
         */
        public static final int smart_ticket_blur = 0x7f0b0480;
        public static final int smart_ticket_main_layout = 0x7f0b0481;
        public static final int smart_ticket_recycler_view = 0x7f0b0482;
        public static final int smart_ticket_recycler_view_parent = 0x7f0b0483;
        public static final int special_event = 0x7f0b0491;
        public static final int special_event_enter = 0x7f0b0492;
        /**
         * The stamp_* view IDs fill 0x4a0 to 0x4a7. stamp_circle here (0x7f0b04a3) is a view,
         * while drawable.stamp_circle (0x7f0802b6) is an image.
         */
        public static final int stamp_check_main_layout = 0x7f0b04a0;
        public static final int stamp_check_name = 0x7f0b04a1;
        public static final int stamp_check_seats = 0x7f0b04a2;
        public static final int stamp_circle = 0x7f0b04a3;
        public static final int stamp_face_pic = 0x7f0b04a4;
        public static final int stamp_face_pic_message = 0x7f0b04a5;
        public static final int stamp_img = 0x7f0b04a6;
        public static final int stamp_view = 0x7f0b04a7;
        /**
         * start_date_container is 0x4af and is declared before startTime at 0x4ab. Declaration
         * order and value order differ in this group.
         */
        public static final int start_date_container = 0x7f0b04af;
        /**
         * startTime (0x4ab) and start_time (0x4b0) are distinct view IDs, like openTime and
         * open_time above.
         */
        public static final int startTime = 0x7f0b04ab;
        public static final int start_time = 0x7f0b04b0;
        public static final int start_time1 = 0x7f0b04b1;
        public static final int status_bar_margin_area = 0x7f0b04b7;
        public static final int status_message = 0x7f0b04b8;
        public static final int success_image = 0x7f0b04c4;
        public static final int success_index = 0x7f0b04c5;
        public static final int success_message = 0x7f0b04c6;
        public static final int swiper_for_webview = 0x7f0b04cc;
        public static final int tab_layout = 0x7f0b04d1;
        public static final int term_mark = 0x7f0b04df;
        public static final int textView = 0x7f0b04e9;
        /**
         * thumbnail (0x4f9) is a view ID. It is separate from the colour
         * thumbnail_background_default and the drawable ticket_list_thumbnail_bg.
         */
        public static final int thumbnail = 0x7f0b04f9;
        /**
         * The ticket_* view IDs fill 0x501 to 0x511 without a gap, and tickets_count follows at
         * 0x512. ticket_count (0x502) and tickets_count (0x512) are different views.
         */
        public static final int ticket_background = 0x7f0b0501;
        public static final int ticket_count = 0x7f0b0502;
        public static final int ticket_detail = 0x7f0b0503;
        public static final int ticket_details = 0x7f0b0504;
        public static final int ticket_footer_button_area = 0x7f0b0505;
        public static final int ticket_icon_root = 0x7f0b0506;
        public static final int ticket_img = 0x7f0b0507;
        public static final int ticket_list_recycler_view = 0x7f0b0508;
        public static final int ticket_logo = 0x7f0b0509;
        public static final int ticket_notice = 0x7f0b050a;
        public static final int ticket_number = 0x7f0b050b;
        public static final int ticket_outline = 0x7f0b050c;
        public static final int ticket_page_main_layout = 0x7f0b050d;
        public static final int ticket_price = 0x7f0b050e;
        public static final int ticket_receive = 0x7f0b050f;
        public static final int ticket_replace_base_fragment = 0x7f0b0510;
        public static final int ticket_web_view = 0x7f0b0511;
        public static final int tickets_count = 0x7f0b0512;
        public static final int time = 0x7f0b0513;
        public static final int time_container = 0x7f0b0514;
        public static final int today_text = 0x7f0b051d;
        public static final int tour = 0x7f0b0529;
        public static final int tour_title = 0x7f0b052a;
        public static final int trade_ticket_tap = 0x7f0b052b;
        /**
         * tix_web_view (0x51b) and tix_webview_progress (0x51c) are declared after
         * trade_ticket_tap (0x52b), although their values are lower. This is another place where
         * source order does not follow value order.
         */
        public static final int tix_web_view = 0x7f0b051b;
        public static final int tix_webview_progress = 0x7f0b051c;
        public static final int under_container = 0x7f0b054c;
        public static final int unlock_button = 0x7f0b054f;
        public static final int upper_container = 0x7f0b0553;
        public static final int used_date = 0x7f0b0554;
        public static final int user_name = 0x7f0b0555;
        /**
         * The vaccine view IDs (0x558 to 0x55e) are declared in value order. vaccine_button and
         * vaccine_button_enter are separate views.
         */
        public static final int vaccine = 0x7f0b0558;
        public static final int vaccine_button = 0x7f0b0559;
        public static final int vaccine_button_enter = 0x7f0b055a;
        public static final int vaccine_certificate = 0x7f0b055b;
        public static final int vaccine_icon = 0x7f0b055c;
        public static final int vaccine_view = 0x7f0b055d;
        public static final int vaccine_view_frame = 0x7f0b055e;
        public static final int venue = 0x7f0b055f;
        public static final int view = 0x7f0b0563;
        /**
         * view (0x563) and view_pager (0x567) are separate IDs. include_view_pager (0x280) is a
         * third.
         */
        public static final int view_pager = 0x7f0b0567;
        public static final int wavy_line = 0x7f0b0572;
        /**
         * web_view and web_view_root are adjacent (0x573, 0x574). They are distinct from
         * ticket_web_view and tix_web_view.
         */
        public static final int web_view = 0x7f0b0573;
        public static final int web_view_root = 0x7f0b0574;
        /**
         * year1 and year2 are the highest view IDs here (0x584, 0x585). They pair with day1/day2
         * and day_of_week1/day_of_week2 by name only, not by value.
         */
        public static final int year1 = 0x7f0b0584;
        public static final int year2 = 0x7f0b0585;
    }

    /**
     * Integer resource IDs, prefix 0x7f0c. The group has a single entry.
     */
    public static final class integer {
        private integer() { }

        /**
         * The number itself lives in the integer resource, not in this constant. A caller reads it
         * through the platform's integer lookup, so it can be changed in resources without
         * touching this class.
         */
        public static final int mypage_timeout_millis = 0x7f0c004a;
    }

    /**
     * Layout resource IDs, prefix 0x7f0e. Each constant is passed where a layout is inflated. The
     * view IDs inside those layouts are the separate constants in the id group.
     */
    public static final class layout {
        private layout() { }

        /**
         * activity_qr_share (0x24) and fragment_qr_share (0x9d) are two separate layouts.
         * Inflating one does not include the other.
         */
        public static final int activity_qr_share = 0x7f0e0024;
        public static final int fragment_contents_replace_base = 0x7f0e008a;
        public static final int fragment_gatepass = 0x7f0e008d;
        public static final int fragment_mypage_replace_base = 0x7f0e0096;
        public static final int fragment_parent_ticket_list = 0x7f0e009a;
        public static final int fragment_qr_check = 0x7f0e009b;
        public static final int fragment_qr_share = 0x7f0e009d;
        public static final int fragment_smartticket = 0x7f0e00a3;
        public static final int fragment_stamp_check = 0x7f0e00a5;
        public static final int fragment_ticket_list = 0x7f0e00a6;
        public static final int fragment_ticket_page = 0x7f0e00a7;
        public static final int fragment_ticket_replace_base = 0x7f0e00a8;
        /**
         * The spelling tickte is part of this name, and the constant must be used exactly as
         * written to reach 0x7f0e00a9.
         */
        public static final int fragment_tickte_login_web_view_tix = 0x7f0e00a9;
        public static final int fragment_tix_webview = 0x7f0e00aa;
        public static final int fragment_vaccine_unlock = 0x7f0e00ab;
        public static final int fragment_view_pager_tix = 0x7f0e00ac;
        public static final int fragment_web_view_bottom_sheet = 0x7f0e00af;
        /**
         * The include_* layouts run from 0xbe to 0xce without a gap. Each is a separate layout
         * file, and the view IDs with the same name prefix belong to the id group.
         */
        public static final int include_gatepass_cell = 0x7f0e00be;
        public static final int include_gatepass_footer = 0x7f0e00bf;
        public static final int include_gatepass_header = 0x7f0e00c0;
        public static final int include_gatepass_slide_view = 0x7f0e00c1;
        public static final int include_navigation_bar_tix = 0x7f0e00c2;
        public static final int include_new_collection_cell = 0x7f0e00c3;
        public static final int include_qr_check = 0x7f0e00c4;
        public static final int include_smartticket_header_cell = 0x7f0e00c5;
        public static final int include_smartticket_main_cell = 0x7f0e00c6;
        public static final int include_smartticket_sub_cell = 0x7f0e00c7;
        public static final int include_stamp_check = 0x7f0e00c8;
        public static final int include_stamp_check_footer = 0x7f0e00c9;
        public static final int include_ticket_page = 0x7f0e00ca;
        public static final int include_ticket_page_footer = 0x7f0e00cb;
        public static final int include_ticket_page_full_screen = 0x7f0e00cc;
        public static final int include_ticket_sub_cell = 0x7f0e00cd;
        public static final int include_vaccine_unlock = 0x7f0e00ce;
        /**
         * The view_* layouts (0x16d to 0x176) skip 0x170. view_custom_dialog_tix is 0x16e and
         * view_custom_dialog2_tix is 0x16d, so the 2 suffix does not mean a higher value.
         */
        public static final int view_custom_dialog2_tix = 0x7f0e016d;
        public static final int view_custom_dialog_tix = 0x7f0e016e;
        public static final int view_custom_dialog_vaccine_tix = 0x7f0e016f;
        public static final int view_scroll_custom_dialog_tix = 0x7f0e0171;
        public static final int view_share_dialog_tix = 0x7f0e0172;
        public static final int view_smartticket_blur = 0x7f0e0173;
        public static final int view_ticket_list_cell = 0x7f0e0174;
        public static final int view_ticket_page_blur = 0x7f0e0175;
        public static final int view_vaccine_certificate = 0x7f0e0176;
    }

    /**
     * String resource IDs, prefix 0x7f14. Only the IDs are stored here. The text comes from the
     * string resources at runtime and can vary by locale, so nothing here fixes what any entry
     * reads.
     */
    public static final class string {
        private string() { }

        /**
         * Upper-case names are used as written. The two entries are the first string IDs, 0 and 1.
         */
        public static final int COMPILATION_PENDING_INTENT = 0x7f140000;
        public static final int REDILECT_OIDC = 0x7f140001;
        public static final int back_info_url = 0x7f14002b;
        /**
         * The blur_* string IDs run from 0x2c to 0x4f without a gap. Their short and long
         * variants, such as blur_cancel_btn and blur_cancel_short_btn, are separate strings, and
         * the caller picks one.
         */
        public static final int blur_button_distribution_cancel = 0x7f14002c;
        public static final int blur_button_shared_cancel = 0x7f14002d;
        public static final int blur_button_trading_cancel = 0x7f14002e;
        public static final int blur_cancel_btn = 0x7f14002f;
        public static final int blur_cancel_exp_date = 0x7f140030;
        public static final int blur_cancel_index = 0x7f140031;
        public static final int blur_cancel_message1 = 0x7f140032;
        public static final int blur_cancel_message2 = 0x7f140033;
        public static final int blur_cancel_message_companion = 0x7f140034;
        public static final int blur_cancel_message_companion_short = 0x7f140035;
        public static final int blur_cancel_short_btn = 0x7f140036;
        public static final int blur_distribution_canceled = 0x7f140037;
        public static final int blur_general_distributed = 0x7f140038;
        public static final int blur_general_mirror_received = 0x7f140039;
        public static final int blur_general_sent = 0x7f14003a;
        public static final int blur_general_shared = 0x7f14003b;
        public static final int blur_general_sharing = 0x7f14003c;
        public static final int blur_general_trade_title = 0x7f14003d;
        public static final int blur_general_trade_title_short = 0x7f14003e;
        public static final int blur_general_trading = 0x7f14003f;
        public static final int blur_general_wait_return = 0x7f140040;
        public static final int blur_general_wait_return_message = 0x7f140041;
        public static final int blur_general_wait_return_trade = 0x7f140042;
        public static final int blur_mirror_contact = 0x7f140043;
        public static final int blur_mirror_message1 = 0x7f140044;
        public static final int blur_mirror_message2 = 0x7f140045;
        public static final int blur_mirror_message_receive = 0x7f140046;
        public static final int blur_reenter_btn = 0x7f140047;
        public static final int blur_reenter_message1 = 0x7f140048;
        public static final int blur_reenter_message2 = 0x7f140049;
        public static final int blur_share_cancel_btn = 0x7f14004a;
        public static final int blur_share_cancel_short_btn = 0x7f14004b;
        public static final int blur_shared_canceled = 0x7f14004c;
        public static final int blur_trade_cancel_btn = 0x7f14004d;
        public static final int blur_trade_cancel_short_btn = 0x7f14004e;
        public static final int blur_trading_canceled = 0x7f14004f;
        /**
         * The bundle_key_* IDs (0x60 to 0x6a) are ordinary string resources. Any component that
         * writes with one of them and any component that reads with it must resolve the same ID,
         * or they will not match.
         */
        public static final int bundle_key_receive_ticket_dialog_tag = 0x7f140060;
        public static final int bundle_key_receive_ticket_load_type = 0x7f140061;
        public static final int bundle_key_receive_ticket_reload = 0x7f140062;
        public static final int bundle_key_receive_ticket_scheme_id = 0x7f140063;
        public static final int bundle_key_ticket_cid = 0x7f140064;
        public static final int bundle_key_ticket_dialog_tag = 0x7f140065;
        public static final int bundle_key_ticket_order_no = 0x7f140066;
        public static final int bundle_key_ticket_position = 0x7f140067;
        public static final int bundle_key_ticket_precede_id = 0x7f140068;
        public static final int bundle_key_ticket_target_ids = 0x7f140069;
        public static final int bundle_key_ticket_tguard_id = 0x7f14006a;
        public static final int button_after = 0x7f14006b;
        public static final int button_cancel = 0x7f14006c;
        public static final int button_faceauth_timeout_restart = 0x7f14006d;
        public static final int button_ok = 0x7f14006e;
        public static final int button_received = 0x7f14006f;
        public static final int button_register = 0x7f140070;
        /**
         * The callback_action_* and callback_result_* entries are five consecutive strings (0x78
         * to 0x7c). Each one resolves to its own text.
         */
        public static final int callback_action_request_list_load = 0x7f140078;
        public static final int callback_action_set_page_title = 0x7f140079;
        public static final int callback_result_distributed = 0x7f14007a;
        public static final int callback_result_request_list_load = 0x7f14007b;
        public static final int callback_result_shared = 0x7f14007c;
        /**
         * The common_*_tix entries are not contiguous, with gaps for example between 0xa1 and
         * 0xb1. None can be reached from another by adding an offset.
         */
        public static final int common_agree_tix = 0x7f14009e;
        public static final int common_error_tix = 0x7f1400a0;
        public static final int common_failed_tix = 0x7f1400a1;
        public static final int common_loading_tix = 0x7f1400b1;
        public static final int common_logout_tix = 0x7f1400b2;
        public static final int common_maintenance_tix = 0x7f1400b3;
        public static final int common_registered_tix = 0x7f1400b7;
        public static final int common_reject_tix = 0x7f1400b8;
        public static final int common_success_tix = 0x7f1400bb;
        public static final int common_unregistered_tix = 0x7f1400bc;
        public static final int companion = 0x7f1400bd;
        public static final int date_while = 0x7f1400c4;
        /**
         * The dialog_message_* IDs start at 0xcf. Most are consecutive, but there is a jump from
         * 0xdb to 0xde. Each message must be named directly.
         */
        public static final int dialog_message_cloak_return = 0x7f1400cf;
        public static final int dialog_message_cloak_return_error = 0x7f1400d0;
        public static final int dialog_message_cloak_return_finish = 0x7f1400d1;
        public static final int dialog_message_confirm = 0x7f1400d2;
        public static final int dialog_message_confirm_placeholder = 0x7f1400d3;
        public static final int dialog_message_distribute_cancel = 0x7f1400d4;
        public static final int dialog_message_distribute_cancel_finish = 0x7f1400d5;
        public static final int dialog_message_distribute_cancel_multi = 0x7f1400d6;
        public static final int dialog_message_distribute_return = 0x7f1400d7;
        public static final int dialog_message_distribute_return_finish = 0x7f1400d8;
        public static final int dialog_message_faceauth_init_failed = 0x7f1400d9;
        public static final int dialog_message_faceauth_timeout = 0x7f1400da;
        public static final int dialog_message_logout = 0x7f1400db;
        public static final int dialog_message_network_error = 0x7f1400de;
        public static final int dialog_message_new_tickets = 0x7f1400df;
        public static final int dialog_message_open_map = 0x7f1400e0;
        public static final int dialog_message_passcode_wrong = 0x7f1400e1;
        public static final int dialog_message_pia_cloak = 0x7f1400e2;
        public static final int dialog_message_share_cancel = 0x7f1400e3;
        public static final int dialog_message_share_cancel_finish = 0x7f1400e4;
        public static final int dialog_message_share_cancel_multi = 0x7f1400e5;
        public static final int dialog_message_ticket_open_fail = 0x7f1400e6;
        public static final int dialog_message_trade_cancel = 0x7f1400e7;
        public static final int dialog_message_trade_cancel_finish = 0x7f1400e8;
        public static final int dialog_message_trade_cancel_multi = 0x7f1400e9;
        public static final int dialog_message_vaccinate = 0x7f1400ea;
        public static final int dialog_message_vaccinate_detail = 0x7f1400eb;
        /**
         * The dialog_tag_* and dialog_title_* entries (0xf6 to 0xfe) are strings like the rest,
         * resolved through the string lookup.
         */
        public static final int dialog_tag_return_cloak = 0x7f1400f6;
        public static final int dialog_tag_return_cloak_finish = 0x7f1400f7;
        public static final int dialog_title_confirm = 0x7f1400f8;
        public static final int dialog_title_consumption = 0x7f1400f9;
        public static final int dialog_title_error = 0x7f1400fa;
        public static final int dialog_title_faceauth_timeout = 0x7f1400fb;
        public static final int dialog_title_share = 0x7f1400fe;
        public static final int distribution_qr_message = 0x7f1400ff;
        public static final int distribution_qr_title = 0x7f140100;
        /**
         * This ID names a string resource. Code should not assume anything about its text from the
         * name.
         */
        public static final int empty_string = 0x7f140108;
        public static final int emtg_uri = 0x7f14012c;
        public static final int enter_already_entered = 0x7f14012d;
        public static final int enter_announce = 0x7f14012e;
        public static final int enter_selected = 0x7f14012f;
        public static final int enter_title = 0x7f140130;
        public static final int enter_used = 0x7f140131;
        public static final int event_kana_register = 0x7f140134;
        public static final int event_receive_tickets = 0x7f140135;
        /**
         * The face_auth_blur_* top and bottom messages each have default, failer and success
         * variants (0x16f to 0x175). The caller selects the variant.
         */
        public static final int face_auth_blur_bottom_message_default = 0x7f14016f;
        public static final int face_auth_blur_bottom_message_failer = 0x7f140170;
        public static final int face_auth_blur_bottom_message_success = 0x7f140171;
        public static final int face_auth_blur_button_failer = 0x7f140172;
        public static final int face_auth_blur_top_message_default = 0x7f140173;
        public static final int face_auth_blur_top_message_failer = 0x7f140174;
        public static final int face_auth_blur_top_message_success = 0x7f140175;
        public static final int face_auth_register_button = 0x7f140176;
        public static final int face_auth_register_dialog_message = 0x7f140177;
        public static final int face_pic_register_url = 0x7f140178;
        public static final int footer_button_send_ticket = 0x7f14018b;
        public static final int footer_button_trade_ticket = 0x7f14018c;
        public static final int footer_return = 0x7f14018d;
        public static final int footer_send = 0x7f14018e;
        public static final int footer_trade = 0x7f14018f;
        /**
         * The format_* entries (0x190 to 0x194) are string resources. Their patterns live in
         * resources, not here.
         */
        public static final int format_concert_date = 0x7f140190;
        public static final int format_date = 0x7f140191;
        public static final int format_time = 0x7f140192;
        public static final int format_ymdhm = 0x7f140193;
        public static final int format_ymdw = 0x7f140194;
        /**
         * The fragment_result_* strings are six consecutive IDs (0x195 to 0x19a). Paired producer
         * and consumer code must use the same constant.
         */
        public static final int fragment_result_distribution_cancel_end = 0x7f140195;
        public static final int fragment_result_distribution_return_end = 0x7f140196;
        public static final int fragment_result_request_list_first_load = 0x7f140197;
        public static final int fragment_result_request_list_load = 0x7f140198;
        public static final int fragment_result_return_cloak = 0x7f140199;
        public static final int fragment_result_return_ticket_list = 0x7f14019a;
        public static final int gate_label_tix = 0x7f14019b;
        public static final int hook_distribute = 0x7f1401ad;
        public static final int hook_share = 0x7f1401ae;
        public static final int is_displaying_memocolle = 0x7f1401b3;
        /**
         * The five lang_code_* strings (0x1b5 to 0x1b9) are separate from array.lang_code_list
         * (0x7f03000a). Editing one does not change the other.
         */
        public static final int lang_code_chinese_cn = 0x7f1401b5;
        public static final int lang_code_chinese_tw = 0x7f1401b6;
        public static final int lang_code_english = 0x7f1401b7;
        public static final int lang_code_japanese = 0x7f1401b8;
        public static final int lang_code_korean = 0x7f1401b9;
        public static final int line_break_string = 0x7f1401cd;
        public static final int local_error_page = 0x7f1401d0;
        public static final int local_menu_page = 0x7f1401d1;
        public static final int loginString = 0x7f1401d2;
        public static final int logout_url = 0x7f1401d3;
        /**
         * memocolle_query1 to memocolle_query3 are consecutive (0x1fe to 0x200), and memocolle_url
         * follows at 0x201. They are four independent strings.
         */
        public static final int memocolle_query1 = 0x7f1401fe;
        public static final int memocolle_query2 = 0x7f1401ff;
        public static final int memocolle_query3 = 0x7f140200;
        public static final int memocolle_url = 0x7f140201;
        /**
         * The modal_* strings (0x209 to 0x20e) are declared in alphabetical order, which here
         * matches value order.
         */
        public static final int modal_memocolle = 0x7f140209;
        public static final int modal_qr_fragment = 0x7f14020a;
        public static final int modal_receive = 0x7f14020b;
        public static final int modal_register_name = 0x7f14020c;
        public static final int modal_send = 0x7f14020d;
        public static final int modal_trade = 0x7f14020e;
        /**
         * mypage_iv and mypage_k are used as written. They are two adjacent string IDs (0x255,
         * 0x256).
         */
        public static final int mypage_iv = 0x7f140255;
        public static final int mypage_k = 0x7f140256;
        public static final int name_format = 0x7f140257;
        public static final int name_sir = 0x7f140258;
        public static final int open_agree_url = 0x7f140267;
        public static final int open_reject_url = 0x7f140268;
        public static final int receive_number_url = 0x7f14028b;
        public static final int receive_unopen_url = 0x7f14028c;
        public static final int register_kana_name = 0x7f14028d;
        /**
         * The scheme_param_distribute and scheme_param_share strings are adjacent (0x296, 0x297).
         * hook_distribute and hook_share (0x1ad, 0x1ae) are a separate pair.
         */
        public static final int scheme_param_distribute = 0x7f140296;
        public static final int scheme_param_share = 0x7f140297;
        public static final int seat_info_after = 0x7f1402a0;
        public static final int seat_info_after_date = 0x7f1402a1;
        public static final int seat_info_consume = 0x7f1402a2;
        public static final int share_message = 0x7f1402ac;
        public static final int sms_url = 0x7f1402b2;
        public static final int string_default_tix = 0x7f1402bd;
        public static final int string_fellow_tix = 0x7f1402be;
        /**
         * The ticket_* strings fill 0x2c7 to 0x2db. ticket_count here (0x7f1402c8) is a string,
         * while id.ticket_count (0x7f0b0502) is a view.
         */
        public static final int ticket_cell_open_ticket = 0x7f1402c7;
        public static final int ticket_count = 0x7f1402c8;
        public static final int ticket_distribution_url = 0x7f1402c9;
        public static final int ticket_face_back_off = 0x7f1402ca;
        public static final int ticket_face_concert_detail = 0x7f1402cb;
        public static final int ticket_face_consume_at = 0x7f1402cc;
        public static final int ticket_face_fp_message_companion = 0x7f1402cd;
        public static final int ticket_face_ticket_number = 0x7f1402ce;
        public static final int ticket_face_ticket_price = 0x7f1402cf;
        public static final int ticket_face_title = 0x7f1402d0;
        public static final int ticket_index_other = 0x7f1402d1;
        public static final int ticket_index_today = 0x7f1402d2;
        public static final int ticket_list_default_start_label = 0x7f1402d3;
        public static final int ticket_list_empty_message = 0x7f1402d4;
        public static final int ticket_list_feature = 0x7f1402d5;
        public static final int ticket_list_past = 0x7f1402d6;
        public static final int ticket_list_receive = 0x7f1402d7;
        public static final int ticket_list_title = 0x7f1402d8;
        public static final int ticket_page_label_open2 = 0x7f1402d9;
        public static final int ticket_page_label_start2 = 0x7f1402da;
        public static final int ticket_trade_url = 0x7f1402db;
        /**
         * soltara_web_domain_prod is 0x2e8, and the trade_* strings follow from 0x2ed. The value
         * range between them is not covered by any constant here.
         */
        public static final int soltara_web_domain_prod = 0x7f1402e8;
        /**
         * The trade_* strings (0x2ed to 0x2f7) are eleven separate entries. They are read one by
         * one through the string lookup, and no value here joins them together.
         */
        public static final int trade_header_k = 0x7f1402ed;
        public static final int trade_host_prod = 0x7f1402ee;
        public static final int trade_k_format = 0x7f1402ef;
        public static final int trade_param_format = 0x7f1402f0;
        public static final int trade_param_from = 0x7f1402f1;
        public static final int trade_param_from_value = 0x7f1402f2;
        public static final int trade_param_order_no = 0x7f1402f3;
        public static final int trade_param_t = 0x7f1402f4;
        public static final int trade_param_tid = 0x7f1402f5;
        public static final int trade_path = 0x7f1402f6;
        public static final int trade_scheme = 0x7f1402f7;
        /**
         * The vaccinate_* strings run from 0x2fc to 0x301 without a gap. vaccinate_unlock_message1
         * to message3 are 0x2fe to 0x300.
         */
        public static final int vaccinate_certificate_last_inoculation = 0x7f1402fc;
        public static final int vaccinate_register_url = 0x7f1402fd;
        public static final int vaccinate_unlock_message1 = 0x7f1402fe;
        public static final int vaccinate_unlock_message2 = 0x7f1402ff;
        public static final int vaccinate_unlock_message3 = 0x7f140300;
        public static final int vaccinate_unlock_title = 0x7f140301;
        /**
         * The wod_* IDs are in alphabetical order, not weekday order: friday 0x306, monday 0x307,
         * ..., wednesday 0x30c. For example, wod_sunday (0x309) plus 1 is wod_thursday, not
         * Monday. A day-to-string mapping must name each constant.
         */
        public static final int wod_friday = 0x7f140306;
        public static final int wod_monday = 0x7f140307;
        public static final int wod_saturday = 0x7f140308;
        public static final int wod_sunday = 0x7f140309;
        public static final int wod_thursday = 0x7f14030a;
        public static final int wod_tuesday = 0x7f14030b;
        public static final int wod_wednesday = 0x7f14030c;
    }

    /**
     * Style resource IDs, prefix 0x7f15. The entries are far apart (0x173 to 0x4f1), so each style
     * is named directly.
     */
    public static final class style {
        private style() { }

        public static final int MyModalStyle = 0x7f150173;
        public static final int RoundBottomSheetDialogTheme = 0x7f1501aa;
        public static final int TabText = 0x7f150205;
        /**
         * manualPasscode is a style ID and is used exactly as named.
         */
        public static final int manualPasscode = 0x7f1504f1;
    }

    /**
     * Unlike the other groups, this one holds an attribute-ID array and index constants, not
     * resource IDs. The indices are positions in the array, starting at 0.
     */
    public static final class styleable {
        private styleable() { }

        /**
         * Holds the three attr constants in ascending order, at positions 0 to 2. The array is
         * built from literals rather than from attr.*, so each literal must be kept equal to its
         * attr constant by hand.
         */
        public static final int[] TextViewWrap = new int[]{
            0x7f04004e,
            0x7f040050,
            0x7f040053
        };
        /**
         * Index 0 selects 0x7f04004e, which is attr.autoSizeMaxTextSizeSelf. If elements of
         * TextViewWrap are reordered, these indices have to be renumbered to match.
         */
        public static final int TextViewWrap_autoSizeMaxTextSizeSelf = 0x0000000;
        /**
         * Index 1 selects 0x7f040050, which is attr.autoSizeMinTextSizeSelf. That is the middle
         * element, between the max and text entries.
         */
        public static final int TextViewWrap_autoSizeMinTextSizeSelf = 0x0000001;
        /**
         * Index 2 selects 0x7f040053, which is attr.autoSizeTextSelf. It is the last element, so
         * an index of 3 or more is outside TextViewWrap.
         */
        public static final int TextViewWrap_autoSizeTextSelf = 0x0000002;
    }
}
