/*
 * Chooses what the ticket tab shows. With a complete stored login, it opens a login web view when
 * the URL carries a url query, and the ticket list otherwise. Without a complete login, it always
 * opens the login web view. onCreateView reads the url and the pending intent from the arguments
 * before replaceTicketSDK builds the child fragment, which receives both.
 */
package jp.soltara.tixpluslib.helper

import android.app.PendingIntent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

class ReplaceTicketBaseFragment : BaseFragment() {

    private var mPendingIntent: PendingIntent? = null
    var url: String = ""

    /**
     * Returns true only when all of these hold: the stored language and project codes equal the
     * given ones, the user and session IDs are non-empty, and smsFinish and showTicketList are
     * both the string "true". If preferences is null, every read is null, so the empty-ID checks
     * make the result false.
     */
    private fun checkLoginInformation(langCode: String?, emtgProjectCode: String?): Boolean {
        // 保存されたパラメータを取得
        val lang_code = preferences?.getString("emtg_key_lang_code", "")
        val emtg_project_code = preferences?.getString("emtg_project_code", "")
        val user_id = preferences?.getString("emtg_key_user_id", "")
        val session_id = preferences?.getString("emtg_login_session_id", "")
        val isSmsFinish = preferences?.getString("smsFinish", "false")
        val isListShown = preferences?.getString("showTicketList", "false")

        // 言語コードが一致し、ユーザーIDや他のチェックも確認
        return (langCode == lang_code && emtgProjectCode == emtg_project_code && !user_id.isNullOrEmpty() && !session_id.isNullOrEmpty() && isSmsFinish == "true") && isListShown == "true"
    }

    private fun replaceTicketSDK() {
        val langCode: String? = preferences?.getString("emtg_key_lang_code", "")
        val projectCode: String? = preferences?.getString("emtg_project_code", "")
        var fragment: Fragment
        val bundle = Bundle()
        val ft = childFragmentManager.beginTransaction()

        // The codes passed in are read from the same keys, so the first two comparisons match
        // whenever preferences exist. The IDs and flags then decide the outcome.
        if (checkLoginInformation(langCode, projectCode)) {
            if (url.contains("?url=")) {
                fragment = LoginWebViewFragment()
                bundle.putString("url", url)
                bundle.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)
            } else {
                fragment = TicketListParentFragment()
                bundle.putString("scheme", url)
                bundle.putBoolean("ticketTab", true)
                bundle.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)
            }
            fragment.arguments = bundle
            ft.replace(R.id.ticket_replace_base_fragment, fragment, null)
            ft.commit()
        } else {

            fragment = LoginWebViewFragment()
            bundle.putString("url", url)
            bundle.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)

            fragment.arguments = bundle
            ft.replace(R.id.ticket_replace_base_fragment, fragment, null)
            ft.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_ticket_replace_base, container, false)
        // A missing argument yields the string "null". That text contains no ?url=, so a logged-in
        // user is sent to the list.
        url = arguments?.getString("url").toString()
        // Read before replaceTicketSDK runs, because every branch there puts this value into the
        // child's bundle.
        mPendingIntent = arguments?.getPendingIntent(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT))
        replaceTicketSDK()
        return rootView
    }
}
