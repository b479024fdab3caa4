/*
 * Handles a click on a personal event row. For type 0 it reaches the owning EventListAdapter
 * through the holder and, if that adapter has a listener, hands the clicked MyEventModel to the
 * listener's fragment through onEventSelected. Any other type ignores the click.
 */
package app.blog.feed;

import android.view.View;


import jp.co.jalmevel.emtgapp.model.MyEventModel;

/**
 * イベント選択リスナー
 */
public final class EventActionListener implements View.OnClickListener  {
    public final int type;
    public final Object holder;
    public final Object item;
    /**
     * type 0 expects an EventViewHolder and MyEventModel; other types do nothing.
     */
    public EventActionListener( Object holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onClick(View v){
        switch (type) {
            case 0: {
                // The casts throw ClassCastException if type 0 is paired with a different holder
                // or item class.
                CalendarFragment.Callback listener = ((EventListAdapter.EventViewHolder) holder).getAdapter().listener;
                if (listener != null) {
                    listener.getFragment().onEventSelected((MyEventModel) item);
                }
                return;
            }
            default:
                return;
        }
    }
}
