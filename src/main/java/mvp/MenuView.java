package mvp;

import app.viewmodel.MenuViewModel;

import base.MvpView;

/**
 * Receives the menu; ready is true when the default menu stands in after an error.
 */
public interface MenuView extends MvpView {
    void onMenuLoaded(MenuViewModel menu, boolean ready);
}
