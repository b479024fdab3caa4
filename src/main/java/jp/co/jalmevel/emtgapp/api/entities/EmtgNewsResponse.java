/*
 * Maps one news item from JSON into eleven strings, including a body, a validity period from
 * start_time to end_time and a separate event period. Besides the plain getters, isValid tells an
 * item with some content apart from one whose fields are all null or blank.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/*
 Response Field
id               コンテンツＩＤ        String
category_name    カテゴリ名            String
title            タイトル              String
body             本文                  String
start_time       有効開始日付          String
end_time         有効終了日付          String
event_start_time イベント開始日付      String
event_end_time   イベント終了日付      String
thumbnail        サムネイル画像ＵＲＬ  String
detail_url       詳細情報ＵＲＬ        String
place            場所                  String
 */
public class EmtgNewsResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;

    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "title")
    private String mTitle;

    /**
     * The body text is kept exactly as sent, with no trimming or markup handling in this class.
     */
    @Json(name = "body")
    private String mBody;

    /**
     * start_time and end_time bound the item's validity period, distinct from the event period;
     * all four times stay unparsed strings.
     */
    @Json(name = "start_time")
    private String mStartTime;

    @Json(name = "end_time")
    private String mEndTime;

    @Json(name = "event_start_time")
    private String mEventStartTime;

    @Json(name = "event_end_time")
    private String mEventEndTime;

    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "detail_url")
    private String mDetailUrl;

    @Json(name = "place")
    private String mPlace;

    public EmtgNewsResponse() {
    }

    /**
     * Fills all eleven fields from the arguments in declaration order; an instance built with
     * every argument null or blank makes isValid return false.
     */
    public EmtgNewsResponse(final String index, final String categoryName,
                            final String title, final String body,
                            final String startTime, final String endTime,
                            final String eventStartTime, final String eventEndTime,
                            final String thumbnail, final String detailUrl,
                            final String place) {
        mIndex = index;
        mCategoryName = categoryName;
        mTitle = title;
        mBody = body;
        mStartTime = startTime;
        mEndTime = endTime;
        mEventStartTime = eventStartTime;
        mEventEndTime = eventEndTime;
        mThumbnail = thumbnail;
        mDetailUrl = detailUrl;
        mPlace = place;
    }

    public String getBody() {
        return mBody;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getEventEndTime() {
        return mEventEndTime;
    }

    public String getEventStartTime() {
        return mEventStartTime;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getPlace() {
        return mPlace;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    // Valid when at least one field holds non-blank text.
    public boolean isValid() {
        // The array must list every content field; a field left out here would be ignored by the
        // validity test.
        final String[] fields = {mIndex, mCategoryName, mTitle, mBody, mStartTime, mEndTime,
                mEventStartTime, mEventEndTime, mThumbnail, mDetailUrl, mPlace};
        // Counts the fields that are null or blank, rather than the filled ones.
        int count = 0;
        for (final String field : fields) {
            // The null check runs first, so trim is never called on null; trim removes only
            // characters up to U+0020, so a field holding just a full-width space U+3000 counts as
            // filled.
            if (field == null || field.trim().length() == 0) {
                count++;
            }
        }

        // With eleven fields, all empty gives count 11 and false; only mTitle set to "News" gives
        // count 10 and true.
        return count < fields.length;
    }

    /**
     * The text shows field values only and leaves out both the cached flag and the isValid result.
     */
    @Override
    public String toString() {
        return "EmtgNewsResponse(" + "mIndex=" + getIndex() + ", mCategoryName=" + getCategoryName() +
                ", mTitle=" + getTitle() + ", mBody=" + getBody() + ", mStartTime=" + getStartTime() +
                ", mEndTime=" + getEndTime() + ", mEventStartTime=" + getEventStartTime() +
                ", mEventEndTime=" + getEventEndTime() + ", mThumbnail=" + getThumbnail() +
                ", mDetailUrl=" + getDetailUrl() + ", mPlace=" + getPlace() + ")";
    }
}
