/*
 * Callbacks for the AR control view's take and switch-camera buttons.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface ARControlFragmentListener {

    void arControlViewFragmentOnTakeButtonClicked();
    void arControlViewFragmentOnSwitchCameraButtonClicked();
}
