/*
 * Holds int IDs of the custom attributes that this app's views accept in layout XML. An ID names
 * an attribute, not the value a layout gives it; that value is read at runtime through a
 * TypedArray. Every ID here also appears once in one of R$styleable's int[] tables, in ascending
 * order, and the index constants there select it by that position.
 */
package jp.co.jalmevel.emtgapp;

public final class R$attr {
  /**
   * Worked lookup: 0x7f040043 sits at position 0 of R$styleable.SeekArc, so SeekArc_arcColor = 0
   * picks this attribute out of a TypedArray built from that table.
   */
  public static final int arcColor = 0x7f040043;

  public static final int arcWidth = 0x7f040045;

  public static final int bl_arrowDirection = 0x7f04008c;

  public static final int bl_arrowHeight = 0x7f04008d;

  public static final int bl_arrowPosition = 0x7f04008e;

  public static final int bl_arrowWidth = 0x7f04008f;

  public static final int bl_bubbleColor = 0x7f040090;

  public static final int bl_cornersRadius = 0x7f040091;

  public static final int bl_strokeColor = 0x7f040092;

  public static final int bl_strokeWidth = 0x7f040093;

  /**
   * The eight cb_ IDs run without a gap from 0x7f0400dc to 0x7f0400e3 and fill positions 0 to 7 of
   * R$styleable.CustomButton in this same order.
   */
  public static final int cb_isTextBold = 0x7f0400dc;

  public static final int cb_src = 0x7f0400dd;

  public static final int cb_srcHeight = 0x7f0400de;

  public static final int cb_srcSpace = 0x7f0400df;

  public static final int cb_srcWidth = 0x7f0400e0;

  public static final int cb_text = 0x7f0400e1;

  public static final int cb_textColor = 0x7f0400e2;

  public static final int cb_textSize = 0x7f0400e3;

  public static final int clockwise = 0x7f040118;

  public static final int cornerRadius = 0x7f04018d;

  public static final int enabled = 0x7f0401ed;

  public static final int fontName = 0x7f04024e;

  public static final int fontType = 0x7f040258;

  public static final int iconNormal = 0x7f04027f;

  public static final int iconSelected = 0x7f040281;

  public static final int iconType = 0x7f040287;

  public static final int indicatorItemHeight = 0x7f040299;

  public static final int indicatorItemWidth = 0x7f04029a;

  /**
   * Carries this app's 0x7f package byte, so it is a separate attribute from any platform
   * attribute of the same name, whose IDs start with 0x01.
   */
  public static final int max = 0x7f04036c;

  public static final int progress = 0x7f04040e;

  public static final int progressColor = 0x7f040414;

  public static final int progressWidth = 0x7f040415;

  public static final int rotation = 0x7f04043e;

  public static final int roundEdges = 0x7f040446;

  public static final int secondaryProgress = 0x7f040461;

  public static final int secondaryProgressColor = 0x7f040462;

  public static final int seekArcStyle = 0x7f040463;

  public static final int sideMargin = 0x7f040492;

  public static final int space = 0x7f0404a2;

  public static final int srcOff = 0x7f0404ae;

  public static final int srcOn = 0x7f0404af;

  public static final int startAngle = 0x7f0404b2;

  public static final int sweepAngle = 0x7f0404db;

  public static final int tertiaryProgress = 0x7f040506;

  public static final int tertiaryProgressColor = 0x7f040507;

  public static final int thumb = 0x7f04054c;

  public static final int thumbOffset = 0x7f040553;

  public static final int touchInside = 0x7f040582;

  public static final int touchOutside = 0x7f040583;

  private R$attr() {}
}
