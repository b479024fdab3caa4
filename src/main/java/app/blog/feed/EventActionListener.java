package app.blog.feed;

import android.view.View;

import androidx.appcompat.app.d_2;

import jp.co.jalmevel.emtgapp.model.MyEventModel;
import jp.soltara.tixpluslib.ticket.Dialog;

/**
 * イベント選択リスナー
 */
public final class EventActionListener implements View.OnClickListener  {
    public final int type;
    public final Object holder;
    public final Object item;
    /**
     * type 0 expects an EventViewHolder and MyEventModel; any other type expects a Dialog and a
     * d_2.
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
                CalendarFragment.Callback listener = ((EventListAdapter.EventViewHolder) holder).getAdapter().listener;
                // Selection is ignored while the adapter has no listener.
                if (listener != null) {
                    listener.getFragment().onEventSelected((MyEventModel) item);
                }
                return;
            }
            default:
                Dialog.onNegativeButtonClick((Dialog)holder, (d_2)item, v);
                return;
        }
    }
}
