/*
 * Maps one menu button definition from JSON: its label, image URL, target URL and seven flag or
 * order values, all held as strings exactly as sent. Moshi binds the ten keys to private fields,
 * and the getters return them unchanged, leaving any flag test or ordering to callers.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/*
 Response Field
name            ボタン名                      String
thumbnail       ボタン画像ＵＲＬ              String
new_flg         新着フラグ                    String
is_members_only 会員限定フラグ                String
home_flg        ホームに表示するか            String
home_order      ホームのmenu順                String
menu_flg        メニューに表示するか          String
menu_order      メニューのmenu順              String
thumbnail_flg   ボタンにサムネイル画像を表示するか String
url             ボタンがクリックされた時のＵＲＬ String
 */
public class EmtgMenuResponse extends EmtgBaseResponse {
    @Json(name = "name")
    private String mName;

    @Json(name = "thumbnail")
    private String mThumbnail;

    /**
     * The JSON keys end in "_flg" while the fields and getters spell Flag; for example, new_flg is
     * read with getNewFlag.
     */
    @Json(name = "new_flg")
    private String mNewFlag;

    /**
     * The getter keeps the "Is" prefix as getIsMembersOnly even though it returns a String, not a
     * boolean.
     */
    @Json(name = "is_members_only")
    private String mIsMembersOnly;

    @Json(name = "home_flg")
    private String mHomeFlag;

    /**
     * The order values are strings, so comparing them as text puts "10" before "2"; a numeric
     * order needs them parsed first.
     */
    @Json(name = "home_order")
    private String mHomeOrder;

    @Json(name = "menu_flg")
    private String mMenuFlag;

    @Json(name = "menu_order")
    private String mMenuOrder;

    @Json(name = "thumbnail_flg")
    private String mThumbnailFlag;

    @Json(name = "url")
    private String mUrl;

    public EmtgMenuResponse() {
        super();
    }

    /**
     * Stores the ten arguments in the order of the response table; each *Flg parameter fills the
     * matching *Flag field, and no value is checked.
     */
    public EmtgMenuResponse(final String name,
                            final String thumbnail,
                            final String newFlg,
                            final String isMembersOnly,
                            final String homeFlg,
                            final String homeOrder,
                            final String menuFlg,
                            final String menuOrder,
                            final String thumbnailFlg,
                            final String url) {
        mName = name;
        mThumbnail = thumbnail;
        mNewFlag = newFlg;
        mIsMembersOnly = isMembersOnly;
        mHomeFlag = homeFlg;
        mHomeOrder = homeOrder;
        mMenuFlag = menuFlg;
        mMenuOrder = menuOrder;
        mThumbnailFlag = thumbnailFlg;
        mUrl = url;
    }

    public String getHomeFlag() {
        return mHomeFlag;
    }

    public String getHomeOrder() {
        return mHomeOrder;
    }

    public String getIsMembersOnly() {
        return mIsMembersOnly;
    }

    public String getMenuFlag() {
        return mMenuFlag;
    }

    public String getMenuOrder() {
        return mMenuOrder;
    }

    public String getName() {
        return mName;
    }

    public String getNewFlag() {
        return mNewFlag;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getThumbnailFlag() {
        return mThumbnailFlag;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The inherited cached flag is left out of this text.
     */
    @Override
    public String toString() {
        return "EmtgMenuResponse(" + "mName=" + getName() + ", mThumbnail=" + getThumbnail() +
                ", mNewFlag=" + getNewFlag() + ", mIsMembersOnly=" + getIsMembersOnly() +
                ", mHomeFlag=" + getHomeFlag() + ", mHomeOrder=" + getHomeOrder() +
                ", mMenuFlag=" + getMenuFlag() + ", mMenuOrder=" + getMenuOrder() +
                ", mThumbnailFlag=" + getThumbnailFlag() + ", mUrl=" + getUrl() + ")";
    }
}
