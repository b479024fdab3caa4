/*
 * For the root instance, back finishes the activity, pause dismisses the current dialog, and
 * resume reloads the page with reloadPending set; back is always reported as handled.
 */
package app.ticket.webview;

import android.webkit.WebView;

import app.util.DialogManager;

public class ResumableWebFragment extends WebContentFragment {
    @Override
    public final boolean onBackPressed() {
        if (isRoot) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isRoot) {
            DialogManager.instance.dismissCurrent();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isRoot && webView != null) {
            reloadPending = true;
            webView.reload();
        }
    }
}
