package app.home2;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.view.ContextThemeWrapper;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.b_2;

import app.settings.PrefInflater;
import app.settings.PrefManager;

import jp.co.jalmevel.emtgapp.R;

public class SettingsFragment extends b_2 {

    @Override
    public final void D() {
        // a is set up by super.onCreate, so calling this earlier fails with the exception below.
        PrefManager manager = a;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        ContextThemeWrapper context = e;
        PreferenceScreen preferenceScreen = manager.preferenceScreen;
        // noCommit stays true while inflating so preference defaults are gathered in one editor
        // and applied once afterwards, then the flag is cleared.
        manager.noCommit = true;
        PrefInflater inflater = new PrefInflater(context, manager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.settings_view);
        PreferenceGroup inflated;
        try {
            inflated = inflater.inflate(xml, preferenceScreen);
        } finally {
            // The parser is closed in finally, so it is released even when inflation throws.
            xml.close();
        }
        PreferenceScreen preferenceGroup = (PreferenceScreen) inflated;
        preferenceGroup.o(manager);
        SharedPreferences.Editor editor = manager.editor;
        if (editor != null) {
            editor.apply();
        }
        manager.noCommit = false;
        PrefManager current = a;
        PreferenceGroup preferenceGroup2 = current.preferenceScreen;
        // The old screen is detached and a rebind is posted only when the screen changed;
        // hasMessages keeps duplicate bind messages out of the queue.
        if (preferenceGroup != preferenceGroup2) {
            if (preferenceGroup2 != null) {
                preferenceGroup2.r();
            }
            current.preferenceScreen = preferenceGroup;
            this.c = true;
            if (this.d) {
                Handler handler = this.h;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
