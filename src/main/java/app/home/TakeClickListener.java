package app.home;

import android.view.View;

import web.fragment.ToolBarBinding;

/**
 * A page's take button; kind 1: the AR page (web/fragment/ToolBarBinding) opens the AR camera as
 * its page's "fanappbrowsingutil://showARSDK" link does.
 */
public final class TakeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TakeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The target must be a ToolBarBinding or the cast throws, whatever kind is.
        ToolBarBinding page = (ToolBarBinding) this.target;
        // A new ArWebViewClient takes the link directly, so the web view itself never loads it.
        page.new ArWebViewClient().shouldOverrideUrlLoading(page.binding.webView, "fanappbrowsingutil://showARSDK");
    }
}
