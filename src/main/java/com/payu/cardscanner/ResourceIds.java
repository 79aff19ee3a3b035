/*
 * Holds int ids as public static final fields, with no methods and no instance state, so the class
 * serves only as a namespace for these numbers. Most fields get a constant initializer on their
 * own line. The four error_ ids and the two switch_to_ ids are blank finals, assigned once in the
 * static block at the end. No two fields share a value. Values rise down the main list, and the
 * static block's values fill gaps in it.
 */
package com.payu.cardscanner;

/**
 * String resource ids of the card scanner.
 */
public final class ResourceIds {

    /**
     * These six are blank finals, so they are not constant variables. Code that reads them
     * triggers initialization of this class and gets the value set in the static block at run
     * time, instead of having the number copied into its own bytecode. Unlike the fields below,
     * they cannot be used as case labels in a switch statement.
     */
    public static final int error_camera_permission_required;
    public static final int error_enable_permissions_from_settings;
    public static final int error_image_processing;
    public static final int error_user_cancelled;
    public static final int switch_to_landscape_card;
    public static final int switch_to_portrait_card;

    /**
     * Each field from here on has a constant initializer, so the Java compiler inlines its value
     * into every class that reads it. Changing a number here reaches other classes only when they
     * are recompiled too, which does not apply to the blank finals above.
     */
    public static final int abc_action_bar_home_description = 2131886093;
    public static final int abc_action_bar_up_description = 2131886094;
    public static final int abc_action_menu_overflow_description = 2131886095;
    public static final int abc_action_mode_done = 2131886096;
    public static final int abc_activity_chooser_view_see_all = 2131886097;
    public static final int abc_activitychooserview_choose_application = 2131886098;
    public static final int abc_capital_off = 2131886099;
    public static final int abc_capital_on = 2131886100;
    public static final int abc_menu_alt_shortcut_label = 2131886101;
    public static final int abc_menu_ctrl_shortcut_label = 2131886102;
    public static final int abc_menu_delete_shortcut_label = 2131886103;
    public static final int abc_menu_enter_shortcut_label = 2131886104;
    public static final int abc_menu_function_shortcut_label = 2131886105;
    public static final int abc_menu_meta_shortcut_label = 2131886106;
    public static final int abc_menu_shift_shortcut_label = 2131886107;
    public static final int abc_menu_space_shortcut_label = 2131886108;
    public static final int abc_menu_sym_shortcut_label = 2131886109;
    public static final int abc_prepend_shortcut_label = 2131886110;
    public static final int abc_search_hint = 2131886111;
    public static final int abc_searchview_description_clear = 2131886112;
    public static final int abc_searchview_description_query = 2131886113;
    public static final int abc_searchview_description_search = 2131886114;
    public static final int abc_searchview_description_submit = 2131886115;
    public static final int abc_searchview_description_voice = 2131886116;
    public static final int abc_shareactionprovider_share_with = 2131886117;
    public static final int abc_shareactionprovider_share_with_application = 2131886118;
    public static final int abc_toolbar_collapse_description = 2131886119;
    /**
     * Consecutive values stop here. add_a_card (2131886134) follows
     * abc_toolbar_collapse_description (2131886119) after a gap of 15, and later groups also start
     * after jumps. The list therefore cannot be rebuilt by counting up from the first value.
     */
    public static final int add_a_card = 2131886134;
    public static final int androidx_camera_default_config_provider = 2131886187;
    public static final int app_name = 2131886191;
    public static final int appbar_scrolling_view_behavior = 2131886192;
    public static final int bottom_sheet_behavior = 2131886207;
    public static final int bottomsheet_action_expand_halfway = 2131886208;
    public static final int character_counter_content_description = 2131886398;
    public static final int character_counter_overflowed_content_description = 2131886399;
    public static final int character_counter_pattern = 2131886400;
    public static final int chip_text = 2131886401;
    public static final int clear_text_end_icon_content_description = 2131886402;
    /**
     * The common_ names form one unbroken run, from 2131886424 up to 2131886441, one value per
     * name in listed order.
     */
    public static final int common_google_play_services_enable_button = 2131886424;
    public static final int common_google_play_services_enable_text = 2131886425;
    public static final int common_google_play_services_enable_title = 2131886426;
    public static final int common_google_play_services_install_button = 2131886427;
    public static final int common_google_play_services_install_text = 2131886428;
    public static final int common_google_play_services_install_title = 2131886429;
    public static final int common_google_play_services_notification_channel_name = 2131886430;
    public static final int common_google_play_services_notification_ticker = 2131886431;
    public static final int common_google_play_services_unknown_issue = 2131886432;
    public static final int common_google_play_services_unsupported_text = 2131886433;
    public static final int common_google_play_services_update_button = 2131886434;
    public static final int common_google_play_services_update_text = 2131886435;
    public static final int common_google_play_services_update_title = 2131886436;
    public static final int common_google_play_services_updating_text = 2131886437;
    public static final int common_google_play_services_wear_update_text = 2131886438;
    public static final int common_open_on_phone = 2131886439;
    public static final int common_signin_button_text = 2131886440;
    public static final int common_signin_button_text_long = 2131886441;
    /**
     * The values 2131886503 and 2131886504, between error and error_icon_content_description, are
     * taken by blank finals in the static block. So are 2131886506 and 2131886507 just past it.
     * Reusing any of them for a new field here would give two names the same id.
     */
    public static final int error = 2131886502;
    public static final int error_icon_content_description = 2131886505;

    /**
     * The list resumes after a gap of 45, from error_icon_content_description (2131886505) to
     * 2131886550.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886550;
    public static final int fab_transformation_scrim_behavior = 2131886551;
    public static final int fab_transformation_sheet_behavior = 2131886552;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886588;
    public static final int icon_content_description = 2131886592;
    public static final int item_view_role_description = 2131886609;
    public static final int material_clock_display_divider = 2131886692;
    public static final int material_clock_toggle_content_description = 2131886693;
    public static final int material_hour_selection = 2131886696;
    public static final int material_hour_suffix = 2131886697;
    public static final int material_minute_selection = 2131886698;
    public static final int material_minute_suffix = 2131886699;
    public static final int material_slider_range_end = 2131886705;
    public static final int material_slider_range_start = 2131886706;
    public static final int material_timepicker_am = 2131886707;
    public static final int material_timepicker_clock_mode_description = 2131886708;
    public static final int material_timepicker_hour = 2131886709;
    public static final int material_timepicker_minute = 2131886710;
    public static final int material_timepicker_pm = 2131886711;
    public static final int material_timepicker_select_time = 2131886712;
    public static final int material_timepicker_text_input_mode_description = 2131886713;
    /**
     * The mtrl_ ids run without a break from 2131886921 through 2131886955. A field inserted
     * inside this run would need a value outside that range to stay distinct.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886921;
    public static final int mtrl_chip_close_icon_content_description = 2131886922;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886923;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886924;
    public static final int mtrl_picker_a11y_next_month = 2131886925;
    public static final int mtrl_picker_a11y_prev_month = 2131886926;
    public static final int mtrl_picker_announce_current_selection = 2131886927;
    public static final int mtrl_picker_cancel = 2131886928;
    public static final int mtrl_picker_confirm = 2131886929;
    public static final int mtrl_picker_date_header_selected = 2131886930;
    public static final int mtrl_picker_date_header_title = 2131886931;
    public static final int mtrl_picker_date_header_unselected = 2131886932;
    public static final int mtrl_picker_day_of_week_column_header = 2131886933;
    public static final int mtrl_picker_invalid_format = 2131886934;
    public static final int mtrl_picker_invalid_format_example = 2131886935;
    public static final int mtrl_picker_invalid_format_use = 2131886936;
    public static final int mtrl_picker_invalid_range = 2131886937;
    public static final int mtrl_picker_navigate_to_year_description = 2131886938;
    public static final int mtrl_picker_out_of_range = 2131886939;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886940;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886941;
    public static final int mtrl_picker_range_header_selected = 2131886942;
    public static final int mtrl_picker_range_header_title = 2131886943;
    public static final int mtrl_picker_range_header_unselected = 2131886944;
    public static final int mtrl_picker_save = 2131886945;
    public static final int mtrl_picker_text_input_date_hint = 2131886946;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886947;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886948;
    public static final int mtrl_picker_text_input_day_abbr = 2131886949;
    public static final int mtrl_picker_text_input_month_abbr = 2131886950;
    public static final int mtrl_picker_text_input_year_abbr = 2131886951;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886952;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886953;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886954;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886955;
    public static final int password_toggle_content_description = 2131886991;
    public static final int path_password_eye = 2131886992;
    public static final int path_password_eye_mask_strike_through = 2131886993;
    public static final int path_password_eye_mask_visible = 2131886994;
    public static final int path_password_strike_through = 2131886995;
    /**
     * A jump of 292 separates place_the_card_within_the_frame (2131887287) from
     * path_password_strike_through (2131886995) just above.
     */
    public static final int place_the_card_within_the_frame = 2131887287;
    public static final int powered_by = 2131887298;
    /**
     * The pref_key_ and pref_title_ entries continue straight on from powered_by, 2131887298
     * through 2131887304, with no gap.
     */
    public static final int pref_key_camerax_front_camera_target_resolution = 2131887299;
    public static final int pref_key_camerax_rear_camera_target_resolution = 2131887300;
    public static final int pref_key_live_preview_object_detector_enable_classification = 2131887301;
    public static final int pref_key_live_preview_object_detector_enable_multiple_objects = 2131887302;
    public static final int pref_key_still_image_object_detector_enable_multiple_objects = 2131887303;
    public static final int pref_title_object_detector_enable_multiple_objects = 2131887304;
    public static final int search_menu_title = 2131887333;
    public static final int status_bar_notification_info_overflow = 2131887354;
    /**
     * Between status_bar_notification_info_overflow (2131887354) and take_click (2131887371), only
     * 2131887369 and 2131887370 are used. They belong to switch_to_landscape_card and
     * switch_to_portrait_card, which are assigned in the static block below.
     */
    public static final int take_click = 2131887371;
    public static final int take_pic = 2131887372;

    static {
        // Runs once, when the class is first initialized. Java requires each blank final to be
        // assigned exactly once here, so leaving one out or setting one twice stops the class from
        // compiling.
        error_camera_permission_required = 2131886503;
        error_enable_permissions_from_settings = 2131886504;
        error_image_processing = 2131886506;
        error_user_cancelled = 2131886507;
        switch_to_landscape_card = 2131887369;
        switch_to_portrait_card = 2131887370;
    }
}
