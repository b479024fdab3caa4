package mvp;

import base.MvpView;

/**
 * A presenter that delivers its results to the attached view until detachView.
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * The parameter is any MvpView, not only V.
     */
    void attachView(MvpView view);

    void detachView();
}
