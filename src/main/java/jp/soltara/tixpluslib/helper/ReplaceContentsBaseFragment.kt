/*
 * Inflates a container layout and places a LoginWebViewFragment in it, passing on this fragment's
 * url argument.
 */
package jp.soltara.tixpluslib.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

class ReplaceContentsBaseFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_contents_replace_base, container, false)

        val fragment: Fragment = LoginWebViewFragment()
        val bundle = Bundle()
        // A missing url argument becomes the string "null", because toString on a null String?
        // returns that text.
        bundle.putString("url", arguments?.getString("url").toString())
        fragment.arguments = bundle

        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.contents_replace_base_fragment, fragment, null)
        // Allows the commit even after state is saved, at the cost that the replacement may be
        // lost when state is restored.
        ft.commitAllowingStateLoss()
        return rootView
    }

}
