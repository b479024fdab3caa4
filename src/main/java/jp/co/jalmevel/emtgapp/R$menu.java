/*
 * Holds the ID of a menu resource, inflated with MenuInflater.inflate or a navigation view's
 * inflateMenu.
 */
package jp.co.jalmevel.emtgapp;

public final class R$menu {
  public static final int bottom_navigation_bar_item = 0x7f100001;

  private R$menu() {}
}
