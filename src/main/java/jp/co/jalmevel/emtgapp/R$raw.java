/*
 * Holds the ID of a raw resource, read as a stream with Resources.openRawResource or reached
 * through an android.resource URI.
 */
package jp.co.jalmevel.emtgapp;

public final class R$raw {
  public static final int splash = 0x7f130017;

  private R$raw() {}
}
