/*
 * Holds a flat table of named int constants and no logic: nothing here reads or changes them, and
 * the class cannot be instantiated or extended, so every use is a static reference such as
 * R$dimen.abc_switch_padding from other code. Each field is a compile-time constant, which Java
 * copies into any class that references it when that class is compiled, so code built against an
 * older copy keeps the old number until it is rebuilt. The values share the upper half 0x7F07 and
 * rise strictly from top to bottom, so no two fields hold the same number.
 */
package com.obbetix.analytics;

/**
 * Being final, together with the private constructor below, makes this a pure holder of static
 * values; there is no instance state and no order in which anything must be called.
 */
public final class R$dimen {
    /**
     * Smallest value in the table: 0x7F070004 is 2131165188 in decimal (0x7F070000 is 2131165184,
     * plus 4), which helps when matching a logged decimal number to a field; it is positive
     * because the top bit of the int is clear.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7F070005;
    public static final int abc_action_bar_default_height_material = 0x7F070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7F070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7F070008;
    public static final int abc_action_bar_elevation_material = 0x7F070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F07000A;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F07000B;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F07000C;
    public static final int abc_action_bar_stacked_max_height = 0x7F07000D;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F07000E;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F07000F;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F070010;
    public static final int abc_action_button_min_height_material = 0x7F070011;
    public static final int abc_action_button_min_width_material = 0x7F070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7F070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7F070014;
    public static final int abc_alert_dialog_button_dimen = 0x7F070015;
    /**
     * abc_button_inset_horizontal_material (0x7F070016) and
     * compat_button_inset_horizontal_material (0x7F0700B1) differ only in prefix but hold
     * different numbers, so swapping one name for the other changes which id a caller passes.
     */
    public static final int abc_button_inset_horizontal_material = 0x7F070016;
    public static final int abc_button_inset_vertical_material = 0x7F070017;
    public static final int abc_button_padding_horizontal_material = 0x7F070018;
    public static final int abc_button_padding_vertical_material = 0x7F070019;
    public static final int abc_cascading_menus_min_smallest_width = 0x7F07001A;
    public static final int abc_config_prefDialogWidth = 0x7F07001B;
    public static final int abc_control_corner_material = 0x7F07001C;
    public static final int abc_control_inset_material = 0x7F07001D;
    public static final int abc_control_padding_material = 0x7F07001E;
    public static final int abc_dialog_corner_radius_material = 0x7F07001F;
    public static final int abc_dialog_fixed_height_major = 0x7F070020;
    public static final int abc_dialog_fixed_height_minor = 0x7F070021;
    public static final int abc_dialog_fixed_width_major = 0x7F070022;
    public static final int abc_dialog_fixed_width_minor = 0x7F070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F070025;
    public static final int abc_dialog_min_width_major = 0x7F070026;
    public static final int abc_dialog_min_width_minor = 0x7F070027;
    public static final int abc_dialog_padding_material = 0x7F070028;
    public static final int abc_dialog_padding_top_material = 0x7F070029;
    public static final int abc_dialog_title_divider_material = 0x7F07002A;
    /**
     * The dark and light variants are separate fields with adjacent values (0x7F07002B and
     * 0x7F07002C); choosing between them is left to the caller, since nothing here selects one by
     * itself.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F07002B;
    public static final int abc_disabled_alpha_material_light = 0x7F07002C;
    public static final int abc_dropdownitem_icon_width = 0x7F07002D;
    public static final int abc_dropdownitem_text_padding_left = 0x7F07002E;
    public static final int abc_dropdownitem_text_padding_right = 0x7F07002F;
    public static final int abc_edit_text_inset_bottom_material = 0x7F070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F070031;
    public static final int abc_edit_text_inset_top_material = 0x7F070032;
    public static final int abc_floating_window_z = 0x7F070033;
    public static final int abc_list_item_height_large_material = 0x7F070034;
    public static final int abc_list_item_height_material = 0x7F070035;
    public static final int abc_list_item_height_small_material = 0x7F070036;
    public static final int abc_list_item_padding_horizontal_material = 0x7F070037;
    public static final int abc_panel_menu_list_width = 0x7F070038;
    public static final int abc_progress_bar_height_material = 0x7F070039;
    public static final int abc_search_view_preferred_height = 0x7F07003A;
    public static final int abc_search_view_preferred_width = 0x7F07003B;
    public static final int abc_seekbar_track_background_height_material = 0x7F07003C;
    public static final int abc_seekbar_track_progress_height_material = 0x7F07003D;
    public static final int abc_select_dialog_padding_start_material = 0x7F07003E;
    /**
     * The values step from 0x7F07003E to 0x7F070042 here, a jump of 4 rather than 1, so a name's
     * neighbour in this list is not always the next number; never derive one field's value by
     * adding an offset to another's.
     */
    public static final int abc_switch_padding = 0x7F070042;
    public static final int abc_text_size_body_1_material = 0x7F070043;
    public static final int abc_text_size_body_2_material = 0x7F070044;
    public static final int abc_text_size_button_material = 0x7F070045;
    public static final int abc_text_size_caption_material = 0x7F070046;
    public static final int abc_text_size_display_1_material = 0x7F070047;
    public static final int abc_text_size_display_2_material = 0x7F070048;
    public static final int abc_text_size_display_3_material = 0x7F070049;
    public static final int abc_text_size_display_4_material = 0x7F07004A;
    public static final int abc_text_size_headline_material = 0x7F07004B;
    public static final int abc_text_size_large_material = 0x7F07004C;
    public static final int abc_text_size_medium_material = 0x7F07004D;
    public static final int abc_text_size_menu_header_material = 0x7F07004E;
    public static final int abc_text_size_menu_material = 0x7F07004F;
    public static final int abc_text_size_small_material = 0x7F070050;
    public static final int abc_text_size_subhead_material = 0x7F070051;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F070052;
    public static final int abc_text_size_title_material = 0x7F070053;
    public static final int abc_text_size_title_material_toolbar = 0x7F070054;
    /**
     * action_bar_size (0x7F070055) is followed by appcompat_dialog_background_inset at 0x7F07009D,
     * a jump of 72, which again shows the sequence is sorted but not contiguous.
     */
    public static final int action_bar_size = 0x7F070055;
    public static final int appcompat_dialog_background_inset = 0x7F07009D;
    public static final int cardview_compat_inset_shadow = 0x7F0700AD;
    public static final int cardview_default_elevation = 0x7F0700AE;
    public static final int cardview_default_radius = 0x7F0700AF;
    public static final int compat_button_inset_horizontal_material = 0x7F0700B1;
    public static final int compat_button_inset_vertical_material = 0x7F0700B2;
    public static final int compat_button_padding_horizontal_material = 0x7F0700B3;
    public static final int compat_button_padding_vertical_material = 0x7F0700B4;
    public static final int compat_control_corner_material = 0x7F0700B5;
    public static final int compat_notification_large_icon_max_height = 0x7F0700B6;
    public static final int compat_notification_large_icon_max_width = 0x7F0700B7;
    /**
     * default_dimension sits between the compat_ and design_ names, and its value 0x7F0700B8 also
     * sits between theirs; the numeric order follows the alphabetical order of the names
     * throughout the table.
     */
    public static final int default_dimension = 0x7F0700B8;
    public static final int design_appbar_elevation = 0x7F0700BC;
    public static final int design_bottom_navigation_active_item_max_width = 0x7F0700BD;
    public static final int design_bottom_navigation_active_item_min_width = 0x7F0700BE;
    public static final int design_bottom_navigation_active_text_size = 0x7F0700BF;
    public static final int design_bottom_navigation_elevation = 0x7F0700C0;
    public static final int design_bottom_navigation_height = 0x7F0700C1;
    public static final int design_bottom_navigation_icon_size = 0x7F0700C2;
    public static final int design_bottom_navigation_item_max_width = 0x7F0700C3;
    public static final int design_bottom_navigation_item_min_width = 0x7F0700C4;
    public static final int design_bottom_navigation_margin = 0x7F0700C6;
    public static final int design_bottom_navigation_shadow_height = 0x7F0700C7;
    public static final int design_bottom_navigation_text_size = 0x7F0700C8;
    public static final int design_bottom_sheet_elevation = 0x7F0700C9;
    public static final int design_bottom_sheet_modal_elevation = 0x7F0700CA;
    public static final int design_bottom_sheet_peek_height_min = 0x7F0700CB;
    /**
     * The design_fab_ fields are distinct from the mtrl_fab_ fields further down; for instance
     * design_fab_elevation is 0x7F0700CD while mtrl_fab_elevation is 0x7F0701D6, so the two names
     * are not interchangeable.
     */
    public static final int design_fab_border_width = 0x7F0700CC;
    public static final int design_fab_elevation = 0x7F0700CD;
    public static final int design_fab_image_size = 0x7F0700CE;
    public static final int design_fab_size_mini = 0x7F0700CF;
    public static final int design_fab_size_normal = 0x7F0700D0;
    public static final int design_fab_translation_z_hovered_focused = 0x7F0700D1;
    public static final int design_fab_translation_z_pressed = 0x7F0700D2;
    public static final int design_navigation_elevation = 0x7F0700D3;
    public static final int design_navigation_icon_padding = 0x7F0700D4;
    public static final int design_navigation_icon_size = 0x7F0700D5;
    public static final int design_navigation_item_horizontal_padding = 0x7F0700D6;
    public static final int design_navigation_item_icon_padding = 0x7F0700D7;
    public static final int design_navigation_max_width = 0x7F0700D8;
    public static final int design_navigation_padding_bottom = 0x7F0700D9;
    public static final int design_navigation_separator_vertical_padding = 0x7F0700DA;
    public static final int design_snackbar_action_inline_max_width = 0x7F0700DB;
    /**
     * Despite alpha in the name, this field holds an int of the same kind as every other field
     * here, not a fraction; the same holds for the other fields whose names end in alpha.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7F0700DC;
    public static final int design_snackbar_background_corner_radius = 0x7F0700DD;
    public static final int design_snackbar_elevation = 0x7F0700DE;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7F0700DF;
    public static final int design_snackbar_max_width = 0x7F0700E0;
    public static final int design_snackbar_min_width = 0x7F0700E1;
    public static final int design_snackbar_padding_horizontal = 0x7F0700E2;
    public static final int design_snackbar_padding_vertical = 0x7F0700E3;
    public static final int design_snackbar_padding_vertical_2lines = 0x7F0700E4;
    public static final int design_snackbar_text_size = 0x7F0700E5;
    public static final int design_tab_max_width = 0x7F0700E6;
    public static final int design_tab_scrollable_min_width = 0x7F0700E7;
    public static final int design_tab_text_size = 0x7F0700E8;
    public static final int design_tab_text_size_2line = 0x7F0700E9;
    public static final int design_textinput_caption_translate_y = 0x7F0700EA;
    /**
     * These two fields reuse the names at the top of the table without the abc_ prefix yet hold
     * different values (0x7F0700EF against 0x7F07002B for the dark one), so the prefix is part of
     * the key and cannot be dropped.
     */
    public static final int disabled_alpha_material_dark = 0x7F0700EF;
    public static final int disabled_alpha_material_light = 0x7F0700F0;
    public static final int fastscroll_default_thickness = 0x7F0700F3;
    public static final int fastscroll_margin = 0x7F0700F4;
    public static final int fastscroll_minimum_range = 0x7F0700F5;
    public static final int highlight_alpha_material_colored = 0x7F0700F7;
    public static final int highlight_alpha_material_dark = 0x7F0700F8;
    public static final int highlight_alpha_material_light = 0x7F0700F9;
    public static final int hint_alpha_material_dark = 0x7F0700FA;
    public static final int hint_alpha_material_light = 0x7F0700FB;
    public static final int hint_pressed_alpha_material_dark = 0x7F0700FC;
    public static final int hint_pressed_alpha_material_light = 0x7F0700FD;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F070101;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F070102;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7F070103;
    public static final int material_emphasis_disabled = 0x7F070113;
    public static final int material_emphasis_high_type = 0x7F070114;
    public static final int material_emphasis_medium = 0x7F070115;
    /**
     * The word test in this name does not change how the field is declared or used; it is a public
     * static final int like its neighbours and is reachable from any code.
     */
    public static final int material_text_view_test_line_height = 0x7F070120;
    public static final int material_text_view_test_line_height_override = 0x7F070121;
    /**
     * After material_text_view_test_line_height_override at 0x7F070121 the values resume at
     * 0x7F070164, a jump of 67, so code that loops over a numeric range would visit many numbers
     * that match no field here.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F070164;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7F070165;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7F070166;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7F070167;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7F070168;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7F070169;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7F07016A;
    public static final int mtrl_badge_radius = 0x7F07016B;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F07016C;
    public static final int mtrl_badge_text_size = 0x7F07016D;
    public static final int mtrl_badge_with_text_radius = 0x7F070170;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F070171;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F070172;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F070173;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F070174;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F070175;
    public static final int mtrl_bottomappbar_height = 0x7F070176;
    public static final int mtrl_btn_corner_radius = 0x7F070177;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7F070178;
    /**
     * mtrl_btn_disabled_elevation and mtrl_btn_disabled_z are separate constants (0x7F070179 and
     * 0x7F07017A); code that tests for one by equality will not match the other.
     */
    public static final int mtrl_btn_disabled_elevation = 0x7F070179;
    public static final int mtrl_btn_disabled_z = 0x7F07017A;
    public static final int mtrl_btn_elevation = 0x7F07017B;
    public static final int mtrl_btn_focused_z = 0x7F07017C;
    public static final int mtrl_btn_hovered_z = 0x7F07017D;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7F07017E;
    public static final int mtrl_btn_icon_padding = 0x7F07017F;
    public static final int mtrl_btn_inset = 0x7F070180;
    /**
     * Holds an int id like every other field here, not a spacing amount; the letter_spacing name
     * says nothing about the type of the value.
     */
    public static final int mtrl_btn_letter_spacing = 0x7F070181;
    public static final int mtrl_btn_padding_bottom = 0x7F070183;
    public static final int mtrl_btn_padding_left = 0x7F070184;
    public static final int mtrl_btn_padding_right = 0x7F070185;
    public static final int mtrl_btn_padding_top = 0x7F070186;
    public static final int mtrl_btn_pressed_z = 0x7F070187;
    public static final int mtrl_btn_stroke_size = 0x7F070189;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7F07018A;
    public static final int mtrl_btn_text_btn_padding_left = 0x7F07018B;
    public static final int mtrl_btn_text_btn_padding_right = 0x7F07018C;
    public static final int mtrl_btn_text_size = 0x7F07018D;
    public static final int mtrl_btn_z = 0x7F07018E;
    /**
     * Each constant can serve as a case label in a switch statement because it is a compile-time
     * constant, and because all values in the table differ, a switch that lists several of them
     * never gets duplicate labels.
     */
    public static final int mtrl_calendar_action_height = 0x7F070190;
    public static final int mtrl_calendar_action_padding = 0x7F070191;
    public static final int mtrl_calendar_bottom_padding = 0x7F070192;
    public static final int mtrl_calendar_content_padding = 0x7F070193;
    public static final int mtrl_calendar_day_corner = 0x7F070194;
    public static final int mtrl_calendar_day_height = 0x7F070195;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7F070196;
    public static final int mtrl_calendar_day_today_stroke = 0x7F070197;
    public static final int mtrl_calendar_day_vertical_padding = 0x7F070198;
    public static final int mtrl_calendar_day_width = 0x7F070199;
    public static final int mtrl_calendar_days_of_week_height = 0x7F07019A;
    public static final int mtrl_calendar_dialog_background_inset = 0x7F07019B;
    public static final int mtrl_calendar_header_content_padding = 0x7F07019C;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F07019D;
    public static final int mtrl_calendar_header_divider_thickness = 0x7F07019E;
    public static final int mtrl_calendar_header_height = 0x7F07019F;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7F0701A0;
    public static final int mtrl_calendar_header_selection_line_height = 0x7F0701A1;
    public static final int mtrl_calendar_header_text_padding = 0x7F0701A2;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F0701A3;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7F0701A4;
    public static final int mtrl_calendar_landscape_header_width = 0x7F0701A5;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F0701A6;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7F0701A7;
    public static final int mtrl_calendar_month_vertical_padding = 0x7F0701A8;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7F0701A9;
    public static final int mtrl_calendar_navigation_height = 0x7F0701AA;
    public static final int mtrl_calendar_navigation_top_padding = 0x7F0701AB;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F0701AC;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F0701AD;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F0701AE;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F0701AF;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F0701B0;
    public static final int mtrl_calendar_text_input_padding_top = 0x7F0701B1;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7F0701B2;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F0701B3;
    public static final int mtrl_calendar_year_corner = 0x7F0701B4;
    public static final int mtrl_calendar_year_height = 0x7F0701B5;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7F0701B6;
    public static final int mtrl_calendar_year_vertical_padding = 0x7F0701B7;
    public static final int mtrl_calendar_year_width = 0x7F0701B8;
    public static final int mtrl_card_checked_icon_margin = 0x7F0701B9;
    public static final int mtrl_card_checked_icon_size = 0x7F0701BA;
    public static final int mtrl_card_corner_radius = 0x7F0701BB;
    public static final int mtrl_card_dragged_z = 0x7F0701BC;
    public static final int mtrl_card_elevation = 0x7F0701BD;
    public static final int mtrl_card_spacing = 0x7F0701BE;
    public static final int mtrl_chip_pressed_translation_z = 0x7F0701BF;
    public static final int mtrl_chip_text_size = 0x7F0701C0;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F0701C2;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F0701C3;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F0701C4;
    public static final int mtrl_extended_fab_bottom_padding = 0x7F0701C5;
    public static final int mtrl_extended_fab_corner_radius = 0x7F0701C6;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7F0701C7;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7F0701C8;
    public static final int mtrl_extended_fab_elevation = 0x7F0701C9;
    public static final int mtrl_extended_fab_end_padding = 0x7F0701CA;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7F0701CB;
    public static final int mtrl_extended_fab_icon_size = 0x7F0701CC;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7F0701CD;
    public static final int mtrl_extended_fab_min_height = 0x7F0701CE;
    public static final int mtrl_extended_fab_min_width = 0x7F0701CF;
    public static final int mtrl_extended_fab_start_padding = 0x7F0701D0;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7F0701D1;
    public static final int mtrl_extended_fab_top_padding = 0x7F0701D2;
    public static final int mtrl_extended_fab_translation_z_base = 0x7F0701D3;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F0701D4;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7F0701D5;
    public static final int mtrl_fab_elevation = 0x7F0701D6;
    /**
     * Three similarly named touch-target fields exist (mtrl_fab_min_touch_target here,
     * mtrl_large_touch_target at 0x7F0701DE and mtrl_min_touch_target_size at 0x7F0701E3); they
     * are distinct numbers and a caller must pick the exact name it needs.
     */
    public static final int mtrl_fab_min_touch_target = 0x7F0701D7;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7F0701D8;
    public static final int mtrl_fab_translation_z_pressed = 0x7F0701D9;
    public static final int mtrl_high_ripple_default_alpha = 0x7F0701DA;
    public static final int mtrl_high_ripple_focused_alpha = 0x7F0701DB;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7F0701DC;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7F0701DD;
    public static final int mtrl_large_touch_target = 0x7F0701DE;
    public static final int mtrl_low_ripple_default_alpha = 0x7F0701DF;
    public static final int mtrl_low_ripple_focused_alpha = 0x7F0701E0;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7F0701E1;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7F0701E2;
    public static final int mtrl_min_touch_target_size = 0x7F0701E3;
    public static final int mtrl_navigation_elevation = 0x7F0701E6;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7F0701E7;
    public static final int mtrl_navigation_item_icon_padding = 0x7F0701E8;
    public static final int mtrl_navigation_item_icon_size = 0x7F0701E9;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F0701EA;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F0701EB;
    /**
     * The values jump from 0x7F0701EB to 0x7F070203 here, a gap of 24, consistent with the sorted
     * but sparse layout of the rest of the table.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7F070203;
    public static final int mtrl_shape_corner_size_medium_component = 0x7F070204;
    public static final int mtrl_shape_corner_size_small_component = 0x7F070205;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7F070210;
    public static final int mtrl_snackbar_background_corner_radius = 0x7F070211;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F070212;
    public static final int mtrl_snackbar_margin = 0x7F070213;
    public static final int mtrl_switch_thumb_elevation = 0x7F070216;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7F070217;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7F070218;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7F070219;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7F07021A;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7F07021B;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7F07021D;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F07021E;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7F07021F;
    public static final int mtrl_toolbar_default_height = 0x7F070220;
    /**
     * The notification_ fields reuse words from the compat_notification_ fields near the top, but
     * the numbers differ, for example compat_notification_large_icon_max_height is 0x7F0700B6
     * while notification_large_icon_height is 0x7F07022D.
     */
    public static final int notification_action_icon_size = 0x7F070229;
    public static final int notification_action_text_size = 0x7F07022A;
    public static final int notification_big_circle_margin = 0x7F07022B;
    public static final int notification_content_margin_start = 0x7F07022C;
    public static final int notification_large_icon_height = 0x7F07022D;
    public static final int notification_large_icon_width = 0x7F07022E;
    public static final int notification_main_column_padding_top = 0x7F07022F;
    public static final int notification_media_narrow_margin = 0x7F070230;
    public static final int notification_right_icon_size = 0x7F070231;
    public static final int notification_right_side_padding_top = 0x7F070232;
    public static final int notification_small_icon_background_padding = 0x7F070233;
    public static final int notification_small_icon_size_as_large = 0x7F070234;
    public static final int notification_subtext_size = 0x7F070236;
    public static final int notification_top_pad = 0x7F070237;
    public static final int notification_top_pad_large_text = 0x7F070238;
    /**
     * Like the other test-named field, this is an ordinary constant; its value 0x7F070240 follows
     * notification_top_pad_large_text at 0x7F070238 after a gap of 8.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7F070240;
    public static final int tooltip_corner_radius = 0x7F07024E;
    public static final int tooltip_horizontal_padding = 0x7F07024F;
    public static final int tooltip_margin = 0x7F070250;
    public static final int tooltip_precise_anchor_extra_offset = 0x7F070251;
    public static final int tooltip_precise_anchor_threshold = 0x7F070252;
    public static final int tooltip_vertical_padding = 0x7F070253;
    public static final int tooltip_y_offset_non_touch = 0x7F070254;
    /**
     * Largest value in the table: 0x7F070255, which is 2131165781 in decimal (2131165184 plus
     * 597), so every field lies between 0x7F070004 and 0x7F070255 inclusive, though not every
     * number in that range names a field.
     */
    public static final int tooltip_y_offset_touch = 0x7F070255;

    /**
     * The private, empty constructor stops other classes from creating instances with new; with
     * the class also final, the fields above are the whole of its use.
     */
    private R$dimen() {
    }
}
