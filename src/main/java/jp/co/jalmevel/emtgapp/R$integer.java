/*
 * Holds IDs of integer resources, read with Resources.getInteger; an ID is not the number itself,
 * so setDuration(R$integer.menu_base_animation_duration) would ask for 0x7f0c0032, that is
 * 2131492914, milliseconds.
 */
package jp.co.jalmevel.emtgapp;

public final class R$integer {
  public static final int menu_base_animation_duration = 0x7f0c0032;

  public static final int menu_fade_in_animation_duration = 0x7f0c0033;

  public static final int menu_fade_out_animation_duration = 0x7f0c0034;

  public static final int run_enter_animation_set_duration = 0x7f0c004c;

  public static final int screen_transition_duration = 0x7f0c004d;

  public static final int web_view_base_animation_duration = 0x7f0c0050;

  public static final int web_view_slid_in_bottom_animation_duration = 0x7f0c0051;

  public static final int web_view_slid_out_bottom_animation_duration = 0x7f0c0052;

  private R$integer() {}
}
