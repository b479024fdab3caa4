/*
 * Places a MyPageWebViewFragment in its container and passes it the url argument. If the URL lacks
 * a th query parameter, one is added holding an encoded current timestamp.
 */
package jp.soltara.tixpluslib.helper

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.soltara.tixpluslib.AesCbcEncoder
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment

class ReplaceMypageBaseFragment : BaseFragment() {

    /**
     * Created along with this fragment and kept in a public property, so the same instance is
     * reused whenever the view is re-created.
     */
    var fragment: MyPageWebViewFragment = MyPageWebViewFragment();

    fun addQueryParamIfMissingAndroid(url: String, key: String, value: String): String {
        val uri = Uri.parse(url)
        return if (uri.getQueryParameter(key) != null) {
            url
        } else {
            uri.buildUpon()
                .appendQueryParameter(key, value)
                .build()
                .toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_mypage_replace_base, container, false)
        val bundle = Bundle()
        bundle.putString(
            "url",
            addQueryParamIfMissingAndroid(
                arguments?.getString("url").toString(),
                "th",
                AesCbcEncoder.encodeMessage(AesCbcEncoder.unixTimestamp())
            )
        )
        fragment.arguments = bundle
        val ft = childFragmentManager.beginTransaction()
        // The tag mypage lets other code find this child with findFragmentByTag.
        ft.replace(R.id.mypage_replace_base_fragment, fragment, "mypage")
        ft.commit()
        return rootView
    }

}
