package mvp;

import app.viewmodel.UpdateState;

import base.MvpView;

/**
 * Receives the update state worked out from the version response.
 */
public interface VersionView extends MvpView {
    void onUpdateState(UpdateState state);
}
