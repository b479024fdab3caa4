/*
 * Holds IDs of XML resources, opened as an XmlResourceParser with Resources.getXml.
 */
package jp.co.jalmevel.emtgapp;

public final class R$xml {
  public static final int paths = 0x7f180005;

  public static final int settings = 0x7f180008;

  private R$xml() {}
}
