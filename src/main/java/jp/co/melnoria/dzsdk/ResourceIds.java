/*
 * Holds integer resource identifiers grouped by kind (drawables, view ids, layout, strings,
 * styles, XML and raw files) in nested holder classes that cannot be instantiated. A value written
 * on the declaration line is a compile-time constant and is copied into the code that reads it. A
 * value assigned in a static block is read from the field at run time, once the holder class is
 * initialised.
 */
package jp.co.melnoria.dzsdk;

public final class ResourceIds {
  /**
   * These three are compile-time constants, so if a value here changes, callers compiled against
   * the old one keep the old number until they are rebuilt.
   */
  public static final class drawable {
    public static final int btn_backspace = 2131230909;
    
    public static final int btn_selector_dark = 2131230927;
    
    public static final int btn_selector_light = 2131230928;
    
    private drawable() {}
  }
  
  /**
   * Each final field here is left blank at its declaration and assigned exactly once in the static
   * block below, as the compiler requires for blank finals.
   */
  public static final class id {
    public static final int btn0;
    
    public static final int btn1;
    
    public static final int btn2;
    
    public static final int btn3;
    
    public static final int btn4;
    
    public static final int btn5;
    
    public static final int btn6;
    
    public static final int btn7;
    
    public static final int btn8;
    
    public static final int btn9;
    
    public static final int btnA;
    
    public static final int btnB;
    
    public static final int btnBackSpace;
    
    public static final int btnC;
    
    public static final int btnComma;
    
    public static final int btnD;
    
    public static final int btnDot;
    
    public static final int btnE;
    
    public static final int btnEnter;
    
    public static final int btnF;
    
    public static final int btnG;
    
    public static final int btnH;
    
    public static final int btnI;
    
    public static final int btnJ;
    
    public static final int btnK;
    
    public static final int btnL;
    
    public static final int btnM;
    
    public static final int btnN;
    
    public static final int btnO;
    
    public static final int btnP;
    
    public static final int btnQ;
    
    public static final int btnR;
    
    public static final int btnS;
    
    public static final int btnSpace;
    
    public static final int btnT;
    
    public static final int btnU;
    
    public static final int btnV;
    
    public static final int btnW;
    
    public static final int btnX;
    
    public static final int btnY;
    
    public static final int btnZ;
    
    static {
      // The values rise with the field names but are not contiguous. btn9 is 2131427513, btnA
      // 2131427514 and btnB 2131427515, yet btnC is 2131427518. One id therefore cannot be
      // computed from another by adding an offset.
      btn0 = 2131427504;
      btn1 = 2131427505;
      btn2 = 2131427506;
      btn3 = 2131427507;
      btn4 = 2131427508;
      btn5 = 2131427509;
      btn6 = 2131427510;
      btn7 = 2131427511;
      btn8 = 2131427512;
      btn9 = 2131427513;
      btnA = 2131427514;
      btnB = 2131427515;
      btnBackSpace = 2131427517;
      btnC = 2131427518;
      btnComma = 2131427522;
      btnD = 2131427524;
      btnDot = 2131427525;
      btnE = 2131427526;
      btnEnter = 2131427528;
      btnF = 2131427529;
      btnG = 2131427530;
      btnH = 2131427531;
      btnI = 2131427532;
      btnJ = 2131427533;
      btnK = 2131427534;
      btnL = 2131427535;
      btnM = 2131427536;
      btnN = 2131427538;
      btnO = 2131427539;
      btnP = 2131427540;
      btnQ = 2131427541;
      btnR = 2131427542;
      btnS = 2131427543;
      btnSpace = 2131427546;
      btnT = 2131427548;
      btnU = 2131427549;
      btnV = 2131427551;
      btnW = 2131427552;
      btnX = 2131427553;
      btnY = 2131427554;
      btnZ = 2131427555;
    }
    
    private id() {}
  }
  
  /**
   * The single layout id is assigned in a static block, so it is not inlined into callers.
   */
  public static final class layout {
    public static final int keyboard_layout;
    
    static {
      keyboard_layout = 2131624148;
    }
    
    private layout() {}
  }
  
  /**
   * holiday is a compile-time constant while the other four are set in the static block, so only
   * holiday is copied into callers at compile time.
   */
  public static final class string {
    public static final int alert_btn_ok;
    
    public static final int alert_message_license_not_registered;
    
    public static final int alert_message_permission_not_allowed;
    
    public static final int holiday = 2132017579;
    
    public static final int local_authentication_title;
    
    static {
      alert_btn_ok = 2132017187;
      alert_message_license_not_registered = 2132017189;
      alert_message_permission_not_allowed = 2132017190;
      local_authentication_title = 2132017615;
    }
    
    private string() {}
  }
  
  public static final class style {
    public static final int AppTheme = 2132082702;
    
    public static final int btnDarkTheme = 2132083951;
    
    public static final int btnLightTheme = 2132083952;
    
    private style() {}
  }
  
  public static final class xml {
    public static final int input_method = 2132279299;
    
    public static final int network_security_config = 2132279300;
    
    private xml() {}
  }
  
  /**
   * Both raw ids are assigned at class initialisation rather than inline, so callers read them at
   * run time.
   */
  public static final class raw {
    public static final int dlib_face_recognition_resnet_model_v1_r1;
    
    public static final int shape_predictor_5_face_landmarks;
    
    static {
      dlib_face_recognition_resnet_model_v1_r1 = 2131951620;
      shape_predictor_5_face_landmarks = 2131951638;
    }
    
    private raw() {}
  }
  
  /**
   * Private, so the holder is used only through its static nested classes.
   */
  private ResourceIds() {}
}
