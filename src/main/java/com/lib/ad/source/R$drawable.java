/*
 * Holds Android-style drawable resource IDs as int constants, so other code can name an image by
 * symbol instead of by raw number. Nothing here runs: the class has no methods and cannot be
 * instantiated, and each field is a public static final int read as R$drawable.NAME. Every value
 * shares the upper 16 bits 0x7f08, and values rise strictly from top to bottom in the same order
 * as the field names sort in plain ASCII. So each ID is distinct, and only the low 16 bits tell
 * two entries apart.
 */
package com.lib.ad.source;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and acts purely as a namespace of constants. The dollar sign is an ordinary legal identifier
 * character, so callers must write R$drawable exactly as spelled here. Each field is a
 * compile-time constant, so javac copies its number into every class that reads it. Editing a
 * value here therefore changes nothing in callers until they are recompiled as well.
 */
public final class R$drawable {
    /**
     * Private and empty, so code outside the class cannot call new R$drawable(); every use goes
     * through the static fields, and nothing inside the class calls this constructor either.
     */
    private R$drawable() {}

    /**
     * Worked layout of this first entry: 0x7f08013c splits into top byte 0x7f, next byte 0x08 and
     * low 16 bits 0x013c (316). In decimal that is 2130706432 + 524288 + 316 = 2131231036, which
     * is the form a debugger or a log line prints for this field. Every later constant keeps the
     * same 0x7f08 prefix.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08013c;

    /**
     * 0x7f08013d is exactly one above the entry before it, and single steps continue through
     * 0x7f08017a. That run is local, though, so no code should compute one ID from another by
     * adding an offset.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08013d;

    public static final int abc_btn_borderless_material = 0x7f08013e;

    public static final int abc_btn_check_material = 0x7f08013f;

    public static final int abc_btn_check_material_anim = 0x7f080140;

    /**
     * Digits inside a name, as in _000 or _015, are only part of the identifier; the value is
     * still 0x7f080141, one past its neighbour, and bears no relation to those digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080141;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080142;

    public static final int abc_btn_colored_material = 0x7f080143;

    public static final int abc_btn_default_mtrl_shape = 0x7f080144;

    public static final int abc_btn_radio_material = 0x7f080145;

    public static final int abc_btn_radio_material_anim = 0x7f080146;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080147;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080148;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080149;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08014a;

    public static final int abc_cab_background_internal_bg = 0x7f08014b;

    public static final int abc_cab_background_top_material = 0x7f08014c;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08014d;

    public static final int abc_control_background_material = 0x7f08014e;

    public static final int abc_dialog_material_background = 0x7f08014f;

    public static final int abc_edit_text_material = 0x7f080150;

    public static final int abc_ic_ab_back_material = 0x7f080151;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080152;

    public static final int abc_ic_clear_material = 0x7f080153;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080154;

    public static final int abc_ic_go_search_api_material = 0x7f080155;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080156;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080157;

    public static final int abc_ic_menu_overflow_material = 0x7f080158;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080159;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08015a;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08015b;

    public static final int abc_ic_search_api_material = 0x7f08015c;

    public static final int abc_ic_voice_search_api_material = 0x7f08015d;

    public static final int abc_item_background_holo_dark = 0x7f08015e;

    public static final int abc_item_background_holo_light = 0x7f08015f;

    public static final int abc_list_divider_material = 0x7f080160;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080161;

    public static final int abc_list_focused_holo = 0x7f080162;

    public static final int abc_list_longpressed_holo = 0x7f080163;

    public static final int abc_list_pressed_holo_dark = 0x7f080164;

    public static final int abc_list_pressed_holo_light = 0x7f080165;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080166;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080167;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080168;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080169;

    public static final int abc_list_selector_holo_dark = 0x7f08016a;

    public static final int abc_list_selector_holo_light = 0x7f08016b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08016c;

    public static final int abc_popup_background_mtrl_mult = 0x7f08016d;

    public static final int abc_ratingbar_indicator_material = 0x7f08016e;

    public static final int abc_ratingbar_material = 0x7f08016f;

    public static final int abc_ratingbar_small_material = 0x7f080170;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080171;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080172;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080173;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080174;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080175;

    public static final int abc_seekbar_thumb_material = 0x7f080176;

    public static final int abc_seekbar_tick_mark_material = 0x7f080177;

    public static final int abc_seekbar_track_material = 0x7f080178;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080179;

    public static final int abc_spinner_textfield_background_material = 0x7f08017a;

    /**
     * The sequence jumps here from 0x7f08017a to 0x7f08017d, a step of 3 rather than 1. Adjacent
     * declarations therefore need not hold adjacent values; the only order this class keeps is
     * strictly ascending.
     */
    public static final int abc_switch_thumb_material = 0x7f08017d;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08017e;

    public static final int abc_tab_indicator_material = 0x7f08017f;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080180;

    public static final int abc_text_cursor_material = 0x7f080181;

    /**
     * Another uneven step, from 0x7f080181 to 0x7f080185, a difference of 4. A loop that walks
     * from one of these IDs to another by incrementing passes through values that no field in this
     * class names.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080185;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080186;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080187;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080188;

    public static final int abc_textfield_search_material = 0x7f080189;

    /**
     * 0x7f08018a (low part 394) is the highest value in the opening run of entries; the next field
     * starts far above it.
     */
    public static final int abc_vector_test = 0x7f08018a;

    /**
     * A new run starts at 0x7f080228 (low part 552, decimal 2131231272), 158 above 0x7f08018a.
     * From here the values rise by exactly one per field up to 0x7f080253.
     */
    public static final int al_exo_controls_fastforward = 0x7f080228;

    public static final int al_exo_controls_fullscreen_enter = 0x7f080229;

    public static final int al_exo_controls_fullscreen_exit = 0x7f08022a;

    public static final int al_exo_controls_next = 0x7f08022b;

    public static final int al_exo_controls_pause = 0x7f08022c;

    public static final int al_exo_controls_play = 0x7f08022d;

    public static final int al_exo_controls_previous = 0x7f08022e;

    public static final int al_exo_controls_repeat_all = 0x7f08022f;

    public static final int al_exo_controls_repeat_off = 0x7f080230;

    public static final int al_exo_controls_repeat_one = 0x7f080231;

    public static final int al_exo_controls_rewind = 0x7f080232;

    public static final int al_exo_controls_shuffle_off = 0x7f080233;

    public static final int al_exo_controls_shuffle_on = 0x7f080234;

    public static final int al_exo_controls_vr = 0x7f080235;

    public static final int al_exo_notification_fastforward = 0x7f080236;

    public static final int al_exo_notification_next = 0x7f080237;

    public static final int al_exo_notification_pause = 0x7f080238;

    public static final int al_exo_notification_play = 0x7f080239;

    public static final int al_exo_notification_previous = 0x7f08023a;

    public static final int al_exo_notification_rewind = 0x7f08023b;

    public static final int al_exo_notification_small_icon = 0x7f08023c;

    public static final int al_exo_notification_stop = 0x7f08023d;

    /**
     * The name pattern changes at this field, yet the value steps by one from 0x7f08023d to
     * 0x7f08023e. Value order simply follows the ASCII sort of the names, and a change of word
     * inside a name does not by itself open a gap.
     */
    public static final int al_exo_styled_controls_audiotrack = 0x7f08023e;

    public static final int al_exo_styled_controls_check = 0x7f08023f;

    public static final int al_exo_styled_controls_fastforward = 0x7f080240;

    public static final int al_exo_styled_controls_fullscreen_enter = 0x7f080241;

    public static final int al_exo_styled_controls_fullscreen_exit = 0x7f080242;

    public static final int al_exo_styled_controls_next = 0x7f080243;

    public static final int al_exo_styled_controls_overflow_hide = 0x7f080244;

    public static final int al_exo_styled_controls_overflow_show = 0x7f080245;

    public static final int al_exo_styled_controls_pause = 0x7f080246;

    public static final int al_exo_styled_controls_play = 0x7f080247;

    public static final int al_exo_styled_controls_previous = 0x7f080248;

    public static final int al_exo_styled_controls_repeat_all = 0x7f080249;

    public static final int al_exo_styled_controls_repeat_off = 0x7f08024a;

    public static final int al_exo_styled_controls_repeat_one = 0x7f08024b;

    public static final int al_exo_styled_controls_rewind = 0x7f08024c;

    public static final int al_exo_styled_controls_settings = 0x7f08024d;

    public static final int al_exo_styled_controls_shuffle_off = 0x7f08024e;

    public static final int al_exo_styled_controls_shuffle_on = 0x7f08024f;

    public static final int al_exo_styled_controls_speed = 0x7f080250;

    public static final int al_exo_styled_controls_subtitle_off = 0x7f080251;

    public static final int al_exo_styled_controls_subtitle_on = 0x7f080252;

    /**
     * 0x7f080253 ends this run; the field after it begins 22 higher, at 0x7f080269.
     */
    public static final int al_exo_styled_controls_vr = 0x7f080253;

    /**
     * Start of the longest unbroken run in the class: from 0x7f080269 (decimal 2131231337) each
     * field is one above the last, all the way to 0x7f080315.
     */
    public static final int anythink_banner_close = 0x7f080269;

    public static final int anythink_bottom_media_control = 0x7f08026a;

    public static final int anythink_browser_close_icon = 0x7f08026b;

    public static final int anythink_browser_left_icon = 0x7f08026c;

    public static final int anythink_browser_refresh_icon = 0x7f08026d;

    public static final int anythink_browser_right_icon = 0x7f08026e;

    public static final int anythink_browser_unleft_icon = 0x7f08026f;

    public static final int anythink_browser_unright_icon = 0x7f080270;

    public static final int anythink_cm_backward_disabled = 0x7f080271;

    public static final int anythink_cm_backward_nor = 0x7f080272;

    public static final int anythink_cm_backward_selected = 0x7f080273;

    public static final int anythink_cm_circle_50black = 0x7f080274;

    public static final int anythink_cm_end_animation = 0x7f080275;

    public static final int anythink_cm_exits_nor = 0x7f080276;

    public static final int anythink_cm_exits_selected = 0x7f080277;

    /**
     * Several names here share a long prefix and differ only in a suffix such as _nor or _pressed.
     * Each is still an independent constant with its own value, 0x7f080278 for this one, and
     * nothing links it to its siblings at run time.
     */
    public static final int anythink_cm_feedback_btn_bg = 0x7f080278;

    public static final int anythink_cm_feedback_choice_btn_bg = 0x7f080279;

    public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f08027a;

    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f08027b;

    public static final int anythink_cm_feedback_dialog_view_bg = 0x7f08027c;

    public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f08027d;

    public static final int anythink_cm_forward_disabled = 0x7f08027e;

    public static final int anythink_cm_forward_nor = 0x7f08027f;

    public static final int anythink_cm_forward_selected = 0x7f080280;

    public static final int anythink_cm_head = 0x7f080281;

    public static final int anythink_cm_highlight = 0x7f080282;

    public static final int anythink_cm_progress = 0x7f080283;

    public static final int anythink_cm_refresh_nor = 0x7f080284;

    public static final int anythink_cm_refresh_selected = 0x7f080285;

    public static final int anythink_cm_tail = 0x7f080286;

    public static final int anythink_core_blue_corner_button_bg = 0x7f080287;

    public static final int anythink_core_icon_close = 0x7f080288;

    public static final int anythink_core_loading = 0x7f080289;

    public static final int anythink_core_warn_icon = 0x7f08028a;

    public static final int anythink_expressad_alertview_bg = 0x7f08028b;

    public static final int anythink_expressad_alertview_cancel_bg = 0x7f08028c;

    public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f08028d;

    public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f08028e;

    public static final int anythink_expressad_alertview_confirm_bg = 0x7f08028f;

    public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f080290;

    public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f080291;

    public static final int anythink_expressad_backward = 0x7f080292;

    public static final int anythink_expressad_exits = 0x7f080293;

    public static final int anythink_expressad_forward = 0x7f080294;

    /**
     * A word like drawable inside a field name carries no type information. This is an int
     * constant, 0x7f080295, like every other field in the class.
     */
    public static final int anythink_expressad_progress_drawable = 0x7f080295;

    public static final int anythink_expressad_refresh = 0x7f080296;

    public static final int anythink_finger_media_control = 0x7f080297;

    public static final int anythink_icon_click_circle = 0x7f080298;

    public static final int anythink_icon_click_hand = 0x7f080299;

    public static final int anythink_icon_play_bg = 0x7f08029a;

    public static final int anythink_interstitial_loading_default = 0x7f08029b;

    public static final int anythink_myoffer_ad_logo = 0x7f08029c;

    public static final int anythink_myoffer_arrow_up = 0x7f08029d;

    public static final int anythink_myoffer_banner_close = 0x7f08029e;

    public static final int anythink_myoffer_base_close_icon = 0x7f08029f;

    public static final int anythink_myoffer_bg_banner = 0x7f0802a0;

    public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f0802a1;

    public static final int anythink_myoffer_bg_banner_native = 0x7f0802a2;

    public static final int anythink_myoffer_bg_bottom_banner = 0x7f0802a3;

    public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f0802a4;

    /**
     * The trailing _24 belongs to the identifier only; the field's value, 0x7f0802a5, is one above
     * the plain-named field before it.
     */
    public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f0802a5;

    public static final int anythink_myoffer_bg_button_round_border_white = 0x7f0802a6;

    public static final int anythink_myoffer_bg_circle_white = 0x7f0802a7;

    public static final int anythink_myoffer_bg_feedback_button = 0x7f0802a8;

    public static final int anythink_myoffer_bg_feedback_dialog = 0x7f0802a9;

    public static final int anythink_myoffer_bg_feedback_submit = 0x7f0802aa;

    public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f0802ab;

    public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f0802ac;

    public static final int anythink_myoffer_bg_feedback_textview = 0x7f0802ad;

    public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f0802ae;

    public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f0802af;

    public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f0802b0;

    public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f0802b1;

    public static final int anythink_myoffer_close_icon = 0x7f0802b2;

    public static final int anythink_myoffer_dash_white_line = 0x7f0802b3;

    public static final int anythink_myoffer_feedback_dialog_close = 0x7f0802b4;

    public static final int anythink_myoffer_feedback_icon = 0x7f0802b5;

    public static final int anythink_myoffer_g2c_fullori_bg = 0x7f0802b6;

    public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f0802b7;

    public static final int anythink_myoffer_g2c_fullori_finger = 0x7f0802b8;

    public static final int anythink_myoffer_g2c_gesture_bg = 0x7f0802b9;

    public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f0802ba;

    public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f0802bb;

    public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f0802bc;

    public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f0802bd;

    public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f0802be;

    public static final int anythink_myoffer_g2c_slide_finger = 0x7f0802bf;

    public static final int anythink_myoffer_guide_to_click_finger = 0x7f0802c0;

    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0802c1;

    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0802c2;

    public static final int anythink_myoffer_icon_red_packet = 0x7f0802c3;

    public static final int anythink_myoffer_invalid_button_shape = 0x7f0802c4;

    public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f0802c5;

    public static final int anythink_myoffer_left_white_arrow = 0x7f0802c6;

    public static final int anythink_myoffer_letter_bottom = 0x7f0802c7;

    public static final int anythink_myoffer_letter_tip = 0x7f0802c8;

    public static final int anythink_myoffer_letter_top = 0x7f0802c9;

    public static final int anythink_myoffer_loading = 0x7f0802ca;

    public static final int anythink_myoffer_panel_textview_2 = 0x7f0802cb;

    public static final int anythink_myoffer_panel_textview_banner = 0x7f0802cc;

    public static final int anythink_myoffer_reward_icon = 0x7f0802cd;

    public static final int anythink_myoffer_right_arrow = 0x7f0802ce;

    public static final int anythink_myoffer_seek_bar_icon = 0x7f0802cf;

    public static final int anythink_myoffer_shake_icon = 0x7f0802d0;

    /**
     * Midway through the run, 0x7f0802d1 has low part 721. It stays inside the 0x7f08 prefix, so
     * the top 16 bits cannot distinguish it from any other field here.
     */
    public static final int anythink_myoffer_splash_ad_label_bg = 0x7f0802d1;

    public static final int anythink_myoffer_splash_bg_info = 0x7f0802d2;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0802d3;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_directly_asseblem = 0x7f0802d4;

    public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f0802d5;

    public static final int anythink_myoffer_splash_bg_skip = 0x7f0802d6;

    public static final int anythink_myoffer_splash_star = 0x7f0802d7;

    public static final int anythink_myoffer_splash_star_gray = 0x7f0802d8;

    public static final int anythink_myoffer_video_mute_icon = 0x7f0802d9;

    public static final int anythink_myoffer_video_mute_v2 = 0x7f0802da;

    public static final int anythink_myoffer_video_no_mute_v2 = 0x7f0802db;

    public static final int anythink_myoffer_webview_bg_reload_button = 0x7f0802dc;

    public static final int anythink_myoffer_webview_reload_icon = 0x7f0802dd;

    public static final int anythink_native_advanced_close_icon = 0x7f0802de;

    public static final int anythink_order_layout_list_bg = 0x7f0802df;

    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0802e0;

    public static final int anythink_reward_close = 0x7f0802e1;

    public static final int anythink_reward_close_ec = 0x7f0802e2;

    public static final int anythink_reward_end_close_shape_oval = 0x7f0802e3;

    public static final int anythink_reward_end_land_shape = 0x7f0802e4;

    public static final int anythink_reward_end_pager_logo = 0x7f0802e5;

    public static final int anythink_reward_end_shape_oval = 0x7f0802e6;

    public static final int anythink_reward_flag_cn = 0x7f0802e7;

    public static final int anythink_reward_flag_en = 0x7f0802e8;

    public static final int anythink_reward_more_offer_default_bg = 0x7f0802e9;

    public static final int anythink_reward_notice = 0x7f0802ea;

    public static final int anythink_reward_shape_choice = 0x7f0802eb;

    public static final int anythink_reward_shape_choice_rl = 0x7f0802ec;

    public static final int anythink_reward_shape_end_pager = 0x7f0802ed;

    public static final int anythink_reward_shape_mf_selector = 0x7f0802ee;

    public static final int anythink_reward_shape_mof_like_normal = 0x7f0802ef;

    public static final int anythink_reward_shape_mof_like_pressed = 0x7f0802f0;

    public static final int anythink_reward_shape_order = 0x7f0802f1;

    public static final int anythink_reward_shape_order_history = 0x7f0802f2;

    public static final int anythink_reward_shape_progress = 0x7f0802f3;

    public static final int anythink_reward_shape_videoend_buttonbg = 0x7f0802f4;

    public static final int anythink_reward_sound_close = 0x7f0802f5;

    public static final int anythink_reward_sound_open = 0x7f0802f6;

    public static final int anythink_reward_user = 0x7f0802f7;

    public static final int anythink_reward_vast_end_close = 0x7f0802f8;

    public static final int anythink_reward_vast_end_ok = 0x7f0802f9;

    public static final int anythink_reward_video_icon = 0x7f0802fa;

    public static final int anythink_reward_video_progressbar_bg = 0x7f0802fb;

    public static final int anythink_reward_video_time_count_num_bg = 0x7f0802fc;

    /**
     * Because these fields are distinct compile-time constants, any of them can serve as a case
     * label in a switch on an int. The strictly ascending values guarantee that no two labels
     * drawn from this class collide, which would otherwise be a compile error.
     */
    public static final int anythink_shape_corners_bg = 0x7f0802fd;

    public static final int anythink_shape_splash_circle_14 = 0x7f0802fe;

    public static final int anythink_shape_splash_corners_14 = 0x7f0802ff;

    public static final int anythink_shape_splash_rightbottom_corners_10 = 0x7f080300;

    public static final int anythink_splash_ad = 0x7f080301;

    public static final int anythink_splash_ad_en = 0x7f080302;

    public static final int anythink_splash_ad_right_bottom_corner_en = 0x7f080303;

    public static final int anythink_splash_ad_right_bottom_corner_zh = 0x7f080304;

    public static final int anythink_splash_btn_arrow_right = 0x7f080305;

    public static final int anythink_splash_btn_circle = 0x7f080306;

    public static final int anythink_splash_btn_finger = 0x7f080307;

    public static final int anythink_splash_btn_go = 0x7f080308;

    public static final int anythink_splash_btn_light = 0x7f080309;

    public static final int anythink_splash_btn_shake = 0x7f08030a;

    public static final int anythink_splash_button_bg_gray = 0x7f08030b;

    public static final int anythink_splash_button_bg_gray_55 = 0x7f08030c;

    public static final int anythink_splash_button_bg_green = 0x7f08030d;

    public static final int anythink_splash_close_bg = 0x7f08030e;

    public static final int anythink_splash_m_circle = 0x7f08030f;

    public static final int anythink_splash_notice = 0x7f080310;

    public static final int anythink_splash_popview_close = 0x7f080311;

    public static final int anythink_splash_popview_default = 0x7f080312;

    public static final int anythink_video_common_full_star = 0x7f080313;

    public static final int anythink_video_common_full_while_star = 0x7f080314;

    /**
     * 0x7f080315 ends the run that began at 0x7f080269. The next field carries a different name
     * prefix yet continues with a step of one, so a change of prefix does not mark a jump in
     * value.
     */
    public static final int anythink_video_common_half_star = 0x7f080315;

    /**
     * This field holds 0x7f080316, decimal 2131231510. Values keep rising by one through the whole
     * group that follows, ending at 0x7f08036d.
     */
    public static final int applovin_consent_flow_gdpr_flow_switch_thumb = 0x7f080316;

    public static final int applovin_consent_flow_gdpr_flow_switch_track = 0x7f080317;

    public static final int applovin_consent_flow_gdpr_positive_button_background = 0x7f080318;

    public static final int applovin_consent_flow_gdpr_rounded_background = 0x7f080319;

    public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f08031a;

    public static final int applovin_exo_edit_mode_logo = 0x7f08031b;

    public static final int applovin_exo_ic_audiotrack = 0x7f08031c;

    public static final int applovin_exo_ic_check = 0x7f08031d;

    public static final int applovin_exo_ic_chevron_left = 0x7f08031e;

    public static final int applovin_exo_ic_chevron_right = 0x7f08031f;

    public static final int applovin_exo_ic_default_album_image = 0x7f080320;

    public static final int applovin_exo_ic_forward = 0x7f080321;

    public static final int applovin_exo_ic_fullscreen_enter = 0x7f080322;

    public static final int applovin_exo_ic_fullscreen_exit = 0x7f080323;

    public static final int applovin_exo_ic_pause_circle_filled = 0x7f080324;

    public static final int applovin_exo_ic_play_circle_filled = 0x7f080325;

    public static final int applovin_exo_ic_rewind = 0x7f080326;

    public static final int applovin_exo_ic_settings = 0x7f080327;

    public static final int applovin_exo_ic_skip_next = 0x7f080328;

    public static final int applovin_exo_ic_skip_previous = 0x7f080329;

    public static final int applovin_exo_ic_speed = 0x7f08032a;

    public static final int applovin_exo_ic_subtitle_off = 0x7f08032b;

    public static final int applovin_exo_ic_subtitle_on = 0x7f08032c;

    public static final int applovin_exo_icon_circular_play = 0x7f08032d;

    public static final int applovin_exo_icon_fastforward = 0x7f08032e;

    public static final int applovin_exo_icon_fullscreen_enter = 0x7f08032f;

    public static final int applovin_exo_icon_fullscreen_exit = 0x7f080330;

    public static final int applovin_exo_icon_next = 0x7f080331;

    public static final int applovin_exo_icon_pause = 0x7f080332;

    public static final int applovin_exo_icon_play = 0x7f080333;

    public static final int applovin_exo_icon_previous = 0x7f080334;

    public static final int applovin_exo_icon_repeat_all = 0x7f080335;

    public static final int applovin_exo_icon_repeat_off = 0x7f080336;

    public static final int applovin_exo_icon_repeat_one = 0x7f080337;

    public static final int applovin_exo_icon_rewind = 0x7f080338;

    public static final int applovin_exo_icon_shuffle_off = 0x7f080339;

    public static final int applovin_exo_icon_shuffle_on = 0x7f08033a;

    public static final int applovin_exo_icon_stop = 0x7f08033b;

    public static final int applovin_exo_icon_vr = 0x7f08033c;

    /**
     * The shorter name prefix starting two fields below still sorts after this one in ASCII order,
     * so its value continues upward: 0x7f08033d here, 0x7f08033e next.
     */
    public static final int applovin_exo_rounded_rectangle = 0x7f08033d;

    public static final int applovin_ic_baseline_add_circle_outline = 0x7f08033e;

    public static final int applovin_ic_check_mark_bordered = 0x7f08033f;

    public static final int applovin_ic_check_mark_borderless = 0x7f080340;

    public static final int applovin_ic_disclosure_arrow = 0x7f080341;

    /**
     * Names in this stretch differ only in their last word, and each takes the next integer in
     * turn, from 0x7f080342 up to 0x7f08035e. Inserting a field by hand between two of them would
     * break the one-step spacing.
     */
    public static final int applovin_ic_mediation_adcolony = 0x7f080342;

    public static final int applovin_ic_mediation_admob = 0x7f080343;

    public static final int applovin_ic_mediation_amazon_marketplace = 0x7f080344;

    public static final int applovin_ic_mediation_applovin = 0x7f080345;

    public static final int applovin_ic_mediation_bidmachine = 0x7f080346;

    public static final int applovin_ic_mediation_chartboost = 0x7f080347;

    public static final int applovin_ic_mediation_criteo = 0x7f080348;

    public static final int applovin_ic_mediation_facebook = 0x7f080349;

    public static final int applovin_ic_mediation_fyber = 0x7f08034a;

    public static final int applovin_ic_mediation_google_ad_manager = 0x7f08034b;

    public static final int applovin_ic_mediation_hyprmx = 0x7f08034c;

    public static final int applovin_ic_mediation_inmobi = 0x7f08034d;

    public static final int applovin_ic_mediation_ironsource = 0x7f08034e;

    public static final int applovin_ic_mediation_line = 0x7f08034f;

    public static final int applovin_ic_mediation_maio = 0x7f080350;

    public static final int applovin_ic_mediation_mintegral = 0x7f080351;

    public static final int applovin_ic_mediation_mobilefuse = 0x7f080352;

    public static final int applovin_ic_mediation_mytarget = 0x7f080353;

    public static final int applovin_ic_mediation_nend = 0x7f080354;

    public static final int applovin_ic_mediation_ogury_presage = 0x7f080355;

    public static final int applovin_ic_mediation_pangle = 0x7f080356;

    public static final int applovin_ic_mediation_placeholder = 0x7f080357;

    public static final int applovin_ic_mediation_smaato = 0x7f080358;

    public static final int applovin_ic_mediation_tapjoy = 0x7f080359;

    public static final int applovin_ic_mediation_tiktok = 0x7f08035a;

    public static final int applovin_ic_mediation_unity = 0x7f08035b;

    public static final int applovin_ic_mediation_verve = 0x7f08035c;

    public static final int applovin_ic_mediation_vungle = 0x7f08035d;

    public static final int applovin_ic_mediation_yandex = 0x7f08035e;

    public static final int applovin_ic_mute_to_unmute = 0x7f08035f;

    public static final int applovin_ic_pause_icon = 0x7f080360;

    public static final int applovin_ic_play_icon = 0x7f080361;

    public static final int applovin_ic_privacy_icon = 0x7f080362;

    public static final int applovin_ic_privacy_icon_layered_list = 0x7f080363;

    public static final int applovin_ic_replay_icon = 0x7f080364;

    public static final int applovin_ic_share = 0x7f080365;

    public static final int applovin_ic_unmute_to_mute = 0x7f080366;

    public static final int applovin_ic_warning = 0x7f080367;

    public static final int applovin_ic_warning_outline = 0x7f080368;

    public static final int applovin_ic_white_small = 0x7f080369;

    public static final int applovin_ic_x_mark = 0x7f08036a;

    public static final int applovin_rounded_black_background = 0x7f08036b;

    public static final int applovin_rounded_button = 0x7f08036c;

    public static final int applovin_rounded_text_view_border = 0x7f08036d;

    /**
     * The values jump by 17 here, from 0x7f08036d to 0x7f08037e (decimal 2131231614). From this
     * point the gaps between neighbouring fields grow more frequent.
     */
    public static final int avd_hide_password = 0x7f08037e;

    public static final int avd_show_password = 0x7f08037f;

    /**
     * A step of 25, from 0x7f08037f to 0x7f080398, after only two entries in the previous group.
     */
    public static final int btn_bg_creative = 0x7f080398;

    public static final int btn_checkbox_checked_mtrl = 0x7f080399;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08039a;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08039b;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08039c;

    /**
     * A step of 3, from 0x7f08039c to 0x7f08039f, inside a group whose names share one prefix. So
     * even fields with a common prefix do not always have consecutive values.
     */
    public static final int btn_radio_off_mtrl = 0x7f08039f;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0803a0;

    public static final int btn_radio_on_mtrl = 0x7f0803a1;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0803a2;

    /**
     * A step of 10, from 0x7f0803a2 to 0x7f0803ac. The group that starts here then runs by single
     * steps to 0x7f0803be.
     */
    public static final int common_full_open_on_phone = 0x7f0803ac;

    public static final int common_google_signin_btn_icon_dark = 0x7f0803ad;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0803ae;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0803af;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0803b0;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0803b1;

    public static final int common_google_signin_btn_icon_light = 0x7f0803b2;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0803b3;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0803b4;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0803b5;

    public static final int common_google_signin_btn_text_dark = 0x7f0803b6;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0803b7;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0803b8;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0803b9;

    public static final int common_google_signin_btn_text_disabled = 0x7f0803ba;

    public static final int common_google_signin_btn_text_light = 0x7f0803bb;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0803bc;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0803bd;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0803be;

    /**
     * A step of 55, from 0x7f0803be to 0x7f0803f5; this short group rises by one per field to
     * 0x7f0803f9.
     */
    public static final int design_fab_background = 0x7f0803f5;

    public static final int design_ic_visibility = 0x7f0803f6;

    public static final int design_ic_visibility_off = 0x7f0803f7;

    public static final int design_password_eye = 0x7f0803f8;

    public static final int design_snackbar_background = 0x7f0803f9;

    /**
     * This field stands alone between two groups. It is 5 above 0x7f0803f9 and 48 below the next
     * field, 0x7f08042e.
     */
    public static final int dislike_icon = 0x7f0803fe;

    /**
     * This group runs by single steps from 0x7f08042e to 0x7f080434.
     */
    public static final int exo_controls_fastforward = 0x7f08042e;

    public static final int exo_controls_next = 0x7f08042f;

    public static final int exo_controls_pause = 0x7f080430;

    public static final int exo_controls_play = 0x7f080431;

    public static final int exo_controls_previous = 0x7f080432;

    public static final int exo_controls_rewind = 0x7f080433;

    public static final int exo_edit_mode_logo = 0x7f080434;

    /**
     * The widest gap yet, 330, takes the values from 0x7f080434 to 0x7f08057e (decimal
     * 2131232126).
     */
    public static final int googleg_disabled_color_18 = 0x7f08057e;

    public static final int googleg_standard_color_18 = 0x7f08057f;

    /**
     * 18 above the previous field, at 0x7f080591. The field after it is 2 higher, at 0x7f080593,
     * not 1.
     */
    public static final int ic_icon = 0x7f080591;

    public static final int ic_launcher = 0x7f080593;

    /**
     * A step of 6, from 0x7f080593 to 0x7f080599; single steps then follow to 0x7f08059e.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080599;

    public static final int ic_mtrl_chip_checked_black = 0x7f08059a;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08059b;

    public static final int ic_mtrl_chip_close_circle = 0x7f08059c;

    public static final int ic_notification = 0x7f08059d;

    public static final int ic_notification_launcher = 0x7f08059e;

    /**
     * A step of 74, from 0x7f08059e to 0x7f0805e8. This group runs by one up to 0x7f0805ed.
     */
    public static final int mtrl_dialog_background = 0x7f0805e8;

    public static final int mtrl_dropdown_arrow = 0x7f0805e9;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0805ea;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0805eb;

    public static final int mtrl_ic_cancel = 0x7f0805ec;

    public static final int mtrl_ic_error = 0x7f0805ed;

    /**
     * A step of 2, from 0x7f0805ed to 0x7f0805ef, even though the two names share the same prefix.
     */
    public static final int mtrl_popupmenu_background = 0x7f0805ef;

    public static final int mtrl_popupmenu_background_dark = 0x7f0805f0;

    public static final int mtrl_tabs_default_indicator = 0x7f0805f1;

    /**
     * A step of 88, from 0x7f0805f1 to 0x7f080649. The next field is 5 higher, at 0x7f08064e.
     */
    public static final int navigation_empty_icon = 0x7f080649;

    public static final int notification_action_background = 0x7f08064e;

    public static final int notification_bg = 0x7f08064f;

    public static final int notification_bg_low = 0x7f080650;

    public static final int notification_bg_low_normal = 0x7f080651;

    public static final int notification_bg_low_pressed = 0x7f080652;

    public static final int notification_bg_normal = 0x7f080653;

    public static final int notification_bg_normal_pressed = 0x7f080654;

    public static final int notification_icon_background = 0x7f080655;

    /**
     * A step of 3, from 0x7f080655 to 0x7f080658, inside a group whose other fields step by one.
     */
    public static final int notification_template_icon_bg = 0x7f080658;

    public static final int notification_template_icon_low_bg = 0x7f080659;

    public static final int notification_tile_bg = 0x7f08065a;

    public static final int notify_panel_notification_icon_bg = 0x7f08065b;

    /**
     * A step of 172, from 0x7f08065b to 0x7f080707. The next field is 4 higher, at 0x7f08070b.
     */
    public static final int test_custom_background = 0x7f080707;

    public static final int tooltip_frame_dark = 0x7f08070b;

    /**
     * The last and largest value, 0x7f08070c (low part 1804, decimal 2131232524). It is well below
     * Integer.MAX_VALUE of 2147483647, so every constant in the class is positive. None of them is
     * zero or negative, and none can be mistaken for a sign-extended or unset int.
     */
    public static final int tooltip_frame_light = 0x7f08070c;
}
