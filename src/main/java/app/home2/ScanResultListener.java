/*
 * Handles a decoded barcode for ScannerFragment: it pauses the camera, stores the text in the
 * fragment's url and routes it. UrlHandler.handleUrl gets the first try. Otherwise the
 * DeepLinkRouter link type decides between opening the link directly, showing it in a
 * WebContentFragment, or logging and scanning again. Empty text also restarts scanning.
 */
package app.home2;

import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.ResultPoint;
import app.config.CodeTable;
import app.home.BaseFragment3;
import logging.AppLogger;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import app.ticket.webview.UrlHandler;
import app.ticket.webview.WebContentFragment;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;

import java.util.List;

public final class ScanResultListener implements BarcodeCallback {

    public final ScannerFragment fragment;

    public ScanResultListener(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) { }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // The view stays paused on every path except scanAgain, which resumes it.
        fragment.binding.mBarcodeView.pause();
        // ScannerFragment.onResume checks this value; a non-empty url makes it go back instead of
        // scanning again.
        fragment.url = result.getText();
        if (!TextUtils.isEmpty(fragment.url)) {
            Uri u = Uri.parse(fragment.url);
            // A true return ends handling here.
            if (!UrlHandler.handleUrl(fragment.getActivity(), DeviceIdentity.instance.items, u, 0, Boolean.TRUE)) {
                int type = DeepLinkRouter.getLinkType(fragment.url);
                // index is only used for type 1, where it selects the prefix to remove from
                // CodeTable.prefixes.
                int index = DeepLinkRouter.getPrefixIndex(fragment.url);
                if (0 == type) {
                    DeepLinkRouter.openLink(fragment.getContext(), fragment.url);
                } else {
                    if (1 == type) {
                        // strip the matched scheme prefix before opening the page
                        fragment.url = fragment.url.replace(CodeTable.prefixes.get(index), "");
                    } else if (3 != type) {
                        AppLogger.log.warn("Url scheme only. result url:" + fragment.url, new Object[0]);
                        scanAgain();
                        return;
                    }
                    fragment.replaceFragment(WebContentFragment.newInstance(fragment.url, null, null),
                            BaseFragment3.SlideAnimation.SLIDE_BOTTOM, false);
                }
            }
        } else {
            scanAgain();
        }
    }

    /**
     * SINGLE mode stops decoding once this callback returns, so decoding is armed again after it.
     */
    private void scanAgain() {
        fragment.binding.mBarcodeView.post(() -> fragment.binding.mBarcodeView.decodeSingle(this));
        // Undoes the pause taken at the start of barcodeResult.
        fragment.binding.mBarcodeView.resume();
    }
}
