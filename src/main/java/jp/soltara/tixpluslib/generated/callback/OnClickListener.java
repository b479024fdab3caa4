package jp.soltara.tixpluslib.generated.callback;

/**
 * Click listener of the data-binding layouts: hands each click to its binding with the id of the
 * expression that was bound, as the data-binding compiler generates it.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mSourceId tells the binding which bound expression fired, so one listener class serves
        // every clickable view.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
