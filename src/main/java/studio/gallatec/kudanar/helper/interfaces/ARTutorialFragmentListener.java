/*
 * Callback fired when the AR tutorial view is dismissed.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface ARTutorialFragmentListener {
    void arTutorialViewDismiss();
}
