/*
 * Holds int IDs of animation resources; callers hand them to Android APIs such as
 * AnimationUtils.loadAnimation or Activity.overridePendingTransition, which resolve each ID to the
 * packaged animation.
 */
package jp.co.jalmevel.emtgapp;

public final class R$anim {
  /**
   * Worked split: 0x7f010022 is package byte 0x7f, type byte 0x01 (shared by every ID in this
   * class), and entry 0x0022.
   */
  public static final int fade_in = 0x7f010022;

  public static final int fade_out = 0x7f010023;

  public static final int menu_fade_in = 0x7f010033;

  public static final int menu_fade_out = 0x7f010034;

  public static final int none_fade = 0x7f010038;

  public static final int popdown = 0x7f010039;

  public static final int popup = 0x7f01003a;

  public static final int slide_in_bottom = 0x7f01003d;

  public static final int slide_in_left = 0x7f01003e;

  public static final int slide_in_right = 0x7f010040;

  public static final int slide_out_bottom = 0x7f010044;

  public static final int slide_out_left = 0x7f010046;

  public static final int slide_out_right = 0x7f010048;

  private R$anim() {}
}
