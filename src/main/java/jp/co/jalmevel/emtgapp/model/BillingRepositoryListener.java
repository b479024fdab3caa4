package jp.co.jalmevel.emtgapp.model;

/**
 * BillingRepositoryの処理結果を返すリスナー。
 */
public interface BillingRepositoryListener {

    /**
     * 会員登録成功リスナー。
     *
     * @param pUrl 入会フォームURL
     */
    void onPurchaseSuccess(final String pUrl);

    /**
     * 会員登録失敗リスナー。
     *
     * @param resId 表示するテキストのリソースID
     */
    void onPurchaseFailed(final int resId);

    /**
     * 復元成功リスナー。
     *
     * @param pUrl 入会フォームURL
     */
    void onRestoreSuccess(final String pUrl);

    /**
     * 復元失敗リスナー。
     *
     * @param resId 表示するテキストのリソースID
     */
    void onRestoreFailed(final int resId);

    /**
     * 会員登録失敗リスナー。
     *
     * @param errmsg エラーメッセージ
     */
    void onPurchaseFailed(final String errmsg);

    /**
     * 復元失敗リスナー。
     *
     * @param errmsg エラーメッセージ
     */
    void onRestoreFailed(final String errmsg);
}
