/*
 * Mirrors one stored setting and the app's permission state into switch rows. onCreate finds the
 * five rows and makes the activity their listener; onResume rereads every switch, so coming back
 * from the system settings page shows any change made there. Only the mobile-data row writes a
 * value; a touch on a permission row sends the user to the system page instead.
 */
package studio.gallatec.kudanar.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.interfaces.SettingItemListener;
import studio.gallatec.kudanar.views.SettingItemView;

/**
 * The AR settings page: the mobile-data download warning switch, and one row for each permission
 * the AR screens use, switched on when it is granted; touching a permission row opens the app's
 * system settings, where permissions are changed.
 */
public class SettingActivity extends AppCompatActivity implements SettingItemListener {
    private SettingItemView mAlertMobileData;
    private SettingItemView mPermissionCamera;
    private SettingItemView mPermissionStorage;
    private SettingItemView mPermissionLocation;
    private SettingItemView mPermissionPushNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mAlertMobileData = findViewById(R.id.settingAlertMobileData);
        mPermissionCamera = findViewById(R.id.settingPermissionCamera);
        mPermissionStorage = findViewById(R.id.settingPermissionStorage);
        mPermissionLocation = findViewById(R.id.settingPermissionLocation);
        mPermissionPushNotification = findViewById(R.id.settingPermissionPushNotification);
        for (SettingItemView item : new SettingItemView[]{mAlertMobileData, mPermissionCamera, mPermissionStorage,
                mPermissionLocation, mPermissionPushNotification}) {
            // Each row reports switch changes and touches back to this activity, which tells the
            // rows apart by the buttonID it receives.
            item.listenner = this;
        }
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, since permissions and notification settings can
        // change while this page is in the background.
        mAlertMobileData.switchOnOff.setChecked(PreferencesHelper.getInstance(this).isOpenWarningEnableMobileDataUsed());
        mPermissionCamera.switchOnOff.setChecked(granted(Manifest.permission.CAMERA));
        mPermissionStorage.switchOnOff.setChecked(granted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        mPermissionLocation.switchOnOff.setChecked(granted(Manifest.permission.ACCESS_FINE_LOCATION));
        // Notifications are read through NotificationManagerCompat, which reports whether they are
        // enabled for the app rather than checking a runtime permission.
        mPermissionPushNotification.switchOnOff.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onSwitchEnableCheckedChangeListener(int buttonID, boolean isChecked) {
        // Switch changes on permission rows are ignored here, since an app cannot grant or revoke
        // its own permissions.
        if (buttonID == R.id.settingAlertMobileData) {
            PreferencesHelper.getInstance(this).setOpenWarningEnableMobileDataUsed(isChecked);
        }
    }

    @Override
    public void onSwitchEnableTouchListener(int buttonID, boolean isChecked) {
        if (buttonID != R.id.settingAlertMobileData) {
            // The package: URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
            // details page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }
}
