package jp.soltara.tixpluslib.helper

/**
 * Soltara ヘルパー インターフェース
 */
class SoltaraHelperInterface {

    /**
     * Plugin 結果を返すためのインターフェース
     */
    interface PluginInterface {

        /**
         * Plugin結果
         *
         * @param result 結果
         */
        fun onPluginResult(result: String)
    }

    /**
     * Callback that hands the obtained phone number back to the caller.
     */
    interface OnGetPhoneNumber {
        /**
         * 電話番号を返すためのインターフェース。
         *
         * @param phoneNumber 電話番号
         */
        fun getPhoneNumber(phoneNumber: String)
    }

    /**
     * Callback that reports when a page has finished loading.
     */
    interface OnLoadInterface {
        /**
         * ページ読み込み完了を返すためのインターフェース。
         */
        fun pageLoaded()
    }
}
