/*
 * Maps custom view attributes to array positions for reading styled values. Each int[] lists the
 * R$attr IDs that one view accepts, in ascending order; a view passes the array to
 * Context.obtainStyledAttributes, which returns a TypedArray with one slot per entry, and reads
 * each slot with the matching ViewName_attr index constant. Index constants and arrays must stay
 * in step: an index names a position in its own array only.
 */
package jp.co.jalmevel.emtgapp;

public final class R$styleable {
  /**
   * Index values restart at 0 for each array, so several constants equal 0; an index is meaningful
   * only with the array its prefix names.
   */
  public static final int BottomNavigationBarItem_srcOff = 0;

  public static final int BottomNavigationBarItem_srcOn = 1;

  public static final int BubbleLayout_bl_arrowDirection = 0;

  public static final int BubbleLayout_bl_arrowHeight = 1;

  public static final int BubbleLayout_bl_arrowPosition = 2;

  public static final int BubbleLayout_bl_arrowWidth = 3;

  public static final int BubbleLayout_bl_bubbleColor = 4;

  public static final int BubbleLayout_bl_cornersRadius = 5;

  public static final int BubbleLayout_bl_strokeColor = 6;

  public static final int BubbleLayout_bl_strokeWidth = 7;

  public static final int CustomButton_cb_isTextBold = 0;

  public static final int CustomButton_cb_src = 1;

  public static final int CustomButton_cb_srcHeight = 2;

  public static final int CustomButton_cb_srcSpace = 3;

  public static final int CustomButton_cb_srcWidth = 4;

  public static final int CustomButton_cb_text = 5;

  public static final int CustomButton_cb_textColor = 6;

  public static final int CustomButton_cb_textSize = 7;

  public static final int CustomTextView_fontName = 0;

  public static final int CustomTextView_fontType = 1;

  public static final int HomeItemIconView_iconType = 0;

  public static final int IndicatorView_iconNormal = 0;

  public static final int IndicatorView_iconSelected = 1;

  public static final int IndicatorView_indicatorItemHeight = 2;

  public static final int IndicatorView_indicatorItemWidth = 3;

  public static final int IndicatorView_sideMargin = 4;

  public static final int IndicatorView_space = 5;

  public static final int RoundClipLinearLayout_cornerRadius = 0;

  public static final int SeekArcTheme_seekArcStyle = 0;

  /**
   * SeekArc indexes run from 0 to 19, one per entry of the 20-entry SeekArc array; for example,
   * SeekArc_max = 4 selects 0x7f04036c, which is R$attr.max.
   */
  public static final int SeekArc_arcColor = 0;

  public static final int SeekArc_arcWidth = 1;

  public static final int SeekArc_clockwise = 2;

  public static final int SeekArc_enabled = 3;

  public static final int SeekArc_max = 4;

  public static final int SeekArc_progress = 5;

  public static final int SeekArc_progressColor = 6;

  public static final int SeekArc_progressWidth = 7;

  public static final int SeekArc_rotation = 8;

  public static final int SeekArc_roundEdges = 9;

  public static final int SeekArc_secondaryProgress = 10;

  public static final int SeekArc_secondaryProgressColor = 11;

  public static final int SeekArc_startAngle = 12;

  public static final int SeekArc_sweepAngle = 13;

  public static final int SeekArc_tertiaryProgress = 14;

  public static final int SeekArc_tertiaryProgressColor = 15;

  public static final int SeekArc_thumb = 16;

  public static final int SeekArc_thumbOffset = 17;

  public static final int SeekArc_touchInside = 18;

  public static final int SeekArc_touchOutside = 19;

  /**
   * Entry 0 is R$attr.srcOff (0x7f0404ae) and entry 1 is R$attr.srcOn (0x7f0404af), matching the
   * two index constants.
   */
  public static final int[] BottomNavigationBarItem = {
    0x7f0404ae, 0x7f0404af
  };

  public static final int[] BubbleLayout = {
    0x7f04008c, 0x7f04008d, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040091,
    0x7f040092, 0x7f040093
  };

  public static final int[] CustomButton = {
    0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1,
    0x7f0400e2, 0x7f0400e3
  };

  public static final int[] CustomTextView = {
    0x7f04024e, 0x7f040258
  };

  public static final int[] HomeItemIconView = {
    0x7f040287
  };

  /**
   * The six IDs, from 0x7f04027f to 0x7f0404a2, are not contiguous but stay ascending; index 4,
   * IndicatorView_sideMargin, picks 0x7f040492.
   */
  public static final int[] IndicatorView = {
    0x7f04027f, 0x7f040281, 0x7f040299, 0x7f04029a, 0x7f040492, 0x7f0404a2
  };

  public static final int[] RoundClipLinearLayout = {
    0x7f04018d
  };

  public static final int[] SeekArc = {
    0x7f040043, 0x7f040045, 0x7f040118, 0x7f0401ed, 0x7f04036c, 0x7f04040e,
    0x7f040414, 0x7f040415, 0x7f04043e, 0x7f040446, 0x7f040461, 0x7f040462,
    0x7f0404b2, 0x7f0404db, 0x7f040506, 0x7f040507, 0x7f04054c, 0x7f040553,
    0x7f040582, 0x7f040583
  };

  /**
   * Its single entry is R$attr.seekArcStyle; a view can pass such an attribute as the defStyleAttr
   * argument of obtainStyledAttributes so that a theme supplies default values.
   */
  public static final int[] SeekArcTheme = {
    0x7f040463
  };

  private R$styleable() {}
}
