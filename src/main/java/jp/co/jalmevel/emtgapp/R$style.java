/*
 * Holds int IDs of styles and themes, applied through style or theme attributes in XML,
 * Activity.setTheme, ContextThemeWrapper or TextView.setTextAppearance.
 */
package jp.co.jalmevel.emtgapp;

public final class R$style {
  /**
   * Activity.setTheme affects only views inflated after the call, so it has to come before
   * setContentView to style the screen's content.
   */
  public static final int AppTheme = 0x7f15000e;

  public static final int CalendarTextTime = 0x7f15012a;

  public static final int CalendarTextTitle = 0x7f15012b;

  public static final int DayOfTheWeekTextAppearance = 0x7f15012f;

  public static final int DayOfTheWeekTextAppearanceNextLiveBanner = 0x7f150130;

  public static final int IMHeaderItemLeft = 0x7f150153;

  public static final int IMHeaderItemRight = 0x7f150154;

  public static final int IconMenuList = 0x7f150155;

  public static final int ImageDummy = 0x7f150156;

  public static final int LLHeaderItemLeft = 0x7f150157;

  public static final int MenuItemHomeTV = 0x7f15016c;

  public static final int MenuItemLinkTV = 0x7f15016d;

  public static final int MenuItemOtherTV = 0x7f15016e;

  public static final int MenuItemSpaceLeft = 0x7f15016f;

  public static final int MenuItemSpaceMidLeft = 0x7f150170;

  public static final int MenuItemViewLeft = 0x7f150171;

  public static final int MenuSnsIcon = 0x7f150172;

  public static final int NoAnimationTheme = 0x7f150176;

  /**
   * A style named with dots in XML appears here with underscores, since a Java field name cannot
   * contain a dot; lookup uses the ID, not the name.
   */
  public static final int PreferenceThemeOverlay_v14_Material = 0x7f1501a6;

  public static final int RLMovieItem = 0x7f1501a9;

  public static final int TVHeaderItemCenter = 0x7f150200;

  public static final int TVHeaderItemLeft = 0x7f150201;

  public static final int TVHeaderItemRight = 0x7f150202;

  public static final int TVMovieItem = 0x7f150203;

  public static final int TVMovieItemStartTime = 0x7f150204;

  public static final int TextviewMenuList = 0x7f150283;

  public static final int TopWeather_ImgLocation = 0x7f150368;

  public static final int TopWeather_LayoutLocation = 0x7f150369;

  public static final int TopWeather_TextSpotify = 0x7f15036a;

  public static final int TopWeather_TxtLocation = 0x7f15036b;

  public static final int ViewBg = 0x7f15036c;

  public static final int WeatherBack = 0x7f15036d;

  public static final int WeatherCardView = 0x7f15036e;

  public static final int WeatherSpace = 0x7f15036f;

  public static final int noActivityAnimation = 0x7f1504f2;

  /**
   * Shares its name with the selectableItemBackground theme attribute, but as an R$style ID it is
   * applied as a style, while ?attr/selectableItemBackground in XML resolves the theme's drawable.
   */
  public static final int selectableItemBackground = 0x7f1504f5;

  public static final int selectableItemBackgroundBorderless = 0x7f1504f6;

  private R$style() {}
}
