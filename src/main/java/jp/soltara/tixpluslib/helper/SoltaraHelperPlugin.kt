/*
 * Holds shared constant strings: keep-logged-in encryption inputs, keys named for stored colour
 * and login values, logout dialog extras, and app identifiers. Other code reads some of these same
 * strings as literals instead of through the constants. Any change to a value must therefore be
 * matched at every reader.
 */
package jp.soltara.tixpluslib.helper

class SoltaraHelperPlugin {

    companion object {
        /**
         * Keep Logged In encryption password
         */
        const val KEEP_LOGGED_IN_PASS: String = "YOUR_KEEP_LOGGED_IN_PASS_32_CHAR"

        /**
         * Keep Logged In encryption salt
         */
        const val KEEP_LOGGED_IN_SALT: String = "YOUR_KEEP_LOGGED_IN_SALT_32_CHAR"

        /**
         * Keep Logged In encryption initialization vector
         */
        const val KEEP_LOGGED_IN_IV: String = "YOUR_IV_16_BYTES"

        /**
         * Each of these keys has a distinct value. Reusing one string for two entries would make
         * those entries indistinguishable.
         */
        const val STAMP_BACKGROUND = "stamp_background"
        const val STAMP_HEADER_TEXT = "stamp_header_text"
        const val MAIN_BUTTON_BACKGROUND = "main_button_background"
        const val MAIN_BUTTON_TEXT = "main_button_text"
        const val RECEIVE_BUTTON_BACKGROUND = "receive_button_background"
        const val RECEIVE_BUTTON_TEXT = "receive_button_text"
        const val BODY_COLOR = "body_color"
        const val TAB_TEXT = "tab_text"
        const val TAB_BACKGROUND = "tab_background"
        const val COLOR_UPDATE_AT = "color_updated_at"
        const val COLOR_CHECKED_DATE = "color_checked_date"

        /**
         * EmtgPreferences
         */
        const val EMTG_PREFERENCES: String = "EmtgPreferences"

        /**
         * ReplaceTicketBaseFragment reads this key as a String and treats only the exact text
         * "true" as finished. Its default when absent is "false".
         */
        const val CALLBACK_KEY_SMS_FINISH: String = "smsFinish"

        /**
         * KEY言語コード
         */
        const val EMTG_KEY_LANG_CODE: String = "emtg_key_lang_code"

        /**
         * KEYターミナル
         */
        const val EMTG_KEY_TERMINAL: String = "emtg_key_terminal"

        /**
         * ReplaceTicketBaseFragment reads this key as a literal and compares it for equality with
         * the project code it is given.
         */
        const val EMTG_PROJECT_CODE: String = "emtg_project_code"

        /**
         * KEYユーザーID
         */
        const val EMTG_KEY_USER_ID: String = "emtg_key_user_id"

        const val EMTG_OEM_USER_ID: String = "emtg_oem_user_id"

        /**
         * KEYログインセッション
         */
        const val EMTG_LOGIN_SESSION_ID: String = "emtg_login_session_id"

        /**
         * KEYチケットリスト表示
         */
        const val IS_SHOW_TICKET_LIST: String = "showTicketList"

        /**
         * KEYメニューキャッシュ
         */
        const val EMTG_KEY_MENU_CACHE: String = "emtg_key_menu_cache"

        const val EMTG_UUID = "emtg_uuid"

        const val EMTG_TGUARD_ID = "emtg_tguard_id"

        const val EMTG_DEVICE_TOKEN: String = "emtg_device_token"

        /**
         * スタンプのログ
         */
        const val EMTG_STAMP_LOGS="emtg_stamp_logs"
        /**
         * Keys are case-sensitive, so this mixed-case value must be written exactly as shown.
         */
        const val EMTG_KEY_APP_VERSION = "emtg_KEY_APP_VERSION"

        /**
         * SDKホスト
         */
        const val EMTG_KEY_SDK_HOST: String = "emtg_KEY_SDK_HOST"

        /**
         * User-Agentオーバーライド
         */
        const val EMTG_OVERRIDE_USER_AGENT: String = "OverrideUserAgent"

        const val LOGOUT_DIALOG_TRANSFER_URL: String = "transfer_url"

        /**
         * Used alongside LOGOUT_DIALOG_TRANSFER_URL as a key for the logout dialog.
         */
        const val LOGOUT_DIALOG_ERROR_CODE: String = "err_code"

        /**
         * 入場可能期間のKEY
         */
        const val KEY_CHECK_ENTTIME: String = "KEY_check_enttime"

        /**
         * 顔写真Base64のKEY
         */
        const val EMTG_KEY_FACE_PIC_BASE64: String = "emtg_key_face_pic_base64"

        /**
         * 顔写真API更新日時のKEY
         */
        const val EMTG_KEY_FACE_PIC_API_LAST_UPDATE_MILLI: String =
            "emtg_key_face_pic_api_last_update_milli"

        /**
         * 顔写真更新日時のKEY
         */
        const val EMTG_KEY_FACE_PIC_LAST_UPDATE_MILLI: String =
            "emtg_key_face_pic_last_update_milli"

        /**
         * 顔写真ステータスKEY
         */
        const val EMTG_KEY_FACE_PIC_MESSAGE: String = "emtg_key_face_pic_message"

        /**
         * 顔登録開始状態のKEY
         */
        const val EMTG_KEY_FACE_REGISTRATION_STARTED: String = "emtg_key_face_registration_started"

        /**
         * Unlike the snake_case keys above, this key and the next use upper case with a hyphen.
         * They must be matched character for character.
         */
        const val EMTG_APP_AID: String = "APP-AID"

        const val EMTG_APP_UID: String = "APP-UID"
    }
}
