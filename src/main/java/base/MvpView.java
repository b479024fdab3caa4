package base;

/**
 * A view that a presenter (mvp.MvpPresenter) attaches to.
 */
public interface MvpView {
}
