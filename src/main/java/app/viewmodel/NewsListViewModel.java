/*
 * Builds NewsInfo items from news responses. createFromResponses keeps only non-null responses
 * whose isValid() is true, passes every text through Strings.nullToEmpty, tags each item with item
 * type 3 and sets its day from eventStartTime.
 */
package app.viewmodel;

import util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

public final class NewsListViewModel {
    public ArrayList<NewsInfo> newsInfos;

    /**
     * throw null raises a NullPointerException, so this constructor can never produce an instance;
     * the int constructor is the one to use.
     */
    public NewsListViewModel() {
        throw null;
    }

    public static NewsListViewModel createFromResponses(List<EmtgNewsResponse> responseArray) {
        NewsListViewModel viewModel = new NewsListViewModel(0);
        // The list is created even for null or empty input, so newsInfos is never null on a
        // returned model.
        viewModel.newsInfos = new ArrayList();
        if (responseArray != null && !responseArray.isEmpty()) {
            Iterator iterator = responseArray.iterator();

            while (iterator.hasNext()) {
                EmtgNewsResponse response = (EmtgNewsResponse) iterator.next();
                if (response != null && response.isValid()) {
                    NewsInfo info = new NewsInfo(0);
                    info.index = Strings.nullToEmpty(response.getIndex());
                    info.categoryName = Strings.nullToEmpty(response.getCategoryName());
                    info.title = Strings.nullToEmpty(response.getTitle());
                    info.body = Strings.nullToEmpty(response.getBody());
                    info.startTime = Strings.nullToEmpty(response.getStartTime());
                    info.endTime = Strings.nullToEmpty(response.getEndTime());
                    info.eventStartTime = Strings.nullToEmpty(response.getEventStartTime());
                    info.eventEndTime = Strings.nullToEmpty(response.getEventEndTime());
                    info.place = Strings.nullToEmpty(response.getPlace());
                    info.detailUrl = Strings.nullToEmpty(response.getDetailUrl());
                    info.setThumbnail(Strings.nullToEmpty(response.getThumbnail()));
                    info.setItemType(3);

                    // The day is read from characters 8 and 9 of eventStartTime, so text with "17"
                    // in those positions gives 17. An empty, short or non-numeric value throws
                    // inside the try and gives -1.
                    int day;
                    try {
                        day = Integer.parseInt(info.eventStartTime.substring(8, 10));
                    } catch (Throwable e) {
                        day = -1;
                    }

                    info.setDay(day);
                    viewModel.newsInfos.add(info);
                }
            }
        }

        return viewModel;
    }

    @Override
    public String toString() {
        return "EmtgNewsListViewModel(mNewsInfoArray=" + this.newsInfos + ")";
    }

    public NewsListViewModel(int unused) {
    }
}
