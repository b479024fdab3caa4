/*
 * Maps one member-area content item from JSON with the same keys as the top-page item plus
 * streaming_flg: fourteen string keys and the images array are bound by Moshi to private fields,
 * and each array element is decoded into this file's own Images class, distinct from
 * EmtgFCTopResponse.Images though shaped alike. Values stay raw strings and the getters return
 * them as stored.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

/*
 Response Field
id               コンテンツＩＤ        String
contents_type_id コンテンツ種別ＩＤ    String
icon_kind_id     アイコン種別ＩＤ      String
logged_in        ログイン              String
category_name    カテゴリ名            String
title            タイトル              String
place            場所                  String
start_time       開始日付              String
event_start_time イベント開始日付      String
event_end_time   イベント終了日付      String
thumbnail        サムネイル画像ＵＲＬ  String
player_url       プレーヤーＵＲＬ      String
detail_url       詳細情報ＵＲＬ        String
images           画像の配列            Array
images.image     画像ＵＲＬ            String
images.title     画像タイトル          String
streaming_flg    配信フラグ            String
 */
public class EmtgMemberResponse extends EmtgBaseResponse {
    /**
     * Stored as mIndex and read with getIndex, keeping the server's string form of the content id.
     */
    @Json(name = "id")
    private String mIndex;

    @Json(name = "contents_type_id")
    private String mContentTypeId;

    @Json(name = "icon_kind_id")
    private String mIconKindId;

    @Json(name = "logged_in")
    private String mLoggedIn;

    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "place")
    private String mPlace;

    @Json(name = "start_time")
    private String mStartTime;

    /**
     * The event start and end times are separate from start_time, and all three stay unparsed
     * strings.
     */
    @Json(name = "event_start_time")
    private String mEventStartTime;

    @Json(name = "event_end_time")
    private String mEventEndTime;

    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "player_url")
    private String mPlayerUrl;

    @Json(name = "detail_url")
    private String mDetailUrl;

    /**
     * Null when the key is missing or null in the JSON; otherwise Moshi builds the list from the
     * array in element order.
     */
    @Json(name = "images")
    private List<Images> mImages;

    /**
     * The streaming flag arrives as a string from "streaming_flg"; this class does not convert it
     * to a boolean, so any test of its value is left to callers.
     */
    @Json(name = "streaming_flg")
    private String mStreamingFlg;

    public EmtgMemberResponse() {
        super();
    }

    /**
     * Assigns the fifteen arguments to fields in the order of the response table; images is kept
     * by reference, and streamingFlg, the last parameter, fills mStreamingFlg.
     */
    public EmtgMemberResponse(final String index,  final String contentTypeId, final String iconKindId,
                              final String loggedIn, final String categoryName, final String title,
                              final String place, final String startTime, final String eventStartTime,
                              final String eventEndTime, final String thumbnail, final String playerUrl,
                              final String detailUrl,final List<Images> images, final String streamingFlg) {
        mIndex = index;
        mContentTypeId = contentTypeId;
        mIconKindId = iconKindId;
        mLoggedIn = loggedIn;
        mCategoryName = categoryName;
        mTitle = title;
        mPlace = place;
        mStartTime = startTime;
        mEventStartTime = eventStartTime;
        mEventEndTime = eventEndTime;
        mThumbnail = thumbnail;
        mPlayerUrl = playerUrl;
        mDetailUrl = detailUrl;
        mImages = images;
        mStreamingFlg = streamingFlg;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getContentTypeId() {
        return mContentTypeId;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getEventEndTime() {
        return mEventEndTime;
    }

    public String getEventStartTime() {
        return mEventStartTime;
    }

    public String getIconKindId() {
        return mIconKindId;
    }

    /**
     * Hands out the stored list itself, not a copy, so edits by a caller change this response.
     */
    public List<Images> getImages() {
        return mImages;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getLoggedIn() {
        return mLoggedIn;
    }

    public String getPlace() {
        return mPlace;
    }

    public String getPlayerUrl() {
        return mPlayerUrl;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getStreamingFlg() {
        return mStreamingFlg;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Lists every field except the inherited cached flag; the images part expands through each
     * element's toString, and the streaming flag is appended last.
     */
    @Override
    public String toString() {
        return "EmtgMemberResponse(" + "mIndex=" + getIndex() + ", mContentTypeId=" + getContentTypeId() +
                ", mIconKindId=" + getIconKindId() + ", mLoggedIn=" + getLoggedIn() +
                ", mCategoryName=" + getCategoryName() + ", mTitle=" + getTitle() +
                ", mPlace=" + getPlace() + ", mStartTime=" + getStartTime() +
                ", mEventStartTime=" + getEventStartTime() + ", mEventEndTime=" + getEventEndTime() +
                ", mThumbnail=" + getThumbnail() + ", mPlayerUrl=" + getPlayerUrl() +
                ", mDetailUrl=" + getDetailUrl() + ", mImages=" + getImages() +
                ", mStreamingFlg=" + getStreamingFlg() + ")";
    }

    /**
     * One image entry with its URL from "image" and caption from "title"; being static lets Moshi
     * instantiate it without an enclosing EmtgMemberResponse.
     */
    public static class Images {
        @Json(name = "image")
        private String mImage;

        @Json(name = "title")
        private String mTitle;

        /**
         * The explicit super() only calls Object's constructor and changes nothing.
         */
        public Images() {
            super();
        }

        /**
         * Keeps both arguments as given, with no null check.
         */
        public Images(final String image, final String title) {
            mImage = image;
            mTitle = title;
        }

        public String getImage() {
            return mImage;
        }

        public String getTitle() {
            return mTitle;
        }

        @Override
        public String toString() {
            return "EmtgMemberResponse.Images(" + "mImage=" + getImage() + ", mTitle=" + getTitle() +
                    ")";
        }
    }
}
