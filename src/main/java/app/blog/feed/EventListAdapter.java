/*
 * Feeds a RecyclerView with a day-ordered mix of header rows, personal events (MyEventModel) and
 * news items (NewsInfo). updateItems merges myEvents and mEvents into items, adds one header per
 * day when filtered is set, sorts everything with EventDateComparator and can scroll to today.
 * getItemViewType uses each entry's item type to pick a holder in onCreateViewHolder.
 * onBindViewHolder then fills that holder, using formatTimeRange for the time label. Each holder
 * exposes the adapter so the click listeners can reach the shared listener.
 */
package app.blog.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSubtitleBinding;
import app.databinding.BaseTitleBinding;
import app.databinding.TwoTextBinding;

import util.Strings;

import app.home.BaseItemAdapter;

import app.util.MqLog;

import app.viewmodel.HeaderEventItem;
import app.viewmodel.NewsInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import jp.co.jalmevel.emtgapp.model.EventItem;
import jp.co.jalmevel.emtgapp.model.MyEventModel;

public final class EventListAdapter extends BaseItemAdapter {
    /**
     * Builds an "HH:mm - HH:mm" label from two date-time strings whose characters 11 to 16 hold
     * the time. It returns an empty string when the start is null or shorter than 16 characters. A
     * missing or empty end is replaced by the start's first 11 characters plus "23:59:59". For
     * example, a start at 09:30 with no end gives "09:30 - 23:59", and a start at 00:00 with no
     * end gives the all-day label.
     */
    public static String formatTimeRange(EventListAdapter adapter, String inputStartDate, String inputEndDate) {
        String timeRange = "";
        if (inputStartDate != null && inputStartDate.length() >= 16) {
            String startDate = inputStartDate;
            String endDate = inputEndDate;
            if (inputEndDate == null || inputEndDate.length() == 0) {
                String pretext = inputStartDate.substring(0, 11);
                endDate =  pretext + "23:59:59";
            }
            if (endDate == null || (endDate.length() < 16)) {
                timeRange = "";
            } else {
                // Dashes inside the time slice become colons, so "HH-mm" prints as "HH:mm".
                String startLabel = startDate.substring(11, 16).replace("-", ":");
                String endLabel = endDate.substring(11, 16).replace("-", ":");
                timeRange = startLabel + " - " + endLabel;
                if (timeRange.equals("00:00 - 23:59")) {
                    timeRange = "終日";
                }
            }
        }
        return timeRange;
    }

    /**
     * Holds news rows, used for view type 3 and for any unknown type. getAdapter lets
     * EventClickListener reach the adapter's listener.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TwoTextBinding binding;

        public ItemViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        EventListAdapter getAdapter() {
            return EventListAdapter.this;
        }
    }

    /**
     * Holds personal event rows (view type 2); EventActionListener reaches the adapter through
     * getAdapter.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public final BaseSubtitleBinding binding;

        public EventViewHolder(BaseSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        EventListAdapter getAdapter() {
            return EventListAdapter.this;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final BaseTitleBinding binding;

        public HeaderViewHolder(BaseTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        EventListAdapter getAdapter() {
            return EventListAdapter.this;
        }
    }

    /**
     * When true, updateItems adds a header row for each day; when false the list holds only events
     * and news.
     */
    public boolean filtered;

    public List<MyEventModel> myEvents;
    public ArrayList mEvents;
    public CalendarFragment.Callback listener;

    /**
     * Rebuilt on every updateItems call; the view-type, binding and count methods all index into
     * it, and every entry must be an EventItem.
     */
    public ArrayList items;

    public EventListAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        return ((EventItem) items.get(position)).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater  = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 3 :
                TwoTextBinding binding = TwoTextBinding.inflate(inflater, parent, false);
                return new ItemViewHolder(binding);
            case 2 :
                BaseSubtitleBinding stripBinding = BaseSubtitleBinding.inflate(inflater, parent, false);
                return new EventViewHolder(stripBinding);
            case 1 :
                BaseTitleBinding titleBinding = BaseTitleBinding.inflate(inflater, parent, false);
                return new HeaderViewHolder(titleBinding);
            default:
                TwoTextBinding  itemBinding = TwoTextBinding.inflate(inflater, parent, false);
                return new ItemViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder =  ((HeaderViewHolder) holder);
            HeaderEventItem headerEventItem =   (HeaderEventItem) headerHolder.getAdapter().items.get(position);
            // dayTime is split on whitespace. The first token goes to the subtitle and, only if a
            // second token exists, it becomes the title.
            String[] date = headerEventItem.dayTime.split("\\s+");
            headerHolder.binding.subtitleView.setText(date[0]);

            if (date.length > 1) {
                headerHolder.binding.titleView.setText(date[1]);
            }

            return;
        }

        if (holder instanceof EventViewHolder) {
            String beginDate = null;
            String endDate = null;
            EventViewHolder eventViewHolder =  ((EventViewHolder) holder);
            MyEventModel item =  (MyEventModel) eventViewHolder.getAdapter().items.get(position);
            // Both dates are formatted so the time sits at characters 11 to 16, the slice
            // formatTimeRange reads.
            beginDate = Strings.formatDate(item.dtStart, "yyyy-MM-dd HH:mm:ss");
            endDate = Strings.formatDate(item.dtEnd, "yyyy-MM-dd HH:mm:ss");
            String timeRange = EventListAdapter.formatTimeRange(eventViewHolder.getAdapter(),  beginDate,  endDate);
            eventViewHolder.binding.subtitleView.setText(timeRange);
            eventViewHolder.binding.titleView.setText(item.title);
            eventViewHolder.itemView.setOnClickListener(new EventActionListener(eventViewHolder, item, 0) );
            return;
        }

        // Any row that is neither a header nor a personal event is treated as a NewsInfo. Its raw
        // start and end strings go to formatTimeRange unchanged.
        ItemViewHolder itemViewHolder =  ((ItemViewHolder) holder);
        NewsInfo item = (NewsInfo)  itemViewHolder.getAdapter().items.get(position);
        itemViewHolder.binding.titleView.setText(item.title);

        String timeRange =  EventListAdapter.formatTimeRange(itemViewHolder.getAdapter(), item.eventStartTime, item.eventEndTime);
        itemViewHolder.binding.subtitleView.setText(timeRange);
        MqLog.printLog(3, "[MQLog]", "[Schedule] position " + position + ", thumnail: " + item.getThumbnail());
        itemViewHolder.itemView.setOnClickListener(new EventClickListener(itemViewHolder, item, 0) );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void updateItems(boolean scroll) {
        // A fresh list each call, so headers and entries never pile up across calls; myEvents and
        // mEvents must both be set before this runs.
        items = new ArrayList();
        if (filtered) {
            // A set, so headers that HeaderEventItem's equals treats as equal are added only once.
            HashSet headerItems = new HashSet();

            Calendar calendar;
            for (MyEventModel myEvent :  myEvents) {
                 HeaderEventItem dateTime = new HeaderEventItem(1);
                dateTime.setDay(myEvent.getDay());
                String dayKey = Strings.toDayKey(myEvent.dtStart);
                dateTime.dayTime = dayKey;
                headerItems.add(dateTime);
            }
            for (NewsInfo eventInfo : (ArrayList<NewsInfo>) mEvents) {
                HeaderEventItem headerEventItem =new HeaderEventItem(1);
                headerEventItem.setDay(eventInfo.getDay());
                calendar = Calendar.getInstance();
                String eventStartTime =  eventInfo.eventStartTime;
                // eventStartTime is sliced by position: characters 0 to 4 are the year, 5 to 7 the
                // month and 8 to 10 the day. A bad year or month throws, while a bad day is
                // swallowed and left at 0.
                int month = Integer.parseInt(eventStartTime.substring(5, 7));
                int day = 0;
                try {
                    day = Integer.parseInt(eventStartTime.substring(8, 10));
                } catch (Throwable e) {
                }
                // Field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH.
                calendar.set(1, Integer.parseInt(eventStartTime.substring(0, 4)));
                calendar.set(2, month - 1);
                // Calendar is lenient by default, so a day of 0 rolls back to the last day of the
                // previous month. Only the date fields are set, and the time of day stays at the
                // current time.
                calendar.set(5, day);
                String formattedDate = Strings.toDayKey(calendar.getTimeInMillis());
                headerEventItem.dayTime = formattedDate;
                headerItems.add((HeaderEventItem)headerEventItem);
            }

             items.addAll(headerItems);
        }

        items.addAll(myEvents);
        items.addAll(mEvents);
        // Because header type 1 is below 2 and 3, each day's header comes first, followed by that
        // day's entries ordered by type and start time.
        Collections.sort(items, new EventDateComparator());
        if (scroll) {
            // The target is the first entry whose day is not before today's day of month (Calendar
            // field 5), or the last entry if none qualifies. Example: days 3, 3, 5, 8 with today
            // the 6th give index 3.
            int currentDay = Calendar.getInstance().get(5);
            int scrollPosition = items.size() - 1;
            int i = 0;
            while(true) {
                if (i >= items.size()) {
                    break;
                }

                if (((EventItem) items.get(i)).getDay() >= currentDay) {
                   scrollPosition = i;
                    break;
                }

               i++;
            }

            // Nothing scrolls when the target is 0, when the list is empty (target -1) or when no
            // listener is set.
            if (scrollPosition > 0 &&  listener != null) {
                listener.getFragment().binding2.itemList.scrollToPosition(scrollPosition);
            }
        }
    }
}
