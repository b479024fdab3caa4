/*
 * Holds IDs of transition resources, inflated with TransitionInflater.inflateTransition.
 */
package jp.co.jalmevel.emtgapp;

public final class R$transition {
  public static final int image_shared_element_transiton = 0x7f170001;

  public static final int photo_enter_transition = 0x7f170002;

  public static final int photo_exit_transition = 0x7f170003;

  private R$transition() {}
}
