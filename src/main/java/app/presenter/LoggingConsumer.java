/*
 * Consumer switched by kind. Kind 0 only casts the received Disposable. Any other kind expects a
 * white-list response and logs a debug line for the doOnNext step of that fetch.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;

import logging.AppLogger;

public final class LoggingConsumer implements Consumer {

    public final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 0:
                Disposable _disposable = (Disposable) o;
                break;
            default:
                EmtgWhiteListResponse response = (EmtgWhiteListResponse) o;
                AppLogger.logger.debug("fetchWhiteList doOnNext()", new Object[0]);
        }
    }
}
