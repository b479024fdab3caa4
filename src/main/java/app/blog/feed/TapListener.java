/*
 * Closes the scanner fragment it holds on every click; kind is stored but onClick never reads it.
 */
package app.blog.feed;

import android.view.View;

import app.home2.ScannerFragment;

/**
 * Closes the scanner (kind 2, its close button).
 */
public final class TapListener implements View.OnClickListener {
    public final ScannerFragment fragment;
    public final int kind;

    public TapListener(ScannerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.closeFragment();
    }
}
