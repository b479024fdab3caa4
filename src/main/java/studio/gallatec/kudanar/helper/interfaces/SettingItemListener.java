/*
 * Callbacks from a setting switch, giving the button id and its checked state for change and touch
 * events.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface SettingItemListener {

    void onSwitchEnableCheckedChangeListener(int buttonID, boolean isChecked);
    void onSwitchEnableTouchListener(int buttonID, boolean isChecked);
}
