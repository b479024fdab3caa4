/*
 * Completion action shared by two streams. Kind 0 writes a debug line for the white-list fetch,
 * and any other kind tells BillingRepository that verification has completed.
 */
package app.presenter;

import io.reactivex.functions.Action;

import jp.co.jalmevel.emtgapp.model.BillingRepository;

import logging.AppLogger;

public final class CompletionAction implements Action {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 0 is matched explicitly, so every other kind value takes the billing branch.
        switch (this.kind) {
            case 0:
                Object[] _objects1 = new Object[]{"fetchWhiteList onCompleted()"};
                String _s1 = "u";
                AppLogger.logger.debug(_s1, _objects1);
                return;
            default:
                BillingRepository.onVerifyCompleted();
                return;
        }
    }
}
