/*
 * Maps drawable names to fixed integer identifiers, so other code can pass a named constant
 * wherever a drawable resource id is expected instead of writing the number itself. Every member
 * is a public static final int read directly through the class. There are no methods and no
 * instances, so there is no call order to keep and no mutable state. All fields but ic_icon take
 * their value from a literal and are compiled into the code that reads them, while ic_icon is
 * assigned once in a static initializer. Values rise strictly from the first declaration to the
 * last, so each name has its own value, and they come in contiguous runs separated by unused gaps.
 */
package com.obtevel.hellodaemon;

/**
 * The dollar sign is simply part of this class's name, so other code refers to it as R$drawable
 * and reads a field as R$drawable.name. The class is final and holds only static fields, so it
 * cannot be subclassed and carries no per-object state. Because the values rise strictly from top
 * to bottom, no two names share a value. Any new entry needs a value that keeps that uniqueness,
 * or two names would resolve to the same drawable.
 */
public final class R$drawable {
    /**
     * This private constructor is the only one, so no code outside the class can create an
     * instance; callers use the static fields directly and never need an object.
     */
    private R$drawable() {}
    
    /**
     * Each initializer below is an int literal, which makes the field a compile-time constant:
     * Java copies the value into every class that reads it when that class is compiled. Editing a
     * number here therefore has no effect on callers until they are rebuilt as well. Such
     * constants may also serve as switch case labels and annotation values. The abc_ run starting
     * here is contiguous: the entry 62 lines further down holds 2131231036 + 62 = 2131231098. No
     * field in the class is zero or negative.
     */
    public static final int abc_ab_share_pack_mtrl_alpha  = 2131231036;
    public static final int abc_action_bar_item_background_material  = 2131231037;
    public static final int abc_btn_borderless_material  = 2131231038;
    public static final int abc_btn_check_material  = 2131231039;
    public static final int abc_btn_check_material_anim  = 2131231040;
    public static final int abc_btn_check_to_on_mtrl_000  = 2131231041;
    public static final int abc_btn_check_to_on_mtrl_015  = 2131231042;
    public static final int abc_btn_colored_material  = 2131231043;
    public static final int abc_btn_default_mtrl_shape  = 2131231044;
    public static final int abc_btn_radio_material  = 2131231045;
    public static final int abc_btn_radio_material_anim  = 2131231046;
    public static final int abc_btn_radio_to_on_mtrl_000  = 2131231047;
    public static final int abc_btn_radio_to_on_mtrl_015  = 2131231048;
    public static final int abc_btn_switch_to_on_mtrl_00001  = 2131231049;
    public static final int abc_btn_switch_to_on_mtrl_00012  = 2131231050;
    public static final int abc_cab_background_internal_bg  = 2131231051;
    public static final int abc_cab_background_top_material  = 2131231052;
    public static final int abc_cab_background_top_mtrl_alpha  = 2131231053;
    public static final int abc_control_background_material  = 2131231054;
    public static final int abc_dialog_material_background  = 2131231055;
    public static final int abc_edit_text_material  = 2131231056;
    public static final int abc_ic_ab_back_material  = 2131231057;
    public static final int abc_ic_arrow_drop_right_black_24dp  = 2131231058;
    public static final int abc_ic_clear_material  = 2131231059;
    public static final int abc_ic_commit_search_api_mtrl_alpha  = 2131231060;
    public static final int abc_ic_go_search_api_material  = 2131231061;
    public static final int abc_ic_menu_copy_mtrl_am_alpha  = 2131231062;
    public static final int abc_ic_menu_cut_mtrl_alpha  = 2131231063;
    public static final int abc_ic_menu_overflow_material  = 2131231064;
    public static final int abc_ic_menu_paste_mtrl_am_alpha  = 2131231065;
    public static final int abc_ic_menu_selectall_mtrl_alpha  = 2131231066;
    public static final int abc_ic_menu_share_mtrl_alpha  = 2131231067;
    public static final int abc_ic_search_api_material  = 2131231068;
    public static final int abc_ic_voice_search_api_material  = 2131231069;
    public static final int abc_item_background_holo_dark  = 2131231070;
    public static final int abc_item_background_holo_light  = 2131231071;
    public static final int abc_list_divider_material  = 2131231072;
    public static final int abc_list_divider_mtrl_alpha  = 2131231073;
    public static final int abc_list_focused_holo  = 2131231074;
    public static final int abc_list_longpressed_holo  = 2131231075;
    public static final int abc_list_pressed_holo_dark  = 2131231076;
    public static final int abc_list_pressed_holo_light  = 2131231077;
    public static final int abc_list_selector_background_transition_holo_dark  = 2131231078;
    public static final int abc_list_selector_background_transition_holo_light  = 2131231079;
    public static final int abc_list_selector_disabled_holo_dark  = 2131231080;
    public static final int abc_list_selector_disabled_holo_light  = 2131231081;
    public static final int abc_list_selector_holo_dark  = 2131231082;
    public static final int abc_list_selector_holo_light  = 2131231083;
    public static final int abc_menu_hardkey_panel_mtrl_mult  = 2131231084;
    public static final int abc_popup_background_mtrl_mult  = 2131231085;
    public static final int abc_ratingbar_indicator_material  = 2131231086;
    public static final int abc_ratingbar_material  = 2131231087;
    public static final int abc_ratingbar_small_material  = 2131231088;
    public static final int abc_scrubber_control_off_mtrl_alpha  = 2131231089;
    public static final int abc_scrubber_control_to_pressed_mtrl_000  = 2131231090;
    public static final int abc_scrubber_control_to_pressed_mtrl_005  = 2131231091;
    public static final int abc_scrubber_primary_mtrl_alpha  = 2131231092;
    public static final int abc_scrubber_track_mtrl_alpha  = 2131231093;
    public static final int abc_seekbar_thumb_material  = 2131231094;
    public static final int abc_seekbar_tick_mark_material  = 2131231095;
    public static final int abc_seekbar_track_material  = 2131231096;
    public static final int abc_spinner_mtrl_am_alpha  = 2131231097;
    public static final int abc_spinner_textfield_background_material  = 2131231098;
    /**
     * The numbering jumps from 2131231098 to 2131231101 here, so the two values in between belong
     * to no name in this class. Callers must take each drawable from its own field rather than
     * adding an offset to a neighbour's value, because arithmetic that crosses a gap lands on a
     * value no name here holds.
     */
    public static final int abc_switch_thumb_material  = 2131231101;
    public static final int abc_switch_track_mtrl_alpha  = 2131231102;
    public static final int abc_tab_indicator_material  = 2131231103;
    public static final int abc_tab_indicator_mtrl_alpha  = 2131231104;
    public static final int abc_text_cursor_material  = 2131231105;
    /**
     * The numbering skips again, from 2131231105 to 2131231109, leaving three values unassigned;
     * the ascending order continues unbroken after the gap.
     */
    public static final int abc_textfield_activated_mtrl_alpha  = 2131231109;
    public static final int abc_textfield_default_mtrl_alpha  = 2131231110;
    public static final int abc_textfield_search_activated_mtrl_alpha  = 2131231111;
    public static final int abc_textfield_search_default_mtrl_alpha  = 2131231112;
    public static final int abc_textfield_search_material  = 2131231113;
    public static final int abc_vector_test  = 2131231114;
    /**
     * The numbering jumps by 158, from abc_vector_test at 2131231114 to 2131231272 here. From this
     * line to al_exo_styled_controls_vr the run has no gaps: 44 names cover 2131231272 through
     * 2131231315, each one above the line before it.
     */
    public static final int al_exo_controls_fastforward  = 2131231272;
    public static final int al_exo_controls_fullscreen_enter  = 2131231273;
    public static final int al_exo_controls_fullscreen_exit  = 2131231274;
    public static final int al_exo_controls_next  = 2131231275;
    public static final int al_exo_controls_pause  = 2131231276;
    public static final int al_exo_controls_play  = 2131231277;
    public static final int al_exo_controls_previous  = 2131231278;
    public static final int al_exo_controls_repeat_all  = 2131231279;
    public static final int al_exo_controls_repeat_off  = 2131231280;
    public static final int al_exo_controls_repeat_one  = 2131231281;
    public static final int al_exo_controls_rewind  = 2131231282;
    public static final int al_exo_controls_shuffle_off  = 2131231283;
    public static final int al_exo_controls_shuffle_on  = 2131231284;
    public static final int al_exo_controls_vr  = 2131231285;
    public static final int al_exo_notification_fastforward  = 2131231286;
    public static final int al_exo_notification_next  = 2131231287;
    public static final int al_exo_notification_pause  = 2131231288;
    public static final int al_exo_notification_play  = 2131231289;
    public static final int al_exo_notification_previous  = 2131231290;
    public static final int al_exo_notification_rewind  = 2131231291;
    public static final int al_exo_notification_small_icon  = 2131231292;
    public static final int al_exo_notification_stop  = 2131231293;
    public static final int al_exo_styled_controls_audiotrack  = 2131231294;
    public static final int al_exo_styled_controls_check  = 2131231295;
    public static final int al_exo_styled_controls_fastforward  = 2131231296;
    public static final int al_exo_styled_controls_fullscreen_enter  = 2131231297;
    public static final int al_exo_styled_controls_fullscreen_exit  = 2131231298;
    public static final int al_exo_styled_controls_next  = 2131231299;
    public static final int al_exo_styled_controls_overflow_hide  = 2131231300;
    public static final int al_exo_styled_controls_overflow_show  = 2131231301;
    public static final int al_exo_styled_controls_pause  = 2131231302;
    public static final int al_exo_styled_controls_play  = 2131231303;
    public static final int al_exo_styled_controls_previous  = 2131231304;
    public static final int al_exo_styled_controls_repeat_all  = 2131231305;
    public static final int al_exo_styled_controls_repeat_off  = 2131231306;
    public static final int al_exo_styled_controls_repeat_one  = 2131231307;
    public static final int al_exo_styled_controls_rewind  = 2131231308;
    public static final int al_exo_styled_controls_settings  = 2131231309;
    public static final int al_exo_styled_controls_shuffle_off  = 2131231310;
    public static final int al_exo_styled_controls_shuffle_on  = 2131231311;
    public static final int al_exo_styled_controls_speed  = 2131231312;
    public static final int al_exo_styled_controls_subtitle_off  = 2131231313;
    public static final int al_exo_styled_controls_subtitle_on  = 2131231314;
    public static final int al_exo_styled_controls_vr  = 2131231315;
    /**
     * The anythink_ entries form the longest contiguous run in the class: 173 names with values
     * 2131231337 through 2131231509, each exactly one above its predecessor. The run sits 22 above
     * the end of the al_exo_ block.
     */
    public static final int anythink_banner_close  = 2131231337;
    public static final int anythink_bottom_media_control  = 2131231338;
    public static final int anythink_browser_close_icon  = 2131231339;
    public static final int anythink_browser_left_icon  = 2131231340;
    public static final int anythink_browser_refresh_icon  = 2131231341;
    public static final int anythink_browser_right_icon  = 2131231342;
    public static final int anythink_browser_unleft_icon  = 2131231343;
    public static final int anythink_browser_unright_icon  = 2131231344;
    public static final int anythink_cm_backward_disabled  = 2131231345;
    public static final int anythink_cm_backward_nor  = 2131231346;
    public static final int anythink_cm_backward_selected  = 2131231347;
    public static final int anythink_cm_circle_50black  = 2131231348;
    public static final int anythink_cm_end_animation  = 2131231349;
    public static final int anythink_cm_exits_nor  = 2131231350;
    public static final int anythink_cm_exits_selected  = 2131231351;
    public static final int anythink_cm_feedback_btn_bg  = 2131231352;
    public static final int anythink_cm_feedback_choice_btn_bg  = 2131231353;
    public static final int anythink_cm_feedback_choice_btn_bg_nor  = 2131231354;
    public static final int anythink_cm_feedback_choice_btn_bg_pressed  = 2131231355;
    public static final int anythink_cm_feedback_dialog_view_bg  = 2131231356;
    public static final int anythink_cm_feedback_dialog_view_btn_bg  = 2131231357;
    public static final int anythink_cm_forward_disabled  = 2131231358;
    public static final int anythink_cm_forward_nor  = 2131231359;
    public static final int anythink_cm_forward_selected  = 2131231360;
    public static final int anythink_cm_head  = 2131231361;
    public static final int anythink_cm_highlight  = 2131231362;
    public static final int anythink_cm_progress  = 2131231363;
    public static final int anythink_cm_refresh_nor  = 2131231364;
    public static final int anythink_cm_refresh_selected  = 2131231365;
    public static final int anythink_cm_tail  = 2131231366;
    public static final int anythink_core_blue_corner_button_bg  = 2131231367;
    public static final int anythink_core_icon_close  = 2131231368;
    public static final int anythink_core_loading  = 2131231369;
    public static final int anythink_core_warn_icon  = 2131231370;
    public static final int anythink_expressad_alertview_bg  = 2131231371;
    public static final int anythink_expressad_alertview_cancel_bg  = 2131231372;
    public static final int anythink_expressad_alertview_cancel_bg_nor  = 2131231373;
    public static final int anythink_expressad_alertview_cancel_bg_pressed  = 2131231374;
    public static final int anythink_expressad_alertview_confirm_bg  = 2131231375;
    public static final int anythink_expressad_alertview_confirm_bg_nor  = 2131231376;
    public static final int anythink_expressad_alertview_confirm_bg_pressed  = 2131231377;
    public static final int anythink_expressad_backward  = 2131231378;
    public static final int anythink_expressad_exits  = 2131231379;
    public static final int anythink_expressad_forward  = 2131231380;
    public static final int anythink_expressad_progress_drawable  = 2131231381;
    public static final int anythink_expressad_refresh  = 2131231382;
    public static final int anythink_finger_media_control  = 2131231383;
    public static final int anythink_icon_click_circle  = 2131231384;
    public static final int anythink_icon_click_hand  = 2131231385;
    public static final int anythink_icon_play_bg  = 2131231386;
    public static final int anythink_interstitial_loading_default  = 2131231387;
    public static final int anythink_myoffer_ad_logo  = 2131231388;
    public static final int anythink_myoffer_arrow_up  = 2131231389;
    public static final int anythink_myoffer_banner_close  = 2131231390;
    public static final int anythink_myoffer_base_close_icon  = 2131231391;
    public static final int anythink_myoffer_bg_banner  = 2131231392;
    public static final int anythink_myoffer_bg_banner_ad_choice  = 2131231393;
    public static final int anythink_myoffer_bg_banner_native  = 2131231394;
    public static final int anythink_myoffer_bg_bottom_banner  = 2131231395;
    public static final int anythink_myoffer_bg_btn_cta_banner  = 2131231396;
    public static final int anythink_myoffer_bg_btn_cta_banner_radius_24  = 2131231397;
    public static final int anythink_myoffer_bg_button_round_border_white  = 2131231398;
    public static final int anythink_myoffer_bg_circle_white  = 2131231399;
    public static final int anythink_myoffer_bg_feedback_button  = 2131231400;
    public static final int anythink_myoffer_bg_feedback_dialog  = 2131231401;
    public static final int anythink_myoffer_bg_feedback_submit  = 2131231402;
    public static final int anythink_myoffer_bg_feedback_submit_normal  = 2131231403;
    public static final int anythink_myoffer_bg_feedback_submit_pressed  = 2131231404;
    public static final int anythink_myoffer_bg_feedback_textview  = 2131231405;
    public static final int anythink_myoffer_bg_feedback_textview_color  = 2131231406;
    public static final int anythink_myoffer_bg_feedback_textview_normal  = 2131231407;
    public static final int anythink_myoffer_bg_feedback_textview_pressed  = 2131231408;
    public static final int anythink_myoffer_bg_shake_border_thumb  = 2131231409;
    public static final int anythink_myoffer_close_icon  = 2131231410;
    public static final int anythink_myoffer_dash_white_line  = 2131231411;
    public static final int anythink_myoffer_feedback_dialog_close  = 2131231412;
    public static final int anythink_myoffer_feedback_icon  = 2131231413;
    public static final int anythink_myoffer_g2c_fullori_bg  = 2131231414;
    public static final int anythink_myoffer_g2c_fullori_corner_bg  = 2131231415;
    public static final int anythink_myoffer_g2c_fullori_finger  = 2131231416;
    public static final int anythink_myoffer_g2c_gesture_bg  = 2131231417;
    public static final int anythink_myoffer_g2c_jump_confirm_bg  = 2131231418;
    public static final int anythink_myoffer_g2c_jump_confirm_cta_bg  = 2131231419;
    public static final int anythink_myoffer_g2c_question_dialog_bg  = 2131231420;
    public static final int anythink_myoffer_g2c_question_dialog_cta_bg  = 2131231421;
    public static final int anythink_myoffer_g2c_seek_bar_bg  = 2131231422;
    public static final int anythink_myoffer_g2c_slide_finger  = 2131231423;
    public static final int anythink_myoffer_guide_to_click_finger  = 2131231424;
    public static final int anythink_myoffer_half_screen_bg_feedback_normal  = 2131231425;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed  = 2131231426;
    public static final int anythink_myoffer_icon_red_packet  = 2131231427;
    public static final int anythink_myoffer_invalid_button_shape  = 2131231428;
    public static final int anythink_myoffer_invalid_button_shape_radius_24  = 2131231429;
    public static final int anythink_myoffer_left_white_arrow  = 2131231430;
    public static final int anythink_myoffer_letter_bottom  = 2131231431;
    public static final int anythink_myoffer_letter_tip  = 2131231432;
    public static final int anythink_myoffer_letter_top  = 2131231433;
    public static final int anythink_myoffer_loading  = 2131231434;
    public static final int anythink_myoffer_panel_textview_2  = 2131231435;
    public static final int anythink_myoffer_panel_textview_banner  = 2131231436;
    public static final int anythink_myoffer_reward_icon  = 2131231437;
    public static final int anythink_myoffer_right_arrow  = 2131231438;
    public static final int anythink_myoffer_seek_bar_icon  = 2131231439;
    public static final int anythink_myoffer_shake_icon  = 2131231440;
    public static final int anythink_myoffer_splash_ad_label_bg  = 2131231441;
    public static final int anythink_myoffer_splash_bg_info  = 2131231442;
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem  = 2131231443;
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_directly_asseblem  = 2131231444;
    public static final int anythink_myoffer_splash_bg_shake_hint_text  = 2131231445;
    public static final int anythink_myoffer_splash_bg_skip  = 2131231446;
    public static final int anythink_myoffer_splash_star  = 2131231447;
    public static final int anythink_myoffer_splash_star_gray  = 2131231448;
    public static final int anythink_myoffer_video_mute_icon  = 2131231449;
    public static final int anythink_myoffer_video_mute_v2  = 2131231450;
    public static final int anythink_myoffer_video_no_mute_v2  = 2131231451;
    public static final int anythink_myoffer_webview_bg_reload_button  = 2131231452;
    public static final int anythink_myoffer_webview_reload_icon  = 2131231453;
    public static final int anythink_native_advanced_close_icon  = 2131231454;
    public static final int anythink_order_layout_list_bg  = 2131231455;
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot  = 2131231456;
    public static final int anythink_reward_close  = 2131231457;
    public static final int anythink_reward_close_ec  = 2131231458;
    public static final int anythink_reward_end_close_shape_oval  = 2131231459;
    public static final int anythink_reward_end_land_shape  = 2131231460;
    public static final int anythink_reward_end_pager_logo  = 2131231461;
    public static final int anythink_reward_end_shape_oval  = 2131231462;
    public static final int anythink_reward_flag_cn  = 2131231463;
    public static final int anythink_reward_flag_en  = 2131231464;
    public static final int anythink_reward_more_offer_default_bg  = 2131231465;
    public static final int anythink_reward_notice  = 2131231466;
    public static final int anythink_reward_shape_choice  = 2131231467;
    public static final int anythink_reward_shape_choice_rl  = 2131231468;
    public static final int anythink_reward_shape_end_pager  = 2131231469;
    public static final int anythink_reward_shape_mf_selector  = 2131231470;
    public static final int anythink_reward_shape_mof_like_normal  = 2131231471;
    public static final int anythink_reward_shape_mof_like_pressed  = 2131231472;
    public static final int anythink_reward_shape_order  = 2131231473;
    public static final int anythink_reward_shape_order_history  = 2131231474;
    public static final int anythink_reward_shape_progress  = 2131231475;
    public static final int anythink_reward_shape_videoend_buttonbg  = 2131231476;
    public static final int anythink_reward_sound_close  = 2131231477;
    public static final int anythink_reward_sound_open  = 2131231478;
    public static final int anythink_reward_user  = 2131231479;
    public static final int anythink_reward_vast_end_close  = 2131231480;
    public static final int anythink_reward_vast_end_ok  = 2131231481;
    public static final int anythink_reward_video_icon  = 2131231482;
    public static final int anythink_reward_video_progressbar_bg  = 2131231483;
    public static final int anythink_reward_video_time_count_num_bg  = 2131231484;
    public static final int anythink_shape_corners_bg  = 2131231485;
    public static final int anythink_shape_splash_circle_14  = 2131231486;
    public static final int anythink_shape_splash_corners_14  = 2131231487;
    public static final int anythink_shape_splash_rightbottom_corners_10  = 2131231488;
    public static final int anythink_splash_ad  = 2131231489;
    public static final int anythink_splash_ad_en  = 2131231490;
    public static final int anythink_splash_ad_right_bottom_corner_en  = 2131231491;
    public static final int anythink_splash_ad_right_bottom_corner_zh  = 2131231492;
    public static final int anythink_splash_btn_arrow_right  = 2131231493;
    public static final int anythink_splash_btn_circle  = 2131231494;
    public static final int anythink_splash_btn_finger  = 2131231495;
    public static final int anythink_splash_btn_go  = 2131231496;
    public static final int anythink_splash_btn_light  = 2131231497;
    public static final int anythink_splash_btn_shake  = 2131231498;
    public static final int anythink_splash_button_bg_gray  = 2131231499;
    public static final int anythink_splash_button_bg_gray_55  = 2131231500;
    public static final int anythink_splash_button_bg_green  = 2131231501;
    public static final int anythink_splash_close_bg  = 2131231502;
    public static final int anythink_splash_m_circle  = 2131231503;
    public static final int anythink_splash_notice  = 2131231504;
    public static final int anythink_splash_popview_close  = 2131231505;
    public static final int anythink_splash_popview_default  = 2131231506;
    public static final int anythink_video_common_full_star  = 2131231507;
    public static final int anythink_video_common_full_while_star  = 2131231508;
    public static final int anythink_video_common_half_star  = 2131231509;
    /**
     * The applovin_ run starts right after the previous entry, at 2131231509 + 1 = 2131231510. It
     * continues without gaps to 2131231597, for 88 names in all, so the anythink_ and applovin_
     * runs together form one unbroken span of 261 values.
     */
    public static final int applovin_consent_flow_gdpr_flow_switch_thumb  = 2131231510;
    public static final int applovin_consent_flow_gdpr_flow_switch_track  = 2131231511;
    public static final int applovin_consent_flow_gdpr_positive_button_background  = 2131231512;
    public static final int applovin_consent_flow_gdpr_rounded_background  = 2131231513;
    public static final int applovin_creative_debugger_report_ad_rounded_button  = 2131231514;
    public static final int applovin_exo_edit_mode_logo  = 2131231515;
    public static final int applovin_exo_ic_audiotrack  = 2131231516;
    public static final int applovin_exo_ic_check  = 2131231517;
    public static final int applovin_exo_ic_chevron_left  = 2131231518;
    public static final int applovin_exo_ic_chevron_right  = 2131231519;
    public static final int applovin_exo_ic_default_album_image  = 2131231520;
    public static final int applovin_exo_ic_forward  = 2131231521;
    public static final int applovin_exo_ic_fullscreen_enter  = 2131231522;
    public static final int applovin_exo_ic_fullscreen_exit  = 2131231523;
    public static final int applovin_exo_ic_pause_circle_filled  = 2131231524;
    public static final int applovin_exo_ic_play_circle_filled  = 2131231525;
    public static final int applovin_exo_ic_rewind  = 2131231526;
    public static final int applovin_exo_ic_settings  = 2131231527;
    public static final int applovin_exo_ic_skip_next  = 2131231528;
    public static final int applovin_exo_ic_skip_previous  = 2131231529;
    public static final int applovin_exo_ic_speed  = 2131231530;
    public static final int applovin_exo_ic_subtitle_off  = 2131231531;
    public static final int applovin_exo_ic_subtitle_on  = 2131231532;
    public static final int applovin_exo_icon_circular_play  = 2131231533;
    public static final int applovin_exo_icon_fastforward  = 2131231534;
    public static final int applovin_exo_icon_fullscreen_enter  = 2131231535;
    public static final int applovin_exo_icon_fullscreen_exit  = 2131231536;
    public static final int applovin_exo_icon_next  = 2131231537;
    public static final int applovin_exo_icon_pause  = 2131231538;
    public static final int applovin_exo_icon_play  = 2131231539;
    public static final int applovin_exo_icon_previous  = 2131231540;
    public static final int applovin_exo_icon_repeat_all  = 2131231541;
    public static final int applovin_exo_icon_repeat_off  = 2131231542;
    public static final int applovin_exo_icon_repeat_one  = 2131231543;
    public static final int applovin_exo_icon_rewind  = 2131231544;
    public static final int applovin_exo_icon_shuffle_off  = 2131231545;
    public static final int applovin_exo_icon_shuffle_on  = 2131231546;
    public static final int applovin_exo_icon_stop  = 2131231547;
    public static final int applovin_exo_icon_vr  = 2131231548;
    public static final int applovin_exo_rounded_rectangle  = 2131231549;
    public static final int applovin_ic_baseline_add_circle_outline  = 2131231550;
    public static final int applovin_ic_check_mark_bordered  = 2131231551;
    public static final int applovin_ic_check_mark_borderless  = 2131231552;
    public static final int applovin_ic_disclosure_arrow  = 2131231553;
    public static final int applovin_ic_mediation_adcolony  = 2131231554;
    public static final int applovin_ic_mediation_admob  = 2131231555;
    public static final int applovin_ic_mediation_amazon_marketplace  = 2131231556;
    public static final int applovin_ic_mediation_applovin  = 2131231557;
    public static final int applovin_ic_mediation_bidmachine  = 2131231558;
    public static final int applovin_ic_mediation_chartboost  = 2131231559;
    public static final int applovin_ic_mediation_criteo  = 2131231560;
    public static final int applovin_ic_mediation_facebook  = 2131231561;
    public static final int applovin_ic_mediation_fyber  = 2131231562;
    public static final int applovin_ic_mediation_google_ad_manager  = 2131231563;
    public static final int applovin_ic_mediation_hyprmx  = 2131231564;
    public static final int applovin_ic_mediation_inmobi  = 2131231565;
    public static final int applovin_ic_mediation_ironsource  = 2131231566;
    public static final int applovin_ic_mediation_line  = 2131231567;
    public static final int applovin_ic_mediation_maio  = 2131231568;
    public static final int applovin_ic_mediation_mintegral  = 2131231569;
    public static final int applovin_ic_mediation_mobilefuse  = 2131231570;
    public static final int applovin_ic_mediation_mytarget  = 2131231571;
    public static final int applovin_ic_mediation_nend  = 2131231572;
    public static final int applovin_ic_mediation_ogury_presage  = 2131231573;
    public static final int applovin_ic_mediation_pangle  = 2131231574;
    public static final int applovin_ic_mediation_placeholder  = 2131231575;
    public static final int applovin_ic_mediation_smaato  = 2131231576;
    public static final int applovin_ic_mediation_tapjoy  = 2131231577;
    public static final int applovin_ic_mediation_tiktok  = 2131231578;
    public static final int applovin_ic_mediation_unity  = 2131231579;
    public static final int applovin_ic_mediation_verve  = 2131231580;
    public static final int applovin_ic_mediation_vungle  = 2131231581;
    public static final int applovin_ic_mediation_yandex  = 2131231582;
    public static final int applovin_ic_mute_to_unmute  = 2131231583;
    public static final int applovin_ic_pause_icon  = 2131231584;
    public static final int applovin_ic_play_icon  = 2131231585;
    public static final int applovin_ic_privacy_icon  = 2131231586;
    public static final int applovin_ic_privacy_icon_layered_list  = 2131231587;
    public static final int applovin_ic_replay_icon  = 2131231588;
    public static final int applovin_ic_share  = 2131231589;
    public static final int applovin_ic_unmute_to_mute  = 2131231590;
    public static final int applovin_ic_warning  = 2131231591;
    public static final int applovin_ic_warning_outline  = 2131231592;
    public static final int applovin_ic_white_small  = 2131231593;
    public static final int applovin_ic_x_mark  = 2131231594;
    public static final int applovin_rounded_black_background  = 2131231595;
    public static final int applovin_rounded_button  = 2131231596;
    public static final int applovin_rounded_text_view_border  = 2131231597;
    /**
     * From here to the end of the class the runs are short and separated by gaps, such as the jump
     * from 2131231597 to 2131231614 just before this line. Strictly rising order still holds
     * through every one of them.
     */
    public static final int avd_hide_password  = 2131231614;
    public static final int avd_show_password  = 2131231615;
    /**
     * These four checkbox entries are consecutive, 2131231641 through 2131231644. The radio
     * entries below restart at 2131231647, skipping two values, and also run four in a row to
     * 2131231650.
     */
    public static final int btn_checkbox_checked_mtrl  = 2131231641;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation  = 2131231642;
    public static final int btn_checkbox_unchecked_mtrl  = 2131231643;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation  = 2131231644;
    public static final int btn_radio_off_mtrl  = 2131231647;
    public static final int btn_radio_off_to_on_mtrl_animation  = 2131231648;
    public static final int btn_radio_on_mtrl  = 2131231649;
    public static final int btn_radio_on_to_off_mtrl_animation  = 2131231650;
    /**
     * The common_ run covers 19 consecutive values, 2131231660 through 2131231678, after a gap of
     * nine unused values following 2131231650.
     */
    public static final int common_full_open_on_phone  = 2131231660;
    public static final int common_google_signin_btn_icon_dark  = 2131231661;
    public static final int common_google_signin_btn_icon_dark_focused  = 2131231662;
    public static final int common_google_signin_btn_icon_dark_normal  = 2131231663;
    public static final int common_google_signin_btn_icon_dark_normal_background  = 2131231664;
    public static final int common_google_signin_btn_icon_disabled  = 2131231665;
    public static final int common_google_signin_btn_icon_light  = 2131231666;
    public static final int common_google_signin_btn_icon_light_focused  = 2131231667;
    public static final int common_google_signin_btn_icon_light_normal  = 2131231668;
    public static final int common_google_signin_btn_icon_light_normal_background  = 2131231669;
    public static final int common_google_signin_btn_text_dark  = 2131231670;
    public static final int common_google_signin_btn_text_dark_focused  = 2131231671;
    public static final int common_google_signin_btn_text_dark_normal  = 2131231672;
    public static final int common_google_signin_btn_text_dark_normal_background  = 2131231673;
    public static final int common_google_signin_btn_text_disabled  = 2131231674;
    public static final int common_google_signin_btn_text_light  = 2131231675;
    public static final int common_google_signin_btn_text_light_focused  = 2131231676;
    public static final int common_google_signin_btn_text_light_normal  = 2131231677;
    public static final int common_google_signin_btn_text_light_normal_background  = 2131231678;
    /**
     * The five design_ entries run from 2131231733 to 2131231737 with no gaps, 55 above the last
     * common_ value.
     */
    public static final int design_fab_background  = 2131231733;
    public static final int design_ic_visibility  = 2131231734;
    public static final int design_ic_visibility_off  = 2131231735;
    public static final int design_password_eye  = 2131231736;
    public static final int design_snackbar_background  = 2131231737;
    /**
     * The exo_ entries resume at 2131231790 and run seven in a row to 2131231796. They are
     * separate fields from the al_exo_ and applovin_exo_ entries above and hold different values.
     */
    public static final int exo_controls_fastforward  = 2131231790;
    public static final int exo_controls_next  = 2131231791;
    public static final int exo_controls_pause  = 2131231792;
    public static final int exo_controls_play  = 2131231793;
    public static final int exo_controls_previous  = 2131231794;
    public static final int exo_controls_rewind  = 2131231795;
    public static final int exo_edit_mode_logo  = 2131231796;
    /**
     * The numbering jumps by 330 here, from 2131231796 to 2131232126; the two googleg_ entries
     * take the consecutive values 2131232126 and 2131232127.
     */
    public static final int googleg_disabled_color_18  = 2131232126;
    public static final int googleg_standard_color_18  = 2131232127;

    /**
     * Unlike every other field here, ic_icon has no initializer on its declaration, so it is a
     * blank final that Java requires to be assigned exactly once, which the static block below
     * does. Because its value does not come from a constant expression in the declaration, it is
     * not a compile-time constant. Callers read the field at run time rather than having
     * 2131232145 copied in, and it cannot be used as a switch case label or an annotation value.
     */
    public static final int ic_icon;
    static {
        // The static initializer runs once, when the class is initialized. A read of ic_icon
        // triggers that initialization because the read is not inlined, whereas reads of the
        // literal-valued fields are inlined and never trigger it. Any other code placed in this
        // block would run at that same moment.
        ic_icon = 2131232145;
    }

    /**
     * ic_launcher is back to a literal initializer and so is a compile-time constant again. Its
     * value is two above ic_icon's 2131232145, which leaves 2131232146 assigned to no name in this
     * class.
     */
    public static final int ic_launcher = 2131232147;
    /**
     * These six entries take the consecutive values 2131232153 through 2131232158, ending with the
     * two ic_notification entries. The value 2131232158 is followed by a gap of 73 before the
     * mtrl_ run.
     */
    public static final int ic_mtrl_checked_circle  = 2131232153;
    public static final int ic_mtrl_chip_checked_black  = 2131232154;
    public static final int ic_mtrl_chip_checked_circle  = 2131232155;
    public static final int ic_mtrl_chip_close_circle  = 2131232156;
    public static final int ic_notification  = 2131232157;
    public static final int ic_notification_launcher  = 2131232158;
    /**
     * The mtrl_ run starts at 2131232232 and stays contiguous for six names, up to mtrl_ic_error
     * at 2131232237.
     */
    public static final int mtrl_dialog_background  = 2131232232;
    public static final int mtrl_dropdown_arrow  = 2131232233;
    public static final int mtrl_ic_arrow_drop_down  = 2131232234;
    public static final int mtrl_ic_arrow_drop_up  = 2131232235;
    public static final int mtrl_ic_cancel  = 2131232236;
    public static final int mtrl_ic_error  = 2131232237;
    /**
     * 2131232238 is skipped, so mtrl_popupmenu_background is two above mtrl_ic_error. The last
     * three mtrl_ entries then run 2131232239 through 2131232241.
     */
    public static final int mtrl_popupmenu_background  = 2131232239;
    public static final int mtrl_popupmenu_background_dark  = 2131232240;
    public static final int mtrl_tabs_default_indicator  = 2131232241;
    /**
     * navigation_empty_icon stands alone at 2131232329: it is 88 above the last mtrl_ value, and
     * the next entry is five above it.
     */
    public static final int navigation_empty_icon  = 2131232329;
    /**
     * The first eight notification_ entries are consecutive, 2131232334 through 2131232341.
     */
    public static final int notification_action_background  = 2131232334;
    public static final int notification_bg  = 2131232335;
    public static final int notification_bg_low  = 2131232336;
    public static final int notification_bg_low_normal  = 2131232337;
    public static final int notification_bg_low_pressed  = 2131232338;
    public static final int notification_bg_normal  = 2131232339;
    public static final int notification_bg_normal_pressed  = 2131232340;
    public static final int notification_icon_background  = 2131232341;
    /**
     * Two values, 2131232342 and 2131232343, are skipped before this line. The remaining four
     * entries, including notify_panel_notification_icon_bg, run 2131232344 through 2131232347.
     */
    public static final int notification_template_icon_bg  = 2131232344;
    public static final int notification_template_icon_low_bg  = 2131232345;
    public static final int notification_tile_bg  = 2131232346;
    public static final int notify_panel_notification_icon_bg  = 2131232347;
    /**
     * test_custom_background sits at 2131232519, a jump of 172 from 2131232347. The two tooltip
     * entries follow after three unused values, at 2131232523 and 2131232524.
     */
    public static final int test_custom_background  = 2131232519;
    public static final int tooltip_frame_dark  = 2131232523;
    /**
     * This last and largest value, 2131232524, is 2147483647 − 2131232524 = 16251123 below
     * Integer.MAX_VALUE, so every value in the class fits in a positive int. A literal above that
     * limit would not compile as an int.
     */
    public static final int tooltip_frame_light  = 2131232524;
}
