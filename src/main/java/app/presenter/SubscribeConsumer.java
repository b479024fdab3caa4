/*
 * onSubscribe consumer keyed by kind. Kind 0 logs that the white-list fetch has subscribed. Any
 * other kind passes the received object to BillingRepository.onVerifySubscribed, so that object
 * must be a Disposable or the cast throws.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.model.BillingRepository;

import logging.AppLogger;

public final class SubscribeConsumer implements Consumer {
    public final int kind;

    public SubscribeConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                Object[] _objects1 = new Object[]{"fetchWhiteList onSubscribe()"};
                String _s1 = "u";
                AppLogger.logger.debug(_s1, _objects1);
                return;
            default:
                BillingRepository.onVerifySubscribed((Disposable) object);
                return;
        }
    }
}
