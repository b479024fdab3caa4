/*
 * Hosts one content fragment inside a frame, relays host lifecycle and tab events to it, and
 * serves its navigation, login and URL requests. Subclasses supply the content through
 * createContent. onCreateView either reuses the child already in the frame or adds a new one, and
 * the forwarders reach it through the fragment field with safe calls, so they do nothing when it
 * is null. onStop and onStart share the pending flag to pair background and foreground calls, and
 * onStart and resumeTab each consume DeepLinkRouter.pendingTabBundle once.
 */
package app.module.screen

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.misc.FragmentTransactionHelper
import android.widget.FrameLayout
import app.databinding.EmptyFrameBinding
import app.databinding.FrameBaseBinding
import app.home.BaseFragment2
import app.home.BaseFragment3
import app.module.navigation.ListCallbacks
import app.module.navigation.PositionListener
import app.module.navigation.ScreenLifecycle
import app.module.navigation.ScreenRouter
import app.config.CodeTable
import app.lifecycle.AppLifecycleOwner
import androidx.lifecycle.Lifecycle
import logging.AppLogger
import util.HashMath
import app.ticket.webview.ModalWebFragment
import app.ticket.webview.UrlHandler
import app.ticket.webview.WebContentFragment
import app.util.DeepLinkRouter
import app.util.DeviceIdentity
import jp.co.jalmevel.emtgapp.activities.MainActivity
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.view.component.container.ECModuleHelper
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment

/**
 * 承载 EC 模块页面的宿主 Fragment：子类通过 [createContent] 提供内容页面，
 * 本类把生命周期、Tab、登录等通知转发给内容页面，并处理模块内的页面跳转。
 */
abstract class ModuleHostFragment : BaseFragment2(), ECModuleHelper, ScreenRouter, ListCallbacks, PositionListener, ScreenLifecycle {

    /**
     * The hosted content; set in onCreateView and left null when createContent returns null, which
     * turns each forwarder into a no-op.
     */
    var fragment: jp.quatedor.emtgecmodule.view.component.container.BaseFragment? = null
    /**
     * Set by onStop only when the whole app has dropped below STARTED, so the next onStart sends
     * one onEnterForeground to match the earlier onEnterBackground.
     */
    var pending = false

    /**
     * Called only when the frame holds no restored content; a null result means nothing is added.
     */
    abstract fun createContent(): jp.quatedor.emtgecmodule.view.component.container.BaseFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(jp.co.jalmevel.emtgapp.R.layout.fragment_ec_module, container, false) as FrameLayout
        val binding: FrameBaseBinding = EmptyFrameBinding(null, root, root)
        // After recreation the child fragment manager restores the earlier content into this
        // container, so reusing it avoids adding a second copy.
        val existing = childFragmentManager.findFragmentById(binding.frameRoot.id)
        if (existing is jp.quatedor.emtgecmodule.view.component.container.BaseFragment) {
            fragment = existing
        } else {
            fragment = createContent()?.also { content ->
                FragmentTransactionHelper
                    .beginTransaction(childFragmentManager, childFragmentManager)
                    .add(binding.frameRoot.id, content)
                    .commit()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (pending) {
            pending = false
            // The flag tells the content whether this host is the activity's current fragment; it
            // is false when the activity is not a MainActivity.
            fragment?.onEnterForeground(this == (activity as? MainActivity)?.getCurrentFragment(), null)
        }
        // A tab bundle waiting in DeepLinkRouter goes to the content once and is then cleared, so
        // neither onStart nor resumeTab delivers it again.
        DeepLinkRouter.pendingTabBundle?.let {
            fragment?.onTabVisible(it)
            DeepLinkRouter.pendingTabBundle = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment?.onStackTopVisible()
    }

    override fun onStop() {
        super.onStop()
        // An app that is still started skips the background call and leaves pending unset.
        if (AppLifecycleOwner.INSTANCE.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        pending = true
        fragment?.onEnterBackground()
    }

    override fun onTabReselected() {
        fragment?.onTabReSelected()
    }

    override fun onHidden() {}

    // ── Module navigation ──────────────────────────────

    override fun showProductDetailFragment(productId: String, type: Int) {
        // Each target is a host subclass whose createContent rebuilds the module fragment from
        // these arguments; detail, list and favorites open through startFragment.
        val f = ProductDetailScreen()
        f.arguments = ProductDetailFragment.createArguments(productId, type)
        startFragment(f)
    }

    override fun showZoomImageFragment(imageUrlList: List<String>, currentPosition: Int, type: Int) {
        val f = ZoomImageScreen()
        f.arguments = ZoomImageFragment.createArguments(imageUrlList, currentPosition, type)
        // Zoom, type selection and category search are instead pushed with a bottom slide.
        pushFragment(f, BaseFragment3.SlideAnimation.SLIDE_BOTTOM, true)
    }

    override fun showProductListFragment(
        pageTitle: String?,
        isFilter: Boolean,
        isTypeSort: Boolean,
        goodsFilterModel: ProductFilterModel,
    ) {
        val f = ProductListScreen()
        f.arguments = ProductListFragment.createArguments(pageTitle, isFilter, isTypeSort, goodsFilterModel)
        startFragment(f)
    }

    override fun showFavoriteListFragment() {
        startFragment(FavoriteListScreen())
    }

    override fun showSelectTypeFragment(model: ProductDetailViewModel, position: Int) {
        val f = SelectTypeScreen()
        f.arguments = SelectTypeFragment.createArguments(model, position)
        pushFragment(f, BaseFragment3.SlideAnimation.SLIDE_BOTTOM, true)
    }

    override fun showSearchCategoryFragment(productFilterModel: ProductFilterModel, defaultCategoryId: String) {
        val f = SearchCategoryScreen()
        f.arguments = SearchCategoryFragment.createArguments(productFilterModel, defaultCategoryId)
        pushFragment(f, BaseFragment3.SlideAnimation.SLIDE_BOTTOM, true)
    }

    override fun onPositionChanged(pos: Int) {}

    override fun onLoginFinished() {
        // Reports success to the content before closing the login page opened by
        // toUnLoggedInProcess and dropping its reference.
        fragment?.onLoginResult(true)
        mConnectFlow?.closeFragment()
        mConnectFlow = null
    }

    // ── Login ───────────────────────────────

    override fun toUnLoggedInProcess() {
        val url = "myapp:///ticketsdk/myticket/notequalme"
        val webFragment = ModalWebFragment.newInstance("$url?url=$url", false)
        // The page is kept in mConnectFlow so onLoginFinished can close it later.
        mConnectFlow = webFragment
        webFragment.parentFragment = this
        pushFragment(webFragment, BaseFragment3.SlideAnimation.NONE, true)
    }

    override fun finishFragment() {
        // With no id, basePopBackStack pops only the top entry of the parent manager, if there is
        // one.
        basePopBackStack(null, false)
    }

    override fun toWebView(url: String) {
        handleUrl(url, "")
    }

    // ── URL handling ────────────────────────────────────

    fun handleUrl(sUrl: String?, sTitle: String?) {
        // Null, empty and bare "#" URLs are ignored.
        if (sUrl == null || TextUtils.isEmpty(sUrl) || "#" == sUrl) return
        AppLogger.logger.d("[Firebase] sendURL $sUrl")
        val uri = Uri.parse(sUrl)
        @Suppress("UNCHECKED_CAST") val items = DeviceIdentity.instance.items as List<String>
        // UrlHandler gets the first chance at the URI; when it returns true, no routing below
        // happens.
        if (UrlHandler.tryOpen(activity, items, uri, 0, true)) return
        val type = DeepLinkRouter.schemeType(sUrl)
        val idx = DeepLinkRouter.schemeIndex(sUrl)
        // Scheme type 0 is handed unchanged to DeepLinkRouter.openExternal.
        if (type == 0) { DeepLinkRouter.openExternal(context!!, sUrl); return }
        val slide = BaseFragment3.SlideAnimation.SLIDE_BOTTOM
        when (type) {
            1 -> {
                // Type 1 removes every occurrence of the prefix at idx before loading without a
                // title; type 3 loads the URL as is with sTitle; other types, 2 included, are only
                // logged.
                val code = CodeTable.prefixes[idx]
                pushFragment(WebContentFragment.newInstance(sUrl.replace(code, ""), null, null), slide, false)
            }
            3 -> pushFragment(WebContentFragment.newInstance(sUrl, sTitle, null), slide, true)
            else -> { AppLogger.logger.e("Url scheme only. result url:$sUrl"); return }
        }
    }

    // ── Back stack and external browser ─

    override fun basePopBackStack(id: String?, useSkip: Boolean): Boolean {
        val fm = parentFragmentManager
        val size = fm.backStackEntryCount
        // With no id the result is true even for an empty stack; with an id and an empty stack it
        // is false.
        if (id.isNullOrEmpty()) { if (size > 0) fm.popBackStack(); return true }
        if (size <= 0) return false
        // Entries are matched by name; for stack A, B, C and id B, useSkip true passes
        // POP_BACK_STACK_INCLUSIVE (1) and leaves A, while false leaves A and B.
        for (i in 0 until size) {
            val entry = fm.getBackStackEntryAt(i)
            if (entry.name == id) {
                fm.popBackStack(id, if (useSkip) 1 else 0)
                return true
            }
        }
        // An id that names no entry still pops the top entry and returns true.
        fm.popBackStack(); return true
    }

    override fun launchOutBrowser(url: String?): Boolean {
        var target = url ?: return false
        // With a '?' present, HashMath.concat gets '&' and appParam; with neither mark it gets
        // '?'; a '#' alone is rewritten so "page#top" becomes "page?app#top".
        target = when {
            target.contains("?") -> HashMath.concat(target, "&", appParam)
            target.contains("#") -> target.replaceFirst("#", "?$appParam#")
            else -> HashMath.concat(target, "?", appParam)
        }
        // Without an attached context nothing is routed and the result is false.
        val ctx = context ?: return false
        return DeepLinkRouter.handleDeepLink(ctx, Uri.parse(target))
    }

    override fun notifyStackTopVisible()     { fragment?.onStackTopVisible() }
    override fun notifyStackTopInvisible()   { fragment?.onStackTopInvisible() }
    override fun isTop(): Boolean           = this == (activity as? MainActivity)?.getCurrentFragment()
    override fun resumeTab() {
        // A pending tab bundle takes precedence: it goes to the content, is cleared, and the back
        // stack is left alone.
        val pending = DeepLinkRouter.pendingTabBundle
        if (pending != null) {
            fragment?.onTabVisible(pending); DeepLinkRouter.pendingTabBundle = null; return
        }
        // Any pending tab other than SHOP, or a pending path or query, returns without popping;
        // pendingTab SHOP, or all three null, empties the parent stack.
        if (DeepLinkRouter.pendingTab != "SHOP" &&
            (DeepLinkRouter.pendingTab != null || DeepLinkRouter.pendingPath != null || DeepLinkRouter.pendingQuery != null)
        ) return
        // One pop is issued per entry counted at the start; setting pendingTab to "" (neither SHOP
        // nor null) makes later calls return early at the check above.
        for (i in 1..parentFragmentManager.backStackEntryCount) parentFragmentManager.popBackStack()
        DeepLinkRouter.pendingTab = ""
    }

    override fun notifyTabInvisible() { fragment?.onTabInvisible() }
    override fun onIdle() {}

    /**
     * Holds the login web page opened by toUnLoggedInProcess until onLoginFinished closes it.
     */
    var mConnectFlow: ModalWebFragment? = null
    /**
     * Added to each URL passed to launchOutBrowser.
     */
    val appParam: String = "app"
}
