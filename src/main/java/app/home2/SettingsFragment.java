/*
 * Shows the preference screen defined in the settings XML resource, with no further setup.
 */
package app.home2;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import jp.co.jalmevel.emtgapp.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);
    }
}
