/*
 * Holds the integer ids of the bindable variable names that the data-binding mapper refers to:
 * _all is 0 and the named variables take 1 through 18.
 */
package jp.quatedor.emtgecmodule;

public class BR {
  public static final int _all;

  public static final int blur = 1;

  public static final int footer = 2;

  public static final int fullscreen = 3;

  public static final int gatePass = 4;

  public static final int headerCell = 5;

  public static final int mainCell = 6;

  /**
   * This is a separate id from mainCell above (6). The two names differ only in letter case.
   */
  public static final int maincell = 7;

  public static final int navigationBar = 8;

  public static final int newCollectionCell = 9;

  public static final int qrCheck = 10;

  public static final int smartTicketList = 11;

  public static final int stampCheck = 12;

  public static final int subCell = 13;

  public static final int ticketCell = 14;

  public static final int ticketPage = 15;

  public static final int ticketSubCell = 16;

  public static final int vaccineUnlock = 17;

  public static final int viewModel = 18;

  static {
    _all = 0;
  }
}
