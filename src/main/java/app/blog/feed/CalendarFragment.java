/*
 * Shows one month's events in a list: news entries of one category for that month, together with
 * the user's own events for that month, under labels for the month before and after. onCreate
 * restores or sets the month and derives its neighbours, and onCreateView builds the adapter and
 * calls resetAndReload. resetAndReload writes the labels, empties the adapter lists and calls
 * beginLoading. A first load or a refresh zips the news request with the month's own events; later
 * pages go through the presenter and are appended in onNewsLoaded. filterByMonth drops entries
 * outside the displayed month on both paths, and tapping an event opens the system calendar at its
 * start time.
 */
package app.blog.feed;

import callback.CompleteAction;
import app.databinding.ProfileBindingBase;
import app.home.PagedListFragment;
import app.home.ParamMap;
import app.home.SpaceTouchListener;
import logging.AppLogger;
import app.presenter.NewsPresenter;
import app.ui.ViewClickAction;
import app.ui.ViewClickHandler;
import app.util.DeepLinkRouter;
import mvp.NewsView;
import app.viewmodel.NewsInfo;
import app.viewmodel.NewsListViewModel;
import app.webview.CallbackAdapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.model.MyEventModel;

public class CalendarFragment extends PagedListFragment implements NewsView {
    public static final int INITIAL_VALUE = 0;
    public ProfileBindingBase binding2;
    public EventListAdapter adapter2;
    public NewsPresenter presenter;

    /**
     * The displayed month. Only its MONTH and YEAR fields are read, for labels, request parameters
     * and filtering.
     */
    public Calendar currentMonth;
    /**
     * previousMonth and nextMonth are clones of currentMonth shifted by one month, set only in
     * onCreate; resetAndReload reads them for the side labels.
     */
    public Calendar previousMonth;
    public Calendar nextMonth;

    /**
     * Starts true, is cleared in onCreateView and set again in onStop; onStart fetches the month's
     * own events only while it is true.
     */
    public boolean pendingLoad = true;

    /**
     * The event list's link back to this sheet.
     */
    public interface Callback {
        CalendarFragment getFragment();
    }

    /**
     * Abstract listener whose getFragment returns the enclosing instance; onCreateView subclasses
     * it so selections reach openCalendarEvent.
     */
    public abstract class Listener implements Callback {
        public abstract void onEventSelected(MyEventModel item);

        @Override
        public CalendarFragment getFragment() {
            return CalendarFragment.this;
        }
    }

    public void onEventSelected(MyEventModel event) {
        openCalendarEvent(event);
    }

    public void openSearch(String url) {
        startSearch(url);
    }

    @Override
    public void onPageChanged(int newPageNo) {
    }

    @Override
    public boolean beginLoading() {
        // When the base class returns true, no request is made and false is returned.
        if (super.beginLoading()) return false;

        // With events already loaded only the next news page is requested; otherwise news and my events are fetched together
        if (!refreshing && (adapter2.myEvents.size() != 0 || adapter2.mEvents.size() != 0)) {
            presenter.loadNews("v3", buildRequestParams());
            return true;
        } else {
            // Each source maps its error to an ErrorResult map through onErrorReturn, so the zip
            // still emits when one side fails. The month is passed 1-based (Calendar.MONTH + 1).
            // Work runs on the IO scheduler and results arrive on the main thread.
            presenter.acquirer.getNews("v3", buildRequestParams())
                    .onErrorReturn(new ErrorResponseMapper(this))
                    .zipWith(MyEventModel.getMyEventsForMonthObservable(this.getContext(), currentMonth.get(Calendar.MONTH) + 1, currentMonth.get(Calendar.YEAR), -1)
                                    .onErrorReturn(new ErrorResponseMapper(this)),
                            new CallbackAdapter(this, 3))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback(this, 0), new ResultConsumer(this, 0));
            return true;
        }
    }

    /**
     * Builds the list query: page number, limit, category, the displayed month as yyyyMM and an
     * order value. For example, month index 2 of a year gives the year's digits followed by "03",
     * because Calendar months are 0-based and the pattern prints them 1-based.
     */
    public ParamMap buildRequestParams() {
        // 一覧取得
        Date date = currentMonth.getTime();
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Date renew = cal.getTime();
        String eventDate = formatter.format(renew);
        ParamMap params = new ParamMap();
        params.put("page", getPageNumberText());
        params.put("limit", pageSize);

        params.put("limit", 100);

        params.put("category_id[0]", 2);

        params.put("date", eventDate);
        params.put("order", 4);

        return params;
    }

    /**
     * カレンダーの表示月に合わせてイベント取得
     */
    public void resetAndReload() {
        // The centre label is "year.MM" of the displayed month. The side labels show the year and
        // the two-digit month of the previous and next month in separate views, so month 0 shows
        // "12" with the prior year on the left.
        binding2.nameText.setText(String.format(Locale.US, "%d.%02d", currentMonth.get(Calendar.YEAR), (currentMonth.get(Calendar.MONTH) + 1)));
        binding2.statusText.setText(String.valueOf(previousMonth.get(Calendar.YEAR)));
        binding2.addressText.setText(String.format(Locale.US, "%02d", previousMonth.get(Calendar.MONTH) + 1));
        binding2.phoneText.setText(String.valueOf(nextMonth.get(Calendar.YEAR)));
        binding2.emailText.setText(String.format(Locale.US, "%02d", nextMonth.get(Calendar.MONTH) + 1));

        // Emptying both event lists here makes the size check in beginLoading fail, so the reload
        // takes the combined news-plus-own-events branch and does not just append a news page.
        resetPaging();
        adapter2.mEvents.clear();
        adapter2.myEvents.clear();
        adapter2.items.clear();
        adapter2.notifyDataSetChanged();

        beginLoading();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is made on each attach; its view is set so it can call back this
        // NewsView, and onDetach clears it.
        presenter = new NewsPresenter(((EMTGApplication) getActivity().getApplication()).getApiClient());
        presenter.view = this;

    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // Starts at the current time. On restore only MONTH and YEAR are overwritten, so the day
        // and time fields keep today's values.
        currentMonth = Calendar.getInstance();
        if (b != null) {
            int month = b.getInt("currentMonth");
            int year = b.getInt("currentYear");
            currentMonth.set(Calendar.MONTH, month);
            currentMonth.set(Calendar.YEAR, year);
        }
        // The neighbours are clones, so shifting them leaves currentMonth untouched; add wraps the
        // year, e.g. month 0 minus one becomes month 11 of the year before.
        previousMonth = (Calendar) currentMonth.clone();
        nextMonth = (Calendar) currentMonth.clone();
        previousMonth.add(Calendar.MONTH, -1);
        nextMonth.add(Calendar.MONTH, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding2 = ProfileBindingBase.inflate(inflater, container, false);

        binding2.titleText.setOnClickListener(new MoreTapListener(this, 1));
        binding2.subtitleText.setOnClickListener(new NavigationClickListener(this, 0));

        binding2.rightContainer.setOnClickListener(new ViewClickAction(this, 2));

        binding2.leftContainer.setOnClickListener(new ViewClickHandler(this, 2));

        Listener eventListener = new Listener() {
            @Override
            public void onEventSelected(MyEventModel item) {
                openCalendarEvent(item);
            }
        };
        // The adapter's three lists start empty so the emptiness check in beginLoading and the
        // clear calls in resetAndReload have lists to work on.
        EventListAdapter homeScheduleListAdapter = new EventListAdapter(this.getContext(), inflater);
        homeScheduleListAdapter.filtered = true;
        homeScheduleListAdapter.myEvents = new ArrayList<>();
        homeScheduleListAdapter.mEvents = new ArrayList<>();
        homeScheduleListAdapter.items = new ArrayList<>();
        homeScheduleListAdapter.listener = eventListener;
        this.adapter2 = homeScheduleListAdapter;
        // The same adapter is also stored in the inherited adapter field.
        this.adapter = this.adapter2;
        binding2.itemList.addOnScrollListener(this.scrollListener);
        binding2.itemList.setOnTouchListener(new SpaceTouchListener(this, 0));
        binding2.itemList.setAdapter(this.adapter2);
        binding2.itemList.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // onStart runs after onCreateView, and resetAndReload already requests the month's own
        // events, so clearing the flag keeps onStart from fetching them a second time.
        pendingLoad = false;
        resetAndReload();

        return binding2.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) presenter.view = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The month is saved 0-based, the same form onCreate passes back to Calendar.set.
        bundle.putInt("currentMonth", currentMonth.get(Calendar.MONTH));
        bundle.putInt("currentYear", currentMonth.get(Calendar.YEAR));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs only after an onStop; the result goes to CompleteAction and any error is passed to
        // ErrorIgnoringConsumer.
        if (pendingLoad) {
            MyEventModel.getMyEventsForMonthObservable(this.getContext(), currentMonth.get(Calendar.MONTH) + 1, currentMonth.get(Calendar.YEAR), -1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompleteAction(this, 1),
                            new ErrorIgnoringConsumer());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // My events are fetched again on the next start
        pendingLoad = true;
    }

    /**
     * Removes entries whose start date is not in the displayed month.
     */
    public ArrayList filterByMonth(NewsListViewModel data) {
        // Changes data.newsInfos in place and returns that same list. The first seven characters
        // of each start time, with hyphens removed, must equal the month as yyyyMM, so "YYYY-MM-…"
        // becomes "YYYYMM". Entries with a null start time or one shorter than seven characters
        // are removed.
        ArrayList<NewsInfo> newsInfos = data.newsInfos;
        Iterator<NewsInfo> iterator = newsInfos.iterator();
        while (iterator.hasNext()) {
            String datetime = iterator.next().eventStartTime;
            boolean unmatch = (datetime == null) || (datetime.length() < 7)
                    || !datetime.substring(0, 7).replace("-", "").contentEquals(DateFormat.format("yyyyMM", currentMonth));
            if (unmatch) iterator.remove();
        }
        return newsInfos;
    }

    /**
     * Handles the zipped result: finishRefresh runs first, so a failed load still ends the
     * refresh, and an error returns with the list untouched. data maps each source to a map
     * holding "data" or "error", as DataResult and ErrorResult build them.
     */
    public void onSchedulesLoaded(Throwable error, Map data) {
        finishRefresh();
        if (error != null) {
            return;
        }
        Map newsResultMap = (Map) data.get(NewsListViewModel.class.getSimpleName());
        Map myEventResultMap = (Map) data.get("MyEventModel");
        List myEvents = new ArrayList();
        ArrayList contentInfos = new ArrayList();
        if (newsResultMap != null) {
            if (newsResultMap.get("data") != null) {
                contentInfos = filterByMonth((NewsListViewModel) newsResultMap.get("data"));
                // The page advances only when news data arrived; an error or empty side just logs.
                advancePage();
            } else if (newsResultMap.get("error") != null) {
                AppLogger.logger.e("api get schedules --> error " + newsResultMap.get("error"), new Object[0]);
            } else {
                AppLogger.logger.w("api get schedules --> no data", new Object[0]);
            }
        }
        if (myEventResultMap != null) {
            if (myEventResultMap.get("data") != null) {
                myEvents = (List) myEventResultMap.get("data");
            } else if (myEventResultMap.get("error") != null) {
                AppLogger.logger.e("api get schedules --> error " + myEventResultMap.get("error"), new Object[0]);
            } else {
                AppLogger.logger.w("api get schedules --> no data", new Object[0]);
            }
        }
        // The old contents are cleared before being replaced, since this result covers the whole
        // month and is not a further page.
        adapter2.mEvents.clear();
        adapter2.myEvents.clear();
        adapter2.items.clear();
        adapter2.notifyDataSetChanged();

        // True when the displayed month number equals today's month number; it is passed to
        // updateItems.
        boolean updateExpandedState = currentMonth.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);

        if (myEvents != null) adapter2.myEvents = myEvents;
        // contentInfos stays an empty list when news failed, so the list then shows only the
        // user's own events.
        adapter2.mEvents = contentInfos;
        adapter2.updateItems(updateExpandedState);

        adapter2.notifyDataSetChanged();
    }

    /**
     * Opens the system calendar at the event's start time through CalendarContract's "time" path
     * with milliseconds appended. A null event, or a dtStart of -1, uses the current time.
     */
    public void openCalendarEvent(MyEventModel event) {
        long startTime =
                (event == null ? -1 : event.dtStart);
        Context context = this.getContext();
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon()
                .appendPath("time");
        ContentUris.appendId(builder, startTime == -1 ? Calendar.getInstance().getTimeInMillis() : startTime);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(builder.build());
        DeepLinkRouter.startActivity(context, intent);
    }

    /**
     * Handles later pages from the presenter: unlike onSchedulesLoaded it appends to mEvents
     * without clearing, then advances the page and ends the refresh.
     */
    @Override
    public void onNewsLoaded(NewsListViewModel newsList) {
        ArrayList contentInfos = filterByMonth(newsList);
        adapter2.mEvents.addAll(contentInfos);
        adapter2.updateItems(false);
        adapter2.notifyDataSetChanged();
        advancePage();
        finishRefresh();
    }
}
