/*
 * Declares a single holder class of public static final int constants, one per drawable-style
 * name, which other code reads directly as static fields. No methods, mutable state or call order
 * are involved, because each field is a compile-time constant fixed by its initializer. Every
 * constant lies between 0x7f080025 and 0x7f080483, and all of them share the upper 16 bits 0x7f08.
 * The values rise in the same order as the field names sort alphabetically. Names mostly come in
 * _dark and _light pairs and in numbered series, but nothing in the class ties a pair or a series
 * together beyond spelling.
 */
package androidx.mediarouter;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor; an instance would carry no state, and the fields are read as drawable.name. Each
 * field is a static final int with a constant initializer, so javac copies its value into any
 * class that uses it. A changed value here therefore reaches other compiled classes only when they
 * are recompiled too. The same property lets these names serve as case labels in a switch
 * statement.
 */
public final class drawable {
  /**
   * This is the lowest value in the table. Treat each value as an opaque identifier: compare it
   * for equality or pass it on, but do not derive one field from another by arithmetic, because
   * the spacing between neighbouring values is not uniform.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080025;
  public static final int abc_action_bar_item_background_material = 0x7f080026;
  public static final int abc_btn_borderless_material = 0x7f080027;
  public static final int abc_btn_check_material = 0x7f080028;
  /**
   * The value steps from 0x7f080028 on the previous line to 0x7f08002a here, and no field holds
   * 0x7f080029, so the table is not contiguous even where names sort next to each other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002b;
  public static final int abc_btn_colored_material = 0x7f08002c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08002d;
  public static final int abc_btn_radio_material = 0x7f08002e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080030;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080031;
  /**
   * The suffixes 00001 and 00012 are part of the names only; the two values differ by 1
   * (0x7f080032 and 0x7f080033), so a suffix does not predict the distance between values.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080032;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080033;
  public static final int abc_cab_background_internal_bg = 0x7f080034;
  public static final int abc_cab_background_top_material = 0x7f080035;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080036;
  public static final int abc_control_background_material = 0x7f080037;
  public static final int abc_dialog_material_background = 0x7f080038;
  public static final int abc_edit_text_material = 0x7f080039;
  public static final int abc_ic_ab_back_material = 0x7f08003a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003b;
  public static final int abc_ic_clear_material = 0x7f08003c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003d;
  public static final int abc_ic_go_search_api_material = 0x7f08003e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080040;
  public static final int abc_ic_menu_overflow_material = 0x7f080041;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080042;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080043;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080044;
  public static final int abc_ic_search_api_material = 0x7f080045;
  public static final int abc_ic_voice_search_api_material = 0x7f080046;
  /**
   * The holo_dark and holo_light entries sort with _dark first, so here each dark value is one
   * less than its light partner, for example 0x7f080047 and 0x7f080048. That adjacency matches
   * alphabetical order; the code declares no link between the two.
   */
  public static final int abc_item_background_holo_dark = 0x7f080047;
  public static final int abc_item_background_holo_light = 0x7f080048;
  public static final int abc_list_divider_material = 0x7f080049;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08004a;
  public static final int abc_list_focused_holo = 0x7f08004b;
  public static final int abc_list_longpressed_holo = 0x7f08004c;
  public static final int abc_list_pressed_holo_dark = 0x7f08004d;
  public static final int abc_list_pressed_holo_light = 0x7f08004e;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004f;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080050;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080051;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080052;
  public static final int abc_list_selector_holo_dark = 0x7f080053;
  public static final int abc_list_selector_holo_light = 0x7f080054;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080055;
  public static final int abc_popup_background_mtrl_mult = 0x7f080056;
  public static final int abc_ratingbar_indicator_material = 0x7f080057;
  public static final int abc_ratingbar_material = 0x7f080058;
  public static final int abc_ratingbar_small_material = 0x7f080059;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005a;
  /**
   * The scrubber entries with suffixes 000 and 005 take consecutive values, 0x7f08005b and
   * 0x7f08005c, another case where the name suffix and the value step disagree.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005b;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005c;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005d;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005e;
  public static final int abc_seekbar_thumb_material = 0x7f08005f;
  public static final int abc_seekbar_tick_mark_material = 0x7f080060;
  public static final int abc_seekbar_track_material = 0x7f080061;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080062;
  public static final int abc_spinner_textfield_background_material = 0x7f080063;
  /**
   * The previous field is 0x7f080063 and this one is 0x7f080066, a jump of 3, so code that scans a
   * value range would meet numbers that no field here names.
   */
  public static final int abc_switch_thumb_material = 0x7f080066;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080067;
  public static final int abc_tab_indicator_material = 0x7f080068;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080069;
  public static final int abc_text_cursor_material = 0x7f08006a;
  /**
   * This is another jump: abc_text_cursor_material is 0x7f08006a and this field is 0x7f08006e, a
   * step of 4.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006e;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08006f;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080070;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080071;
  public static final int abc_textfield_search_material = 0x7f080072;
  /**
   * This is the last abc_ name, at 0x7f080073. The next field starts at 0x7f0801be, the widest gap
   * in the table, so the abc_ values and the ic_ values form separate runs.
   */
  public static final int abc_vector_test = 0x7f080073;
  public static final int ic_audiotrack_dark = 0x7f0801be;
  public static final int ic_audiotrack_light = 0x7f0801bf;
  public static final int ic_dialog_close_dark = 0x7f0801d5;
  public static final int ic_dialog_close_light = 0x7f0801d6;
  /**
   * The ic_group_collapse_NN series is a run of 16 strictly consecutive values: for suffix n from
   * 0 to 15 the value is 0x7f0801e4 + n, so ic_group_collapse_15 is 0x7f0801e4 + 15 = 0x7f0801f3.
   * The formula holds only for the values as written, and nothing in the class enforces it, so
   * look entries up by field name.
   */
  public static final int ic_group_collapse_00 = 0x7f0801e4;
  public static final int ic_group_collapse_01 = 0x7f0801e5;
  public static final int ic_group_collapse_02 = 0x7f0801e6;
  public static final int ic_group_collapse_03 = 0x7f0801e7;
  public static final int ic_group_collapse_04 = 0x7f0801e8;
  public static final int ic_group_collapse_05 = 0x7f0801e9;
  public static final int ic_group_collapse_06 = 0x7f0801ea;
  public static final int ic_group_collapse_07 = 0x7f0801eb;
  public static final int ic_group_collapse_08 = 0x7f0801ec;
  public static final int ic_group_collapse_09 = 0x7f0801ed;
  public static final int ic_group_collapse_10 = 0x7f0801ee;
  public static final int ic_group_collapse_11 = 0x7f0801ef;
  public static final int ic_group_collapse_12 = 0x7f0801f0;
  public static final int ic_group_collapse_13 = 0x7f0801f1;
  public static final int ic_group_collapse_14 = 0x7f0801f2;
  public static final int ic_group_collapse_15 = 0x7f0801f3;
  /**
   * The ic_group_expand_NN series continues straight on from the collapse series:
   * ic_group_collapse_15 is 0x7f0801f3 and ic_group_expand_00 is 0x7f0801f4. A value-range check
   * meant for the collapse series must stop at 0x7f0801f3, or it will also accept expand values.
   */
  public static final int ic_group_expand_00 = 0x7f0801f4;
  public static final int ic_group_expand_01 = 0x7f0801f5;
  public static final int ic_group_expand_02 = 0x7f0801f6;
  public static final int ic_group_expand_03 = 0x7f0801f7;
  public static final int ic_group_expand_04 = 0x7f0801f8;
  public static final int ic_group_expand_05 = 0x7f0801f9;
  public static final int ic_group_expand_06 = 0x7f0801fa;
  public static final int ic_group_expand_07 = 0x7f0801fb;
  public static final int ic_group_expand_08 = 0x7f0801fc;
  public static final int ic_group_expand_09 = 0x7f0801fd;
  public static final int ic_group_expand_10 = 0x7f0801fe;
  public static final int ic_group_expand_11 = 0x7f0801ff;
  public static final int ic_group_expand_12 = 0x7f080200;
  public static final int ic_group_expand_13 = 0x7f080201;
  public static final int ic_group_expand_14 = 0x7f080202;
  public static final int ic_group_expand_15 = 0x7f080203;
  /**
   * The pause, play and stop entries each form a dark/light pair one apart, such as pause at
   * 0x7f080214 and 0x7f080215. The three pairs are themselves consecutive, ending with stop_light
   * at 0x7f080219.
   */
  public static final int ic_media_pause_dark = 0x7f080214;
  public static final int ic_media_pause_light = 0x7f080215;
  public static final int ic_media_play_dark = 0x7f080216;
  public static final int ic_media_play_light = 0x7f080217;
  public static final int ic_media_stop_dark = 0x7f080218;
  public static final int ic_media_stop_light = 0x7f080219;
  /**
   * The ic_mr_button_connected_NN series has 31 numbered steps, 00 to 30, each with a dark and a
   * light field. Here the dark field is 0x7f080220 + 2n and the light field is one more. For n = 5
   * that gives 0x7f080220 + 10 = 0x7f08022a and 0x7f08022b, matching the 05 fields. A loop built
   * on this pattern must stop at n = 30 (0x7f08025c dark, 0x7f08025d light), since the next value
   * belongs to the connecting series.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f080220;
  public static final int ic_mr_button_connected_00_light = 0x7f080221;
  public static final int ic_mr_button_connected_01_dark = 0x7f080222;
  public static final int ic_mr_button_connected_01_light = 0x7f080223;
  public static final int ic_mr_button_connected_02_dark = 0x7f080224;
  public static final int ic_mr_button_connected_02_light = 0x7f080225;
  public static final int ic_mr_button_connected_03_dark = 0x7f080226;
  public static final int ic_mr_button_connected_03_light = 0x7f080227;
  public static final int ic_mr_button_connected_04_dark = 0x7f080228;
  public static final int ic_mr_button_connected_04_light = 0x7f080229;
  public static final int ic_mr_button_connected_05_dark = 0x7f08022a;
  public static final int ic_mr_button_connected_05_light = 0x7f08022b;
  public static final int ic_mr_button_connected_06_dark = 0x7f08022c;
  public static final int ic_mr_button_connected_06_light = 0x7f08022d;
  public static final int ic_mr_button_connected_07_dark = 0x7f08022e;
  public static final int ic_mr_button_connected_07_light = 0x7f08022f;
  public static final int ic_mr_button_connected_08_dark = 0x7f080230;
  public static final int ic_mr_button_connected_08_light = 0x7f080231;
  public static final int ic_mr_button_connected_09_dark = 0x7f080232;
  public static final int ic_mr_button_connected_09_light = 0x7f080233;
  public static final int ic_mr_button_connected_10_dark = 0x7f080234;
  public static final int ic_mr_button_connected_10_light = 0x7f080235;
  public static final int ic_mr_button_connected_11_dark = 0x7f080236;
  public static final int ic_mr_button_connected_11_light = 0x7f080237;
  public static final int ic_mr_button_connected_12_dark = 0x7f080238;
  public static final int ic_mr_button_connected_12_light = 0x7f080239;
  public static final int ic_mr_button_connected_13_dark = 0x7f08023a;
  public static final int ic_mr_button_connected_13_light = 0x7f08023b;
  public static final int ic_mr_button_connected_14_dark = 0x7f08023c;
  public static final int ic_mr_button_connected_14_light = 0x7f08023d;
  public static final int ic_mr_button_connected_15_dark = 0x7f08023e;
  public static final int ic_mr_button_connected_15_light = 0x7f08023f;
  public static final int ic_mr_button_connected_16_dark = 0x7f080240;
  public static final int ic_mr_button_connected_16_light = 0x7f080241;
  public static final int ic_mr_button_connected_17_dark = 0x7f080242;
  public static final int ic_mr_button_connected_17_light = 0x7f080243;
  public static final int ic_mr_button_connected_18_dark = 0x7f080244;
  public static final int ic_mr_button_connected_18_light = 0x7f080245;
  public static final int ic_mr_button_connected_19_dark = 0x7f080246;
  public static final int ic_mr_button_connected_19_light = 0x7f080247;
  public static final int ic_mr_button_connected_20_dark = 0x7f080248;
  public static final int ic_mr_button_connected_20_light = 0x7f080249;
  public static final int ic_mr_button_connected_21_dark = 0x7f08024a;
  public static final int ic_mr_button_connected_21_light = 0x7f08024b;
  public static final int ic_mr_button_connected_22_dark = 0x7f08024c;
  public static final int ic_mr_button_connected_22_light = 0x7f08024d;
  public static final int ic_mr_button_connected_23_dark = 0x7f08024e;
  public static final int ic_mr_button_connected_23_light = 0x7f08024f;
  public static final int ic_mr_button_connected_24_dark = 0x7f080250;
  public static final int ic_mr_button_connected_24_light = 0x7f080251;
  public static final int ic_mr_button_connected_25_dark = 0x7f080252;
  public static final int ic_mr_button_connected_25_light = 0x7f080253;
  public static final int ic_mr_button_connected_26_dark = 0x7f080254;
  public static final int ic_mr_button_connected_26_light = 0x7f080255;
  public static final int ic_mr_button_connected_27_dark = 0x7f080256;
  public static final int ic_mr_button_connected_27_light = 0x7f080257;
  public static final int ic_mr_button_connected_28_dark = 0x7f080258;
  public static final int ic_mr_button_connected_28_light = 0x7f080259;
  public static final int ic_mr_button_connected_29_dark = 0x7f08025a;
  public static final int ic_mr_button_connected_29_light = 0x7f08025b;
  public static final int ic_mr_button_connected_30_dark = 0x7f08025c;
  /**
   * This is the final connected entry, at 0x7f08025d; the connecting series begins at the very
   * next value.
   */
  public static final int ic_mr_button_connected_30_light = 0x7f08025d;
  /**
   * The ic_mr_button_connecting_NN series has the same 31 steps and dark/light interleaving as the
   * connected series, based at 0x7f08025e: dark is 0x7f08025e + 2n and light is one more. For n =
   * 30 that is 0x7f08025e + 60 = 0x7f08029a, matching the 30_dark field below. Only the name links
   * a connected step to the connecting step with the same number.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f08025e;
  public static final int ic_mr_button_connecting_00_light = 0x7f08025f;
  public static final int ic_mr_button_connecting_01_dark = 0x7f080260;
  public static final int ic_mr_button_connecting_01_light = 0x7f080261;
  public static final int ic_mr_button_connecting_02_dark = 0x7f080262;
  public static final int ic_mr_button_connecting_02_light = 0x7f080263;
  public static final int ic_mr_button_connecting_03_dark = 0x7f080264;
  public static final int ic_mr_button_connecting_03_light = 0x7f080265;
  public static final int ic_mr_button_connecting_04_dark = 0x7f080266;
  public static final int ic_mr_button_connecting_04_light = 0x7f080267;
  public static final int ic_mr_button_connecting_05_dark = 0x7f080268;
  public static final int ic_mr_button_connecting_05_light = 0x7f080269;
  public static final int ic_mr_button_connecting_06_dark = 0x7f08026a;
  public static final int ic_mr_button_connecting_06_light = 0x7f08026b;
  public static final int ic_mr_button_connecting_07_dark = 0x7f08026c;
  public static final int ic_mr_button_connecting_07_light = 0x7f08026d;
  public static final int ic_mr_button_connecting_08_dark = 0x7f08026e;
  public static final int ic_mr_button_connecting_08_light = 0x7f08026f;
  public static final int ic_mr_button_connecting_09_dark = 0x7f080270;
  public static final int ic_mr_button_connecting_09_light = 0x7f080271;
  public static final int ic_mr_button_connecting_10_dark = 0x7f080272;
  public static final int ic_mr_button_connecting_10_light = 0x7f080273;
  public static final int ic_mr_button_connecting_11_dark = 0x7f080274;
  public static final int ic_mr_button_connecting_11_light = 0x7f080275;
  public static final int ic_mr_button_connecting_12_dark = 0x7f080276;
  public static final int ic_mr_button_connecting_12_light = 0x7f080277;
  public static final int ic_mr_button_connecting_13_dark = 0x7f080278;
  public static final int ic_mr_button_connecting_13_light = 0x7f080279;
  public static final int ic_mr_button_connecting_14_dark = 0x7f08027a;
  public static final int ic_mr_button_connecting_14_light = 0x7f08027b;
  public static final int ic_mr_button_connecting_15_dark = 0x7f08027c;
  public static final int ic_mr_button_connecting_15_light = 0x7f08027d;
  public static final int ic_mr_button_connecting_16_dark = 0x7f08027e;
  public static final int ic_mr_button_connecting_16_light = 0x7f08027f;
  public static final int ic_mr_button_connecting_17_dark = 0x7f080280;
  public static final int ic_mr_button_connecting_17_light = 0x7f080281;
  public static final int ic_mr_button_connecting_18_dark = 0x7f080282;
  public static final int ic_mr_button_connecting_18_light = 0x7f080283;
  public static final int ic_mr_button_connecting_19_dark = 0x7f080284;
  public static final int ic_mr_button_connecting_19_light = 0x7f080285;
  public static final int ic_mr_button_connecting_20_dark = 0x7f080286;
  public static final int ic_mr_button_connecting_20_light = 0x7f080287;
  public static final int ic_mr_button_connecting_21_dark = 0x7f080288;
  public static final int ic_mr_button_connecting_21_light = 0x7f080289;
  public static final int ic_mr_button_connecting_22_dark = 0x7f08028a;
  public static final int ic_mr_button_connecting_22_light = 0x7f08028b;
  public static final int ic_mr_button_connecting_23_dark = 0x7f08028c;
  public static final int ic_mr_button_connecting_23_light = 0x7f08028d;
  public static final int ic_mr_button_connecting_24_dark = 0x7f08028e;
  public static final int ic_mr_button_connecting_24_light = 0x7f08028f;
  public static final int ic_mr_button_connecting_25_dark = 0x7f080290;
  public static final int ic_mr_button_connecting_25_light = 0x7f080291;
  public static final int ic_mr_button_connecting_26_dark = 0x7f080292;
  public static final int ic_mr_button_connecting_26_light = 0x7f080293;
  public static final int ic_mr_button_connecting_27_dark = 0x7f080294;
  public static final int ic_mr_button_connecting_27_light = 0x7f080295;
  public static final int ic_mr_button_connecting_28_dark = 0x7f080296;
  public static final int ic_mr_button_connecting_28_light = 0x7f080297;
  public static final int ic_mr_button_connecting_29_dark = 0x7f080298;
  public static final int ic_mr_button_connecting_29_light = 0x7f080299;
  public static final int ic_mr_button_connecting_30_dark = 0x7f08029a;
  public static final int ic_mr_button_connecting_30_light = 0x7f08029b;
  /**
   * The disabled and disconnected entries have no step number and follow the connecting series
   * directly, running from 0x7f08029c to 0x7f08029f in dark/light order.
   */
  public static final int ic_mr_button_disabled_dark = 0x7f08029c;
  public static final int ic_mr_button_disabled_light = 0x7f08029d;
  public static final int ic_mr_button_disconnected_dark = 0x7f08029e;
  public static final int ic_mr_button_disconnected_light = 0x7f08029f;
  /**
   * Unlike its neighbours, this name has a single field with no _dark or _light counterpart.
   */
  public static final int ic_mr_button_grey = 0x7f0802a0;
  /**
   * Here alphabetical order splits a pair: ic_vol_type_speaker_dark is 0x7f0802ba but
   * ic_vol_type_speaker_light is 0x7f0802bd, since both speaker_group fields sort between them.
   * Finding the light variant by adding 1 would instead return ic_vol_type_speaker_group_dark
   * (0x7f0802bb).
   */
  public static final int ic_vol_type_speaker_dark = 0x7f0802ba;
  public static final int ic_vol_type_speaker_group_dark = 0x7f0802bb;
  public static final int ic_vol_type_speaker_group_light = 0x7f0802bc;
  public static final int ic_vol_type_speaker_light = 0x7f0802bd;
  /**
   * The tv pair is adjacent again, at 0x7f0802be and 0x7f0802bf.
   */
  public static final int ic_vol_type_tv_dark = 0x7f0802be;
  public static final int ic_vol_type_tv_light = 0x7f0802bf;
  /**
   * The mr_button_ entries carry a state word but no step number. Nothing in the code relates the
   * single mr_button_connected_dark value to the 31 numbered connected values above.
   */
  public static final int mr_button_connected_dark = 0x7f08030b;
  public static final int mr_button_connected_light = 0x7f08030c;
  public static final int mr_button_connecting_dark = 0x7f08030d;
  public static final int mr_button_connecting_light = 0x7f08030e;
  public static final int mr_button_dark = 0x7f08030f;
  public static final int mr_button_light = 0x7f080310;
  /**
   * mr_dialog_close and, on the following lines, mr_dialog_material_background each come as a
   * dark/light pair one value apart.
   */
  public static final int mr_dialog_close_dark = 0x7f080311;
  public static final int mr_dialog_close_light = 0x7f080312;
  public static final int mr_dialog_material_background_dark = 0x7f080313;
  public static final int mr_dialog_material_background_light = 0x7f080314;
  /**
   * mr_group_collapse and mr_group_expand have no dark/light variants. They take the consecutive
   * values 0x7f080315 and 0x7f080316, apart from the 16-value ic_group_ series above.
   */
  public static final int mr_group_collapse = 0x7f080315;
  public static final int mr_group_expand = 0x7f080316;
  /**
   * The mr_media_ pause, play and stop entries repeat the dark/light layout of the ic_media_
   * entries, for example ic_media_pause_dark at 0x7f080214 against mr_media_pause_dark at
   * 0x7f080317. The class defines no offset between the two groups, so refer to each by name.
   */
  public static final int mr_media_pause_dark = 0x7f080317;
  public static final int mr_media_pause_light = 0x7f080318;
  public static final int mr_media_play_dark = 0x7f080319;
  public static final int mr_media_play_light = 0x7f08031a;
  public static final int mr_media_stop_dark = 0x7f08031b;
  public static final int mr_media_stop_light = 0x7f08031c;
  /**
   * These match the earlier ic_audiotrack names only by spelling; their values 0x7f08031d and
   * 0x7f08031e lie far from 0x7f0801be and 0x7f0801bf.
   */
  public static final int mr_vol_type_audiotrack_dark = 0x7f08031d;
  public static final int mr_vol_type_audiotrack_light = 0x7f08031e;
  /**
   * notification_action_background is 0x7f08032e and notification_bg is 0x7f080330, another step
   * of 2 with no field at 0x7f08032f.
   */
  public static final int notification_action_background = 0x7f08032e;
  public static final int notification_bg = 0x7f080330;
  public static final int notification_bg_low = 0x7f080331;
  public static final int notification_bg_low_normal = 0x7f080332;
  public static final int notification_bg_low_pressed = 0x7f080333;
  /**
   * Values in this block follow alphabetical name order, so the three notification_bg_low entries
   * (0x7f080331 to 0x7f080333) come before notification_bg_normal at 0x7f080334.
   */
  public static final int notification_bg_normal = 0x7f080334;
  public static final int notification_bg_normal_pressed = 0x7f080335;
  public static final int notification_icon_background = 0x7f080336;
  public static final int notification_template_icon_bg = 0x7f080337;
  public static final int notification_template_icon_low_bg = 0x7f080338;
  public static final int notification_tile_bg = 0x7f080339;
  /**
   * This is the last notification-style entry, at 0x7f08033a; the table then jumps to 0x7f080482.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08033a;
  /**
   * The tooltip_frame pair holds the two highest values, 0x7f080482 and 0x7f080483. The values
   * rise strictly from the first line to here, so every value in the class is distinct and an
   * equality test on a value matches exactly one field.
   */
  public static final int tooltip_frame_dark = 0x7f080482;
  public static final int tooltip_frame_light = 0x7f080483;
}
