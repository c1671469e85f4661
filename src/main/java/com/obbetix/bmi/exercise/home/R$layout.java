/*
 * Holds 600 int constants, one per name, so that other code can refer to each number by name
 * rather than as a raw literal. Every value shares the upper 16 bits 0x7f0d. The lower 16 bits run
 * from 0x0000 to 0x0257 with no gaps or repeats, following the alphabetical order of the field
 * names. The class has no state and no behaviour besides these constants; it only groups them
 * under one name.
 */
package com.obbetix.bmi.exercise.home;

/**
 * The dollar sign is an ordinary identifier character in Java, so source code must spell this
 * class as R$layout, for example R$layout.content_main. Because it is final and its only
 * constructor is private, it can be neither extended nor instantiated from outside, which leaves
 * static field access as its only use.
 */
public final class R$layout {
  /**
   * Each field is public static final with a literal initializer, which makes it a constant
   * variable. Code compiled against it copies the number into its own class file and may use it as
   * a switch case label. The consequence is that editing a value here does not reach
   * already-compiled users until they are rebuilt. This run of 17 underscore-prefixed names,
   * 0x0000 to 0x0010, comes first because '_' is 0x5F, below every lowercase letter.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * _text_match follows _text because when one name is a prefix of another, the shorter name sorts
   * first. The same rule decides many adjacent pairs further down, such as a base name followed by
   * its _v2 or _land variant.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static final int _xpopup_center_impl_list = 0x7f0d0008;

  public static final int _xpopup_center_impl_loading = 0x7f0d0009;

  public static final int _xpopup_center_popup_view = 0x7f0d000a;

  public static final int _xpopup_divider = 0x7f0d000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  public static final int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * The abc_ run covers 0x0011 to 0x002c, which is 28 entries: 0x2c minus 0x11 is 27, plus one for
   * the inclusive end. The lower half of each value equals the field's zero-based position in the
   * sorted list. So this first abc_ entry is position 17, directly after the 17 underscore
   * entries.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;

  public static final int abc_action_bar_up_container = 0x7f0d0012;

  public static final int abc_action_menu_item_layout = 0x7f0d0013;

  public static final int abc_action_menu_layout = 0x7f0d0014;

  public static final int abc_action_mode_bar = 0x7f0d0015;

  public static final int abc_action_mode_close_item_material = 0x7f0d0016;

  public static final int abc_activity_chooser_view = 0x7f0d0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;

  public static final int abc_alert_dialog_material = 0x7f0d001a;

  public static final int abc_alert_dialog_title_material = 0x7f0d001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;

  public static final int abc_dialog_title_material = 0x7f0d001d;

  public static final int abc_expanded_menu_layout = 0x7f0d001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;

  public static final int abc_list_menu_item_icon = 0x7f0d0020;

  public static final int abc_list_menu_item_layout = 0x7f0d0021;

  public static final int abc_list_menu_item_radio = 0x7f0d0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;

  public static final int abc_popup_menu_item_layout = 0x7f0d0024;

  public static final int abc_screen_content_include = 0x7f0d0025;

  public static final int abc_screen_simple = 0x7f0d0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

  public static final int abc_screen_toolbar = 0x7f0d0028;

  /**
   * The digit in icons_2line takes part in the ordering like any other character. This entry lands
   * before abc_search_view (0x002a) only because at the first difference 'd' is below 'v'; the
   * digit has no numeric weight.
   */
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

  public static final int abc_search_view = 0x7f0d002a;

  public static final int abc_select_dialog_material = 0x7f0d002b;

  public static final int abc_tooltip = 0x7f0d002c;

  /**
   * Decimal 45 (0x002d) is this name's sorted position. Because every value tracks its position, a
   * new name placed in order before this one could only fit if this entry and each later one moved
   * up by one. Any number stored outside this class is therefore tied to this exact list.
   */
  public static final int activity_slive = 0x7f0d002d;

  public static final int activity_upgrade_layout = 0x7f0d002e;

  public static final int ad_bottom_banner = 0x7f0d002f;

  public static final int ad_media_card = 0x7f0d0030;

  public static final int ad_media_exit = 0x7f0d0031;

  public static final int ad_media_overlay = 0x7f0d0032;

  public static final int ad_unified = 0x7f0d0033;

  public static final int adapter_item_diet = 0x7f0d0034;

  public static final int add_custom_plan_dialog = 0x7f0d0035;

  public static final int add_myworkout_dialog = 0x7f0d0036;

  public static final int add_reminder_dialog = 0x7f0d0037;

  public static final int add_weight_dialog = 0x7f0d0038;

  public static final int admob_ad_content_lock_view = 0x7f0d0039;

  public static final int admob_loading = 0x7f0d003a;

  public static final int admob_medium_equation = 0x7f0d003b;

  public static final int admob_snow_bb = 0x7f0d003c;

  public static final int admob_snow_unified = 0x7f0d003d;

  public static final int all_course_fragment = 0x7f0d003e;

  /**
   * The anythink_ run spans 0x003f to 0x00a5, 103 entries. That is the largest group sharing one
   * prefix in this class, ahead of the 90 fitnessjunk_ entries and the 43 fitness_ entries.
   */
  public static final int anythink_base_myoffer_media_ad_view = 0x7f0d003f;

  public static final int anythink_bt_container = 0x7f0d0040;

  public static final int anythink_cm_alertview = 0x7f0d0041;

  public static final int anythink_cm_feedbackview = 0x7f0d0042;

  public static final int anythink_interstitial_loading_layout = 0x7f0d0043;

  public static final int anythink_more_offer_activity = 0x7f0d0044;

  /**
   * These five size-suffixed names sort by characters, not by the numbers they contain. 300x250
   * precedes 320x50 because the second characters compare '0' < '2'. 320x50 precedes 320x90
   * because '5' < '9'. 728x90 follows them because '7' > '3'. pure_picture comes last because
   * letters rank above digits. The result is values 0x0045 to 0x0049.
   */
  public static final int anythink_myoffer_banner_ad_layout_300x250 = 0x7f0d0045;

  public static final int anythink_myoffer_banner_ad_layout_320x50 = 0x7f0d0046;

  public static final int anythink_myoffer_banner_ad_layout_320x90 = 0x7f0d0047;

  public static final int anythink_myoffer_banner_ad_layout_728x90 = 0x7f0d0048;

  public static final int anythink_myoffer_banner_ad_layout_pure_picture = 0x7f0d0049;

  public static final int anythink_myoffer_banner_native_ad_layout_320x50 = 0x7f0d004a;

  /**
   * close_header_view, confirm_dialog and the feedback entries fall in this order from the
   * character after "co" or "f": 'l' < 'n' places close before confirm.
   */
  public static final int anythink_myoffer_close_header_view = 0x7f0d004b;

  public static final int anythink_myoffer_confirm_dialog = 0x7f0d004c;

  public static final int anythink_myoffer_feedback = 0x7f0d004d;

  public static final int anythink_myoffer_feedback_button = 0x7f0d004e;

  public static final int anythink_myoffer_feedback_land = 0x7f0d004f;

  public static final int anythink_myoffer_full_screen = 0x7f0d0050;

  /**
   * The g2c_v2_ entries (0x0051 to 0x0056) are kept together only because they share a longer
   * prefix. Their internal order is plain alphabetical on the remaining text, from
   * full_orientation through question_dialog.
   */
  public static final int anythink_myoffer_g2c_v2_full_orientation = 0x7f0d0051;

  public static final int anythink_myoffer_g2c_v2_gesture = 0x7f0d0052;

  public static final int anythink_myoffer_g2c_v2_hint_text = 0x7f0d0053;

  public static final int anythink_myoffer_g2c_v2_jump_confirm = 0x7f0d0054;

  public static final int anythink_myoffer_g2c_v2_pic_vertify = 0x7f0d0055;

  public static final int anythink_myoffer_g2c_v2_question_dialog = 0x7f0d0056;

  public static final int anythink_myoffer_guide_to_click = 0x7f0d0057;

  public static final int anythink_myoffer_half_screen_empty_info = 0x7f0d0058;

  public static final int anythink_myoffer_half_screen_horizontal = 0x7f0d0059;

  public static final int anythink_myoffer_half_screen_letter_vertical = 0x7f0d005a;

  public static final int anythink_myoffer_half_screen_vertical = 0x7f0d005b;

  /**
   * include_4_element is a prefix of the next two names, so it sorts first (0x005c). _mediaview
   * and _withbg then follow in 'm' < 'w' order.
   */
  public static final int anythink_myoffer_include_4_element = 0x7f0d005c;

  public static final int anythink_myoffer_include_4_element_mediaview = 0x7f0d005d;

  public static final int anythink_myoffer_include_4_element_withbg = 0x7f0d005e;

  public static final int anythink_myoffer_include_guide2click_container = 0x7f0d005f;

  public static final int anythink_myoffer_include_guide2click_mask = 0x7f0d0060;

  public static final int anythink_myoffer_include_invalid_button = 0x7f0d0061;

  public static final int anythink_myoffer_include_splash_ad_layout_ad_label = 0x7f0d0062;

  public static final int anythink_myoffer_include_splash_ad_layout_skip_area = 0x7f0d0063;

  public static final int anythink_myoffer_letter_full_screen = 0x7f0d0064;

  public static final int anythink_myoffer_letter_top_layout = 0x7f0d0065;

  public static final int anythink_myoffer_media_ad_view = 0x7f0d0066;

  public static final int anythink_myoffer_native_player_view = 0x7f0d0067;

  /**
   * Within the panel_view_ entries, each _without_icon name sits directly after its shorter base
   * name, as with bottom_banner at 0x0068 and bottom_banner_without_icon at 0x0069. The
   * shorter-name rule places them that way, and no separate grouping is involved.
   */
  public static final int anythink_myoffer_panel_view_bottom_banner = 0x7f0d0068;

  public static final int anythink_myoffer_panel_view_bottom_banner_without_icon = 0x7f0d0069;

  public static final int anythink_myoffer_panel_view_empty_info = 0x7f0d006a;

  public static final int anythink_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0d006b;

  public static final int anythink_myoffer_panel_view_endcard_landscape = 0x7f0d006c;

  public static final int anythink_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0d006d;

  public static final int anythink_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0d006e;

  public static final int anythink_myoffer_panel_view_endcard_vertical_portrait = 0x7f0d006f;

  public static final int anythink_myoffer_panel_view_full_screen_empty_info = 0x7f0d0070;

  public static final int anythink_myoffer_panel_view_horizontal = 0x7f0d0071;

  public static final int anythink_myoffer_panel_view_horizontal_without_icon = 0x7f0d0072;

  public static final int anythink_myoffer_panel_view_letter = 0x7f0d0073;

  public static final int anythink_myoffer_panel_view_vertical = 0x7f0d0074;

  public static final int anythink_myoffer_panel_view_vertical_without_icon = 0x7f0d0075;

  public static final int anythink_myoffer_scale_first = 0x7f0d0076;

  public static final int anythink_myoffer_scale_second = 0x7f0d0077;

  public static final int anythink_myoffer_scale_third = 0x7f0d0078;

  public static final int anythink_myoffer_shake_border_thumb = 0x7f0d0079;

  public static final int anythink_myoffer_shake_text_hint = 0x7f0d007a;

  public static final int anythink_myoffer_shake_text_hint_white = 0x7f0d007b;

  public static final int anythink_myoffer_simple_media_ad_view = 0x7f0d007c;

  public static final int anythink_myoffer_special_note = 0x7f0d007d;

  public static final int anythink_myoffer_special_note_simple = 0x7f0d007e;

  /**
   * The splash layout names come in land and port pairs, land first because 'l' < 'p'. This gives
   * asseblem_vertical_land 0x007f, asseblem_vertical_port 0x0080, single_land 0x0081 and
   * single_port 0x0082. asseblem sorts before single because 'a' < 's'.
   */
  public static final int anythink_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0d007f;

  public static final int anythink_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0d0080;

  public static final int anythink_myoffer_splash_ad_layout_single_land = 0x7f0d0081;

  public static final int anythink_myoffer_splash_ad_layout_single_port = 0x7f0d0082;

  public static final int anythink_myoffer_splash_shake_hint_text = 0x7f0d0083;

  public static final int anythink_myoffer_thirdparty_full_screen = 0x7f0d0084;

  public static final int anythink_myoffer_web_banner_ad_layout = 0x7f0d0085;

  public static final int anythink_myoffer_web_splash_ad_layout = 0x7f0d0086;

  public static final int anythink_order_layout_item = 0x7f0d0087;

  public static final int anythink_order_layout_list_landscape = 0x7f0d0088;

  public static final int anythink_order_layout_list_portrait = 0x7f0d0089;

  public static final int anythink_playercommon_player_view = 0x7f0d008a;

  public static final int anythink_privace_policy_layout = 0x7f0d008b;

  public static final int anythink_reward_activity_video_templete = 0x7f0d008c;

  public static final int anythink_reward_activity_video_templete_transparent = 0x7f0d008d;

  public static final int anythink_reward_clickable_cta = 0x7f0d008e;

  public static final int anythink_reward_end_card_layout_landscape = 0x7f0d008f;

  public static final int anythink_reward_end_card_layout_portrait = 0x7f0d0090;

  public static final int anythink_reward_end_card_more_offer_item = 0x7f0d0091;

  public static final int anythink_reward_endcard_h5 = 0x7f0d0092;

  public static final int anythink_reward_endcard_native_half_landscape = 0x7f0d0093;

  public static final int anythink_reward_endcard_native_half_portrait = 0x7f0d0094;

  public static final int anythink_reward_endcard_native_hor = 0x7f0d0095;

  public static final int anythink_reward_endcard_native_land = 0x7f0d0096;

  public static final int anythink_reward_endcard_vast = 0x7f0d0097;

  public static final int anythink_reward_layer_floor = 0x7f0d0098;

  /**
   * floor, floor_302, floor_802, floor_904 and floor_bottom occupy 0x0098 to 0x009c in that order.
   * The bare name is shortest, so it comes first. Digits (0x30 to 0x39) rank below 'b', so the
   * numbered variants come before _bottom. Among themselves they compare by their first digit.
   */
  public static final int anythink_reward_layer_floor_302 = 0x7f0d0099;

  public static final int anythink_reward_layer_floor_802 = 0x7f0d009a;

  public static final int anythink_reward_layer_floor_904 = 0x7f0d009b;

  public static final int anythink_reward_layer_floor_bottom = 0x7f0d009c;

  public static final int anythink_reward_more_offer_view = 0x7f0d009d;

  public static final int anythink_reward_videoend_cover = 0x7f0d009e;

  public static final int anythink_reward_videoview_item = 0x7f0d009f;

  public static final int anythink_reward_view_tag_item = 0x7f0d00a0;

  public static final int anythink_same_choice_one_layout_landscape = 0x7f0d00a1;

  public static final int anythink_same_choice_one_layout_portrait = 0x7f0d00a2;

  public static final int anythink_splash_landscape = 0x7f0d00a3;

  public static final int anythink_splash_portrait = 0x7f0d00a4;

  public static final int anythink_web_load_fail_refresh = 0x7f0d00a5;

  /**
   * The applovin_ run spans 0x00a6 to 0x00b6, 17 entries, in the same consecutive numbering as
   * everything else. Nothing in the value marks which prefix group an entry belongs to.
   */
  public static final int applovin_consent_flow_gdpr_are_you_sure_screen = 0x7f0d00a6;

  public static final int applovin_consent_flow_gdpr_phase_learn_more_screen = 0x7f0d00a7;

  public static final int applovin_consent_flow_gdpr_phase_main_screen = 0x7f0d00a8;

  public static final int applovin_consent_flow_gdpr_phase_partners_screen = 0x7f0d00a9;

  public static final int applovin_debugger_list_item_detail = 0x7f0d00aa;

  public static final int applovin_exo_list_divider = 0x7f0d00ab;

  public static final int applovin_exo_player_control_view = 0x7f0d00ac;

  public static final int applovin_exo_player_view = 0x7f0d00ad;

  public static final int applovin_exo_styled_player_control_ffwd_button = 0x7f0d00ae;

  public static final int applovin_exo_styled_player_control_rewind_button = 0x7f0d00af;

  public static final int applovin_exo_styled_player_control_view = 0x7f0d00b0;

  public static final int applovin_exo_styled_player_view = 0x7f0d00b1;

  public static final int applovin_exo_styled_settings_list = 0x7f0d00b2;

  public static final int applovin_exo_styled_settings_list_item = 0x7f0d00b3;

  public static final int applovin_exo_styled_sub_settings_list_item = 0x7f0d00b4;

  public static final int applovin_exo_track_selection_dialog = 0x7f0d00b5;

  public static final int applovin_native_ad_media_view = 0x7f0d00b6;

  /**
   * Two browser_actions_context_menu_ entries, page then row ('p' < 'r'), at 0x00b7 and 0x00b8.
   */
  public static final int browser_actions_context_menu_page = 0x7f0d00b7;

  public static final int browser_actions_context_menu_row = 0x7f0d00b8;

  public static final int busy_layout = 0x7f0d00b9;

  public static final int calorie_list = 0x7f0d00ba;

  public static final int chang_exercise_plan_dialog = 0x7f0d00bb;

  public static final int change_name_dialog = 0x7f0d00bc;

  public static final int content_main = 0x7f0d00bd;

  public static final int creative_debugger_displayed_ad_detail_activity = 0x7f0d00be;

  public static final int custom_dialog = 0x7f0d00bf;

  public static final int custom_tab_item = 0x7f0d00c0;

  public static final int custom_video_player_ui = 0x7f0d00c1;

  public static final int datepicker_day_item = 0x7f0d00c2;

  public static final int datepicker_day_list = 0x7f0d00c3;

  public static final int default_player_ui = 0x7f0d00c4;

  /**
   * The design_ run spans 0x00c5 to 0x00d3, 15 entries. Navigation entries appear in the order
   * item, item_header, item_separator, item_subheader, menu, menu_item. That is the prefix rule
   * applied twice: item before its longer forms, and item before menu since 'i' < 'm'.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00c5;

  public static final int design_bottom_sheet_dialog = 0x7f0d00c6;

  public static final int design_layout_snackbar = 0x7f0d00c7;

  public static final int design_layout_snackbar_include = 0x7f0d00c8;

  public static final int design_layout_tab_icon = 0x7f0d00c9;

  public static final int design_layout_tab_text = 0x7f0d00ca;

  public static final int design_menu_item_action_area = 0x7f0d00cb;

  public static final int design_navigation_item = 0x7f0d00cc;

  public static final int design_navigation_item_header = 0x7f0d00cd;

  public static final int design_navigation_item_separator = 0x7f0d00ce;

  public static final int design_navigation_item_subheader = 0x7f0d00cf;

  public static final int design_navigation_menu = 0x7f0d00d0;

  public static final int design_navigation_menu_item = 0x7f0d00d1;

  public static final int design_text_input_end_icon = 0x7f0d00d2;

  public static final int design_text_input_start_icon = 0x7f0d00d3;

  /**
   * The dialog_ run spans 0x00d4 to 0x00df, 12 entries, ending with dialog_subscribe at 0x00df.
   */
  public static final int dialog_ask_float_permission = 0x7f0d00d4;

  public static final int dialog_change_unit = 0x7f0d00d5;

  public static final int dialog_disable_day = 0x7f0d00d6;

  public static final int dialog_enter_app = 0x7f0d00d7;

  public static final int dialog_exit_common = 0x7f0d00d8;

  public static final int dialog_exit_fb = 0x7f0d00d9;

  public static final int dialog_google_translate = 0x7f0d00da;

  public static final int dialog_myworkout_premium_guide = 0x7f0d00db;

  public static final int dialog_reward_video = 0x7f0d00dc;

  public static final int dialog_share = 0x7f0d00dd;

  public static final int dialog_single_choice = 0x7f0d00de;

  public static final int dialog_subscribe = 0x7f0d00df;

  public static final int diy_workout_fragment = 0x7f0d00e0;

  /**
   * The four exercise_finish_ card entries (0x00e1 to 0x00e4) come in donate, rate_card,
   * share_card, weight_card order. The bare exercise_fragment follows at 0x00e5 because 'r' in
   * "fragment" is above 'i' in "finish".
   */
  public static final int exercise_finish_donate = 0x7f0d00e1;

  public static final int exercise_finish_rate_card = 0x7f0d00e2;

  public static final int exercise_finish_share_card = 0x7f0d00e3;

  public static final int exercise_finish_weight_card = 0x7f0d00e4;

  public static final int exercise_fragment = 0x7f0d00e5;

  public static final int exercise_plan_fragment = 0x7f0d00e6;

  public static final int exit_dialog_layout = 0x7f0d00e7;

  /**
   * These two exo_ names are numbered apart from the applovin_exo_ entries at 0x00ab to 0x00b5.
   * Sorting compares whole names, so a shared inner word does not bring entries together.
   */
  public static final int exo_playback_control_view = 0x7f0d00e8;

  public static final int exo_simple_player_view = 0x7f0d00e9;

  public static final int feel_luck_ad_layout = 0x7f0d00ea;

  /**
   * The fitness_ run spans 0x00eb to 0x0115, 43 entries. The last one, fitness_ctivity_setting at
   * 0x0115, sorts after every fitness_activity_ name because at the ninth character 'c' is above
   * 'a'. The name is spelled exactly as declared.
   */
  public static final int fitness_action_library_fragment = 0x7f0d00eb;

  public static final int fitness_activity_about_us = 0x7f0d00ec;

  public static final int fitness_activity_body_part_list = 0x7f0d00ed;

  public static final int fitness_activity_day = 0x7f0d00ee;

  public static final int fitness_activity_day_action_info = 0x7f0d00ef;

  public static final int fitness_activity_day_footer = 0x7f0d00f0;

  public static final int fitness_activity_day_item = 0x7f0d00f1;

  public static final int fitness_activity_day_rest = 0x7f0d00f2;

  public static final int fitness_activity_debug = 0x7f0d00f3;

  public static final int fitness_activity_debug_reminder = 0x7f0d00f4;

  public static final int fitness_activity_debug_volcano = 0x7f0d00f5;

  public static final int fitness_activity_diet = 0x7f0d00f6;

  /**
   * fitness_activity_excercise keeps its spelling as declared. Code that names this field must use
   * the same spelling, since a differently spelled reference will not compile.
   */
  public static final int fitness_activity_excercise = 0x7f0d00f7;

  public static final int fitness_activity_exercise_plan_info = 0x7f0d00f8;

  public static final int fitness_activity_feedback = 0x7f0d00f9;

  public static final int fitness_activity_history = 0x7f0d00fa;

  public static final int fitness_activity_history_task = 0x7f0d00fb;

  public static final int fitness_activity_inspire_article = 0x7f0d00fc;

  public static final int fitness_activity_keep_alive_statistics = 0x7f0d00fd;

  public static final int fitness_activity_library = 0x7f0d00fe;

  public static final int fitness_activity_library_action_info = 0x7f0d00ff;

  public static final int fitness_activity_library_item = 0x7f0d0100;

  public static final int fitness_activity_main = 0x7f0d0101;

  public static final int fitness_activity_meal_plan = 0x7f0d0102;

  public static final int fitness_activity_my_workout = 0x7f0d0103;

  public static final int fitness_activity_my_workout_list = 0x7f0d0104;

  public static final int fitness_activity_myworkout_action_item = 0x7f0d0105;

  public static final int fitness_activity_plan_exercise_day = 0x7f0d0106;

  public static final int fitness_activity_premium = 0x7f0d0107;

  public static final int fitness_activity_reminder_add = 0x7f0d0108;

  public static final int fitness_activity_reminder_setting = 0x7f0d0109;

  public static final int fitness_activity_reminder_setting_v2 = 0x7f0d010a;

  public static final int fitness_activity_report = 0x7f0d010b;

  public static final int fitness_activity_report_history = 0x7f0d010c;

  public static final int fitness_activity_set_repeat_times = 0x7f0d010d;

  public static final int fitness_activity_special = 0x7f0d010e;

  public static final int fitness_activity_splash = 0x7f0d010f;

  public static final int fitness_activity_step_setting = 0x7f0d0110;

  public static final int fitness_activity_steps = 0x7f0d0111;

  public static final int fitness_activity_subscribe_b = 0x7f0d0112;

  public static final int fitness_activity_timer = 0x7f0d0113;

  public static final int fitness_activity_video_full_screen = 0x7f0d0114;

  public static final int fitness_ctivity_setting = 0x7f0d0115;

  /**
   * The fitnessjunk_ run spans 0x0116 to 0x016f, 90 entries. It sorts after all fitness_ names
   * because, after the shared "fitness", '_' (0x5F) is below 'j' (0x6A). It holds 30 distinct
   * middle segments with exactly three entries each, and 30 times 3 gives the 90.
   */
  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_algefcb28_activity_edaopa0 = 0x7f0d0116;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_algefcb28_activity_uxzcrc2 = 0x7f0d0117;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_algefcb28_activity_zstrxb1 = 0x7f0d0118;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cirmrl11_activity_anxhmc2 = 0x7f0d0119;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cirmrl11_activity_hpscha0 = 0x7f0d011a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cirmrl11_activity_yfxlhb1 = 0x7f0d011b;

  /**
   * This segment follows cirmrl11 even though its trailing number is smaller. The comparison is
   * decided at the third character, 'i' < 'l', and trailing digits carry no numeric order here.
   */
  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cltymb1_activity_nwzbgb1 = 0x7f0d011c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cltymb1_activity_pukfda0 = 0x7f0d011d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_cltymb1_activity_wgifoc2 = 0x7f0d011e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ctoybs18_activity_muekwa0 = 0x7f0d011f;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ctoybs18_activity_nsleyb1 = 0x7f0d0120;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ctoybs18_activity_vgezic2 = 0x7f0d0121;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_drdgsd3_activity_iyvxic2 = 0x7f0d0122;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_drdgsd3_activity_sqenya0 = 0x7f0d0123;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_drdgsd3_activity_tozkcb1 = 0x7f0d0124;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_eaxmwt19_activity_byubga0 = 0x7f0d0125;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_eaxmwt19_activity_kymacc2 = 0x7f0d0126;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_eaxmwt19_activity_qmalxb1 = 0x7f0d0127;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_efnwbp15_activity_czklxb1 = 0x7f0d0128;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_efnwbp15_activity_fnbquc2 = 0x7f0d0129;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_efnwbp15_activity_yeczta0 = 0x7f0d012a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_exvtor17_activity_bvjwmc2 = 0x7f0d012b;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_exvtor17_activity_dlslca0 = 0x7f0d012c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_exvtor17_activity_rouacb1 = 0x7f0d012d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hexfzg6_activity_gieiwa0 = 0x7f0d012e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hexfzg6_activity_lctpkb1 = 0x7f0d012f;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hexfzg6_activity_zffuzc2 = 0x7f0d0130;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hidrxdb29_activity_jyaecb1 = 0x7f0d0131;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hidrxdb29_activity_rjuwec2 = 0x7f0d0132;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hidrxdb29_activity_suamwa0 = 0x7f0d0133;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hilupu20_activity_hafita0 = 0x7f0d0134;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hilupu20_activity_jnkjeb1 = 0x7f0d0135;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_hilupu20_activity_tmsffc2 = 0x7f0d0136;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_jzrxaq16_activity_demupa0 = 0x7f0d0137;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_jzrxaq16_activity_ibobmb1 = 0x7f0d0138;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_jzrxaq16_activity_qdwhrc2 = 0x7f0d0139;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kejuim12_activity_eckdza0 = 0x7f0d013a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kejuim12_activity_jwvlqb1 = 0x7f0d013b;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kejuim12_activity_mchyyc2 = 0x7f0d013c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kenlcj9_activity_fpgqsa0 = 0x7f0d013d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kenlcj9_activity_qurhmc2 = 0x7f0d013e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kenlcj9_activity_sadiob1 = 0x7f0d013f;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kgluvk10_activity_mnaccb1 = 0x7f0d0140;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kgluvk10_activity_nljnla0 = 0x7f0d0141;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_kgluvk10_activity_xmghnc2 = 0x7f0d0142;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_lgutcf5_activity_bhxlja0 = 0x7f0d0143;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_lgutcf5_activity_hmmhdb1 = 0x7f0d0144;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_lgutcf5_activity_mmchyc2 = 0x7f0d0145;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_oilyvv21_activity_bqzdwc2 = 0x7f0d0146;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_oilyvv21_activity_uvxosb1 = 0x7f0d0147;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_oilyvv21_activity_vgcoha0 = 0x7f0d0148;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_rvgyhx23_activity_aacnbb1 = 0x7f0d0149;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_rvgyhx23_activity_avpyoc2 = 0x7f0d014a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_rvgyhx23_activity_gnefua0 = 0x7f0d014b;

  /**
   * Each segment's three entries are ordered by the text after "_activity_", as with bnsmeb1,
   * inszoc2 and uctika0 at 0x014c to 0x014e. The trailing character alone does not set their
   * order.
   */
  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_sddkxn13_activity_bnsmeb1 = 0x7f0d014c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_sddkxn13_activity_inszoc2 = 0x7f0d014d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_sddkxn13_activity_uctika0 = 0x7f0d014e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ttgvhbb27_activity_gkwtza0 = 0x7f0d014f;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ttgvhbb27_activity_izqrfb1 = 0x7f0d0150;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ttgvhbb27_activity_oaoqyc2 = 0x7f0d0151;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_twxggi8_activity_efxckb1 = 0x7f0d0152;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_twxggi8_activity_gskwbc2 = 0x7f0d0153;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_twxggi8_activity_raaxda0 = 0x7f0d0154;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_tynfmy24_activity_eclwba0 = 0x7f0d0155;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_tynfmy24_activity_gxxxsc2 = 0x7f0d0156;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_tynfmy24_activity_xlvpzb1 = 0x7f0d0157;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uucnwc2_activity_gcuuob1 = 0x7f0d0158;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uucnwc2_activity_jytbrc2 = 0x7f0d0159;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uucnwc2_activity_nvelea0 = 0x7f0d015a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uzzvvo14_activity_juazvb1 = 0x7f0d015b;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uzzvvo14_activity_kkcrua0 = 0x7f0d015c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_uzzvvo14_activity_rsmmec2 = 0x7f0d015d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_vwowve4_activity_gaxqca0 = 0x7f0d015e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_vwowve4_activity_gpgjjc2 = 0x7f0d015f;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_vwowve4_activity_poegdb1 = 0x7f0d0160;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_wqlixh7_activity_dugtwc2 = 0x7f0d0161;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_wqlixh7_activity_kwemqa0 = 0x7f0d0162;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_wqlixh7_activity_vcahib1 = 0x7f0d0163;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xfefsz25_activity_khsora0 = 0x7f0d0164;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xfefsz25_activity_kyeywc2 = 0x7f0d0165;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xfefsz25_activity_mwnehb1 = 0x7f0d0166;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xxmvrw22_activity_cetdkb1 = 0x7f0d0167;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xxmvrw22_activity_digfgc2 = 0x7f0d0168;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_xxmvrw22_activity_osvfra0 = 0x7f0d0169;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ylpygab26_activity_gjrgca0 = 0x7f0d016a;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ylpygab26_activity_qjfulc2 = 0x7f0d016b;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_ylpygab26_activity_wmeclb1 = 0x7f0d016c;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_yspyca0_activity_dlruuc2 = 0x7f0d016d;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_yspyca0_activity_eziqlb1 = 0x7f0d016e;

  public static final int fitnessjunk_com_obbetix_bmi_exercise_home_plugin_ui_yspyca0_activity_zcqjya0 = 0x7f0d016f;

  /**
   * The fragment_ run spans 0x0170 to 0x0195, 38 entries. fragment_dialog_exercise_date/level/part
   * (0x0179 to 0x017b) sort before fragment_discover because at the tenth character 'a' < 's'.
   */
  public static final int fragment_abs = 0x7f0d0170;

  public static final int fragment_break = 0x7f0d0171;

  public static final int fragment_core = 0x7f0d0172;

  public static final int fragment_course = 0x7f0d0173;

  public static final int fragment_course_function = 0x7f0d0174;

  public static final int fragment_course_list = 0x7f0d0175;

  public static final int fragment_course_new = 0x7f0d0176;

  public static final int fragment_curr_day_steps = 0x7f0d0177;

  public static final int fragment_custom = 0x7f0d0178;

  public static final int fragment_dialog_exercise_date = 0x7f0d0179;

  public static final int fragment_dialog_exercise_level = 0x7f0d017a;

  public static final int fragment_dialog_exercise_part = 0x7f0d017b;

  public static final int fragment_discover = 0x7f0d017c;

  public static final int fragment_discover_exercise = 0x7f0d017d;

  /**
   * fragment_discover_v2 comes after fragment_discover_exercise because 'v' > 'e' after the shared
   * "fragment_discover_". Here the _v2 variant is not adjacent to its base name, fragment_discover
   * at 0x017c.
   */
  public static final int fragment_discover_v2 = 0x7f0d017e;

  public static final int fragment_exercise = 0x7f0d017f;

  public static final int fragment_exercise_course = 0x7f0d0180;

  public static final int fragment_exercise_date = 0x7f0d0181;

  public static final int fragment_exercise_level = 0x7f0d0182;

  public static final int fragment_exercise_part = 0x7f0d0183;

  public static final int fragment_finish = 0x7f0d0184;

  public static final int fragment_glute = 0x7f0d0185;

  public static final int fragment_history = 0x7f0d0186;

  public static final int fragment_hot = 0x7f0d0187;

  public static final int fragment_input_height = 0x7f0d0188;

  public static final int fragment_input_weight = 0x7f0d0189;

  public static final int fragment_inspire = 0x7f0d018a;

  public static final int fragment_leg = 0x7f0d018b;

  public static final int fragment_main_training = 0x7f0d018c;

  public static final int fragment_muscle_bank = 0x7f0d018d;

  public static final int fragment_myworkout_premium_guide = 0x7f0d018e;

  public static final int fragment_pause = 0x7f0d018f;

  public static final int fragment_personal = 0x7f0d0190;

  public static final int fragment_profile = 0x7f0d0191;

  public static final int fragment_seven_day_graph = 0x7f0d0192;

  public static final int fragment_trainer = 0x7f0d0193;

  public static final int fragment_training = 0x7f0d0194;

  public static final int fragment_workout = 0x7f0d0195;

  /**
   * frament_daily at 0x0196 follows every fragment_ entry because the fourth characters compare
   * 'g' < 'm'. It is a separate name, not part of that group.
   */
  public static final int frament_daily = 0x7f0d0196;

  public static final int height_input_dialog = 0x7f0d0197;

  public static final int include_main_fragment_title_bar = 0x7f0d0198;

  public static final int input_body_data_dialog = 0x7f0d0199;

  public static final int keep_alive_cells_line = 0x7f0d019a;

  public static final int layout_not_plan_view = 0x7f0d019b;

  public static final int layout_workout_current_start = 0x7f0d019c;

  public static final int layout_workout_finish = 0x7f0d019d;

  public static final int layout_workout_future_lock = 0x7f0d019e;

  public static final int layout_workout_unfinish = 0x7f0d019f;

  /**
   * The listitem_ad_ run spans 0x01a0 to 0x01a9, 10 entries. listitem_normal follows at 0x01aa
   * because 'a' < 'n' at the character after "listitem_".
   */
  public static final int listitem_ad_group_pic = 0x7f0d01a0;

  public static final int listitem_ad_icon_source_layout = 0x7f0d01a1;

  public static final int listitem_ad_large_pic_layout = 0x7f0d01a2;

  public static final int listitem_ad_large_video = 0x7f0d01a3;

  public static final int listitem_ad_native_express = 0x7f0d01a4;

  public static final int listitem_ad_small_pic = 0x7f0d01a5;

  public static final int listitem_ad_square_pic_layout = 0x7f0d01a6;

  public static final int listitem_ad_square_video = 0x7f0d01a7;

  public static final int listitem_ad_title_creative_btn_layout = 0x7f0d01a8;

  public static final int listitem_ad_vertical_pic = 0x7f0d01a9;

  public static final int listitem_normal = 0x7f0d01aa;

  public static final int main_title_layout = 0x7f0d01ab;

  /**
   * The material_ run spans 0x01ac to 0x01b9, 14 entries. material_clockface_textview comes after
   * material_clock_period_toggle_land because at the fifteenth character '_' (0x5F) is below 'f'
   * (0x66).
   */
  public static final int material_chip_input_combo = 0x7f0d01ac;

  public static final int material_clock_display = 0x7f0d01ad;

  public static final int material_clock_display_divider = 0x7f0d01ae;

  public static final int material_clock_period_toggle = 0x7f0d01af;

  public static final int material_clock_period_toggle_land = 0x7f0d01b0;

  public static final int material_clockface_textview = 0x7f0d01b1;

  public static final int material_clockface_view = 0x7f0d01b2;

  public static final int material_radial_view_group = 0x7f0d01b3;

  public static final int material_textinput_timepicker = 0x7f0d01b4;

  public static final int material_time_chip = 0x7f0d01b5;

  public static final int material_time_input = 0x7f0d01b6;

  public static final int material_timepicker = 0x7f0d01b7;

  public static final int material_timepicker_dialog = 0x7f0d01b8;

  public static final int material_timepicker_textinput_display = 0x7f0d01b9;

  /**
   * The max_ run spans 0x01ba to 0x01c5, 12 entries. The three vertical_ names sit at the end
   * (0x01c3 to 0x01c5) because 'v' is the highest first letter after "max_native_ad_".
   */
  public static final int max_hybrid_native_ad_view = 0x7f0d01ba;

  public static final int max_native_ad_banner_icon_and_text_layout = 0x7f0d01bb;

  public static final int max_native_ad_banner_view = 0x7f0d01bc;

  public static final int max_native_ad_leader_view = 0x7f0d01bd;

  public static final int max_native_ad_media_banner_view = 0x7f0d01be;

  public static final int max_native_ad_medium_template_1 = 0x7f0d01bf;

  public static final int max_native_ad_mrec_view = 0x7f0d01c0;

  public static final int max_native_ad_recycler_view_item = 0x7f0d01c1;

  public static final int max_native_ad_small_template_1 = 0x7f0d01c2;

  public static final int max_native_ad_vertical_banner_view = 0x7f0d01c3;

  public static final int max_native_ad_vertical_leader_view = 0x7f0d01c4;

  public static final int max_native_ad_vertical_media_banner_view = 0x7f0d01c5;

  /**
   * The mdtp_ run spans 0x01c6 to 0x01d6, 17 entries. Each _v2 name directly follows its base name
   * by the shorter-name rule, so date_picker_dialog is 0x01c6 and date_picker_dialog_v2 is 0x01c7.
   */
  public static final int mdtp_date_picker_dialog = 0x7f0d01c6;

  public static final int mdtp_date_picker_dialog_v2 = 0x7f0d01c7;

  public static final int mdtp_date_picker_header_view = 0x7f0d01c8;

  public static final int mdtp_date_picker_header_view_v2 = 0x7f0d01c9;

  public static final int mdtp_date_picker_selected_date = 0x7f0d01ca;

  public static final int mdtp_date_picker_selected_date_v2 = 0x7f0d01cb;

  public static final int mdtp_date_picker_view_animator = 0x7f0d01cc;

  public static final int mdtp_date_picker_view_animator_v2 = 0x7f0d01cd;

  public static final int mdtp_date_time_picker_dialog = 0x7f0d01ce;

  public static final int mdtp_daypicker_group = 0x7f0d01cf;

  public static final int mdtp_done_button = 0x7f0d01d0;

  public static final int mdtp_time_header_label = 0x7f0d01d1;

  public static final int mdtp_time_picker_dialog = 0x7f0d01d2;

  public static final int mdtp_time_picker_dialog_v2 = 0x7f0d01d3;

  public static final int mdtp_time_title_view = 0x7f0d01d4;

  public static final int mdtp_time_title_view_v2 = 0x7f0d01d5;

  public static final int mdtp_year_label_text_view = 0x7f0d01d6;

  public static final int meal_tab_layout = 0x7f0d01d7;

  public static final int mealplandiet = 0x7f0d01d8;

  /**
   * Six mediation_debugger_ entries, 0x01d9 to 0x01de. list_item_right_detail precedes
   * list_section because 'i' < 's'. list_section precedes list_section_centered by the prefix
   * rule.
   */
  public static final int mediation_debugger_ad_unit_detail_activity = 0x7f0d01d9;

  public static final int mediation_debugger_list_item_right_detail = 0x7f0d01da;

  public static final int mediation_debugger_list_section = 0x7f0d01db;

  public static final int mediation_debugger_list_section_centered = 0x7f0d01dc;

  public static final int mediation_debugger_list_view = 0x7f0d01dd;

  public static final int mediation_debugger_multi_ad_activity = 0x7f0d01de;

  public static final int menu_item = 0x7f0d01df;

  /**
   * The mtrl_ run spans 0x01e0 to 0x01fc, 29 entries. The calendar_ entries compare day,
   * day_of_week, days_of_week in that order: after "day", '_' (0x5F) is below 's' (0x73).
   */
  public static final int mtrl_alert_dialog = 0x7f0d01e0;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01e1;

  public static final int mtrl_alert_dialog_title = 0x7f0d01e2;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d01e3;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01e4;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01e5;

  public static final int mtrl_calendar_day = 0x7f0d01e6;

  public static final int mtrl_calendar_day_of_week = 0x7f0d01e7;

  public static final int mtrl_calendar_days_of_week = 0x7f0d01e8;

  public static final int mtrl_calendar_horizontal = 0x7f0d01e9;

  public static final int mtrl_calendar_month = 0x7f0d01ea;

  public static final int mtrl_calendar_month_labeled = 0x7f0d01eb;

  public static final int mtrl_calendar_month_navigation = 0x7f0d01ec;

  public static final int mtrl_calendar_months = 0x7f0d01ed;

  public static final int mtrl_calendar_vertical = 0x7f0d01ee;

  public static final int mtrl_calendar_year = 0x7f0d01ef;

  public static final int mtrl_layout_snackbar = 0x7f0d01f0;

  public static final int mtrl_layout_snackbar_include = 0x7f0d01f1;

  public static final int mtrl_navigation_rail_item = 0x7f0d01f2;

  public static final int mtrl_picker_actions = 0x7f0d01f3;

  public static final int mtrl_picker_dialog = 0x7f0d01f4;

  public static final int mtrl_picker_fullscreen = 0x7f0d01f5;

  public static final int mtrl_picker_header_dialog = 0x7f0d01f6;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d01f7;

  public static final int mtrl_picker_header_selection_text = 0x7f0d01f8;

  public static final int mtrl_picker_header_title_text = 0x7f0d01f9;

  public static final int mtrl_picker_header_toggle = 0x7f0d01fa;

  public static final int mtrl_picker_text_input_date = 0x7f0d01fb;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d01fc;

  /**
   * my_workout_item precedes my_workout_list_item because 'i' < 'l'. Both come after all mtrl_
   * names because 'y' > 't' at the second character.
   */
  public static final int my_workout_item = 0x7f0d01fd;

  public static final int my_workout_list_item = 0x7f0d01fe;

  public static final int native_ad = 0x7f0d01ff;

  /**
   * The notification_ run spans 0x0200 to 0x020f, 16 entries. 0x0200 is position 512, so exactly
   * 512 names sort before notification_action.
   */
  public static final int notification_action = 0x7f0d0200;

  public static final int notification_action_tombstone = 0x7f0d0201;

  public static final int notification_media_action = 0x7f0d0202;

  public static final int notification_media_cancel_action = 0x7f0d0203;

  public static final int notification_step_content_layout = 0x7f0d0204;

  public static final int notification_template_big_media = 0x7f0d0205;

  public static final int notification_template_big_media_custom = 0x7f0d0206;

  public static final int notification_template_big_media_narrow = 0x7f0d0207;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0208;

  public static final int notification_template_custom_big = 0x7f0d0209;

  public static final int notification_template_icon_group = 0x7f0d020a;

  public static final int notification_template_lines_media = 0x7f0d020b;

  public static final int notification_template_media = 0x7f0d020c;

  public static final int notification_template_media_custom = 0x7f0d020d;

  public static final int notification_template_part_chronometer = 0x7f0d020e;

  public static final int notification_template_part_time = 0x7f0d020f;

  public static final int personal_ad_media_card = 0x7f0d0210;

  public static final int player_menu = 0x7f0d0211;

  public static final int rate_dialog = 0x7f0d0212;

  public static final int rate_v2_dialog = 0x7f0d0213;

  public static final int recommend_tab_item = 0x7f0d0214;

  public static final int reminder_add_item = 0x7f0d0215;

  public static final int reminder_add_week_circle = 0x7f0d0216;

  public static final int reminder_notification_activity = 0x7f0d0217;

  public static final int reminder_setting_item = 0x7f0d0218;

  public static final int reminder_setting_week_circle = 0x7f0d0219;

  public static final int remote_notification = 0x7f0d021a;

  public static final int report_history_group_item = 0x7f0d021b;

  public static final int report_sub_item = 0x7f0d021c;

  /**
   * The rv_ run spans 0x021d to 0x0233, 23 entries. rv_exervise_plan_action_item (0x022a) follows
   * rv_exercise_plan_item (0x0229) because at the eighth character 'c' < 'v'. The names are used
   * as declared.
   */
  public static final int rv_avatar_list_item = 0x7f0d021d;

  public static final int rv_chart_label_item = 0x7f0d021e;

  public static final int rv_course_type_item = 0x7f0d021f;

  public static final int rv_custom_action_item = 0x7f0d0220;

  public static final int rv_custom_item = 0x7f0d0221;

  public static final int rv_date_content = 0x7f0d0222;

  public static final int rv_date_item = 0x7f0d0223;

  public static final int rv_discover_exercise_item = 0x7f0d0224;

  public static final int rv_discover_training_item = 0x7f0d0225;

  public static final int rv_discover_type_item = 0x7f0d0226;

  public static final int rv_diy_workout_item = 0x7f0d0227;

  public static final int rv_exercise_history_item = 0x7f0d0228;

  public static final int rv_exercise_plan_item = 0x7f0d0229;

  public static final int rv_exervise_plan_action_item = 0x7f0d022a;

  public static final int rv_foot = 0x7f0d022b;

  public static final int rv_history_item = 0x7f0d022c;

  public static final int rv_inspire_article_item = 0x7f0d022d;

  public static final int rv_single_select_item = 0x7f0d022e;

  public static final int rv_trainer_course_list_item = 0x7f0d022f;

  public static final int rv_training_day_item = 0x7f0d0230;

  public static final int rv_training_day_title_item = 0x7f0d0231;

  public static final int rv_user_workout_item = 0x7f0d0232;

  public static final int rv_workout_date_item = 0x7f0d0233;

  /**
   * Four select_ entries, 0x0234 to 0x0237. select_avatar_dialog leads because 'a' < 'd'. The
   * three select_dialog_ names follow in item, multichoice, singlechoice order.
   */
  public static final int select_avatar_dialog = 0x7f0d0234;

  public static final int select_dialog_item_material = 0x7f0d0235;

  public static final int select_dialog_multichoice_material = 0x7f0d0236;

  public static final int select_dialog_singlechoice_material = 0x7f0d0237;

  public static final int step_history_list_item = 0x7f0d0238;

  public static final int step_history_list_sub_item = 0x7f0d0239;

  public static final int step_target_input_dialog = 0x7f0d023a;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d023b;

  /**
   * The test_ run spans 0x023c to 0x0245, 10 entries. The four test_toolbar entries start with the
   * bare name at 0x0242 and are followed by _custom_background, _elevation and _surface.
   */
  public static final int test_action_chip = 0x7f0d023c;

  public static final int test_chip_zero_corner_radius = 0x7f0d023d;

  public static final int test_design_checkbox = 0x7f0d023e;

  public static final int test_design_radiobutton = 0x7f0d023f;

  public static final int test_navigation_bar_item_layout = 0x7f0d0240;

  public static final int test_reflow_chipgroup = 0x7f0d0241;

  public static final int test_toolbar = 0x7f0d0242;

  public static final int test_toolbar_custom_background = 0x7f0d0243;

  public static final int test_toolbar_elevation = 0x7f0d0244;

  public static final int test_toolbar_surface = 0x7f0d0245;

  /**
   * Five text_view_ entries, 0x0246 to 0x024a. text_view_without_line_height comes last because
   * after "text_view_with" the character 'o' is above '_'. The three with_line_height_from_ names
   * order by appearance, layout, style. with_theme_line_height falls between them and without_.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0246;

  public static final int text_view_with_line_height_from_layout = 0x7f0d0247;

  public static final int text_view_with_line_height_from_style = 0x7f0d0248;

  public static final int text_view_with_theme_line_height = 0x7f0d0249;

  public static final int text_view_without_line_height = 0x7f0d024a;

  /**
   * Five title_bar_ entries, 0x024b to 0x024f, ordered changed_color, include, instagram, mywork,
   * setting. The bare title_bar_include sits second because 'c' < 'i' and it is a prefix of
   * nothing else here.
   */
  public static final int title_bar_changed_color_include = 0x7f0d024b;

  public static final int title_bar_include = 0x7f0d024c;

  public static final int title_bar_instagram_include = 0x7f0d024d;

  public static final int title_bar_mywork_include = 0x7f0d024e;

  public static final int title_bar_setting_include = 0x7f0d024f;

  public static final int video_popup = 0x7f0d0250;

  public static final int view_alert_dialog = 0x7f0d0251;

  public static final int weight_input_dialog = 0x7f0d0252;

  /**
   * workout_fragment at 0x0253 is a prefix of the next three names, so it precedes _ad_banner,
   * _banner and _item. Those then order by 'a' < 'b' < 'i'.
   */
  public static final int workout_fragment = 0x7f0d0253;

  public static final int workout_fragment_ad_banner = 0x7f0d0254;

  public static final int workout_fragment_banner = 0x7f0d0255;

  public static final int workout_fragment_item = 0x7f0d0256;

  /**
   * The highest value is 0x0257, which is position 599. Positions 0 through 599 give 600 values,
   * matching the 600 field declarations, which confirms the numbering has neither gaps nor
   * duplicates.
   */
  public static final int workout_library_item = 0x7f0d0257;

  /**
   * The empty private constructor prevents construction from outside the class. Since every member
   * is static, an instance would carry no data anyway.
   */
  private R$layout() {}
}
