/*
 * Holds fixed integer identifiers for drawable resources as public static final int constants in a
 * final class that cannot be instantiated or subclassed. Callers read a constant by name and get a
 * plain int; the class has no methods, no mutable state and no required order of use.
 */
package com.lxj.xpopup;

/**
 * Every field is a constant variable in the Java sense, so javac copies its value into each class
 * that reads it; changing a number here only affects code that is recompiled against this class.
 */
public final class R$drawable {
  /**
   * Each value is a hexadecimal literal whose top byte is 0x7f, below 0x80, so every constant is a
   * positive int. The values rise strictly down the file while the names run in alphabetical
   * order, and no two fields share a value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08013c;

  public static final int abc_action_bar_item_background_material = 0x7f08013d;

  public static final int abc_btn_borderless_material = 0x7f08013e;

  public static final int abc_btn_check_material = 0x7f08013f;

  /**
   * The pairs with a numeric suffix keep the suffix as part of the name, so
   * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are two separate constants,
   * 0x7f080141 and 0x7f080142, and the suffix carries no value of its own.
   */
  public static final int abc_btn_check_material_anim = 0x7f080140;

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

  /**
   * From abc_ab_share_pack_mtrl_alpha at 0x7f08013c through abc_vector_test at 0x7f08018a the
   * values are consecutive: 0x18a minus 0x13c is 0x4e, or 78, giving 79 fields, one per value in
   * that run.
   */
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

  public static final int abc_star_black_48dp = 0x7f08017b;

  public static final int abc_star_half_black_48dp = 0x7f08017c;

  public static final int abc_switch_thumb_material = 0x7f08017d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08017e;

  public static final int abc_tab_indicator_material = 0x7f08017f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080180;

  public static final int abc_text_cursor_material = 0x7f080181;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080182;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080183;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080184;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080185;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080186;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080187;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080188;

  public static final int abc_textfield_search_material = 0x7f080189;

  public static final int abc_vector_test = 0x7f08018a;

  /**
   * The run breaks here: abc_vector_test is 0x7f08018a but avd_hide_password is 0x7f08037e, so an
   * identifier cannot be found by adding one to its neighbour's value; each must be read from its
   * own field.
   */
  public static final int avd_hide_password = 0x7f08037e;

  public static final int avd_show_password = 0x7f08037f;

  public static final int btn_checkbox_checked_mtrl = 0x7f080399;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08039a;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08039b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08039c;

  /**
   * Another skip: btn_checkbox_unchecked_to_checked_mtrl_animation ends at 0x7f08039c and
   * btn_radio_off_mtrl starts at 0x7f08039f, leaving 0x39d and 0x39e unused in this class.
   */
  public static final int btn_radio_off_mtrl = 0x7f08039f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0803a0;

  public static final int btn_radio_on_mtrl = 0x7f0803a1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0803a2;

  public static final int design_fab_background = 0x7f0803f5;

  public static final int design_ic_visibility = 0x7f0803f6;

  public static final int design_ic_visibility_off = 0x7f0803f7;

  public static final int design_password_eye = 0x7f0803f8;

  public static final int design_snackbar_background = 0x7f0803f9;

  /**
   * ic_clock_black_24dp is 0x7f08058b and ic_keyboard_black_24dp is 0x7f080592, a step of 7, so
   * even fields that sit next to each other alphabetically need not hold adjacent numbers.
   */
  public static final int ic_clock_black_24dp = 0x7f08058b;

  public static final int ic_keyboard_black_24dp = 0x7f080592;

  public static final int ic_mtrl_checked_circle = 0x7f080599;

  public static final int ic_mtrl_chip_checked_black = 0x7f08059a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08059b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08059c;

  /**
   * The ten material_ fields run without a break from 0x7f0805d0 to 0x7f0805d9, and the ten mtrl_
   * fields that follow do the same from 0x7f0805e8 to 0x7f0805f1.
   */
  public static final int material_cursor_drawable = 0x7f0805d0;

  public static final int material_ic_calendar_black_24dp = 0x7f0805d1;

  public static final int material_ic_clear_black_24dp = 0x7f0805d2;

  public static final int material_ic_edit_black_24dp = 0x7f0805d3;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805d4;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805d5;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805d6;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805d7;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805d8;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805d9;

  public static final int mtrl_dialog_background = 0x7f0805e8;

  public static final int mtrl_dropdown_arrow = 0x7f0805e9;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0805ea;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0805eb;

  public static final int mtrl_ic_cancel = 0x7f0805ec;

  public static final int mtrl_ic_error = 0x7f0805ed;

  public static final int mtrl_navigation_bar_item_background = 0x7f0805ee;

  public static final int mtrl_popupmenu_background = 0x7f0805ef;

  public static final int mtrl_popupmenu_background_dark = 0x7f0805f0;

  public static final int mtrl_tabs_default_indicator = 0x7f0805f1;

  public static final int navigation_empty_icon = 0x7f080649;

  /**
   * The notification_ group climbs by one from 0x7f08064e to 0x7f080655, then skips 0x656 and
   * 0x657 before notification_template_icon_bg at 0x7f080658.
   */
  public static final int notification_action_background = 0x7f08064e;

  public static final int notification_bg = 0x7f08064f;

  public static final int notification_bg_low = 0x7f080650;

  public static final int notification_bg_low_normal = 0x7f080651;

  public static final int notification_bg_low_pressed = 0x7f080652;

  public static final int notification_bg_normal = 0x7f080653;

  public static final int notification_bg_normal_pressed = 0x7f080654;

  public static final int notification_icon_background = 0x7f080655;

  public static final int notification_template_icon_bg = 0x7f080658;

  public static final int notification_template_icon_low_bg = 0x7f080659;

  public static final int notification_tile_bg = 0x7f08065a;

  public static final int notify_panel_notification_icon_bg = 0x7f08065b;

  /**
   * test_custom_background is an ordinary constant like the rest; nothing in this class treats it
   * differently from the other fields.
   */
  public static final int test_custom_background = 0x7f080707;

  /**
   * tooltip_frame_dark and tooltip_frame_light close the list at 0x7f08070b and 0x7f08070c, the
   * largest values here, which keeps the ascending order intact to the end.
   */
  public static final int tooltip_frame_dark = 0x7f08070b;

  public static final int tooltip_frame_light = 0x7f08070c;

  /**
   * The private constructor, together with the final modifier on the class, means no instance can
   * be created from outside and no subclass can exist, so the fields are reachable only through
   * the class name.
   */
  private R$drawable() {
  }
}
