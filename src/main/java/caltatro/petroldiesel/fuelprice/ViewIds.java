/*
 * Holds a flat table of named int identifiers as public static final fields of one class, with no
 * methods and no mutable state. The values step up by one from 0x7f090000 to 0x7f0901ce in the
 * order the names are declared, so the 463 names map to 463 distinct values with no gaps. Most
 * fields get their value where they are declared and are compile-time constants. Seventeen are
 * declared blank and are assigned in the static initializer at the end. Callers only read the
 * fields; nothing changes after class initialization.
 */
package caltatro.petroldiesel.fuelprice;

/**
 * Declared final, so no subclass can add or shadow identifiers. No constructor is declared, so the
 * implicit public one exists, but an instance carries no data because every field is static.
 */
public final class ViewIds {

    /**
     * Declaration order is the sort order of the names by character code, and values follow that
     * order. The six upper-case names therefore come first, since 'A' to 'Z' precede every
     * lower-case letter: ALT gets the base value and SYM gets the base plus 5.
     */
    public static final int ALT = 0x7f090000;
    public static final int CTRL = 0x7f090001;
    public static final int FUNCTION = 0x7f090002;
    public static final int META = 0x7f090003;
    public static final int SHIFT = 0x7f090004;
    public static final int SYM = 0x7f090005;
    /**
     * acTvCity1 sorts before accessibility_action_clickable_span because its third character 'T'
     * has a lower code than 'c'. It therefore takes the base plus 6, and the two city names sit
     * just before the accessibility block.
     */
    public static final int acTvCity1 = 0x7f090006;
    public static final int acTvCity2 = 0x7f090007;
    public static final int accessibility_action_clickable_span = 0x7f090008;
    /**
     * Numeric suffixes sort as text, not as numbers: accessibility_custom_action_1 is followed by
     * _10 through _19 before _2 appears. So _2 is 0x7f090015 while _10 is 0x7f09000b. Adding an
     * index to accessibility_custom_action_0 gives the matching name only for indexes 0 and 1; for
     * example, _0 plus 2 gives 0x7f09000b, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f090009;
    public static final int accessibility_custom_action_1 = 0x7f09000a;
    public static final int accessibility_custom_action_10 = 0x7f09000b;
    public static final int accessibility_custom_action_11 = 0x7f09000c;
    public static final int accessibility_custom_action_12 = 0x7f09000d;
    public static final int accessibility_custom_action_13 = 0x7f09000e;
    public static final int accessibility_custom_action_14 = 0x7f09000f;
    public static final int accessibility_custom_action_15 = 0x7f090010;
    public static final int accessibility_custom_action_16 = 0x7f090011;
    public static final int accessibility_custom_action_17 = 0x7f090012;
    public static final int accessibility_custom_action_18 = 0x7f090013;
    public static final int accessibility_custom_action_19 = 0x7f090014;
    public static final int accessibility_custom_action_2 = 0x7f090015;
    public static final int accessibility_custom_action_20 = 0x7f090016;
    public static final int accessibility_custom_action_21 = 0x7f090017;
    public static final int accessibility_custom_action_22 = 0x7f090018;
    public static final int accessibility_custom_action_23 = 0x7f090019;
    public static final int accessibility_custom_action_24 = 0x7f09001a;
    public static final int accessibility_custom_action_25 = 0x7f09001b;
    public static final int accessibility_custom_action_26 = 0x7f09001c;
    public static final int accessibility_custom_action_27 = 0x7f09001d;
    public static final int accessibility_custom_action_28 = 0x7f09001e;
    public static final int accessibility_custom_action_29 = 0x7f09001f;
    public static final int accessibility_custom_action_3 = 0x7f090020;
    public static final int accessibility_custom_action_30 = 0x7f090021;
    public static final int accessibility_custom_action_31 = 0x7f090022;
    public static final int accessibility_custom_action_4 = 0x7f090023;
    public static final int accessibility_custom_action_5 = 0x7f090024;
    public static final int accessibility_custom_action_6 = 0x7f090025;
    public static final int accessibility_custom_action_7 = 0x7f090026;
    public static final int accessibility_custom_action_8 = 0x7f090027;
    public static final int accessibility_custom_action_9 = 0x7f090028;
    /**
     * action0 precedes action_bar because the digit '0' has a lower character code than '_'. It
     * takes the base plus 0x29, and the action_ names start right after it.
     */
    public static final int action0 = 0x7f090029;
    public static final int action_bar = 0x7f09002a;
    public static final int action_bar_activity_content = 0x7f09002b;
    public static final int action_bar_container = 0x7f09002c;
    public static final int action_bar_root = 0x7f09002d;
    public static final int action_bar_spinner = 0x7f09002e;
    public static final int action_bar_subtitle = 0x7f09002f;
    public static final int action_bar_title = 0x7f090030;
    /**
     * action_calculate_rates and calculate_rates are separate names with separate values,
     * 0x7f090031 and 0x7f090063. An equality test against one never matches the other.
     */
    public static final int action_calculate_rates = 0x7f090031;
    public static final int action_container = 0x7f090032;
    public static final int action_context_bar = 0x7f090033;
    public static final int action_divider = 0x7f090034;
    public static final int action_filter = 0x7f090035;
    public static final int action_history = 0x7f090036;
    public static final int action_image = 0x7f090037;
    public static final int action_menu_divider = 0x7f090038;
    public static final int action_menu_presenter = 0x7f090039;
    public static final int action_mode_bar = 0x7f09003a;
    public static final int action_mode_bar_stub = 0x7f09003b;
    public static final int action_mode_close_button = 0x7f09003c;
    public static final int action_remove_city = 0x7f09003d;
    public static final int action_send_feedback = 0x7f09003e;
    public static final int action_share = 0x7f09003f;
    public static final int action_text = 0x7f090040;
    public static final int action_trends = 0x7f090041;
    public static final int actions = 0x7f090042;
    public static final int activity_chooser_view_content = 0x7f090043;
    public static final int activity_filter = 0x7f090044;
    public static final int adLayout = 0x7f090045;
    public static final int adView = 0x7f090046;
    public static final int add = 0x7f090047;
    public static final int adjust_height = 0x7f090048;
    public static final int adjust_width = 0x7f090049;
    public static final int adsView = 0x7f09004a;
    public static final int alertTitle = 0x7f09004b;
    public static final int all = 0x7f09004c;
    public static final int always = 0x7f09004d;
    public static final int ampm_hitspace = 0x7f09004e;
    public static final int ampm_hitspace_end = 0x7f09004f;
    public static final int ampm_label = 0x7f090050;
    public static final int ampm_label_end = 0x7f090051;
    public static final int animation_view = 0x7f090052;
    public static final int animator = 0x7f090053;
    public static final int animator_end = 0x7f090054;
    /**
     * A name that is a prefix of another comes first, so appBarLayout takes 0x7f090055 and
     * appBarLayout_fuel_history takes the next value, 0x7f090056.
     */
    public static final int appBarLayout = 0x7f090055;
    public static final int appBarLayout_fuel_history = 0x7f090056;
    public static final int async = 0x7f090057;
    public static final int auto = 0x7f090058;
    public static final int barrier = 0x7f090059;
    public static final int beginning = 0x7f09005a;
    public static final int blocking = 0x7f09005b;
    public static final int bottom = 0x7f09005c;
    public static final int browser_actions_header_text = 0x7f09005d;
    public static final int browser_actions_menu_item_icon = 0x7f09005e;
    public static final int browser_actions_menu_item_text = 0x7f09005f;
    public static final int browser_actions_menu_items = 0x7f090060;
    public static final int browser_actions_menu_view = 0x7f090061;
    public static final int buttonPanel = 0x7f090062;
    public static final int calculate_rates = 0x7f090063;
    public static final int cancel = 0x7f090064;
    public static final int cancel_action = 0x7f090065;
    public static final int cb_dark = 0x7f090066;
    public static final int cb_diesel = 0x7f090067;
    public static final int cb_light = 0x7f090068;
    public static final int cb_petrol = 0x7f090069;
    public static final int center = 0x7f09006a;
    /**
     * Within the center group, upper-case continuations sort before the underscore: center,
     * centerCrop, centerInside, then center_horizontal. That order gives offsets 0x6a, 0x6b, 0x6c
     * and 0x6d above 0x7f090000.
     */
    public static final int centerCrop = 0x7f09006b;
    public static final int centerInside = 0x7f09006c;
    public static final int center_horizontal = 0x7f09006d;
    public static final int center_vertical = 0x7f09006e;
    public static final int center_view = 0x7f09006f;
    public static final int center_view_end = 0x7f090070;
    public static final int chains = 0x7f090071;
    public static final int checkbox = 0x7f090072;
    public static final int chronometer = 0x7f090073;
    public static final int city = 0x7f090074;
    public static final int cl_parent = 0x7f090075;
    public static final int clip_horizontal = 0x7f090076;
    public static final int clip_vertical = 0x7f090077;
    public static final int collapseActionView = 0x7f090078;
    public static final int companyNameSpinner = 0x7f090079;
    /**
     * companyTabs is a blank final: it has no value here and takes 0x7f09007a, the one value left
     * open between companyNameSpinner and container, from the static initializer. Because it has
     * no constant initializer, it is not a compile-time constant. Callers read it from this class
     * at run time, and the first such read triggers initialization of ViewIds, unlike reads of the
     * constant fields around it.
     */
    public static final int companyTabs;
    public static final int container = 0x7f09007b;
    public static final int content = 0x7f09007c;
    public static final int contentPanel = 0x7f09007d;
    public static final int coordinator = 0x7f09007e;
    public static final int currentPositionTextView = 0x7f09007f;
    public static final int custom = 0x7f090080;
    public static final int customPanel = 0x7f090081;
    public static final int customView_root = 0x7f090082;
    public static final int cvCity1 = 0x7f090083;
    public static final int cvCity2 = 0x7f090084;
    public static final int dark = 0x7f090085;
    public static final int dataBinding = 0x7f090086;
    public static final int dataView = 0x7f090087;
    public static final int dataViewsGroup = 0x7f090088;
    public static final int date = 0x7f090089;
    public static final int date_picker_day = 0x7f09008a;
    public static final int date_picker_day_end = 0x7f09008b;
    public static final int date_picker_header = 0x7f09008c;
    public static final int date_picker_month = 0x7f09008d;
    /**
     * date_picker_month_and_day lands between date_picker_month and date_picker_month_end because
     * "_a" sorts before "_e". The run is date_picker_month 0x7f09008d, date_picker_month_and_day
     * 0x7f09008e, date_picker_month_and_day_end 0x7f09008f, then date_picker_month_end 0x7f090090.
     */
    public static final int date_picker_month_and_day = 0x7f09008e;
    public static final int date_picker_month_and_day_end = 0x7f09008f;
    public static final int date_picker_month_end = 0x7f090090;
    public static final int date_picker_year = 0x7f090091;
    public static final int date_picker_year_end = 0x7f090092;
    public static final int day_picker_selected_date_layout = 0x7f090093;
    public static final int day_picker_selected_date_layout_end = 0x7f090094;
    public static final int decor_content_parent = 0x7f090095;
    public static final int default_activity_button = 0x7f090096;
    public static final int design_bottom_sheet = 0x7f090097;
    public static final int design_menu_item_action_area = 0x7f090098;
    public static final int design_menu_item_action_area_stub = 0x7f090099;
    public static final int design_menu_item_text = 0x7f09009a;
    public static final int design_navigation_view = 0x7f09009b;
    public static final int dialog_button = 0x7f09009c;
    public static final int diesel = 0x7f09009d;
    public static final int dieselPriceDownImageView = 0x7f09009e;
    public static final int dieselPriceLayout = 0x7f09009f;
    public static final int dieselPriceTextView = 0x7f0900a0;
    public static final int dieselPriceUpImageView = 0x7f0900a1;
    public static final int dimensions = 0x7f0900a2;
    public static final int direct = 0x7f0900a3;
    public static final int disableHome = 0x7f0900a4;
    public static final int disclaimerTextView = 0x7f0900a5;
    public static final int done_background = 0x7f0900a6;
    public static final int drawer = 0x7f0900a7;
    public static final int edit_query = 0x7f0900a8;
    public static final int end = 0x7f0900a9;
    public static final int end_date_group = 0x7f0900aa;
    public static final int end_padder = 0x7f0900ab;
    public static final int enterAlways = 0x7f0900ac;
    public static final int enterAlwaysCollapsed = 0x7f0900ad;
    public static final int errorAnimation = 0x7f0900ae;
    public static final int errorDescription = 0x7f0900af;
    public static final int errorLayout = 0x7f0900b0;
    public static final int errorTitle = 0x7f0900b1;
    public static final int exitUntilCollapsed = 0x7f0900b2;
    public static final int expand_activities_button = 0x7f0900b3;
    public static final int expanded_menu = 0x7f0900b4;
    public static final int fill = 0x7f0900b5;
    public static final int fill_horizontal = 0x7f0900b6;
    public static final int fill_vertical = 0x7f0900b7;
    public static final int filled = 0x7f0900b8;
    public static final int fitBottomStart = 0x7f0900b9;
    public static final int fitCenter = 0x7f0900ba;
    public static final int fitEnd = 0x7f0900bb;
    public static final int fitStart = 0x7f0900bc;
    public static final int fitXY = 0x7f0900bd;
    public static final int fixed = 0x7f0900be;
    public static final int focusCrop = 0x7f0900bf;
    public static final int forever = 0x7f0900c0;
    public static final int frame = 0x7f0900c1;
    public static final int ghost_view = 0x7f0900c2;
    public static final int gone = 0x7f0900c3;
    public static final int group_divider = 0x7f0900c4;
    public static final int groups = 0x7f0900c5;
    public static final int header = 0x7f0900c6;
    public static final int history_date_label = 0x7f0900c7;
    public static final int home = 0x7f0900c8;
    public static final int homeAsUp = 0x7f0900c9;
    public static final int homescreen = 0x7f0900ca;
    public static final int horizontalScrollView_fuel_history_item = 0x7f0900cb;
    public static final int hour_space = 0x7f0900cc;
    public static final int hour_space_end = 0x7f0900cd;
    public static final int hours = 0x7f0900ce;
    public static final int hours_end = 0x7f0900cf;
    public static final int icon = 0x7f0900d0;
    public static final int icon_group = 0x7f0900d1;
    public static final int icon_only = 0x7f0900d2;
    public static final int ifRoom = 0x7f0900d3;
    public static final int image = 0x7f0900d4;
    public static final int imageView_app_icon = 0x7f0900d5;
    public static final int imageView_overflow_icon = 0x7f0900d6;
    public static final int imageView_rate_app_view = 0x7f0900d7;
    public static final int imageView_space = 0x7f0900d8;
    public static final int info = 0x7f0900d9;
    public static final int invisible = 0x7f0900da;
    public static final int italic = 0x7f0900db;
    public static final int item_touch_helper_previous_elevation = 0x7f0900dc;
    /**
     * iv_back and the other iv_ names without an initializer take the values left open in this
     * run: 0x7f0900dd, 0x7f0900df, 0x7f0900e2 to 0x7f0900e4, 0x7f0900e6 and 0x7f0900e8. The iv_
     * block from iv_back to iv_trends therefore still counts up by one with no gap.
     */
    public static final int iv_back;
    public static final int iv_calender = 0x7f0900de;
    public static final int iv_done;
    public static final int iv_dot1 = 0x7f0900e0;
    public static final int iv_dot2 = 0x7f0900e1;
    public static final int iv_drawer;
    /**
     * iv_et1_cancel and iv_et2_cancel sort by their digit. Once the static initializer runs, they
     * hold 0x7f0900e3 and 0x7f0900e4 in that order.
     */
    public static final int iv_et1_cancel;
    public static final int iv_et2_cancel;
    public static final int iv_icon = 0x7f0900e5;
    public static final int iv_search;
    public static final int iv_simpleView = 0x7f0900e7;
    public static final int iv_trends;
    public static final int labeled = 0x7f0900e9;
    public static final int largeLabel = 0x7f0900ea;
    public static final int layout_diesel = 0x7f0900eb;
    public static final int layout_left = 0x7f0900ec;
    public static final int layout_petrol = 0x7f0900ed;
    public static final int layout_right = 0x7f0900ee;
    public static final int left = 0x7f0900ef;
    public static final int light = 0x7f0900f0;
    /**
     * line1 and line3 have consecutive values, 0x7f0900f1 and 0x7f0900f2. A value follows the
     * name's position in the list, and the digit inside a name has no bearing on it.
     */
    public static final int line1 = 0x7f0900f1;
    public static final int line3 = 0x7f0900f2;
    public static final int linear_diesel_type = 0x7f0900f3;
    public static final int linear_edit = 0x7f0900f4;
    public static final int linear_layout = 0x7f0900f5;
    public static final int linear_petrol_type = 0x7f0900f6;
    public static final int linear_root = 0x7f0900f7;
    public static final int listEmptyMessage = 0x7f0900f8;
    public static final int listMode = 0x7f0900f9;
    public static final int list_item = 0x7f0900fa;
    public static final int llContent = 0x7f0900fb;
    public static final int llRoot = 0x7f0900fc;
    /**
     * The four ll_ names from ll_datafound to ll_share are blank finals assigned 0x7f0900fd to
     * 0x7f090100 in the static initializer. They sit between llRoot at 0x7f0900fc and llyout_root
     * at 0x7f090101, because 'R' sorts before '_' and '_' sorts before 'y'.
     */
    public static final int ll_datafound;
    public static final int ll_like;
    public static final int ll_rate;
    public static final int ll_share;
    public static final int llyout_root = 0x7f090101;
    public static final int loader = 0x7f090102;
    public static final int logo = 0x7f090103;
    public static final int lottie_layer_name = 0x7f090104;
    public static final int masked = 0x7f090105;
    public static final int media_actions = 0x7f090106;
    public static final int message = 0x7f090107;
    public static final int messageTextView = 0x7f090108;
    public static final int middle = 0x7f090109;
    public static final int mini = 0x7f09010a;
    public static final int minutes = 0x7f09010b;
    public static final int minutes_end = 0x7f09010c;
    public static final int minutes_space = 0x7f09010d;
    public static final int minutes_space_end = 0x7f09010e;
    public static final int month_text_view = 0x7f09010f;
    public static final int mtrl_child_content_container = 0x7f090110;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090111;
    public static final int multiply = 0x7f090112;
    public static final int nav_comp_cities = 0x7f090113;
    public static final int nav_contact = 0x7f090114;
    public static final int nav_dashboard = 0x7f090115;
    public static final int nav_other_apps = 0x7f090116;
    public static final int nav_remove_ads = 0x7f090117;
    public static final int nav_setting = 0x7f090118;
    public static final int navigation = 0x7f090119;
    public static final int navigation_header_container = 0x7f09011a;
    /**
     * nestedScrollView is a blank final, so it cannot serve as a switch case label or as part of
     * another constant expression. An equality test with == works on it as on any int.
     */
    public static final int nestedScrollView;
    public static final int never = 0x7f09011c;
    public static final int next = 0x7f09011d;
    public static final int none = 0x7f09011e;
    public static final int normal = 0x7f09011f;
    public static final int notification_background = 0x7f090120;
    public static final int notification_main_column = 0x7f090121;
    public static final int notification_main_column_container = 0x7f090122;
    public static final int oilTypeSpinner = 0x7f090123;
    public static final int ok = 0x7f090124;
    public static final int onAttachStateChangeListener = 0x7f090125;
    public static final int onDateChanged = 0x7f090126;
    public static final int outline = 0x7f090127;
    public static final int packed = 0x7f090128;
    public static final int page_flipper = 0x7f090129;
    public static final int parallax = 0x7f09012a;
    public static final int parent = 0x7f09012b;
    public static final int parentPanel = 0x7f09012c;
    public static final int parent_matrix = 0x7f09012d;
    public static final int pb_loading = 0x7f09012e;
    public static final int percent = 0x7f09012f;
    public static final int petrol = 0x7f090130;
    public static final int petrolPriceDownImageView = 0x7f090131;
    public static final int petrolPriceLayout = 0x7f090132;
    public static final int petrolPriceTextView = 0x7f090133;
    public static final int petrolPriceUpImageView = 0x7f090134;
    /**
     * petrol_price follows the four petrolPrice names because 'P' has a lower code than '_'. The
     * petrolPrice names take 0x7f090131 to 0x7f090134, and petrol_price takes 0x7f090135.
     */
    public static final int petrol_price = 0x7f090135;
    public static final int pin = 0x7f090136;
    public static final int prLoading = 0x7f090137;
    public static final int previous = 0x7f090138;
    public static final int priceDownImageView = 0x7f090139;
    public static final int priceTextView = 0x7f09013a;
    public static final int priceUpImageView = 0x7f09013b;
    public static final int progressBar = 0x7f09013c;
    public static final int progress_circular = 0x7f09013d;
    public static final int progress_horizontal = 0x7f09013e;
    public static final int quantityEditText = 0x7f09013f;
    public static final int radio = 0x7f090140;
    public static final int recyclerView = 0x7f090141;
    public static final int restart = 0x7f090142;
    public static final int retryButton = 0x7f090143;
    public static final int reverse = 0x7f090144;
    /**
     * reyclerViewDiesel and reyclerViewPetrol sort under their spelling as written, after reverse
     * and before right. They therefore take 0x7f090145 and 0x7f090146.
     */
    public static final int reyclerViewDiesel = 0x7f090145;
    public static final int reyclerViewPetrol = 0x7f090146;
    public static final int right = 0x7f090147;
    public static final int right_icon = 0x7f090148;
    public static final int right_side = 0x7f090149;
    public static final int rootView = 0x7f09014a;
    public static final int rupeesEditText = 0x7f09014b;
    public static final int save_image_matrix = 0x7f09014c;
    public static final int save_non_transition_alpha = 0x7f09014d;
    public static final int save_scale_type = 0x7f09014e;
    public static final int screen = 0x7f09014f;
    public static final int scroll = 0x7f090150;
    public static final int scrollIndicatorDown = 0x7f090151;
    public static final int scrollIndicatorUp = 0x7f090152;
    public static final int scrollView = 0x7f090153;
    public static final int scrollable = 0x7f090154;
    public static final int searchEditText = 0x7f090155;
    public static final int search_badge = 0x7f090156;
    public static final int search_bar = 0x7f090157;
    public static final int search_button = 0x7f090158;
    public static final int search_close_btn = 0x7f090159;
    public static final int search_edit_frame = 0x7f09015a;
    public static final int search_go_btn = 0x7f09015b;
    public static final int search_mag_icon = 0x7f09015c;
    public static final int search_plate = 0x7f09015d;
    public static final int search_src_text = 0x7f09015e;
    public static final int search_voice_btn = 0x7f09015f;
    public static final int select_dialog_listview = 0x7f090160;
    public static final int selected = 0x7f090161;
    public static final int separator = 0x7f090162;
    public static final int separator_end = 0x7f090163;
    public static final int shortcut = 0x7f090164;
    public static final int showCustom = 0x7f090165;
    public static final int showHome = 0x7f090166;
    public static final int showTitle = 0x7f090167;
    public static final int smallLabel = 0x7f090168;
    public static final int snackbar_action = 0x7f090169;
    public static final int snackbar_text = 0x7f09016a;
    public static final int snap = 0x7f09016b;
    public static final int snapMargins = 0x7f09016c;
    public static final int spacer = 0x7f09016d;
    public static final int split_action_bar = 0x7f09016e;
    public static final int spread = 0x7f09016f;
    public static final int spread_inside = 0x7f090170;
    public static final int src_atop = 0x7f090171;
    public static final int src_in = 0x7f090172;
    public static final int src_over = 0x7f090173;
    public static final int srl_Refresh = 0x7f090174;
    public static final int standard = 0x7f090175;
    public static final int start = 0x7f090176;
    public static final int start_date_group = 0x7f090177;
    public static final int status_bar_latest_event_content = 0x7f090178;
    public static final int stretch = 0x7f090179;
    public static final int submenuarrow = 0x7f09017a;
    public static final int submit_area = 0x7f09017b;
    public static final int sv_image = 0x7f09017c;
    public static final int tabHost = 0x7f09017d;
    public static final int tabLayout = 0x7f09017e;
    public static final int tabMode = 0x7f09017f;
    public static final int tag_accessibility_actions = 0x7f090180;
    public static final int tag_accessibility_clickable_spans = 0x7f090181;
    public static final int tag_accessibility_heading = 0x7f090182;
    public static final int tag_accessibility_pane_title = 0x7f090183;
    public static final int tag_screen_reader_focusable = 0x7f090184;
    public static final int tag_transition_group = 0x7f090185;
    public static final int tag_unhandled_key_event_manager = 0x7f090186;
    public static final int tag_unhandled_key_listeners = 0x7f090187;
    public static final int text = 0x7f090188;
    public static final int text2 = 0x7f090189;
    public static final int textSpacerNoButtons = 0x7f09018a;
    public static final int textSpacerNoTitle = 0x7f09018b;
    public static final int textStart = 0x7f09018c;
    public static final int textView_later = 0x7f09018d;
    public static final int textView_rate_app = 0x7f09018e;
    public static final int textView_rate_app_text = 0x7f09018f;
    public static final int textView_remove_city = 0x7f090190;
    public static final int textView_send_feedback = 0x7f090191;
    public static final int textView_show_history = 0x7f090192;
    public static final int textWatcher = 0x7f090193;
    /**
     * text_input_password_toggle sorts ahead of textinput_counter because '_' has a lower code
     * than 'i', even though the two names differ only by that underscore. textWatcher comes before
     * both because 'W' precedes '_'.
     */
    public static final int text_input_password_toggle = 0x7f090194;
    public static final int textinput_counter = 0x7f090195;
    public static final int textinput_error = 0x7f090196;
    public static final int textinput_helper_text = 0x7f090197;
    public static final int time = 0x7f090198;
    public static final int time_display = 0x7f090199;
    public static final int time_display_background = 0x7f09019a;
    public static final int time_display_background_end = 0x7f09019b;
    public static final int time_display_end = 0x7f09019c;
    public static final int time_picker = 0x7f09019d;
    public static final int time_picker_dialog = 0x7f09019e;
    public static final int time_picker_end = 0x7f09019f;
    public static final int time_picker_header = 0x7f0901a0;
    public static final int time_picker_header_end = 0x7f0901a1;
    public static final int title = 0x7f0901a2;
    public static final int titleDividerNoCustom = 0x7f0901a3;
    public static final int title_template = 0x7f0901a4;
    public static final int toolbar = 0x7f0901a5;
    public static final int toolbar_fuel_history = 0x7f0901a6;
    public static final int top = 0x7f0901a7;
    public static final int topPanel = 0x7f0901a8;
    public static final int totalPositionTextView = 0x7f0901a9;
    public static final int touch_outside = 0x7f0901aa;
    public static final int transition_current_scene = 0x7f0901ab;
    public static final int transition_layout_save = 0x7f0901ac;
    public static final int transition_position = 0x7f0901ad;
    public static final int transition_scene_layoutid_cache = 0x7f0901ae;
    public static final int transition_transform = 0x7f0901af;
    public static final int trends_chart = 0x7f0901b0;
    public static final int tvCity = 0x7f0901b1;
    public static final int tvHyphen = 0x7f0901b2;
    public static final int tvHyphen1 = 0x7f0901b3;
    public static final int tvHyphen2 = 0x7f0901b4;
    public static final int tvState = 0x7f0901b5;
    public static final int tv_av_price1 = 0x7f0901b6;
    public static final int tv_av_price2 = 0x7f0901b7;
    /**
     * tv_data_not_found sorts after tv_av_price2 because 'd' follows 'a', and before tv_diesel
     * because 'a' precedes 'i'. Its value therefore falls between theirs.
     */
    public static final int tv_data_not_found;
    public static final int tv_diesel = 0x7f0901b9;
    public static final int tv_first_message = 0x7f0901ba;
    public static final int tv_petrol = 0x7f0901bb;
    public static final int tv_price1 = 0x7f0901bc;
    public static final int tv_price2 = 0x7f0901bd;
    /**
     * tv_sub_title, tv_title and txt_version are blank finals that take three consecutive values,
     * 0x7f0901be to 0x7f0901c0, from the static initializer. They fall between tv_price2 and
     * uniform.
     */
    public static final int tv_sub_title;
    public static final int tv_title;
    public static final int txt_version;
    public static final int uniform = 0x7f0901c1;
    public static final int unlabeled = 0x7f0901c2;
    public static final int up = 0x7f0901c3;
    public static final int useLogo = 0x7f0901c4;
    public static final int viewPager = 0x7f0901c5;
    public static final int view_1 = 0x7f0901c6;
    public static final int view_2 = 0x7f0901c7;
    public static final int view_indicator = 0x7f0901c8;
    public static final int view_offset_helper = 0x7f0901c9;
    public static final int visible = 0x7f0901ca;
    public static final int wide = 0x7f0901cb;
    public static final int withText = 0x7f0901cc;
    public static final int wrap = 0x7f0901cd;
    /**
     * wrap_content is last in sort order and holds the highest value, 0x7f0901ce. That is 0x1ce,
     * or 462, above the base, which matches its place as the 463rd name.
     */
    public static final int wrap_content = 0x7f0901ce;

    static {
        // Runs once, when ViewIds is first initialized, and gives each blank final its only value.
        // Java requires every blank static final to be assigned exactly once in the initializer,
        // so removing one of these lines, or assigning a field a second time, makes the class fail
        // to compile. Each assigned value fills the single gap left in the sequence at that
        // field's declared position.
        companyTabs = 0x7f09007a;
        iv_back = 0x7f0900dd;
        iv_done = 0x7f0900df;
        iv_drawer = 0x7f0900e2;
        iv_et1_cancel = 0x7f0900e3;
        iv_et2_cancel = 0x7f0900e4;
        iv_search = 0x7f0900e6;
        iv_trends = 0x7f0900e8;
        // The ll_ assignments give four consecutive values, 0x7f0900fd to 0x7f090100. The order of
        // statements in this block has no effect on the result, since no assignment reads another
        // field.
        ll_datafound = 0x7f0900fd;
        ll_like = 0x7f0900fe;
        ll_rate = 0x7f0900ff;
        ll_share = 0x7f090100;
        // nestedScrollView receives 0x7f09011b, between navigation_header_container at 0x7f09011a
        // and never at 0x7f09011c.
        nestedScrollView = 0x7f09011b;
        // tv_data_not_found gets 0x7f0901b8, which sits between tv_av_price2 at 0x7f0901b7 and
        // tv_diesel at 0x7f0901b9.
        tv_data_not_found = 0x7f0901b8;
        tv_sub_title = 0x7f0901be;
        tv_title = 0x7f0901bf;
        // txt_version, the last assignment, gets 0x7f0901c0. After it, every value from 0x7f090000
        // to 0x7f0901ce belongs to exactly one field, and no two fields share a value.
        txt_version = 0x7f0901c0;
    }

}
