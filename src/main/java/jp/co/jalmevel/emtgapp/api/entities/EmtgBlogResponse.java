/*
 * Maps one blog entry from JSON into six strings, the content id, title, start time, thumbnail
 * URL, detail URL and nickname, which the getters hand back unchanged; the cached flag comes from
 * EmtgBaseResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/*
 Response Field
id         コンテンツID     String
title      タイトル         String
start_time 開始日付         String
thumbnail  サムネイル画像ＵＲＬ String
detail_url 詳細ＵＲＬ       String
nickname   ニックネーム     String
 */
public class EmtgBlogResponse extends EmtgBaseResponse {
    /**
     * The JSON "id" is stored as mIndex and read with getIndex; it stays a string, so no numeric
     * parsing happens here.
     */
    @Json(name = "id")
    private String mIndex;

    @Json(name = "title")
    private String mTitle;

    /**
     * The start time stays the raw string from the server; this class does no date parsing or
     * format check.
     */
    @Json(name = "start_time")
    private String mStartTime;

    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "detail_url")
    private String mDetailUrl;

    @Json(name = "nickname")
    private String mNickname;

    public EmtgBlogResponse() {
        super();
    }

    /**
     * Sets all six fields straight from the arguments with no null or format checks; the inherited
     * cached flag stays false.
     */
    public EmtgBlogResponse(final String index,
                            final String title,
                            final String startTime,
                            final String thumbnail,
                            final String detailUrl,
                            final String nickname) {
        mIndex = index;
        mTitle = title;
        mStartTime = startTime;
        mThumbnail = thumbnail;
        mDetailUrl = detailUrl;
        mNickname = nickname;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getNickname() {
        return mNickname;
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

    /**
     * The cached flag is not part of this text, since this override does not call the superclass
     * toString.
     */
    @Override
    public String toString() {
        return "EmtgBlogResponse(" + "mIndex=" + getIndex() + ", mTitle=" + getTitle() +
                ", mStartTime=" + getStartTime() + ", mThumbnail=" + getThumbnail() +
                ", mDetailUrl=" + getDetailUrl() + ", mNickname=" + getNickname() + ")";
    }
}
