package app.home;

import android.content.DialogInterface;

import app.util.DialogManager;

/**
 * A screen that asks for permissions and hears each answer by its request code: 2 (phone
 * state), 6 (phone numbers) and 7 (notifications).
 */
public abstract class PermissionFragment extends BaseFragment3 {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts. An empty array (a cancelled request) counts as refused,
        // and 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = grantResults.length > 0 && grantResults[0] == 0;
        switch (requestCode) {
            case 2:
                onCameraPermissionResult(granted);
                break;
            case 6:
                onContactsPermissionResult(granted);
                break;
            case 7:
                onLocationPermissionResult(granted);
                break;
            default:
                break;
        }
    }

    /**
     * A permission that was refused for good: a dialog that can only be closed by its one button.
     */
    public void showConfirmDialog(int title, int message, int button, DialogInterface.OnClickListener listener) {
        DialogManager.ManagedDialogBuilder builder = new DialogManager.ManagedDialogBuilder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        // Back and outside touches cannot close the dialog, so it ends only through the button and
        // its listener.
        builder.setCancelable(false);
        builder.setPositiveButton(button, listener);
        builder.createManagedDialog().show();
    }

    public void onCameraPermissionResult(boolean granted) {
    }

    public void onContactsPermissionResult(boolean granted) {
    }

    public void onLocationPermissionResult(boolean granted) {
    }
}
