/*
 * Handles permission request code 1: a granted first permission resumes the host's pending
 * download with the stored action, anything else shows the stored message.
 */
package app.webview;

import android.widget.Toast;

import com.facebook.react.modules.core.PermissionListener;

public final class PermissionResultListener implements PermissionListener {
    public final WebViewModuleHelper host;
    public final String message;
    public final String permissionAction;

    public PermissionResultListener(WebViewModuleHelper webPage, String permissionAction, String message) {
        this.host = webPage;
        this.permissionAction = permissionAction;
        this.message = message;
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns false for other codes, marking the result as not handled here.
        if (requestCode != 1) {
            return false;
        }
        // 0 is PERMISSION_GRANTED; an empty result array, as from a cancelled request, counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (this.host.pendingDownload != null) {
                String action = this.permissionAction;
                WebViewModuleHelper webPage = this.host;
                webPage.startDownload(action);
            }
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.host.context, this.message, 1).show();
        }
        return true;
    }
}
