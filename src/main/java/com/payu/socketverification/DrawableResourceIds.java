/*
 * Holds a fixed table of named int constants, one per drawable name, with no methods and no
 * instance state. Callers read the fields statically and pass the numbers on wherever an int id is
 * expected. Most fields are compile-time constants, but four l_icon fields are blank finals filled
 * in by the static initializer at the end of the class. Values rise strictly with the alphabetical
 * order of the field names, so no two fields share a number and each value maps back to exactly
 * one name.
 */
package com.payu.socketverification;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies an
 * implicit public no-argument constructor. An instance would carry no data, because every field is
 * static.
 */
public final class DrawableResourceIds {

    /**
     * The initializer is a constant expression, so javac copies 2131230757 directly into every
     * class that reads this field. If this number changes, those classes must be recompiled or
     * they keep the old value. The same holds for every field here that is initialized on its own
     * line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230757;

    public static final int abc_action_bar_item_background_material = 2131230758;

    public static final int abc_btn_borderless_material = 2131230759;

    public static final int abc_btn_check_material = 2131230760;

    public static final int abc_btn_check_material_anim = 2131230761;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230762;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230763;

    public static final int abc_btn_colored_material = 2131230764;

    public static final int abc_btn_default_mtrl_shape = 2131230765;

    public static final int abc_btn_radio_material = 2131230766;

    public static final int abc_btn_radio_material_anim = 2131230767;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230768;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230769;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230770;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230771;

    public static final int abc_cab_background_internal_bg = 2131230772;

    public static final int abc_cab_background_top_material = 2131230773;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230774;

    public static final int abc_control_background_material = 2131230775;

    public static final int abc_dialog_material_background = 2131230776;

    public static final int abc_edit_text_material = 2131230777;

    public static final int abc_ic_ab_back_material = 2131230778;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230779;

    public static final int abc_ic_clear_material = 2131230780;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230781;

    public static final int abc_ic_go_search_api_material = 2131230782;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230783;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230784;

    public static final int abc_ic_menu_overflow_material = 2131230785;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230786;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230787;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230788;

    public static final int abc_ic_search_api_material = 2131230789;

    public static final int abc_ic_voice_search_api_material = 2131230790;

    public static final int abc_item_background_holo_dark = 2131230791;

    public static final int abc_item_background_holo_light = 2131230792;

    public static final int abc_list_divider_material = 2131230793;

    public static final int abc_list_divider_mtrl_alpha = 2131230794;

    public static final int abc_list_focused_holo = 2131230795;

    public static final int abc_list_longpressed_holo = 2131230796;

    public static final int abc_list_pressed_holo_dark = 2131230797;

    public static final int abc_list_pressed_holo_light = 2131230798;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230799;

    public static final int abc_list_selector_background_transition_holo_light = 2131230800;

    public static final int abc_list_selector_disabled_holo_dark = 2131230801;

    public static final int abc_list_selector_disabled_holo_light = 2131230802;

    public static final int abc_list_selector_holo_dark = 2131230803;

    public static final int abc_list_selector_holo_light = 2131230804;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230805;

    public static final int abc_popup_background_mtrl_mult = 2131230806;

    public static final int abc_ratingbar_indicator_material = 2131230807;

    public static final int abc_ratingbar_material = 2131230808;

    public static final int abc_ratingbar_small_material = 2131230809;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230810;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230811;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230812;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230813;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230814;

    public static final int abc_seekbar_thumb_material = 2131230815;

    public static final int abc_seekbar_tick_mark_material = 2131230816;

    public static final int abc_seekbar_track_material = 2131230817;

    public static final int abc_spinner_mtrl_am_alpha = 2131230818;

    /**
     * Values are not contiguous. This field is 2131230819, but the next,
     * abc_switch_thumb_material, is 2131230822, skipping two numbers. A field's value therefore
     * cannot be inferred from its neighbour's plus one.
     */
    public static final int abc_spinner_textfield_background_material = 2131230819;

    public static final int abc_switch_thumb_material = 2131230822;

    public static final int abc_switch_track_mtrl_alpha = 2131230823;

    public static final int abc_tab_indicator_material = 2131230824;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230825;

    public static final int abc_text_cursor_material = 2131230826;

    /**
     * Another gap: abc_text_cursor_material is 2131230826 and this field is 2131230830. The
     * ascending order still holds across the gap.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230830;

    public static final int abc_textfield_default_mtrl_alpha = 2131230831;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230832;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230833;

    public static final int abc_textfield_search_material = 2131230834;

    public static final int abc_vector_test = 2131230835;

    /**
     * The numbering jumps from 2131230835 to 2131230840 here, and further on it moves in larger
     * steps, such as 2131230891 to 2131230961 and then 2131231049.
     */
    public static final int avd_hide_password = 2131230840;

    public static final int avd_show_password = 2131230841;

    public static final int btn_checkbox_checked_mtrl = 2131230884;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;

    public static final int btn_checkbox_unchecked_mtrl = 2131230886;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;

    public static final int btn_radio_off_mtrl = 2131230888;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230889;

    public static final int btn_radio_on_mtrl = 2131230890;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230891;

    public static final int cb_edit_text = 2131230961;

    public static final int design_fab_background = 2131231049;

    public static final int design_ic_visibility = 2131231050;

    public static final int design_ic_visibility_off = 2131231051;

    public static final int design_password_eye = 2131231052;

    public static final int design_snackbar_background = 2131231053;

    public static final int ic_clock_black_24dp = 2131231180;

    public static final int ic_keyboard_black_24dp = 2131231242;

    public static final int ic_m3_chip_check = 2131231247;

    public static final int ic_m3_chip_checked_circle = 2131231248;

    public static final int ic_m3_chip_close = 2131231249;

    public static final int ic_mtrl_checked_circle = 2131231393;

    public static final int ic_mtrl_chip_checked_black = 2131231394;

    public static final int ic_mtrl_chip_checked_circle = 2131231395;

    public static final int ic_mtrl_chip_close_circle = 2131231396;

    /**
     * This is a blank final, with no initializer on the declaration, so it is not a compile-time
     * constant. Callers read it at run time instead of inlining it, so it cannot be used as a
     * switch case label. Reading it from another class triggers this class's static initialization
     * first. Java requires it to be assigned exactly once, in the static block below.
     */
    public static final int l_icon1;

    /**
     * Uses the same blank-final pattern as l_icon1, with its value assigned once in the static
     * block.
     */
    public static final int l_icon2;

    /**
     * Uses the same blank-final pattern as l_icon1, with its value assigned once in the static
     * block.
     */
    public static final int l_icon3;

    /**
     * Uses the same blank-final pattern as l_icon1, with its value assigned once in the static
     * block.
     */
    public static final int l_icon4;

    /**
     * Because l_icon4 is assigned 2131231445 in the static block, the ascending sequence continues
     * here at 2131231453, keeping the alphabetical and numeric orders aligned.
     */
    public static final int m3_appbar_background = 2131231453;

    public static final int m3_popupmenu_background_overlay = 2131231454;

    public static final int m3_radiobutton_ripple = 2131231455;

    public static final int m3_selection_control_ripple = 2131231456;

    public static final int m3_tabs_background = 2131231457;

    public static final int m3_tabs_line_indicator = 2131231458;

    public static final int m3_tabs_rounded_line_indicator = 2131231459;

    public static final int m3_tabs_transparent_background = 2131231460;

    public static final int material_cursor_drawable = 2131231463;

    public static final int material_ic_calendar_black_24dp = 2131231470;

    public static final int material_ic_clear_black_24dp = 2131231471;

    public static final int material_ic_edit_black_24dp = 2131231472;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231473;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231474;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231475;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231476;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231477;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231478;

    public static final int mtrl_dialog_background = 2131231519;

    public static final int mtrl_dropdown_arrow = 2131231520;

    public static final int mtrl_ic_arrow_drop_down = 2131231521;

    public static final int mtrl_ic_arrow_drop_up = 2131231522;

    public static final int mtrl_ic_cancel = 2131231523;

    public static final int mtrl_ic_error = 2131231524;

    public static final int mtrl_navigation_bar_item_background = 2131231525;

    public static final int mtrl_popupmenu_background = 2131231526;

    public static final int mtrl_popupmenu_background_overlay = 2131231527;

    public static final int mtrl_tabs_default_indicator = 2131231528;

    public static final int navigation_empty_icon = 2131231530;

    public static final int notification_action_background = 2131231534;

    public static final int notification_bg = 2131231536;

    public static final int notification_bg_low = 2131231537;

    public static final int notification_bg_low_normal = 2131231538;

    public static final int notification_bg_low_pressed = 2131231539;

    public static final int notification_bg_normal = 2131231540;

    public static final int notification_bg_normal_pressed = 2131231541;

    public static final int notification_icon_background = 2131231542;

    public static final int notification_template_icon_bg = 2131231543;

    public static final int notification_template_icon_low_bg = 2131231544;

    public static final int notification_tile_bg = 2131231545;

    public static final int notify_panel_notification_icon_bg = 2131231546;

    /**
     * Numbering jumps from 2131231546 to 2131231856 here. Only the order is kept; the spacing is
     * not.
     */
    public static final int shape_progress = 2131231856;

    public static final int test_custom_background = 2131231871;

    public static final int tooltip_frame_dark = 2131231874;

    /**
     * This is the last and highest value in the table, 2131231875, one above tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 2131231875;

    static {
        // Runs once, when the class is initialized. The Java compiler checks that each blank final
        // l_icon field is definitely assigned exactly once in this block; omitting or repeating an
        // assignment fails compilation. Here 2131231442 falls between ic_mtrl_chip_close_circle
        // (2131231396) and m3_appbar_background (2131231453), matching where l_icon1 sorts by
        // name.
        l_icon1 = 2131231442;
        // Consecutive with l_icon1: 2131231442 plus 1 gives 2131231443.
        l_icon2 = 2131231443;
        // Continues the run: 2131231443 plus 1 gives 2131231444.
        l_icon3 = 2131231444;
        // Ends the run at 2131231445, which is still below m3_appbar_background at 2131231453, so
        // the table stays strictly ascending.
        l_icon4 = 2131231445;
    }
}
