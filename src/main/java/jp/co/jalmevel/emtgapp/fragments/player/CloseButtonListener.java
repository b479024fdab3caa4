/*
 * Click handler for the player's toolbar close icon that closes the owning MovieFragment, by modal
 * state.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import android.view.View;

import logging.AppLogger;

/**
 * 終了ボタンリスナー。
 */
public final class CloseButtonListener implements View.OnClickListener {

    public final MovieFragment fragment;

    // コンストラクタ
    public CloseButtonListener(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppLogger.log.d("tap close button");
        // This is set before the back press so that MovieFragment.onBackPressed answers false for
        // this press.
        fragment.isClosing = true;
        if (fragment.mIsModal) {
            fragment.getActivity().onBackPressed();
        } else {
            fragment.closeFragment();
        }
    }
}
