/*
 * Maps one movie content item from JSON into ten strings, among them a poster nickname, a question
 * text, and player and detail URLs. Moshi binds each key to a private field and the getters return
 * the values unchanged; the cached flag is inherited from EmtgBaseResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/*
 Response Field
id            コンテンツＩＤ        String
category_name カテゴリ名            String
logged_in     ログイン              String
title         タイトル              String
start_time    開始日付              String
nickname      投稿者ニックネーム    String
question      質問                  String
thumbnail     サムネイル画像ＵＲＬ  String
player_url    プレーヤーＵＲＬ      String
detail_url    詳細情報ＵＲＬ        String
 */
public class EmtgMovieResponse extends EmtgBaseResponse {
    /**
     * The content id keeps its string form and is exposed as getIndex.
     */
    @Json(name = "id")
    private String mIndex;

    @Json(name = "category_name")
    private String mCategoryName;

    /**
     * Holds logged_in as a raw string; no login state is derived from it here.
     */
    @Json(name = "logged_in")
    private String mLoggedIn;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "start_time")
    private String mStartTime;

    @Json(name = "nickname")
    private String mNickname;

    /**
     * The question text from "question" is stored as is, and it stays null when the key is
     * missing.
     */
    @Json(name = "question")
    private String mQuestion;

    /**
     * The three URL values, thumbnail, player_url and detail_url, are kept as plain strings with
     * no URL parsing or validation.
     */
    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "player_url")
    private String mPlayerUrl;

    @Json(name = "detail_url")
    private String mDetailUrl;

    public EmtgMovieResponse() {
        super();
    }

    /**
     * Assigns each argument to its field; the parameter logined fills mLoggedIn, and none of the
     * values is checked or trimmed.
     */
    public EmtgMovieResponse(final String index,
                             final String categoryName,
                             final String logined,
                             final String title,
                             final String startTime,
                             final String nickname,
                             final String question,
                             final String thumbnail,
                             final String playerUrl,
                             final String detailUrl) {
        mIndex = index;
        mCategoryName = categoryName;
        mLoggedIn = logined;
        mTitle = title;
        mStartTime = startTime;
        mNickname = nickname;
        mQuestion = question;
        mThumbnail = thumbnail;
        mPlayerUrl = playerUrl;
        mDetailUrl = detailUrl;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getLoggedIn() {
        return mLoggedIn;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getPlayerUrl() {
        return mPlayerUrl;
    }

    public String getQuestion() {
        return mQuestion;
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
     * Prints all ten fields through their getters in declaration order; the cached flag is not
     * included.
     */
    @Override
    public String toString() {
        return "EmtgMovieResponse(" + "mIndex=" + getIndex() + ", mCategoryName=" + getCategoryName() +
                ", mLoggedIn=" + getLoggedIn() + ", mTitle=" + getTitle() + ", mStartTime=" + getStartTime() +
                ", mNickname=" + getNickname() + ", mQuestion=" + getQuestion() + ", mThumbnail=" + getThumbnail() +
                ", mPlayerUrl=" + getPlayerUrl() + ", mDetailUrl=" + getDetailUrl() + ")";
    }
}
