/*
 * Declares integer identifiers named after views and layout attribute values as compile-time
 * constants, so other code can refer to them by field name. The class has only static final int
 * fields and no methods; javac copies each value into every class that reads it, so a changed
 * number reaches callers only after they are recompiled.
 */
package com.paytm.intentupi;

public final class ViewIds {

        /**
         * These first four entries come ahead of the rest and are not in numeric order with them;
         * imgAppIcon's value, for example, falls between entries listed much further down.
         */
        public static final int imgAppIcon = 2131362432;

        public static final int rv_apps = 2131363167;

        public static final int txtAmount = 2131363686;

        public static final int txtAppName = 2131363687;

        public static final int action0 = 2131361876;

        public static final int action_bar = 2131361880;

        public static final int action_bar_activity_content = 2131361881;

        public static final int action_bar_container = 2131361882;

        public static final int action_bar_root = 2131361883;

        public static final int action_bar_spinner = 2131361884;

        public static final int action_bar_subtitle = 2131361885;

        public static final int action_bar_title = 2131361886;

        public static final int action_container = 2131361887;

        public static final int action_context_bar = 2131361888;

        public static final int action_divider = 2131361889;

        public static final int action_image = 2131361890;

        public static final int action_menu_divider = 2131361891;

        public static final int action_menu_presenter = 2131361892;

        public static final int action_mode_bar = 2131361893;

        public static final int action_mode_bar_stub = 2131361894;

        public static final int action_mode_close_button = 2131361895;

        public static final int action_text = 2131361897;

        public static final int actions = 2131361898;

        public static final int activity_chooser_view_content = 2131361899;

        public static final int add = 2131361907;

        public static final int alertTitle = 2131361912;

        public static final int async = 2131361931;

        public static final int auto = 2131361933;

        public static final int barrier = 2131361947;

        public static final int blocking = 2131361953;

        public static final int bottom = 2131361956;

        public static final int buttonPanel = 2131362022;

        public static final int cancel_action = 2131362037;

        public static final int center = 2131362071;

        public static final int chains = 2131362077;

        public static final int checkbox = 2131362080;

        public static final int chronometer = 2131362091;

        public static final int container = 2131362134;

        public static final int contentPanel = 2131362139;

        public static final int coordinator = 2131362145;

        public static final int custom = 2131362151;

        public static final int customPanel = 2131362152;

        public static final int decor_content_parent = 2131362165;

        public static final int default_activity_button = 2131362166;

        public static final int design_bottom_sheet = 2131362179;

        public static final int design_menu_item_action_area = 2131362180;

        public static final int design_menu_item_action_area_stub = 2131362181;

        public static final int design_menu_item_text = 2131362182;

        public static final int design_navigation_view = 2131362183;

        public static final int dimensions = 2131362187;

        public static final int direct = 2131362188;

        public static final int edit_query = 2131362215;

        public static final int end = 2131362225;

        public static final int end_padder = 2131362227;

        public static final int expand_activities_button = 2131362333;

        public static final int expanded_menu = 2131362336;

        public static final int fill = 2131362348;

        public static final int fixed = 2131362366;

        public static final int forever = 2131362378;

        public static final int ghost_view = 2131362390;

        public static final int gone = 2131362396;

        public static final int home = 2131362409;

        public static final int icon = 2131362417;

        public static final int icon_group = 2131362418;

        public static final int image = 2131362425;

        public static final int info = 2131362465;

        public static final int invisible = 2131362490;

        public static final int italic = 2131362492;

        public static final int item_touch_helper_previous_elevation = 2131362497;

        public static final int left = 2131362610;

        public static final int line1 = 2131362616;

        public static final int line3 = 2131362617;

        public static final int listMode = 2131362621;

        public static final int list_item = 2131362622;

        public static final int masked = 2131362728;

        public static final int media_actions = 2131362805;

        public static final int message = 2131362809;

        public static final int mini = 2131362812;

        public static final int multiply = 2131362899;

        public static final int navigation_header_container = 2131362907;

        public static final int none = 2131362917;

        public static final int normal = 2131362918;

        public static final int notification_background = 2131362920;

        public static final int notification_main_column = 2131362921;

        public static final int notification_main_column_container = 2131362922;

        public static final int packed = 2131362939;

        public static final int parallax = 2131362941;

        public static final int parent = 2131362942;

        public static final int parentPanel = 2131362943;

        public static final int parent_matrix = 2131362945;

        public static final int percent = 2131362968;

        public static final int pin = 2131362973;

        public static final int progress_circular = 2131362989;

        public static final int progress_horizontal = 2131362990;

        public static final int radio = 2131362994;

        public static final int right = 2131363023;

        public static final int right_icon = 2131363025;

        public static final int right_side = 2131363026;

        public static final int save_non_transition_alpha = 2131363176;

        public static final int screen = 2131363182;

        public static final int scrollIndicatorDown = 2131363184;

        public static final int scrollIndicatorUp = 2131363185;

        public static final int scrollView = 2131363186;

        public static final int scrollable = 2131363191;

        public static final int search_badge = 2131363193;

        public static final int search_bar = 2131363194;

        public static final int search_button = 2131363195;

        public static final int search_close_btn = 2131363196;

        public static final int search_edit_frame = 2131363197;

        public static final int search_go_btn = 2131363198;

        public static final int search_mag_icon = 2131363199;

        public static final int search_plate = 2131363200;

        public static final int search_src_text = 2131363201;

        public static final int search_voice_btn = 2131363202;

        public static final int select_dialog_listview = 2131363206;

        public static final int shortcut = 2131363217;

        public static final int snackbar_action = 2131363229;

        public static final int snackbar_text = 2131363230;

        public static final int spacer = 2131363240;

        public static final int split_action_bar = 2131363250;

        public static final int spread = 2131363251;

        public static final int spread_inside = 2131363252;

        public static final int src_atop = 2131363255;

        public static final int src_in = 2131363256;

        public static final int src_over = 2131363257;

        public static final int standard = 2131363258;

        public static final int start = 2131363259;

        public static final int status_bar_latest_event_content = 2131363270;

        public static final int submenuarrow = 2131363276;

        public static final int submit_area = 2131363277;

        public static final int tabMode = 2131363298;

        public static final int tag_transition_group = 2131363314;

        public static final int text = 2131363323;

        public static final int text2 = 2131363324;

        public static final int textSpacerNoButtons = 2131363326;

        public static final int textSpacerNoTitle = 2131363327;

        public static final int textinput_counter = 2131363347;

        public static final int textinput_error = 2131363348;

        public static final int time = 2131363357;

        public static final int title = 2131363358;

        public static final int titleDividerNoCustom = 2131363359;

        public static final int title_template = 2131363361;

        /**
         * top is listed before toolbar although its value is larger, so this list cannot be
         * searched or compared as if sorted by value.
         */
        public static final int top = 2131363383;

        public static final int toolbar = 2131363377;

        public static final int topPanel = 2131363385;

        public static final int touch_outside = 2131363387;

        public static final int transition_current_scene = 2131363391;

        public static final int transition_layout_save = 2131363392;

        public static final int transition_position = 2131363393;

        public static final int transition_scene_layoutid_cache = 2131363394;

        public static final int transition_transform = 2131363395;

        public static final int uniform = 2131363704;

        public static final int up = 2131363707;

        public static final int view_offset_helper = 2131363731;

        public static final int visible = 2131363740;

        public static final int wrap = 2131363752;

        public static final int wrap_content = 2131363753;
    }
