/*
 * Holds the launcher icon ID, loaded like a drawable with getDrawable.
 */
package jp.co.jalmevel.emtgapp;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f110000;

  private R$mipmap() {}
}
