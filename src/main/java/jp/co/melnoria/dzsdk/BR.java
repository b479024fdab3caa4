/*
 * Assigns each data-binding variable name a fixed small integer, from 0 for _all up to 18, in
 * character-code order of the names (which puts mainCell before maincell), so bindings can refer
 * to variables by number.
 */
package jp.co.melnoria.dzsdk;

public class BR {
  /**
   * Zero is reserved for _all, the only id that DataBinderMapperImpl maps back to a name.
   */
  public static final int _all = 0;
  
  public static final int blur = 1;
  
  public static final int footer = 2;
  
  public static final int fullscreen = 3;
  
  public static final int gatePass = 4;
  
  public static final int headerCell = 5;
  
  public static final int mainCell = 6;
  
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
}
