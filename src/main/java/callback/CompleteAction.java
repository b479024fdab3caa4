package callback;

import app.blog.feed.CalendarFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.co.jalmevel.emtgapp.model.MyEventModel;

import logging.AppLogger;

/**
 * Side callback chosen by kind: 1 takes the month's own calendar events for a CalendarFragment,
 * 3 logs a failed point award, 4 logs the menu subscription; 2 and 5 (blog and news subscriptions)
 * do nothing.
 */
public final class CompleteAction implements Consumer {
    public final int kind;
    public final Object target;

    public CompleteAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 1: {
                CalendarFragment fragment = (CalendarFragment) this.target;
                // Replaces the adapter's events with this emission, which must be a List of
                // MyEventModel.
                fragment.adapter2.myEvents = (List<MyEventModel>) o;
                // Items are rebuilt before notifyDataSetChanged, so the list redraws from the new
                // events.
                fragment.adapter2.updateItems(false);
                fragment.adapter2.notifyDataSetChanged();
                return;
            }
            case 3:
                // o is the error. It is only logged.
                AppLogger.logger.e("postAddPoint onError " + o, new Object[0]);
                return;
            case 4:
                AppLogger.logger.debug("fetchMenu onSubscribe()", new Object[0]);
                return;
            // Kinds 2 and 5 and any unknown kind end here and do nothing.
            default:
                return;
        }
    }
}
