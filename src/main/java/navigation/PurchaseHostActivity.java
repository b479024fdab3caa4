package navigation;

import androidx.fragment.app.Fragment;

/**
 * The activity that the splash and the web pages report to.
 */
public interface PurchaseHostActivity {
    void onSplashDismissed(boolean updateRequired);

    void continueLaunch();

    void closeWebView(String snsUid);

    /**
     * host: the web page (a UrlHandler) that asks for the purchase page at url.
     */
    void openPurchaseWebView(Fragment host, String url);
}
