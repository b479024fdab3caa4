/*
 * Hosts a two-page ticket list: a ViewPager2 of TicketListFragment pages linked to a TabLayout,
 * with a header, a reload button, a ticket-receive button, pull-to-refresh and a collection-list
 * button. Reload requests from web bottom sheets and fragment results go through
 * refreshTicketList. That method turns the shared swipe spinner on, records whether a first load
 * is wanted, and selects tab 0. The tab listener's tabReload then finds the page and loads it.
 * Because the spinner and forceFirstLoad live in the companion, every instance shares them.
 * mSwipeRefresh must be assigned in onViewCreated before any refresh or scroll callback touches
 * it.
 */
package jp.soltara.tixpluslib.ticket.list

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.web.ReceiveTicketWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

class TicketListParentFragment : BaseFragment() {

    companion object {
        /**
         * Reset to 0 when the return-to-ticket-list fragment result arrives; as a companion field
         * it is shared by every instance.
         */
        var backgroundFlg = 0

        /**
         * Assigned only in onViewCreated; any read before that throws for an uninitialized
         * lateinit. Its isRefreshing state is the signal tabReload waits for.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mSwipeRefresh: SwipeRefreshLayout

        /**
         * Set by refreshTicketList(isForce) and read and cleared in tabReload, where true chooses
         * firstLoadList over reloadList.
         */
        var forceFirstLoad = false
    }

    private lateinit var mReceive: TextViewWrap
    /**
     * Read from this fragment's arguments in onViewCreated and forwarded unchanged to the receive
     * bottom sheet; stays null when no arguments were given.
     */
    private var mPendingIntent: PendingIntent? = null
    private lateinit var mViewPager: ViewPager2
    /**
     * Nullable so that refreshTicketList can skip the tab switch when no view has been created
     * yet.
     */
    private var mTabLayout: TabLayout? = null
    private lateinit var mReloadButton: ImageButton
    /**
     * Holds whether the fragment was visible at the moment it was paused.
     */
    private var isSuspending = false

    private lateinit var ticketTabCollectionAdapter: TicketTabCollectionAdapter

    /**
     * ViewPagerのChildFragmentを取得
     * @param index   Int
     * @return TicketListFragment?
     */
    private fun getChildFragment(index: Int): TicketListFragment? {
        // FragmentStateAdapter adds its pages to this fragment's childFragmentManager, so the
        // pages are matched by their own getPosition(). A page the pager has not created yet is
        // not found, and the method returns null.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is TicketListFragment) {
                // アダプターと同じポジションのフラグメントを選択
                if (fragment.getPosition() == index) return fragment
            }
        }
        return null
    }

    /**
     * コレクションリストボタンを押下したときの挙動
     */
    private fun onNewCollectionListButtonClick() {
        // Without a connection the button does nothing and no sheet is shown.
        if (!isOnline()) {
            // オフライン時は処理中断
            return
        }
        // プロジェクトコード
        val pref = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // With no stored project code the default "" is used, and the URL then ends directly after
        // the collection path.
        val projectCode = pref?.getString("emtg_project_code", "").toString()

        val host = EnvConfig.withBasicAuth(
            pref?.getString("emtg_KEY_SDK_HOST", "").toString()
        )
        val urlMemocolle = util.getLocaleString(R.string.memocolle_url)
        val urlQuery1 = util.getLocaleString(R.string.memocolle_query1)
        // The pieces are plain concatenation in this order: host (with basic auth applied),
        // collection path, project code, then the first query string.
        val url = "$host$urlMemocolle$projectCode$urlQuery1"

        // BottomSheet生成
        val webViewBottomSheet = WebViewBottomSheet()
        val arguments = webViewBottomSheet.getDefaultArguments(url, util.getLocaleString(R.string.modal_memocolle))
        webViewBottomSheet.arguments = arguments
        // The sheet goes into the parent's manager, so tabReload's forced path can later find and
        // dismiss it.
        webViewBottomSheet.show(parentFragmentManager)
    }

    /**
     * チケット受け取りボタンを押下したときのイベント
     */
    private fun onReceiveTicketButtonClick() {
        val pref = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val projectCode = pref.getString("emtg_project_code", "")
        val host = EnvConfig.withBasicAuth(
            pref.getString("emtg_KEY_SDK_HOST", "").toString()
        )
        val receivePath = util.getLocaleString(R.string.receive_number_url)

        // Any missing preference falls back to "", giving an empty parameter such as "user_id=".
        val userId = pref.getString("emtg_key_user_id", "")
        val uuid = pref.getString("emtg_login_session_id", "")
        val langCode = pref.getString("emtg_key_lang_code", "")
        val url =
            "$host$receivePath$projectCode" +
                    "?user_id=$userId" +
                    "&uuid=$uuid" +
                    "&lang_code=$langCode"

        val bottomSheet = ReceiveTicketWebViewBottomSheet()
        // デフォルト引数の取得
        val arguments = bottomSheet.getDefaultArguments(
            url, util.getLocaleString(R.string.modal_receive)
        )
        // PendingIntentの追加
        arguments.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)
        bottomSheet.arguments = arguments

        bottomSheet.show(parentFragmentManager)
        // Every result the sheet reports is routed to startForResultWithRefresh.
        bottomSheet.setResultListener(startForResultWithRefresh)
    }
    /**
     * Acts only on RESULT_OK. It refreshes when receiveTicketByNumber, force_receive or
     * name_kana_update is true, or when the request-list-load string is non-empty. Example: result
     * OK with force_receive true triggers refreshTicketList(); a cancelled result does nothing.
     * Both branches refresh without forcing a first load.
     */
    val startForResultWithRefresh : (String, Bundle) -> Unit = { _, bundle ->
        if (bundle.getInt("result") == Activity.RESULT_OK) {
            val receiveTicketByNumber = bundle.getBoolean(
                "receiveTicketByNumber",
                false
            )
            if (receiveTicketByNumber
                || bundle.getBoolean("force_receive", false)
                || bundle.getBoolean("name_kana_update", false)
            ) {
                refreshTicketList()
            } else if (!TextUtils.isEmpty(
                    bundle.getString(
                        util.getLocaleString(
                            R.string.callback_result_request_list_load
                        )
                    )
                )
            ) {
                refreshTicketList()
            }
        }
    }
    /**
     * Does not load directly: switching on the spinner and then selecting tab 0 makes the tab
     * listener call tabReload. If tab 0 is already selected, the reselect path runs instead, and
     * it reloads only when that position equals FUTURE's type. forceFirstLoad is set even when
     * there is no tab layout yet.
     */
    private fun refreshTicketList(isForce: Boolean = false) {
        forceFirstLoad = isForce
        //リストを再読み込みするための処理
        val tabLayout = mTabLayout
        if (tabLayout != null) {
            mSwipeRefresh.isRefreshing = true
            //見た目のタブ上は強制的に移す
            val tab = tabLayout.getTabAt(0)
            tabLayout.selectTab(tab, true)
        }
    }

    /**
     * Reloads the visible page. When another page is showing, it also asks the FUTURE page, if
     * already created, to run its photo check; a null FUTURE type is treated as position 0.
     */
    private fun reloadList() {
        val childFragment = getChildFragment(mViewPager.currentItem)
        childFragment?.reloadList()

        if (mViewPager.currentItem != TicketListViewModel.LoadType.FUTURE.type) {
            val futureChildFragment: TicketListFragment? =
                getChildFragment(TicketListViewModel.LoadType.FUTURE.type ?: 0)
            futureChildFragment?.triggerPhotoGetCheck()
        }
    }

    /**
     * The tab_text preference color is applied to the receive text, its start compound drawable
     * and the reload icon. mutate() keeps the tint from changing other drawables loaded from the
     * same resource.
     */
    private fun setReceiveTicketButtonColor() {
        val color = util.setProjectButtonBackgroundColor(preferences?.getString(
            "tab_text",
            DefaultProjectColor.TEXT.code
        ))
        mReceive.setTextColor(color)
        val drawable = mReceive.compoundDrawablesRelative[0]
        if (drawable != null) {
            drawable.mutate().setTint(color)
        }
        mReloadButton.setColorFilter(color)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the returned view is the inflated layout, not attached here
        // because the fragment manager attaches it.
        super.onCreateView(inflater, container, savedInstanceState)
        //レイアウトを作成
        val view = inflater.inflate(
            R.layout.fragment_parent_ticket_list,
            container,
            false
        )
        updateLayout(view!!)
        return view
    }

    /**
     * 一時停止時に表示状態を記録
     */
    override fun onPause() {
        super.onPause()
        // Captured before the fragment stops being visible.
        isSuspending = isVisible
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //セッション用フラグを初期化
        TicketListFragment.resetInitialPhotoGetDialogSession()

        //選択フラグ
        val isSelected = arguments?.getBoolean("ticketTab")
        //通知URL
        val scheme = arguments?.getString("scheme").toString()
        //PendingIntent
        mPendingIntent = if (arguments != null) arguments!!.getPendingIntent(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT)) else null
        //アダプターを生成し、ViewPagerへ設定
        ticketTabCollectionAdapter = TicketTabCollectionAdapter(this, isSelected, scheme)
        // The adapter needs this fragment, the ticketTab flag and the scheme string from the
        // arguments; a missing scheme becomes the string "null" through toString().
        mViewPager = view.findViewById(R.id.view_pager)
        mViewPager.adapter = ticketTabCollectionAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(@ViewPager2.ScrollState state: Int) {
                super.onPageScrollStateChanged(state)
                // Pull-to-refresh is disabled while the pager is dragging or settling, so a
                // sideways swipe cannot start a refresh; it is enabled again at idle.
                mSwipeRefresh.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE;
            }
        })
        //TabLayoutとViewPagerを関連付け
        mTabLayout = view.findViewById(R.id.tab_layout)

        // attach() creates one tab per adapter item and titles it from the adapter's resource ids.
        // mTabLayout!! requires the layout to contain tab_layout.
        TabLayoutMediator(
            mTabLayout!!, mViewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            //タブの文言をセット
            tab.text = util.getLocaleString(ticketTabCollectionAdapter.getItemTitleId(position))
        }.attach()

        //ヘッダーフッター
        val navigationMainLayout = view.findViewById<ConstraintLayout>(R.id.navigation_main_layout)
        val backgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_LIST)
        // The navigation color is derived from the project background color for the ticket-list
        // scene.
        val primaryColor = util.setNavigationColor(backgroundColor, FragmentUtil.Scene.TICKET_LIST)
        val navigationTextColor = util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST)
        navigationMainLayout?.setBackgroundColor(primaryColor)

        //タイトル
        val headerTitle = view.findViewById<TextViewWrap>(R.id.header_title)
        headerTitle.text = util.getLocaleString(R.string.ticket_list_title)
        headerTitle.setTextColor(navigationTextColor)


        // 再読込ボタンセットセット
        mReloadButton = view.findViewById(R.id.reload_button)
        mReloadButton.visibility = View.VISIBLE
        util.expandTouchArea(mReloadButton, 16)
        mReloadButton.setOnClickListener {
            // Reloads only the current page, plus the FUTURE photo check; it does not switch tabs.
            reloadList()
        }
        //受け取りボタン
        mReceive = view.findViewById(R.id.ticket_receive)
        mReceive.visibility = View.VISIBLE
        mReceive.text = util.getLocaleString(R.string.ticket_list_receive)
        mReceive.setOnClickListener {
            onReceiveTicketButtonClick()
        }
        util.expandTouchArea(mReceive, 16)

        //色変更
        setReceiveTicketButtonColor()
        // These color calls must follow the assignments of mReceive, mReloadButton and mTabLayout,
        // since the lateinit fields would otherwise throw.
        setTabColor()

        //戻ってきた場合に表示されるタブをリセットする
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every selection, including the one made by refreshTicketList, goes through
                // tabReload.
                tabReload(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                val selectedTab = tab.position
                // Reselecting any other tab does not reload.
                if (selectedTab == TicketListViewModel.LoadType.FUTURE.type) {
                    tabReload(tab.position)
                }
            }

            // Works only while the spinner is on, so ordinary tab taps by the user load nothing
            // here. On a forced load it dismisses every bottom sheet and dialog in the parent
            // manager, clears the flag and calls firstLoadList. Otherwise it calls reloadList. If
            // the page does not exist yet, the spinner and flag are still cleared but nothing
            // loads.
            fun tabReload(position: Int) {
                if (mSwipeRefresh.isRefreshing) {
                    mSwipeRefresh.isRefreshing = false
                    val fragment = getChildFragment(position)
                    if (forceFirstLoad) {
                        //開いているダイアログがあれば閉じる
                        for (childFragment in parentFragmentManager.fragments) {
                            if (childFragment is BaseBottomSheet) {
                                childFragment.dismiss()
                            } else if (childFragment is DialogFragment) {
                                childFragment.dismiss()
                            }
                        }
                        forceFirstLoad = false
                        fragment?.firstLoadList()
                    } else {
                        fragment?.reloadList()
                    }
                }
            }
        })

        //swiperefresh
        mSwipeRefresh = view.findViewById(R.id.refresh)
        // The spinner is stopped at once; only the page under the pager's current item reloads,
        // and the page shows its own progress if it has any.
        mSwipeRefresh.setOnRefreshListener {
            mSwipeRefresh.isRefreshing = false
            // スワイプで更新をしたときの処理

            // ViewPagerのChildFragmentを取得
            val listFragment = getChildFragment(mViewPager.currentItem)
            // リストを更新
            listFragment?.reloadList()
        }

        // チケット一覧へ戻ったときの結果を受け取る
        setFragmentResultListener(util.getLocaleString(R.string.fragment_result_return_ticket_list)
        ) { _, _ ->
            backgroundFlg = 0
            // Returning to the list also stops any spinner left running, so a pending tabReload
            // will not act.
            mSwipeRefresh.isRefreshing = false
        }
        // 結果を受け取りリストを再読み込み
        setFragmentResultListener(util.getLocaleString(R.string.fragment_result_distribution_cancel_end)
        ) { _, _ -> refreshTicketList()
        }
        // 結果を受け取りリストを再読み込み
        setFragmentResultListener(util.getLocaleString(R.string.fragment_result_distribution_return_end)
        ) { _, _ -> refreshTicketList()
        }
        // 結果を受け取りリストを再読み込み
        setFragmentResultListener(util.getLocaleString(R.string.fragment_result_request_list_load)
        ) { _, _ -> refreshTicketList()
        }
        // 結果を受け取りリストを初回読み込み
        setFragmentResultListener(util.getLocaleString(R.string.fragment_result_request_list_first_load)
        ) { _, _ -> refreshTicketList(true)
        }

        // コレクションリストボタンの表示制御
        val isHide = preferences?.getBoolean("collection_list_flg", false) == true
        // ボタンに対するクリックリスナー
        val newCollectionButton = util.setCollectionListButton(view.rootView, isHide)
        // Visibility comes from the collection_list_flg preference passed to util; the click
        // handler is attached either way.
        newCollectionButton.setOnClickListener {
            onNewCollectionListButtonClick()
        }
    }

    /**
     * Applies the project background to the tab bar and one color to the indicator and the tab
     * text.
     */
    private fun setTabColor() {
        val primaryColor = util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_LIST)

        val colorCode = preferences?.getString("tab_text", DefaultProjectColor.TEXT.code)
        val parseColor: Int
        val indicatorColor: Int

        // tab_text holds a hex code without "#": "FF0000" becomes Color.parseColor("#FF0000"). A
        // malformed code makes parseColor throw. A null or empty code falls back to white_tix.
        if (colorCode != null && colorCode.isNotEmpty()) {
            parseColor = Color.parseColor("#$colorCode")
            indicatorColor = Color.parseColor("#$colorCode")
        } else {
            parseColor = util.getColorByResources(R.color.white_tix)
            indicatorColor = util.getColorByResources(R.color.white_tix)
        }

        // Selected and unselected tab text get the same color, so only the indicator marks the
        // current tab.
        mTabLayout?.setBackgroundColor(primaryColor!!)
        mTabLayout?.setSelectedTabIndicatorColor(indicatorColor)
        // タブ文字のカラー設定
        mTabLayout?.setTabTextColors(parseColor, parseColor)
    }

    /**
     * タブのページフラグメント生成
     * @param isSelected    Boolean
     * @param schemeUrl     String
     */
    class TicketTabCollectionAdapter(
        fragment: Fragment,
        private var isSelected: Boolean?,
        private val schemeUrl: String
    ) :
        FragmentStateAdapter(fragment) {

        /**
         * Two title ids, so the pager has exactly two pages: position 0 then position 1.
         */
        private val tabTitle: List<Int> =
            // タブのラベルの文言リソース
            listOf(
                R.string.ticket_list_feature,
                R.string.ticket_list_past
            )

        /**
         * Each page gets its position under "position", which getChildFragment later matches
         * against.
         */
        override fun createFragment(position: Int): Fragment {
            //ポジションからインスタンス生成
            val fragment: Fragment = TicketListFragment()
            val bundle = Bundle()
            //ポジションをフラグメントに渡す
            bundle.putInt("position", position)
            //ポジションによるフィルタリング
            if (position == 0 && isSelected == true) {
                // Cleared after first use, so a page 0 created again later (for example after its
                // state is dropped) does not receive scheme_url a second time.
                isSelected = false
                bundle.putString("scheme_url", schemeUrl)
            }
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            // Always 2, the number of tab titles.
            return tabTitle.size
        }

        fun getItemTitleId(position: Int): Int {
            // Only positions 0 and 1 are valid; any other index throws IndexOutOfBoundsException.
            return tabTitle[position]
        }
    }
}
