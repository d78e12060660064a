/*
 * Maps integer resource names to int identifiers, one public static field per resource, with every
 * value starting 0x7f0b. Each field holds only an ID; the number it names, such as an animation
 * length or a line limit, is read at run time from Android's resources, for example by passing the
 * ID to Resources.getInteger. The values rise in field order from 0x7f0b0000 to 0x7f0b0059, with
 * gaps.
 */
package com.lansano.otpublishers.headless;

/**
 * As in the drawable table, the fields are static but not final. They cannot be used as switch
 * case labels, and readers always see the current field value.
 */
public final class R$integer {
  /**
   * The value here says nothing about a duration. Taken as milliseconds, 0x7f0b0000 would read as
   * 2131427328, since 0x7f0b times 65536 is 2131427328.
   */
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  /**
   * No field here holds 0x7f0b0002, which is skipped just before this field, or 0x7f0b0004 and
   * 0x7f0b0005, which are skipped just after it.
   */
  public static int app_bar_elevation_anim_duration = 0x7f0b0003;

  public static int bottom_sheet_slide_duration = 0x7f0b0006;

  public static int cancel_button_image_alpha = 0x7f0b0007;

  public static int config_tooltipAnimTime = 0x7f0b000d;

  public static int design_snackbar_text_max_lines = 0x7f0b000e;

  public static int design_tab_indicator_anim_duration_ms = 0x7f0b000f;

  /**
   * Like every field here, google_play_services_version holds an ID, not a version number. The
   * version itself must be read through the resource system.
   */
  public static int google_play_services_version = 0x7f0b0012;

  public static int hide_password_duration = 0x7f0b0015;

  /**
   * The badge and animation fields below are IDs too. A maximum count or a delay in milliseconds
   * has to be resolved from the resources before it is compared or scheduled.
   */
  public static int m3_badge_max_number = 0x7f0b0019;

  public static int m3_btn_anim_delay_ms = 0x7f0b001a;

  public static int m3_btn_anim_duration_ms = 0x7f0b001b;

  public static int m3_card_anim_delay_ms = 0x7f0b001c;

  public static int m3_card_anim_duration_ms = 0x7f0b001d;

  public static int m3_chip_anim_duration = 0x7f0b001e;

  public static int m3_sys_motion_duration_extra_long1 = 0x7f0b001f;

  public static int m3_sys_motion_duration_extra_long2 = 0x7f0b0020;

  public static int m3_sys_motion_duration_extra_long3 = 0x7f0b0021;

  public static int m3_sys_motion_duration_extra_long4 = 0x7f0b0022;

  public static int m3_sys_motion_duration_long1 = 0x7f0b0023;

  public static int m3_sys_motion_duration_long2 = 0x7f0b0024;

  public static int m3_sys_motion_duration_long3 = 0x7f0b0025;

  public static int m3_sys_motion_duration_long4 = 0x7f0b0026;

  public static int m3_sys_motion_duration_medium1 = 0x7f0b0027;

  public static int m3_sys_motion_duration_medium2 = 0x7f0b0028;

  public static int m3_sys_motion_duration_medium3 = 0x7f0b0029;

  public static int m3_sys_motion_duration_medium4 = 0x7f0b002a;

  public static int m3_sys_motion_duration_short1 = 0x7f0b002b;

  public static int m3_sys_motion_duration_short2 = 0x7f0b002c;

  public static int m3_sys_motion_duration_short3 = 0x7f0b002d;

  public static int m3_sys_motion_duration_short4 = 0x7f0b002e;

  public static int m3_sys_motion_path = 0x7f0b002f;

  public static int m3_sys_shape_corner_extra_large_corner_family = 0x7f0b0030;

  public static int m3_sys_shape_corner_extra_small_corner_family = 0x7f0b0031;

  public static int m3_sys_shape_corner_full_corner_family = 0x7f0b0032;

  public static int m3_sys_shape_corner_large_corner_family = 0x7f0b0033;

  public static int m3_sys_shape_corner_medium_corner_family = 0x7f0b0034;

  public static int m3_sys_shape_corner_small_corner_family = 0x7f0b0035;

  public static int material_motion_duration_long_1 = 0x7f0b0037;

  public static int material_motion_duration_long_2 = 0x7f0b0038;

  public static int material_motion_duration_medium_1 = 0x7f0b0039;

  public static int material_motion_duration_medium_2 = 0x7f0b003a;

  public static int material_motion_duration_short_1 = 0x7f0b003b;

  public static int material_motion_duration_short_2 = 0x7f0b003c;

  public static int material_motion_path = 0x7f0b003d;

  public static int mtrl_badge_max_character_count = 0x7f0b003f;

  public static int mtrl_btn_anim_delay_ms = 0x7f0b0040;

  public static int mtrl_btn_anim_duration_ms = 0x7f0b0041;

  public static int mtrl_calendar_header_orientation = 0x7f0b0042;

  public static int mtrl_calendar_selection_text_lines = 0x7f0b0043;

  public static int mtrl_calendar_year_selector_span = 0x7f0b0044;

  public static int mtrl_card_anim_delay_ms = 0x7f0b0045;

  public static int mtrl_card_anim_duration_ms = 0x7f0b0046;

  public static int mtrl_chip_anim_duration = 0x7f0b0047;

  public static int mtrl_switch_thumb_motion_duration = 0x7f0b0048;

  public static int mtrl_switch_thumb_post_morphing_duration = 0x7f0b0049;

  public static int mtrl_switch_thumb_pre_morphing_duration = 0x7f0b004a;

  public static int mtrl_switch_thumb_pressed_duration = 0x7f0b004b;

  public static int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0b004c;

  public static int mtrl_switch_thumb_viewport_size = 0x7f0b004d;

  public static int mtrl_switch_track_viewport_height = 0x7f0b004e;

  public static int mtrl_switch_track_viewport_width = 0x7f0b004f;

  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0050;

  /**
   * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible are the consecutive IDs 0x7f0b0051
   * to 0x7f0b0053. They are not the values View.setVisibility takes, so each must be resolved
   * through the resources before such use.
   */
  public static int mtrl_view_gone = 0x7f0b0051;

  public static int mtrl_view_invisible = 0x7f0b0052;

  public static int mtrl_view_visible = 0x7f0b0053;

  public static int show_password_duration = 0x7f0b0058;

  public static int status_bar_notification_info_maxnum = 0x7f0b0059;

  /**
   * As the only constructor, this private one blocks instantiation, leaving the class as a holder
   * of static IDs.
   */
  private R$integer() {
  }
}
