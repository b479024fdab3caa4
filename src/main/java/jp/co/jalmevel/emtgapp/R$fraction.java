/*
 * Holds the ID of a fraction resource, read with Resources.getFraction(id, base, pbase), which
 * multiplies the stored fraction by base or by pbase.
 */
package jp.co.jalmevel.emtgapp;

public final class R$fraction {
  public static final int recycler_item_height_fraction = 0x7f0a0000;

  private R$fraction() {}
}
