/*
 * Integer constants that name string resources, in the standard Android resource ID layout
 * 0xPPTTEEEE: high byte package, next byte type, low 16 bits entry index. Every constant here
 * shares package byte 0x7f and type byte 0x12, so only the entry index tells them apart. Indexes
 * rise with the constant names in plain character order, uppercase before lowercase and '_'
 * between digits and letters. There is no state and no behaviour; callers only read the fields.
 */
package com.drabedor.android.twofa;

/**
 * Holds only static final int fields with constant initializers, so Java inlines each value into
 * every class that reads it at compile time; changing a value here has no effect on callers until
 * they are recompiled too. An ID is only meaningful against the resource table it was generated
 * with.
 */
public final class StringResources
{

    /**
     * Opens a run of consecutive entries from 0x000d to 0x0027, which is 27 constants. Because
     * 0x7f is below 0x80, every value here is a positive int: 0x7f12000d splits into package 0x7f,
     * type 0x12 and entry 0x000d, which is 13.
     */
    public static final int abc_action_bar_home_description = 0x7f12000d;

    public static final int abc_action_bar_up_description = 0x7f12000e;

    public static final int abc_action_menu_overflow_description = 0x7f12000f;

    public static final int abc_action_mode_done = 0x7f120010;

    public static final int abc_activity_chooser_view_see_all = 0x7f120011;

    public static final int abc_activitychooserview_choose_application = 0x7f120012;

    /**
     * capital_off sits one entry before capital_on because "of" sorts before "on".
     */
    public static final int abc_capital_off = 0x7f120013;

    public static final int abc_capital_on = 0x7f120014;

    /**
     * The nine menu shortcut labels fill 0x15 through 0x1d in key-name order: alt, ctrl, delete,
     * enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f120015;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f120016;

    public static final int abc_menu_delete_shortcut_label = 0x7f120017;

    public static final int abc_menu_enter_shortcut_label = 0x7f120018;

    public static final int abc_menu_function_shortcut_label = 0x7f120019;

    public static final int abc_menu_meta_shortcut_label = 0x7f12001a;

    public static final int abc_menu_shift_shortcut_label = 0x7f12001b;

    public static final int abc_menu_space_shortcut_label = 0x7f12001c;

    public static final int abc_menu_sym_shortcut_label = 0x7f12001d;

    /**
     * abc_prepend_shortcut_label lands at 0x1e, directly after the last menu label, because "p"
     * sorts after "m".
     */
    public static final int abc_prepend_shortcut_label = 0x7f12001e;

    public static final int abc_search_hint = 0x7f12001f;

    public static final int abc_searchview_description_clear = 0x7f120020;

    public static final int abc_searchview_description_query = 0x7f120021;

    public static final int abc_searchview_description_search = 0x7f120022;

    public static final int abc_searchview_description_submit = 0x7f120023;

    public static final int abc_searchview_description_voice = 0x7f120024;

    public static final int abc_shareactionprovider_share_with = 0x7f120025;

    public static final int abc_shareactionprovider_share_with_application = 0x7f120026;

    public static final int abc_toolbar_collapse_description = 0x7f120027;

    /**
     * bank_card_img_desc takes 0x7c and bank_img_desc 0x7d because 'c' sorts before 'i' after the
     * shared "bank_" prefix.
     */
    public static final int bank_card_img_desc = 0x7f12007c;

    public static final int bank_img_desc = 0x7f12007d;

    /**
     * The drabedor2fa constants run without a gap from 0x027d to 0x0329, which is 0xac plus one,
     * or 173 entries. The Pin_Err names come first because uppercase 'P' (0x50) sorts before
     * lowercase 'a' (0x61) in "account_change".
     */
    public static final int drabedor2fa_Pin_Err1 = 0x7f12027d;

    public static final int drabedor2fa_Pin_Err2 = 0x7f12027e;

    public static final int drabedor2fa_Pin_Err3 = 0x7f12027f;

    public static final int drabedor2fa_account_change = 0x7f120280;

    public static final int drabedor2fa_account_flagged = 0x7f120281;

    public static final int drabedor2fa_alert_title = 0x7f120282;

    public static final int drabedor2fa_balance = 0x7f120283;

    public static final int drabedor2fa_bank_account_id_not_found = 0x7f120284;

    public static final int drabedor2fa_blocked = 0x7f120285;

    public static final int drabedor2fa_ca_not_enough_balance = 0x7f120286;

    public static final int drabedor2fa_cancel = 0x7f120287;

    public static final int drabedor2fa_cancelled = 0x7f120288;

    public static final int drabedor2fa_change = 0x7f120289;

    public static final int drabedor2fa_change_pin = 0x7f12028a;

    public static final int drabedor2fa_change_pin_title = 0x7f12028b;

    public static final int drabedor2fa_close = 0x7f12028c;

    public static final int drabedor2fa_close_card = 0x7f12028d;

    public static final int drabedor2fa_close_net_bank = 0x7f12028e;

    public static final int drabedor2fa_close_net_bank_ftu = 0x7f12028f;

    public static final int drabedor2fa_close_net_bank_land_screen = 0x7f120290;

    public static final int drabedor2fa_confirm = 0x7f120291;

    public static final int drabedor2fa_confirm_change = 0x7f120292;

    public static final int drabedor2fa_confirm_disable = 0x7f120293;

    public static final int drabedor2fa_confirm_enable = 0x7f120294;

    public static final int drabedor2fa_confirm_image_reset = 0x7f120295;

    public static final int drabedor2fa_confirm_pay = 0x7f120296;

    public static final int drabedor2fa_continue = 0x7f120297;

    public static final int drabedor2fa_enable_operation_deferred = 0x7f120298;

    public static final int drabedor2fa_enroll_new_fingerprints = 0x7f120299;

    public static final int drabedor2fa_enter_current_pin = 0x7f12029a;

    public static final int drabedor2fa_enter_new_pin = 0x7f12029b;

    public static final int drabedor2fa_enter_pin = 0x7f12029c;

    /**
     * The err_ names sort as text, not by number. A name that is a prefix of another comes first,
     * so err_2500 (0x29f) precedes err_2500_changePayPIN (0x2a0).
     */
    public static final int drabedor2fa_err_1100 = 0x7f12029d;

    public static final int drabedor2fa_err_2003 = 0x7f12029e;

    public static final int drabedor2fa_err_2500 = 0x7f12029f;

    public static final int drabedor2fa_err_2500_changePayPIN = 0x7f1202a0;

    /**
     * err_2500_net_bank follows err_2500_changePayPIN because lowercase 'n' (0x6e) sorts after 'c'
     * (0x63).
     */
    public static final int drabedor2fa_err_2500_net_bank = 0x7f1202a1;

    public static final int drabedor2fa_err_2501 = 0x7f1202a2;

    public static final int drabedor2fa_err_2502_01 = 0x7f1202a3;

    public static final int drabedor2fa_err_2506 = 0x7f1202a4;

    public static final int drabedor2fa_err_2506_cards = 0x7f1202a5;

    public static final int drabedor2fa_err_2507 = 0x7f1202a6;

    public static final int drabedor2fa_err_2510 = 0x7f1202a7;

    public static final int drabedor2fa_err_2510_01 = 0x7f1202a8;

    public static final int drabedor2fa_err_2510_02 = 0x7f1202a9;

    public static final int drabedor2fa_err_2511 = 0x7f1202aa;

    public static final int drabedor2fa_err_2511_01 = 0x7f1202ab;

    public static final int drabedor2fa_err_2511_net_bank = 0x7f1202ac;

    public static final int drabedor2fa_err_2513 = 0x7f1202ad;

    public static final int drabedor2fa_err_2514 = 0x7f1202ae;

    public static final int drabedor2fa_err_2514_card = 0x7f1202af;

    public static final int drabedor2fa_err_2514_net_bank = 0x7f1202b0;

    public static final int drabedor2fa_err_2515 = 0x7f1202b1;

    public static final int drabedor2fa_err_2516 = 0x7f1202b2;

    public static final int drabedor2fa_err_2518 = 0x7f1202b3;

    public static final int drabedor2fa_err_2519_change = 0x7f1202b4;

    public static final int drabedor2fa_err_2519_ftu = 0x7f1202b5;

    public static final int drabedor2fa_err_2520 = 0x7f1202b6;

    public static final int drabedor2fa_err_2520_01 = 0x7f1202b7;

    public static final int drabedor2fa_err_2521 = 0x7f1202b8;

    /**
     * err_2521_2500 and err_2521_2501 come right after plain err_2521 at 0x2b8, since the shorter
     * prefix sorts first.
     */
    public static final int drabedor2fa_err_2521_2500 = 0x7f1202b9;

    public static final int drabedor2fa_err_2521_2501 = 0x7f1202ba;

    public static final int drabedor2fa_err_2524 = 0x7f1202bb;

    /**
     * err_bank_1001 comes after every numeric err_ name because 'b' sorts after all digits. Its
     * entry is 0x2bc, the next slot after err_2524 at 0x2bb.
     */
    public static final int drabedor2fa_err_bank_1001 = 0x7f1202bc;

    /**
     * error_title (0x2bd) follows err_bank_1001 because, after "err", the '_' (0x5f) sorts before
     * 'o' (0x6f).
     */
    public static final int drabedor2fa_error_title = 0x7f1202bd;

    public static final int drabedor2fa_failed_retry = 0x7f1202be;

    public static final int drabedor2fa_fingerprint_description = 0x7f1202bf;

    public static final int drabedor2fa_fingerprint_not_recognized = 0x7f1202c0;

    public static final int drabedor2fa_fingerprint_success = 0x7f1202c1;

    public static final int drabedor2fa_forgot_message = 0x7f1202c2;

    public static final int drabedor2fa_forgot_message_1 = 0x7f1202c3;

    public static final int drabedor2fa_forgot_message_confirm = 0x7f1202c4;

    public static final int drabedor2fa_forgot_message_credit_debit = 0x7f1202c5;

    public static final int drabedor2fa_forgot_pin = 0x7f1202c6;

    public static final int drabedor2fa_forgot_pin_reason = 0x7f1202c7;

    public static final int drabedor2fa_forgot_pin_title = 0x7f1202c8;

    public static final int drabedor2fa_fp_api_missing = 0x7f1202c9;

    public static final int drabedor2fa_fp_hardware_un_avail = 0x7f1202ca;

    public static final int drabedor2fa_fp_permission_missing = 0x7f1202cb;

    public static final int drabedor2fa_fp_toast_message = 0x7f1202cc;

    public static final int drabedor2fa_fp_un_avail = 0x7f1202cd;

    public static final int drabedor2fa_greater_int_value = 0x7f1202ce;

    public static final int drabedor2fa_hint_enter_pin = 0x7f1202cf;

    public static final int drabedor2fa_hint_for_lock = 0x7f1202d0;

    public static final int drabedor2fa_icici_imobile = 0x7f1202d1;

    public static final int drabedor2fa_incorrect_pay_pin_title = 0x7f1202d2;

    public static final int drabedor2fa_init_blocked = 0x7f1202d3;

    /**
     * Entry 0x2d4 is decimal 724 (2·256 + 13·16 + 4), so the full value is 0x7f120000 + 724.
     */
    public static final int drabedor2fa_internal_error = 0x7f1202d4;

    public static final int drabedor2fa_internal_server_error = 0x7f1202d5;

    public static final int drabedor2fa_invalid_currency_exponent = 0x7f1202d6;

    public static final int drabedor2fa_keyguard_fp_not_enrolled = 0x7f1202d7;

    /**
     * The camel-case lbl names (0x2d8 to 0x2e4) precede the lbl_ names because uppercase letters
     * (0x41 to 0x5a) sort before '_' (0x5f).
     */
    public static final int drabedor2fa_lblCreatePin = 0x7f1202d8;

    public static final int drabedor2fa_lblCreatePinHeading = 0x7f1202d9;

    public static final int drabedor2fa_lblCreatePinHeading_no_fp = 0x7f1202da;

    /**
     * lblEnterOTP (0x2db) comes before lblEnterPin (0x2dc) because 'O' sorts before 'P'.
     */
    public static final int drabedor2fa_lblEnterOTP = 0x7f1202db;

    public static final int drabedor2fa_lblEnterPin = 0x7f1202dc;

    public static final int drabedor2fa_lblForgotPin = 0x7f1202dd;

    public static final int drabedor2fa_lblIsPinAlreadySetupMsg = 0x7f1202de;

    public static final int drabedor2fa_lblIsPinAlreadySetupMsg_fp = 0x7f1202df;

    public static final int drabedor2fa_lblOTP = 0x7f1202e0;

    public static final int drabedor2fa_lblOr = 0x7f1202e1;

    public static final int drabedor2fa_lblReEnterPin = 0x7f1202e2;

    public static final int drabedor2fa_lblResend = 0x7f1202e3;

    public static final int drabedor2fa_lblUseFingerPrint = 0x7f1202e4;

    /**
     * lbl_change_account at 0x2e5 directly follows lblUseFingerPrint at 0x2e4, the last camel-case
     * label, as '_' sorts after 'U'.
     */
    public static final int drabedor2fa_lbl_change_account = 0x7f1202e5;

    public static final int drabedor2fa_lbl_change_account_desc = 0x7f1202e6;

    public static final int drabedor2fa_lbl_continue_net_bank = 0x7f1202e7;

    public static final int drabedor2fa_lbl_enable_fp = 0x7f1202e8;

    public static final int drabedor2fa_lbl_enable_fp_pay = 0x7f1202e9;

    public static final int drabedor2fa_lbl_fp_disabled = 0x7f1202ea;

    public static final int drabedor2fa_lbl_pay_bank_app = 0x7f1202eb;

    public static final int drabedor2fa_lbl_pay_use_fp = 0x7f1202ec;

    public static final int drabedor2fa_lbl_pay_use_pay_pin = 0x7f1202ed;

    public static final int drabedor2fa_lbl_payment_opt = 0x7f1202ee;

    public static final int drabedor2fa_lbl_ptr_bank = 0x7f1202ef;

    public static final int drabedor2fa_lbl_see_why = 0x7f1202f0;

    public static final int drabedor2fa_less_bal = 0x7f1202f1;

    public static final int drabedor2fa_less_bal_change_account = 0x7f1202f2;

    public static final int drabedor2fa_merchant_disabled = 0x7f1202f3;

    public static final int drabedor2fa_merchant_id_mismatch = 0x7f1202f4;

    public static final int drabedor2fa_msg_lbl = 0x7f1202f5;

    public static final int drabedor2fa_msg_toast = 0x7f1202f6;

    /**
     * new_fp_lbl takes 0x2f7 and its numbered variants lbl1 through lbl4 follow at 0x2f8 to 0x2fb,
     * because the unsuffixed name is a prefix of the rest.
     */
    public static final int drabedor2fa_new_fp_lbl = 0x7f1202f7;

    public static final int drabedor2fa_new_fp_lbl1 = 0x7f1202f8;

    public static final int drabedor2fa_new_fp_lbl2 = 0x7f1202f9;

    public static final int drabedor2fa_new_fp_lbl3 = 0x7f1202fa;

    public static final int drabedor2fa_new_fp_lbl4 = 0x7f1202fb;

    public static final int drabedor2fa_no_balance = 0x7f1202fc;

    public static final int drabedor2fa_not_enough_balance = 0x7f1202fd;

    public static final int drabedor2fa_ok = 0x7f1202fe;

    public static final int drabedor2fa_op_screen_close = 0x7f1202ff;

    public static final int drabedor2fa_operation_failed = 0x7f120300;

    /**
     * otp_empty (0x301) and otp_exceeded (0x302) differ at their fifth character, where 'm' sorts
     * before 'x'.
     */
    public static final int drabedor2fa_otp_empty = 0x7f120301;

    public static final int drabedor2fa_otp_exceeded = 0x7f120302;

    public static final int drabedor2fa_otp_screen_close = 0x7f120303;

    public static final int drabedor2fa_pay_pin_disabled = 0x7f120304;

    public static final int drabedor2fa_pay_pin_setup_failed = 0x7f120305;

    public static final int drabedor2fa_pay_pin_verification_exceeded = 0x7f120306;

    public static final int drabedor2fa_pay_screen_close = 0x7f120307;

    public static final int drabedor2fa_payment_failed = 0x7f120308;

    public static final int drabedor2fa_payment_timeout = 0x7f120309;

    public static final int drabedor2fa_phone_change = 0x7f12030a;

    public static final int drabedor2fa_phone_hash_mismatch = 0x7f12030b;

    public static final int drabedor2fa_pin_screen_close = 0x7f12030c;

    public static final int drabedor2fa_proceed = 0x7f12030d;

    /**
     * progress_message_1 and progress_message_2 occupy adjacent entries 0x30e and 0x30f, in digit
     * order.
     */
    public static final int drabedor2fa_progress_message_1 = 0x7f12030e;

    public static final int drabedor2fa_progress_message_2 = 0x7f12030f;

    public static final int drabedor2fa_public_key_expired = 0x7f120310;

    public static final int drabedor2fa_reenter_new_pin = 0x7f120311;

    public static final int drabedor2fa_resend_exceeded = 0x7f120312;

    public static final int drabedor2fa_resend_msg = 0x7f120313;

    public static final int drabedor2fa_reset_image_preference = 0x7f120314;

    public static final int drabedor2fa_screen_close = 0x7f120315;

    public static final int drabedor2fa_sdk_name = 0x7f120316;

    public static final int drabedor2fa_set_up_code_timeout = 0x7f120317;

    public static final int drabedor2fa_success = 0x7f120318;

    /**
     * timed_out (0x319) precedes timeout (0x31a) because the two first differ at 'd' versus 'o'.
     */
    public static final int drabedor2fa_timed_out = 0x7f120319;

    public static final int drabedor2fa_timeout = 0x7f12031a;

    public static final int drabedor2fa_timestamp_old = 0x7f12031b;

    public static final int drabedor2fa_title_disable = 0x7f12031c;

    public static final int drabedor2fa_title_enable = 0x7f12031d;

    public static final int drabedor2fa_to_change_pin = 0x7f12031e;

    public static final int drabedor2fa_to_disable = 0x7f12031f;

    public static final int drabedor2fa_to_enable = 0x7f120320;

    public static final int drabedor2fa_toolbar_title = 0x7f120321;

    /**
     * toolbar_title1 takes the slot right after toolbar_title, since the shorter name is its
     * prefix.
     */
    public static final int drabedor2fa_toolbar_title1 = 0x7f120322;

    public static final int drabedor2fa_try_again = 0x7f120323;

    public static final int drabedor2fa_txn_amount = 0x7f120324;

    public static final int drabedor2fa_ultra_checkout_error = 0x7f120325;

    public static final int drabedor2fa_unverified_customer = 0x7f120326;

    public static final int drabedor2fa_use_sensor = 0x7f120327;

    public static final int drabedor2fa_verification_exceeded = 0x7f120328;

    /**
     * zero_int_value, at 0x329, is the final drabedor2fa entry.
     */
    public static final int drabedor2fa_zero_int_value = 0x7f120329;

    /**
     * mk_progress_desc follows zero_int_value at the next index, 0x7f12032a, because "mk" sorts
     * after "drabedor2fa".
     */
    public static final int mk_progress_desc = 0x7f12032a;

    /**
     * search_menu_title is 0x4e5, which is 443 entries past mk_progress_desc at 0x32a, yet still
     * in name order.
     */
    public static final int search_menu_title = 0x7f1204e5;

    /**
     * status_bar_notification_info_overflow (0x4fa) lies 0x15, or 21, entries after
     * search_menu_title, because "st" sorts after "se".
     */
    public static final int status_bar_notification_info_overflow = 0x7f1204fa;

}
