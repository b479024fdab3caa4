/*
 * Base screen fragment that finds its host in onCreate by checking whether the parent fragment
 * implements ECModuleHelper. It then forwards navigation, back-stack and close requests to that
 * host, and each forwarding call does nothing, or returns false, when there is no host. Subclasses
 * override the open no-op hooks for tab, stack-top, foreground, background and login events. Data
 * comes back through fragment results under one shared key on the activity's fragment manager, and
 * an arriving result reaches onEnterForeground only while the host reports isTop.
 */
package jp.quatedor.emtgecmodule.view.component.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.screen.HelperFragment

open class BaseFragment : HelperFragment() {

    /**
     * Set only in onCreate; stays null when the parent is not an ECModuleHelper.
     */
    var helper: ECModuleHelper? = null

    interface IFunctionable {
        fun addInterruptFragment(fragment: Fragment)
        fun addInterruptFragment(fragment: Fragment, backStackName:String)
        fun replaceInterruptFragment(fragment: Fragment, backStackName:String)
        fun replaceInterruptFragment(fragment: Fragment)
        fun popInterruptBackStack(backStackName: String?, isInclusive: Boolean)
    }
    companion object {
        /**
         * One shared key for posting, listening and clearing, so any fragment in the same activity
         * can post to whichever listener is registered.
         */
        const val KEY_RESULT_LISTENER = "key_ec_module_fragment_result_listener"
    }
    // 可視状態になったときに呼ばれる
    open fun onTabVisible(data: Bundle?) { }

    // 非可視状態になったときに呼ばれる
    open fun onTabInvisible() { }

    // タブが再選択されたときに呼ばれる
    open fun onTabReSelected() { }

    open fun onPrepare(bundle: Bundle?) {}
    open fun onStackTopInvisible() {}
    open fun onStackTopVisible() {}

    // バックキーを押された時
    open fun onBackPressed() : Boolean {
        return false
    }
    // apk側からタブ選択に入った際のonTabVisibleとは違い、アプリがバックグラウンドからフォアグラウンドになった時呼ばれる
    open fun onEnterForeground(isTopVisible: Boolean, data: Bundle?){}
    open fun onEnterBackground() {}
    open fun onLoginResult(isLoggedIn: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("onCreate: ${this.javaClass.simpleName}")
        // parentFragment is null when the fragment is attached directly to an activity, which
        // leaves helper null.
        val f = this.parentFragment
        if (f is ECModuleHelper) {
            helper = f
        } else {
            Logger.w("VideoModuleHelper is not implemented. Screen transitions not supported.")
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.d("onStart: ${this.javaClass.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        Logger.d("onStop: ${this.javaClass.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy: ${this.javaClass.simpleName}")
    }

    fun launchOutBrowser(url: String?): Boolean {
        // Without a helper, reports false.
        return helper?.launchOutBrowser(url) ?: false
    }

    /**
     * Pops once for each entry counted now, for example 3 entries give three queued pops and true,
     * and 0 entries give false. popBackStack is asynchronous, so the stack may not be empty yet
     * when this returns.
     */
    open fun clearBackStack(): Boolean {
        val fm = this.childFragmentManager
        val backStackCount = fm.backStackEntryCount
        return if (backStackCount > 0) {
            repeat(backStackCount) {
                fm.popBackStack()
            }
            Logger.d("clearBackStack pop all.")
            true
        } else {
            Logger.d("clearBackStack no stack.")
            false
        }
    }

    fun backPressed() : Boolean {
        // Passes a null name and non-inclusive to the host; false when no helper is set.
        return popBackStack(null, false)
    }

    /**
     * Closes this screen through the host.
     */
    fun closeScreen() {
        helper?.finishFragment()
    }

    fun toUnLoggedInProcess() {
        helper?.toUnLoggedInProcess()
    }

    fun popBackStack(backStackName:String?, isInclusive: Boolean): Boolean {
        // The result comes entirely from the host; false when helper is null.
        return helper?.basePopBackStack(backStackName, isInclusive) ?:false
    }


    // 商品一覧に遷移する
    fun showProductListFragment(toolbarTitle: String?, showFilterIcon: Boolean, showCartIcon: Boolean, goodsFilterModel: ProductFilterModel) {
        helper?.showProductListFragment(toolbarTitle, showFilterIcon, showCartIcon, goodsFilterModel)
    }


    fun showZoomImageFragment(imageUrlList: List<String>, position: Int, section: Int) {
        helper?.showZoomImageFragment(imageUrlList, position, section)
    }

    // 商品詳細に遷移する
    fun showProductDetailFragment(productId: String, section: Int) {
        helper?.showProductDetailFragment(productId, section)
    }

    // 商品詳細からバリエーション選択画面に遷移する
    fun showSelectTypeFragment(model: ProductDetailViewModel, section: Int) {
        helper?.showSelectTypeFragment(model, section)
    }

    // お気に入り一覧表示
    fun showFavoriteListFragment() {
        helper?.showFavoriteListFragment()
    }

    fun findAddedFragment(tag:Class<*>): Fragment? {
        // Finds only children added with a tag equal to the class's fully qualified name.
        return this.childFragmentManager.findFragmentByTag(tag.name)
    }

    fun setFragmentResultListener() {
        // This fragment is the lifecycle owner, so the listener receives results only while at
        // least STARTED and is removed on destroy. The bundle goes to onEnterForeground with
        // isTopVisible set to true.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_RESULT_LISTENER, this, FragmentResultListener { _, bundle ->
            if(helper?.isTop() == true) {
                onEnterForeground(true, bundle)
            }
        })
    }

    fun clearFragmentResultListener() {
        // Drops any stored, undelivered result first, then removes the listener.
        activity?.supportFragmentManager?.clearFragmentResult(KEY_RESULT_LISTENER)
        activity?.supportFragmentManager?.clearFragmentResultListener(KEY_RESULT_LISTENER)
    }

    fun setFragmentResult(data: Bundle) {
        // With no active listener, the manager keeps only the latest bundle for this key until a
        // listener is registered.
        activity?.supportFragmentManager?.setFragmentResult(KEY_RESULT_LISTENER, data)
    }

    fun showSearchCategoryFragment(productFilterModel: ProductFilterModel, defaultCategoryId: String) {
        helper?.showSearchCategoryFragment(productFilterModel, defaultCategoryId)
    }
}
