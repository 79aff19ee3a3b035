/*
 * Gathers integer identifiers, named after string resources, as compile-time constants on a final
 * class, so other code can refer to each one by field name instead of by raw number. The class
 * holds only static fields, has no behaviour and never reads or checks the values itself. Because
 * each field is a static final int set from a literal, javac copies the value into every class
 * that reads it, so editing a number here reaches callers only after they are recompiled.
 */
package com.paytm.intentupi;

public final class StringIds {

        public static final int abc_action_bar_home_description = 2131886093;

        public static final int abc_action_bar_up_description = 2131886094;

        public static final int abc_action_menu_overflow_description = 2131886095;

        public static final int abc_action_mode_done = 2131886096;

        public static final int abc_activity_chooser_view_see_all = 2131886097;

        public static final int abc_activitychooserview_choose_application = 2131886098;

        public static final int abc_capital_off = 2131886099;

        public static final int abc_capital_on = 2131886100;

        public static final int abc_search_hint = 2131886111;

        public static final int abc_searchview_description_clear = 2131886112;

        public static final int abc_searchview_description_query = 2131886113;

        public static final int abc_searchview_description_search = 2131886114;

        public static final int abc_searchview_description_submit = 2131886115;

        public static final int abc_searchview_description_voice = 2131886116;

        public static final int abc_shareactionprovider_share_with = 2131886117;

        public static final int abc_shareactionprovider_share_with_application = 2131886118;

        public static final int abc_toolbar_collapse_description = 2131886119;

        public static final int app_name = 2131886191;

        public static final int appbar_scrolling_view_behavior = 2131886192;

        public static final int bottom_sheet_behavior = 2131886207;

        public static final int character_counter_pattern = 2131886400;

        /**
         * These three entries have larger values than password_toggle_content_description listed
         * after them, so the list is not sorted by value and no code should assume it is.
         */
        public static final int paytm_intent_amount = 2131887016;

        public static final int paytm_intent_amount_to_be_paid = 2131887017;

        public static final int paytm_intent_payment_options = 2131887018;

        public static final int password_toggle_content_description = 2131886991;

        public static final int path_password_eye = 2131886992;

        public static final int path_password_eye_mask_strike_through = 2131886993;

        public static final int path_password_eye_mask_visible = 2131886994;

        public static final int path_password_strike_through = 2131886995;

        public static final int search_menu_title = 2131887333;

        public static final int status_bar_notification_info_overflow = 2131887354;
    }
