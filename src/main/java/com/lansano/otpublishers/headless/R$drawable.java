/*
 * Maps each drawable resource name to a fixed int identifier, one public static field per
 * drawable, so code can name a drawable and pass its ID to Android's resource lookup instead of
 * writing hexadecimal values by hand. The class has no behaviour and no instance state: other
 * classes read the fields directly, and nothing needs to be called first. Every value starts with
 * 0x7f08 and the values rise strictly in field order, but some neighbours are far apart, so the
 * numbering has gaps.
 */
package com.lansano.otpublishers.headless;

/**
 * Because the fields are static but not final, they are not compile-time constants. Java cannot
 * inline them into other classes and will not accept them as case labels in a switch, so callers
 * compare them with if checks and read the value held here at run time. Reassigning a field would
 * change what every later reader sees.
 */
public final class R$drawable {
  /**
   * The abc_ fields form one unbroken run from 0x7f08002c to 0x7f08007a. That is 0x4e plus one, or
   * 79 values in a row, and exactly one field uses each value in that range.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static int abc_action_bar_item_background_material = 0x7f08002d;

  public static int abc_btn_borderless_material = 0x7f08002e;

  public static int abc_btn_check_material = 0x7f08002f;

  public static int abc_btn_check_material_anim = 0x7f080030;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static int abc_btn_colored_material = 0x7f080033;

  public static int abc_btn_default_mtrl_shape = 0x7f080034;

  public static int abc_btn_radio_material = 0x7f080035;

  public static int abc_btn_radio_material_anim = 0x7f080036;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

  public static int abc_cab_background_internal_bg = 0x7f08003b;

  public static int abc_cab_background_top_material = 0x7f08003c;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

  public static int abc_control_background_material = 0x7f08003e;

  public static int abc_dialog_material_background = 0x7f08003f;

  public static int abc_edit_text_material = 0x7f080040;

  public static int abc_ic_ab_back_material = 0x7f080041;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;

  public static int abc_ic_clear_material = 0x7f080043;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;

  public static int abc_ic_go_search_api_material = 0x7f080045;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;

  public static int abc_ic_menu_overflow_material = 0x7f080048;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;

  public static int abc_ic_search_api_material = 0x7f08004c;

  public static int abc_ic_voice_search_api_material = 0x7f08004d;

  public static int abc_item_background_holo_dark = 0x7f08004e;

  public static int abc_item_background_holo_light = 0x7f08004f;

  public static int abc_list_divider_material = 0x7f080050;

  public static int abc_list_divider_mtrl_alpha = 0x7f080051;

  public static int abc_list_focused_holo = 0x7f080052;

  public static int abc_list_longpressed_holo = 0x7f080053;

  public static int abc_list_pressed_holo_dark = 0x7f080054;

  public static int abc_list_pressed_holo_light = 0x7f080055;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080057;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080058;

  public static int abc_list_selector_disabled_holo_light = 0x7f080059;

  public static int abc_list_selector_holo_dark = 0x7f08005a;

  public static int abc_list_selector_holo_light = 0x7f08005b;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;

  public static int abc_popup_background_mtrl_mult = 0x7f08005d;

  public static int abc_ratingbar_indicator_material = 0x7f08005e;

  public static int abc_ratingbar_material = 0x7f08005f;

  public static int abc_ratingbar_small_material = 0x7f080060;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;

  public static int abc_seekbar_thumb_material = 0x7f080066;

  public static int abc_seekbar_tick_mark_material = 0x7f080067;

  public static int abc_seekbar_track_material = 0x7f080068;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080069;

  public static int abc_spinner_textfield_background_material = 0x7f08006a;

  public static int abc_star_black_48dp = 0x7f08006b;

  public static int abc_star_half_black_48dp = 0x7f08006c;

  public static int abc_switch_thumb_material = 0x7f08006d;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006e;

  public static int abc_tab_indicator_material = 0x7f08006f;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;

  public static int abc_text_cursor_material = 0x7f080071;

  public static int abc_text_select_handle_left_mtrl = 0x7f080072;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080073;

  public static int abc_text_select_handle_right_mtrl = 0x7f080074;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080076;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

  public static int abc_textfield_search_material = 0x7f080079;

  /**
   * The next field jumps from 0x7f08007a to 0x7f0800c5, a difference of 75, so no field of this
   * class holds the 74 values in between. A new field must take a value no other field uses, not
   * just the number after its neighbour.
   */
  public static int abc_vector_test = 0x7f08007a;

  /**
   * avd_hide_password and avd_show_password take the adjacent values 0x7f0800c5 and 0x7f0800c6.
   * The m3_avd_ pair further down, at 0x7f0802fb and 0x7f0802fc, has distinct IDs, so the two
   * pairs cannot stand in for each other.
   */
  public static int avd_hide_password = 0x7f0800c5;

  public static int avd_show_password = 0x7f0800c6;

  /**
   * The eight btn_ fields fill 0x7f080109 through 0x7f080110 with no holes. Each checked,
   * unchecked or animation state has its own ID.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080109;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010a;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08010b;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010c;

  public static int btn_radio_off_mtrl = 0x7f08010d;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08010e;

  public static int btn_radio_on_mtrl = 0x7f08010f;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080110;

  /**
   * From 0x7f080110 the values jump to 0x7f0801a0, a difference of 0x90 that skips 143 numbers.
   * The five design_ fields then run contiguously to 0x7f0801a4.
   */
  public static int design_fab_background = 0x7f0801a0;

  public static int design_ic_visibility = 0x7f0801a1;

  public static int design_ic_visibility_off = 0x7f0801a2;

  public static int design_password_eye = 0x7f0801a3;

  public static int design_snackbar_background = 0x7f0801a4;

  /**
   * The ic_ fields are not contiguous. For example, ic_arrow_back_black_24 is 0x7f080281 and
   * ic_clear_black_24 is 0x7f080294, 19 apart, so 18 values between them match no field here.
   */
  public static int ic_ag = 0x7f080280;

  public static int ic_arrow_back_black_24 = 0x7f080281;

  public static int ic_clear_black_24 = 0x7f080294;

  public static int ic_clock_black_24dp = 0x7f080295;

  public static int ic_keyboard_black_24dp = 0x7f08029a;

  /**
   * The three ic_m3_chip_ fields run from 0x7f08029d to 0x7f08029f. The next field starts at
   * 0x7f0802a1, so no field here uses 0x7f0802a0.
   */
  public static int ic_m3_chip_check = 0x7f08029d;

  public static int ic_m3_chip_checked_circle = 0x7f08029e;

  public static int ic_m3_chip_close = 0x7f08029f;

  public static int ic_mtrl_checked_circle = 0x7f0802a1;

  public static int ic_mtrl_chip_checked_black = 0x7f0802a2;

  public static int ic_mtrl_chip_checked_circle = 0x7f0802a3;

  public static int ic_mtrl_chip_close_circle = 0x7f0802a4;

  /**
   * ic_ot sits at 0x7f0802a5 inside the ic_ block, far from the ot_ fields near 0x7f0803a5. Across
   * both files the values rise in the same alphabetical order as the full field names, not grouped
   * by prefix.
   */
  public static int ic_ot = 0x7f0802a5;

  public static int ic_search_black_24 = 0x7f0802ae;

  /**
   * The eleven m3_ fields fill 0x7f0802fb to 0x7f080305 contiguously, which is 0x305 minus 0x2fb,
   * or 10, plus one.
   */
  public static int m3_avd_hide_password = 0x7f0802fb;

  public static int m3_avd_show_password = 0x7f0802fc;

  public static int m3_bottom_sheet_drag_handle = 0x7f0802fd;

  public static int m3_password_eye = 0x7f0802fe;

  public static int m3_popupmenu_background_overlay = 0x7f0802ff;

  public static int m3_radiobutton_ripple = 0x7f080300;

  public static int m3_selection_control_ripple = 0x7f080301;

  public static int m3_tabs_background = 0x7f080302;

  public static int m3_tabs_line_indicator = 0x7f080303;

  public static int m3_tabs_rounded_line_indicator = 0x7f080304;

  public static int m3_tabs_transparent_background = 0x7f080305;

  /**
   * The values skip from 0x7f080305 to 0x7f080310, leaving 10 unused. The ten material_ fields
   * then take 0x7f080310 through 0x7f080319 without gaps.
   */
  public static int material_cursor_drawable = 0x7f080310;

  public static int material_ic_calendar_black_24dp = 0x7f080311;

  public static int material_ic_clear_black_24dp = 0x7f080312;

  public static int material_ic_edit_black_24dp = 0x7f080313;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080314;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080315;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080316;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080317;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080318;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080319;

  /**
   * The mtrl_ fields and navigation_empty_icon together form one run of 38 values, from 0x7f080352
   * to 0x7f080377. The checkbox icon fields give each pair of states its own ID, one for each
   * direction.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080352;

  public static int mtrl_checkbox_button = 0x7f080353;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080354;

  public static int mtrl_checkbox_button_icon = 0x7f080355;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080356;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080357;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080358;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080359;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08035a;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08035b;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08035c;

  public static int mtrl_dialog_background = 0x7f08035d;

  public static int mtrl_dropdown_arrow = 0x7f08035e;

  public static int mtrl_ic_arrow_drop_down = 0x7f08035f;

  public static int mtrl_ic_arrow_drop_up = 0x7f080360;

  public static int mtrl_ic_cancel = 0x7f080361;

  public static int mtrl_ic_check_mark = 0x7f080362;

  public static int mtrl_ic_checkbox_checked = 0x7f080363;

  public static int mtrl_ic_checkbox_unchecked = 0x7f080364;

  public static int mtrl_ic_error = 0x7f080365;

  public static int mtrl_ic_indeterminate = 0x7f080366;

  public static int mtrl_navigation_bar_item_background = 0x7f080367;

  public static int mtrl_popupmenu_background = 0x7f080368;

  public static int mtrl_popupmenu_background_overlay = 0x7f080369;

  /**
   * The ten mtrl_switch_thumb fields, from 0x7f08036a to 0x7f080373, give a separate ID to every
   * thumb state and transition name. Code picking a thumb by state must use the exact field for
   * that state.
   */
  public static int mtrl_switch_thumb = 0x7f08036a;

  public static int mtrl_switch_thumb_checked = 0x7f08036b;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f08036c;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f08036d;

  public static int mtrl_switch_thumb_pressed = 0x7f08036e;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f08036f;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080370;

  public static int mtrl_switch_thumb_unchecked = 0x7f080371;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080372;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080373;

  public static int mtrl_switch_track = 0x7f080374;

  public static int mtrl_switch_track_decoration = 0x7f080375;

  public static int mtrl_tabs_default_indicator = 0x7f080376;

  public static int navigation_empty_icon = 0x7f080377;

  /**
   * The notification_ run from 0x7f080382 to 0x7f080389 is followed by a one-value hole at
   * 0x7f08038a. It then resumes at 0x7f08038b with the template and tile fields and ends with
   * notify_panel_notification_icon_bg at 0x7f08038e.
   */
  public static int notification_action_background = 0x7f080382;

  public static int notification_bg = 0x7f080383;

  public static int notification_bg_low = 0x7f080384;

  public static int notification_bg_low_normal = 0x7f080385;

  public static int notification_bg_low_pressed = 0x7f080386;

  public static int notification_bg_normal = 0x7f080387;

  public static int notification_bg_normal_pressed = 0x7f080388;

  public static int notification_icon_background = 0x7f080389;

  public static int notification_template_icon_bg = 0x7f08038b;

  public static int notification_template_icon_low_bg = 0x7f08038c;

  public static int notification_tile_bg = 0x7f08038d;

  public static int notify_panel_notification_icon_bg = 0x7f08038e;

  /**
   * The ot_ fields and ottv_layout_bg form one contiguous block of 25 values, from 0x7f0803a5 to
   * 0x7f0803bd.
   */
  public static int ot_back_arrow = 0x7f0803a5;

  public static int ot_back_tvarrow = 0x7f0803a6;

  public static int ot_banner_round_bg = 0x7f0803a7;

  public static int ot_filter_icon_search = 0x7f0803a8;

  public static int ot_filter_list_grayed_out = 0x7f0803a9;

  public static int ot_forward_arrow = 0x7f0803aa;

  public static int ot_forward_tvarrow = 0x7f0803ab;

  public static int ot_group_item_bg_style = 0x7f0803ac;

  public static int ot_ic_close = 0x7f0803ad;

  public static int ot_ic_close_dark = 0x7f0803ae;

  public static int ot_ic_copy = 0x7f0803af;

  public static int ot_ic_filter_selected = 0x7f0803b0;

  public static int ot_list_bullet = 0x7f0803b1;

  public static int ot_notif_loading = 0x7f0803b2;

  public static int ot_notif_tick = 0x7f0803b3;

  public static int ot_search_border = 0x7f0803b4;

  public static int ot_tv_close = 0x7f0803b5;

  public static int ot_tv_round_bg = 0x7f0803b6;

  public static int ot_tv_round_bg_selected = 0x7f0803b7;

  public static int ot_tv_scrollbar = 0x7f0803b8;

  public static int ot_tv_tickmark = 0x7f0803b9;

  public static int ot_tv_tickmark_white = 0x7f0803ba;

  public static int ot_vendor_filter_bg = 0x7f0803bb;

  public static int ot_vl_alphabet_button_bg = 0x7f0803bc;

  public static int ottv_layout_bg = 0x7f0803bd;

  /**
   * powered_by_ot at 0x7f08040e comes 0x51 after 0x7f0803bd, so 80 values between them have no
   * field here.
   */
  public static int powered_by_ot = 0x7f08040e;

  /**
   * test_level_drawable, at 0x7f0804c1, is an ordinary ID like the rest. Nothing in this class
   * treats it differently.
   */
  public static int test_level_drawable = 0x7f0804c1;

  /**
   * The tooltip_frame pair holds the two largest values in the class, 0x7f0804dc and 0x7f0804dd.
   */
  public static int tooltip_frame_dark = 0x7f0804dc;

  public static int tooltip_frame_light = 0x7f0804dd;

  /**
   * As the only constructor, this private one stops any outside code from creating an instance, so
   * all access goes through the static fields.
   */
  private R$drawable() {
  }
}
