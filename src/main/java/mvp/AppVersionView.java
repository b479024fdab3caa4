package mvp;

import app.viewmodel.UpdateState;

import base.MvpView;

/**
 * The splash screen's version view: receives the update state worked out from the version
 * response.
 */
public interface AppVersionView extends MvpView {
    void setUpdateState(UpdateState state);
}
