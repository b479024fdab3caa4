/*
 * Holds int IDs of array resources, resolved to their contents by Resources.getStringArray,
 * getTextArray or getIntArray.
 */
package jp.co.jalmevel.emtgapp;

public final class R$array {
  public static final int entries_browse_white_list = 0x7f030007;

  public static final int movie_auto_play_entries = 0x7f03000b;

  private R$array() {}
}
