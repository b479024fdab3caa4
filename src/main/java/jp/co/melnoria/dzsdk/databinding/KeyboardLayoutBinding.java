/*
 * Binds the keyboard layout's views to typed fields so callers reach each key without repeated
 * lookups. A caller gets an instance from one of the inflate overloads, which inflate the layout
 * and hand its root to bind, or calls bind directly on an existing view tree. bind looks up every
 * key by id in a fixed order, stops at the first id it cannot find and throws with that id's
 * resource name. A binding therefore exists only when the root and all keys are present, and it
 * holds no state beyond these final references.
 */
package jp.co.melnoria.dzsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import viewutil.ViewFinder;

import jp.co.melnoria.dzsdk.R;

/**
 * Every field is final and set once by the private constructor, so a binding never points at a
 * different view tree after creation; call bind again to bind a new tree.
 */
public final class KeyboardLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Digit keys 0 to 9 follow; each is required, and bind fails if its id is absent.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * Letter keys A to Z use ids of the same names; the fields are ordered by name, so special keys
   * such as backspace, comma, dot, enter and space sit among the letters rather than in a group.
   */
  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnB;

  /**
   * The only key typed as ImageButton rather than Button; its view in the layout must match this
   * type, or the cast in bind fails.
   */
  @NonNull
  public final ImageButton btnBackSpace;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnComma;

  @NonNull
  public final Button btnD;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnE;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnF;

  @NonNull
  public final Button btnG;

  @NonNull
  public final Button btnH;

  @NonNull
  public final Button btnI;

  @NonNull
  public final Button btnJ;

  @NonNull
  public final Button btnK;

  @NonNull
  public final Button btnL;

  @NonNull
  public final Button btnM;

  @NonNull
  public final Button btnN;

  @NonNull
  public final Button btnO;

  @NonNull
  public final Button btnP;

  @NonNull
  public final Button btnQ;

  @NonNull
  public final Button btnR;

  @NonNull
  public final Button btnS;

  @NonNull
  public final Button btnSpace;

  @NonNull
  public final Button btnT;

  @NonNull
  public final Button btnU;

  @NonNull
  public final Button btnV;

  @NonNull
  public final Button btnW;

  @NonNull
  public final Button btnX;

  @NonNull
  public final Button btnY;

  @NonNull
  public final Button btnZ;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order must match the call in bind exactly, since all but one share the
   * Button type and a swapped pair would still compile.
   */
  private KeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnA, @NonNull Button btnB,
      @NonNull ImageButton btnBackSpace, @NonNull Button btnC, @NonNull Button btnComma,
      @NonNull Button btnD, @NonNull Button btnDot, @NonNull Button btnE,
      @NonNull Button btnEnter, @NonNull Button btnF, @NonNull Button btnG, @NonNull Button btnH,
      @NonNull Button btnI, @NonNull Button btnJ, @NonNull Button btnK, @NonNull Button btnL,
      @NonNull Button btnM, @NonNull Button btnN, @NonNull Button btnO, @NonNull Button btnP,
      @NonNull Button btnQ, @NonNull Button btnR, @NonNull Button btnS, @NonNull Button btnSpace,
      @NonNull Button btnT, @NonNull Button btnU, @NonNull Button btnV, @NonNull Button btnW,
      @NonNull Button btnX, @NonNull Button btnY, @NonNull Button btnZ) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnBackSpace = btnBackSpace;
    this.btnC = btnC;
    this.btnComma = btnComma;
    this.btnD = btnD;
    this.btnDot = btnDot;
    this.btnE = btnE;
    this.btnEnter = btnEnter;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSpace = btnSpace;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must add it to a view hierarchy before it is shown.
   */
  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly; passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when parent is given: the parent only supplies fitting
    // layout parameters, and attaching is done by hand below so that inflate returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      // addView happens before bind, so if bind then throws, the view stays attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view; views found before it are discarded, and no partial
   * binding is returned.
   */
  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each lookup assigns it first, so after a break it names
    // exactly the view that was missing.
    int id;
    // A labelled block used as a single exit for every missing view: a break jumps past the return
    // to the error path below, and leaving the block normally means all lookups succeeded.
    missingId: {
      id = R.id.btn0;
      // A null result is treated as the view being absent; a view with this id but a different
      // type fails with ClassCastException rather than the missing-id error.
      Button btn0 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnA;
      Button btnA = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnB;
      Button btnB = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnB == null) {
        break missingId;
      }

      // Cast to ImageButton here, unlike every other key.
      id = R.id.btnBackSpace;
      ImageButton btnBackSpace = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnBackSpace == null) {
        break missingId;
      }

      id = R.id.btnC;
      Button btnC = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnComma;
      Button btnComma = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnComma == null) {
        break missingId;
      }

      id = R.id.btnD;
      Button btnD = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btnDot;
      Button btnDot = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnE;
      Button btnE = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btnEnter;
      Button btnEnter = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnF;
      Button btnF = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnF == null) {
        break missingId;
      }

      id = R.id.btnG;
      Button btnG = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btnH;
      Button btnH = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btnI;
      Button btnI = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btnJ;
      Button btnJ = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnJ == null) {
        break missingId;
      }

      id = R.id.btnK;
      Button btnK = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnK == null) {
        break missingId;
      }

      id = R.id.btnL;
      Button btnL = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btnM;
      Button btnM = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btnN;
      Button btnN = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btnO;
      Button btnO = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnO == null) {
        break missingId;
      }

      id = R.id.btnP;
      Button btnP = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btnQ;
      Button btnQ = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btnR;
      Button btnR = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btnS;
      Button btnS = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnS == null) {
        break missingId;
      }

      id = R.id.btnSpace;
      Button btnSpace = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btnT;
      Button btnT = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btnU;
      Button btnU = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btnV;
      Button btnV = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.btnW;
      Button btnW = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.btnX;
      Button btnX = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btnY;
      Button btnY = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnY == null) {
        break missingId;
      }

      id = R.id.btnZ;
      Button btnZ = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnZ == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views; the cast still requires rootView
      // itself to be a LinearLayout, otherwise ClassCastException is thrown here even though every
      // key was found.
      return new KeyboardLayoutBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnA, btnB, btnBackSpace, btnC, btnComma, btnD, btnDot, btnE,
          btnEnter, btnF, btnG, btnH, btnI, btnJ, btnK, btnL, btnM, btnN, btnO, btnP, btnQ, btnR,
          btnS, btnSpace, btnT, btnU, btnV, btnW, btnX, btnY, btnZ);
    }
    // Turns the numeric id into its full resource name, such as package:id/btnQ, so the message
    // shows which view the layout lacks; an id unknown to these resources would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, for example ending in id/btnBackSpace
    // when the backspace key is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
