/*
 * Hosts the app's one-activity shell. A bottom navigation bar switches between tab fragments that
 * are created on first use, kept in one container and shown or hidden. Pushed pages, the splash
 * and the startup update fragment go into a second container on the back stack. Launch runs
 * onCreate, which places the update fragment, then onResume, which requests version data that
 * reaches handleVersionCheck, then onStartupComplete, which opens either a first-launch
 * walkthrough or initHome. Deep links from intents wait in pendingUrl until handlePendingUrl's
 * conditions hold, and a back-stack listener registered between onStart and onStop keeps the
 * bottom bar, overlay flags and lastBackStackCount in step with pushes and pops.
 */
package jp.co.jalmevel.emtgapp.activities;

import base.BaseActivity;
import base.CancelListener;
import base.CoachAnimatorListener;
import base.CoachCloseListener;
import base.CoachDismissListener;
import base.DialogCancelListener;
import base.ForceUpdateListener;
import base.NewVersionListener;

import app.databinding.NavigationBindingBase;
import app.databinding.ThumbnailGridBinding;

import home.BaseFragment;
import home.ContentFragment;
import app.home2.HomeFragment;
import home.SplashFragment;
import app.home.WebPageFragment;

import app.blog.feed.CalendarFragment;
import app.blog.feed.ResponseCallback;
import app.blog.feed.ResultConsumer;

import callback.CompleteAction;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.misc.FragmentTransactionHelper;

import app.module.screen.ShopScreen;

import app.presenter.DefaultVersionFunction;
import app.presenter.VersionPresenter;

import app.ticket.webview.ModalWebFragment;
import app.ticket.webview.ResumableWebFragment;
import app.ticket.webview.TicketWebFragment;
import app.ticket.webview.UrlHandler;
import app.ticket.webview.WebContentFragment;

import app.util.AidStore;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;
import app.util.DialogManager;
import app.util.FragmentTransitionAnimator;

import app.viewmodel.UpdateState;

import web.fragment.ToolBarBinding;
import jp.soltara.tixpluslib.helper.ReplaceTicketBaseFragment;
import news.NewsFragment;
import startup.StartupTask;
import tab.TabSelectListener;

import startup.UpdateDialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import navigation.HostActivity;
import navigation.ListCallbacks;
import navigation.PageVisibilityListener;
import navigation.PositionListener;
import navigation.PurchaseHostActivity;
import navigation.TopBarProvider;
import navigation.BackPressHandler;

import icepick.Icepick;
import icepick.State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.model.EmtgRepository.eMovieAutoPlayType;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;
import registration.PushTokenRegistrar;
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

public class MainActivity extends BaseActivity implements HostActivity, PurchaseHostActivity
{

	public NavigationBindingBase binding;

	/**
	 * True between onStart and onStop; handlePendingUrl, onStartupComplete and onBackPressed check
	 * it before routing or popping.
	 */
	public boolean isStarted = false;
	/**
	 * Set in onCreate when the startup update fragment is placed and cleared by onStartupComplete;
	 * while set, onResume requests version data and reads the login and AR extras, and
	 * handlePendingUrl holds the link back.
	 */
	public boolean isInitialized = false;
	/**
	 * Set while the first-launch walkthrough is shown; onPopToHome and closeWebView read it to
	 * record the first launch and build the home screen.
	 */
	public boolean isFirstLaunchPending = false;
	/**
	 * Passed to the update fragment as need_version_info and saved across recreation; initHome
	 * clears it so a recreated activity does not ask again.
	 */
	public boolean needVersionInfo = true;

	// The handler instance is not kept.
	{
		new Handler();
	}

	/**
	 * Created in onCreate; popAllBackStack and onBackPressed start the top page's exit animation
	 * through it before popping.
	 */
	public FragmentTransitionAnimator transitionHelper;
	/**
	 * The startup update fragment; onStartupComplete acts only while it is non-null and clears it
	 * after popping its entry.
	 */
	public UpdateDialogFragment mainFragment;

	/**
	 * Non-null while the splash is shown; onBackPressed then finishes the activity, and
	 * handleVersionCheck uses it to decide whether startup must be completed.
	 */
	public SplashFragment splashFragment = null;
	/**
	 * Last top fragment recorded by the back-stack listener; onCreate treats null (a fresh launch)
	 * as the cue to place the update fragment.
	 */
	public Fragment currentFragment;

	/**
	 * Deep link waiting to be routed; handleIntent fills it and handlePendingUrl routes and clears
	 * it.
	 */
	public String pendingUrl;

	@State boolean mOnBackStackChangedCauseHideSplash;
	@State boolean mIsShowingNoBackStackFragment;
	/**
	 * Back-stack size at the previous listener call; a larger new size means a push, a smaller one
	 * a pop.
	 */
	public int lastBackStackCount = 0;

	public final FragmentManager fragmentManager = this.getSupportFragmentManager();


	public EmtgRepository repository;
	public VersionPresenter presenter;

	/**
	 * Stays INVALID until initHome first selects HOME, which is how initHome recognizes its first
	 * call; saved by its code in onSaveInstanceState.
	 */
	public HostActivity.Screen currentTab = HostActivity.Screen.INVALID;

	/**
	 * Tab containers, each created on first request by getTabFragment and found again after
	 * recreation by its class-name tag; arTab is instead set by showArFragment.
	 */
	public WebPageFragment menuTab;
	public WebPageFragment ticketTab;
	public WebPageFragment nfTab;
	public WebPageFragment homeTab;
	public WebPageFragment shopTab;
	public WebPageFragment arTab;
	public WebPageFragment myPageTab;

	/**
	 * Replaced on every onResume; onActivityResult forwards results to whichever instance is
	 * current.
	 */
	public SoltaraHelper soltaraHelper;

	/**
	 * Keeps the screen in step with the main_contents back stack each time it changes, comparing
	 * the new size with lastBackStackCount to tell pushes from pops.
	 */
	public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener()
	{
		@Override
		public final void onBackStackChanged()
		{
			MainActivity activity = MainActivity.this;
			Fragment currentFragment = activity.getCurrentFragment();
			int newCount = activity.fragmentManager.getBackStackEntryCount();
			// With the flag set, a shrink is only recorded and the listener stops; the flag is
			// cleared whether or not the stack shrank.
			if (activity.mIsShowingNoBackStackFragment) {
				activity.mIsShowingNoBackStackFragment = false;
				if (activity.lastBackStackCount > newCount) {
					activity.lastBackStackCount = newCount;
					return;
				}
			}

			// The bottom bar follows the top page's TopBarProvider answer and is shown for any
			// other page.
			if (currentFragment instanceof TopBarProvider) {
				boolean visible = ((TopBarProvider) currentFragment).isTopBarVisible();
				activity.binding.bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
			} else {
				activity.binding.bottomNavigation.setVisibility(View.VISIBLE);
			}

			boolean isPopup = currentFragment instanceof UpdateDialogFragment;
			if (currentFragment != null) {
				// A push. When it leaves one entry, the tab underneath is told it is still visible
				// and, if the new page is web content, the tab's content is marked as overlaid;
				// deeper pushes reset a PositionListener page instead.
				if (activity.lastBackStackCount < newCount) {
					if (1 >= newCount) {
						BaseFragment fragment = activity.getTabFragment(activity.currentTab, null);
						if (fragment != null)
							fragment.onVisibilityChanged(true, isPopup);
						if (currentFragment instanceof WebContentFragment) {
							WebPageFragment tabFragment = activity.getTabFragment(activity.currentTab, null);
							if (tabFragment != null) {
								ContentFragment cp = tabFragment.contentPart;
								if ((cp != null) && (cp instanceof PageVisibilityListener))
									((PageVisibilityListener)cp).setOverlayShown(true);
							}
						}
					} else if (activity.currentFragment instanceof PositionListener)
						((PositionListener) activity.currentFragment).resetPosition();
				} else if ((newCount == 0) && (currentFragment instanceof ContentFragment)) {
					ContentFragment cpc = (ContentFragment) currentFragment;
					// ポップアップ・ダイアログフレームが完全に除去されたら、コンテンツ側でもそれを促さなければならない。
					if (cpc instanceof PageVisibilityListener) {
						((PageVisibilityListener) cpc).setOverlayShown(false);
					}
				}
				activity.lastBackStackCount = newCount;
				activity.currentFragment = currentFragment;
			} else if (activity.lastBackStackCount > newCount) {
				activity.lastBackStackCount = newCount;
				activity.currentFragment = null;
			}

			// Every change, including a pop back to a list page, asks a ListCallbacks top page to
			// refresh.
			if (currentFragment instanceof ListCallbacks) {
				((ListCallbacks) currentFragment).onListRefresh();
			}
			// Records whether the new top page is the update fragment.
			activity.mOnBackStackChangedCauseHideSplash = isPopup;
		}
	};
	/**
	 * Static, so it outlives a single activity instance; while set, handleIntent and onResume open
	 * TICKET, and selectTab clears it once the tab is shown.
	 */
	public static String pendingTicketRequest;

	/**
	 * Pushes a page into main_contents with a back-stack entry, adding it above the current page
	 * or replacing it. Only enter and pop-exit animations are set, so the page underneath does not
	 * move. The exit animation is also stored on the fragment through setTransitionAnimId for
	 * FragmentTransitionAnimator to play when the page is popped later.
	 */
	public final void showFragment(Fragment fragment, HostActivity.Transition transType, boolean add)
	{
		FragmentManager fm = this.fragmentManager;
		FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
		// Ordinals 1 to 4 pick the right slide, bottom slide, right-in/left-out slide or menu
		// fade; any other ordinal leaves the transaction without custom animations.
		switch (transType.ordinal()) {
			case 1: {
				FragmentTransitionAnimator.setTransitionAnimId(fragment, R.anim.slide_out_right);
				transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
				break;
			}
			case 2: {
				FragmentTransitionAnimator.setTransitionAnimId(fragment, R.anim.slide_out_bottom);
				transaction.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
				break;
			}
			case 3: {
				FragmentTransitionAnimator.setTransitionAnimId(fragment, R.anim.slide_out_left);
				transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_left);
				break;
			}
			case 4: {
				FragmentTransitionAnimator.setTransitionAnimId(fragment, R.anim.menu_fade_in);
				transaction.setCustomAnimations(R.anim.menu_fade_in, 0, 0, R.anim.menu_fade_in);
				break;
			}
		}

		if (add) {
			transaction.add(R.id.main_contents, fragment, null);
		} else {
			transaction.replace(R.id.main_contents, fragment, null);
		}
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public final void replaceFragment(Fragment fragment, HostActivity.Transition transType)
	{
		showFragment(fragment, transType, false);
	}

	@Override
	public final void addFragment(Fragment fragment, HostActivity.Transition transType)
	{
		showFragment(fragment, transType, true);
	}

	/**
	 * Bar item ordinals 3 and 6, and any not listed, map to INVALID.
	 */
	public static HostActivity.Screen mapNavItemToTab(CustomBottomNavigationViewBar.Tab navItem)
	{
		switch (navItem.ordinal()) {
			case 0:
				return HostActivity.Screen.MENU;
			case 1:
				return HostActivity.Screen.SHOP;
			case 2:
				return HostActivity.Screen.NF;
			case 4:
				return HostActivity.Screen.TICKET;
			case 5:
				return HostActivity.Screen.MY_PAGE;
			case 7:
				return HostActivity.Screen.HOME;
		}
		return HostActivity.Screen.INVALID;
	}


	/**
	 * Forwards a page id to the HomeFragment inside the menu tab and does nothing while that tab
	 * is not created or holds other content.
	 */
	public final void selectMenuItem(int id)
	{
		HomeFragment hf = null;
		WebPageFragment wpf = this.menuTab;
		if (wpf != null) {
			ContentFragment cp = wpf.contentPart;
			if (cp instanceof HomeFragment) {
				hf = (HomeFragment) cp;
			}
		}
		// The menu screen has no tab pager; it is told the page by its list callback.
		if (hf != null) {
			hf.onPageChanged(id);
		}
	}

	/**
	 * Switches the visible tab, returning early when it is already selected unless reset is true.
	 * The back stack is cleared first so the tab is not left under pushed pages. getTabFragment
	 * may create the incoming tab and commit its attach transaction before this one.
	 */
	public final void selectTab(HostActivity.Screen nextTab, boolean reset, Bundle args)
	{
		if (!reset && this.currentTab.equals(nextTab)) {
			return;
		}
		popAllBackStack();

		FragmentManager fm = this.fragmentManager;
		FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
		WebPageFragment fragment = null;

		HostActivity.Screen currentTab = this.currentTab;
		int exitAnimId = 0, enterAnimId = 0;
		// Example: HOME to MENU uses menu_fade_in and fade_out, MENU to SHOP uses fade_in and
		// menu_fade_out, and SHOP to NF passes 0 and 0, so nothing animates.
		if (nextTab == HostActivity.Screen.MENU) {
			enterAnimId = R.anim.menu_fade_in;
			exitAnimId = R.anim.fade_out;
		} else if (currentTab == HostActivity.Screen.MENU) {
			enterAnimId = R.anim.fade_in;
			exitAnimId = R.anim.menu_fade_out;
		}
		transaction.setCustomAnimations(enterAnimId, exitAnimId, 0, 0);
		// Opening the menu from HOME leaves HOME shown beneath it; from any other tab the outgoing
		// tab is hidden.
		if (nextTab == HostActivity.Screen.MENU) {
			if (this.currentTab != HostActivity.Screen.HOME) {
				fragment = getTabFragment(this.currentTab, null);
			}
		} else {
			// Leaving the menu for a tab other than HOME also hides HOME, which may still be
			// visible under the menu from the case above.
			if ((this.currentTab == HostActivity.Screen.MENU) && (nextTab != HostActivity.Screen.HOME)) {
				WebPageFragment homeFragment = getTabFragment(HostActivity.Screen.HOME, null);
				if (homeFragment != null) {
					transaction.hide(homeFragment);
				}
			}
			// With a ticket request pending, the outgoing tab's content stops auto-play; the
			// incoming tab's content turns it back on below.
			if (pendingTicketRequest != null) {
				WebPageFragment outgoing = getTabFragment(this.currentTab, null);
				ContentFragment contentPart = outgoing == null ? null : outgoing.contentPart;
				if ((contentPart != null) && (contentPart instanceof PageVisibilityListener)) {
					((PageVisibilityListener) contentPart).setAutoPlayEnabled(false);
				}
			}
			fragment = getTabFragment(this.currentTab, null);
		}

		if (fragment != null) {
			transaction.hide(fragment);
		}
		this.currentTab = nextTab;
		// Keeps the bar highlight on the same tab, using the screen's index into the bar's Tab
		// values.
		this.binding.bottomNavigation.setCurrentItem(CustomBottomNavigationViewBar.Tab.values()[this.currentTab.index]);
		// Ticket-request path: show the tab, refresh a list child, clear the request and re-enable
		// auto-play; args is not used here.
		if (pendingTicketRequest != null) {
			transaction.show(getTabFragment(this.currentTab, null));
			transaction.commit();
			updateTopGroupVisibility(this.currentTab);
			WebPageFragment tabFragment = getTabFragment(this.currentTab, null);
			if (tabFragment != null) {
				Fragment childFragment = tabFragment.getFragment();
				if (childFragment instanceof ListCallbacks) {
					((ListCallbacks) childFragment).onListRefresh();
				}
				pendingTicketRequest = null;
				ContentFragment contentPart = tabFragment.contentPart;
				if ((contentPart != null) && (contentPart instanceof PageVisibilityListener)) {
					((PageVisibilityListener) contentPart).setAutoPlayEnabled(true);
				}
			}
		} else {
			// args reaches the tab only if this call creates it, since getTabFragment hands the
			// bundle only to a new fragment.
			transaction.show(getTabFragment(this.currentTab, args));
			transaction.commit();
			updateTopGroupVisibility(this.currentTab);
			// Showing the shop tab also resumes its ShopScreen content.
			if (this.currentTab == HostActivity.Screen.SHOP) {
				WebPageFragment tabFragment = this.shopTab;
				ShopScreen shopScreen = null;
				if (tabFragment != null) {
					ContentFragment contentPart = tabFragment.contentPart;
					if (contentPart instanceof ShopScreen) {
						shopScreen = (ShopScreen) contentPart;
					}
				}
				if (shopScreen != null) {
					shopScreen.resumeTab();
				}
			}
		}
	}

	/**
	 * The entry count is read once and one popBackStack call is queued per entry, because queued
	 * pops do not lower the count until the manager runs them. The top page's exit animation
	 * starts before the pops.
	 */
	public final void popAllBackStack()
	{
		FragmentManager fm = this.fragmentManager;
		int backStackCount = fm.getBackStackEntryCount();
		if (backStackCount > 0) {
			Fragment current = fm.findFragmentById(R.id.main_contents);
			transitionHelper.startTransitionAnimation(this, current);
			while (backStackCount > 0) {
				fm.popBackStack();
				backStackCount--;
			}
		}
	}

	/**
	 * Changes container_top only when it has children, such as the coach overlay from initHome:
	 * shown on HOME, gone on other tabs.
	 */
	public final void updateTopGroupVisibility(HostActivity.Screen screen)
	{
		View topGroup = findViewById(R.id.container_top);
		if (topGroup != null && ((ViewGroup)topGroup).getChildCount() > 0) {
			if(screen == HostActivity.Screen.HOME) {
				topGroup.setVisibility(View.VISIBLE);
			} else {
				topGroup.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Adds a tab container to container_center, tagged with the content class name that onCreate
	 * looks up after recreation. Only ordinal 3 gets the menu fade pair; getTabFragment passes the
	 * real screen only for the blog-feed home tab and INVALID for the others.
	 */
	public final void attachTab(WebPageFragment parent, Class targetClass, HostActivity.Screen screen)
	{
		FragmentManager fm = this.fragmentManager;
		FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
		switch (screen.ordinal()) {
			case 0:
			case 1:
			case 2:
				transaction.setCustomAnimations(0, 0, 0, 0);
				break;
			case 3:
				transaction.setCustomAnimations(R.anim.menu_fade_in, R.anim.menu_fade_out, 0, 0);
				break;
			case 4:
			case 5:
				transaction.setCustomAnimations(0, 0, 0, 0);
				break;
		}
		int containerViewId = R.id.container_center;
		String tag = targetClass.getName();
		transaction.add(containerViewId, parent, tag);
		transaction.commit();
	}

	/**
	 * Returns the container for a screen, creating and attaching it on first request; argument
	 * reaches only a newly created fragment. Screens whose ordinal is outside 0 to 5 get null.
	 */
	public final WebPageFragment getTabFragment(HostActivity.Screen screen, Bundle argument)
	{

		WebPageFragment tab = null;
		switch (screen.ordinal()) {
			case 0:
				if (this.menuTab == null) {
					Class cls = HomeFragment.class;
					this.menuTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.menuTab, cls, HostActivity.Screen.INVALID);
				}
				tab = this.menuTab;
				break;
			case 1:
				if (this.myPageTab == null) {
					Class cls = TicketWebFragment.class;
					this.myPageTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.myPageTab, cls, HostActivity.Screen.INVALID);
				}
				tab = this.myPageTab;
				break;
			case 2:
				if (this.nfTab == null) {
					Class cls = NewsFragment.class;
					this.nfTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.nfTab, cls, HostActivity.Screen.INVALID);
				}
				tab = this.nfTab;
				break;
			case 3:
				if (this.homeTab == null) {
					Class cls = app.blog.feed.HomeFragment.class;
					this.homeTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.homeTab, cls, screen);
				}
				tab = this.homeTab;
				break;
			case 4:
				if (this.ticketTab == null) {
					Class cls = ReplaceTicketBaseFragment.class;
					// The library's base opens the ticket list's URL on the ticket host, as the
					// library's own list entry gives it (its login page while logged out).
					SoltaraHelper ticketHelper = new SoltaraHelper();
					ticketHelper.openWebView(null, null, "myapp:///ticketsdk/myticket/notequalme", 1.0f, new android.graphics.Point(0, 0),
							TicketWebFragment.sdkHost(this), "ja", "1.9.0", "notequalme", null);
					// A null argument is replaced by a new bundle so the helper's launch URL can
					// be stored under "url".
					argument = argument == null ? new Bundle() : argument;
					argument.putString("url", ticketHelper.getLaunchUrl());
					this.ticketTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.ticketTab, cls, HostActivity.Screen.INVALID);
				}
				tab = this.ticketTab;
				break;
			case 5:
				if (this.shopTab == null) {
					Class cls = ShopScreen.class;
					this.shopTab = WebPageFragment.createFragment(argument, cls);
					attachTab(this.shopTab, cls, HostActivity.Screen.INVALID);
				}
				tab = this.shopTab;
				break;
		}
		return tab;
	}


	/**
	 * Returns the page on top: the fragment in main_contents while the back stack has entries
	 * (null if that container is empty), otherwise the inner fragment of the current tab, or null
	 * when that tab is not created.
	 */
	public final Fragment getCurrentFragment()
	{
		Fragment backStackFragment = null;
		FragmentManager fm = this.fragmentManager;
		int backStackCount = fm.getBackStackEntryCount();
		if (backStackCount > 0) {
			Fragment frag = fm.findFragmentById(R.id.main_contents);
			if (frag != null) {
				backStackFragment = frag;
			} else {
				return null;
			}
		}
		if (backStackFragment == null) {
			ContentFragment base = null;
			switch (this.currentTab.ordinal()) {
				case 0:
					base = this.menuTab;
					break;
				case 1:
					base = this.myPageTab;
					break;
				case 2:
					base = this.nfTab;
					break;
				case 3:
					base = this.homeTab;
					break;
				case 4:
					base = this.ticketTab;
					break;
				case 5:
					base = this.shopTab;
					break;
			}
			if (base != null) {
				backStackFragment = base.getFragment();
			}
		}
		return backStackFragment;
	}

	/**
	 * Replaces main_kobu_contents with the sheet, tagged and back-stacked under its simple class
	 * name; commitAllowingStateLoss lets it run even after state has been saved.
	 */
	public final void showBottomSheet(CalendarFragment sheetFragment)
	{
		FragmentManager fm = this.fragmentManager;
		FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
		String tag = sheetFragment.getClass().getSimpleName();
		transaction.replace(R.id.main_kobu_contents, sheetFragment, tag);
		transaction.addToBackStack(tag);
		transaction.commitAllowingStateLoss();
	}


	/**
	 * Only on the first call, while currentTab is INVALID, it shows the coach overlay if the
	 * repository flag asks for it, selects HOME, checks Google Play services and registers the
	 * messaging token. Later calls re-show the current tab. Every call ends by trying to route a
	 * pending deep link.
	 */
	public final void initHome()
	{
		needVersionInfo = false;
		if (HostActivity.Screen.INVALID.equals(this.currentTab)) {
			if (repository.isCoachViewDisplayFlag()) {
				// コーチ画面
				ViewGroup rootView = findViewById(R.id.container_top);
				if (rootView != null) {
					LayoutInflater inflater = getLayoutInflater();
					ThumbnailGridBinding layout = DataBindingUtil.inflate(inflater, R.layout.home_coach_layout, null, false);
					// The overlay fades from alpha 0 to 1 over 800 ms, starting after 1500 ms,
					// with an accelerate interpolator of factor 3.
					layout.thumbnailLayout.setAlpha(0.0f);
					View parentLayout = layout.thumbnailLayout;
					ViewPropertyAnimator animator = parentLayout.animate();
					animator.alpha(1.0f);
					AccelerateInterpolator interpolator = new AccelerateInterpolator(3.0f);
					animator.setInterpolator(interpolator);
					CoachAnimatorListener listener = new CoachAnimatorListener(layout);
					animator.setListener(listener);
					animator.setDuration(800);
					animator.setStartDelay(1500);
					CustomBottomNavigationViewBar navi = binding.bottomNavigation;
					int cnt = navi.getNavigationItemIdListSize();
					// The badge is shifted by half of one bar item's width less a dimension
					// offset. Example: a 1080 px root with 5 items gives 1080 / 5 / 2 = 108, and
					// an offset of 20 px gives a shift of 88; integer division drops remainders.
					int maxWidth = rootView.getMeasuredWidth() / cnt / 2;
					int fit = maxWidth - Math.round(getResources().getDimension(R.dimen.coach_menu_icon_diff_x));
					layout.badgeLayout.setTranslationX(fit);

					rootView.addView(layout.getRoot());
					// Both the overlay and its thumbnail image get listeners that are given the
					// root view, so either tap can take the overlay down.
					CoachDismissListener dismissListener = new CoachDismissListener(this, layout, rootView);
					parentLayout.setOnClickListener(dismissListener);
					CoachCloseListener closeListener = new CoachCloseListener(this, layout, rootView);
					layout.thumbnailImage.setOnClickListener(closeListener);

				}
			}

			selectTab(HostActivity.Screen.HOME, false, null);

			GoogleApiAvailability availabilityInstance = GoogleApiAvailability.getInstance();
			int status = availabilityInstance.isGooglePlayServicesAvailable(this);
			// Statuses other than SUCCESS show a dialog only when the user can resolve them, using
			// request code 9000.
			if (status != ConnectionResult.SUCCESS && availabilityInstance.isUserResolvableError(status)) {
				GoogleApiAvailability.getInstance().getErrorDialog(this, status, 9000, new DialogCancelListener()).show();
			}

			Task<String> task = FirebaseMessaging.getInstance().getToken();
			// A failed task registers nothing; on success the token is registered with the app's
			// API.
			task.addOnCompleteListener(done -> {
				if (done.isSuccessful()) {
					PushTokenRegistrar.register(getApplicationContext(), ((EMTGApplication) getApplication()).getAccountId(), done.getResult());
				}
			});

		} else {
			// Later calls show the current tab again, which onCreate hid while the update fragment
			// was on top.
			WebPageFragment tabFragment = getTabFragment(this.currentTab, null);
			if (tabFragment != null) {
				FragmentManager fm = this.fragmentManager;
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.show(tabFragment);
				transaction.commit();
			}
		}
		handlePendingUrl();
	}

	/**
	 * During the first launch it records the first launch, pops the walkthrough and builds home
	 * through initHome. Otherwise it tells the menu's HomeFragment its tab was reselected and pops
	 * one page. deeplink is not read.
	 */
	@Override
	public final void onPopToHome(String deeplink)
	{
		if (this.isFirstLaunchPending) {
			this.isFirstLaunchPending = false;
			repository.setFirstLaunch();
			FragmentManager fm = this.fragmentManager;
			int backStackCount = fm.getBackStackEntryCount();
			if (backStackCount > 0) {
				fm.popBackStack();
			}
			initHome();
		} else {
			HomeFragment hf = null;
			WebPageFragment wpf = this.menuTab;
			if (wpf != null) {
				ContentFragment cp = wpf.contentPart;
				if (cp instanceof HomeFragment) {
					hf = (HomeFragment) cp;
				}
			}
			if (hf != null) {
				hf.onTabReselected();
			}
			FragmentManager fm = this.fragmentManager;
			int backStackCount = fm.getBackStackEntryCount();
			if (backStackCount > 0) {
				fm.popBackStack();
			}
		}
	}

	/**
	 * Routes pendingUrl through DeepLinkRouter, then clears it and the repository's custom scheme.
	 * It waits while not started, while isInitialized is set and while the first launch is not yet
	 * recorded; initHome and handleIntent call it again once these can have changed.
	 */
	public final synchronized void handlePendingUrl()
	{
		if (pendingUrl == null) {
			return;
		}
		if (isInitialized || !isStarted) {
			return;
		}
		if (repository.isFirstLaunch()) {
			return;
		}

		if (pendingUrl != null) {
			DeepLinkRouter.route(this, pendingUrl);
			pendingUrl = null;
			repository.clearCustomScheme();
		}
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		// On TICKET, releasing back finishes the activity before onBackPressed sees the key; other
		// tabs fall through to the default handling.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
			if (this.currentTab == HostActivity.Screen.TICKET){
				finish();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public final void showWebFragment(Fragment fragment, String url)
	{
		// The opener is stored on the modal page, which then replaces the current page on the back
		// stack without animation.
		ModalWebFragment webFragment = ModalWebFragment.newInstance(url, false);
		webFragment.parentFragment = fragment;
		showFragment(webFragment, HostActivity.Transition.NONE, false);
	}

	/**
	 * The market URI opens the store app; when no activity can handle it, the same listing opens
	 * as a web page.
	 */
	public final void openStoreListing()
	{
		String packageName = getPackageName();
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			startActivity(intent);
		}
	}

	/**
	 * Clears the back stack, then adds a WebPageFragment whose create_class argument names
	 * ToolBarBinding as its content, keeping it in arTab.
	 */
	public final void showArFragment()
	{
		popAllBackStack();
		WebPageFragment fragment = new WebPageFragment<>();
		Bundle args = new Bundle();
		args.putSerializable("create_class", ToolBarBinding.class);
		fragment.setArguments(args);
		this.arTab = fragment;
		showFragment(this.arTab, HostActivity.Transition.NONE, true);
	}

	/**
	 * Only removes the given fragment, in a transaction with no back-stack entry.
	 */
	public final void replaceFragmentNoStack(Fragment fragment) {
		FragmentManager fm = this.fragmentManager;
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.remove(fragment);
		transaction.commit();
	}

	@Override
	public final void showSplash(boolean show)
	{
		// Showing replaces main_contents with a new splash sliding up from the bottom; hiding
		// removes it and clears the field that onBackPressed and handleVersionCheck read.
		if (show) {
			this.splashFragment = new SplashFragment();
			showFragment(this.splashFragment, HostActivity.Transition.SLIDE_BOTTOM, false);
		} else {
			SplashFragment currentSplash = this.splashFragment;
			if (currentSplash != null) {
				replaceFragmentNoStack(currentSplash);
				this.splashFragment = null;
			}
		}
	}

	/**
	 * Acts only when the update fragment exists and the activity is started; otherwise nothing
	 * happens until continueLaunch or handleVersionCheck calls again. After popping the update
	 * fragment's entry, a first launch shows the walkthrough and waits for onPopToHome, while
	 * other launches build home directly.
	 */
	@Override
	public final void onStartupComplete()
	{
		if ((this.mainFragment != null) && (this.isStarted)) {
			this.isInitialized = false;
			if (this.isStarted) {
				FragmentManager fm = this.fragmentManager;
				int backStackCount = fm.getBackStackEntryCount();
				if (backStackCount > 0) {
					fm.popBackStack();
				}
				this.mainFragment = null;
				if (this.repository.isFirstLaunch()) {
					ResumableWebFragment resumableWebFragment = new ResumableWebFragment();
					String walkthroughUrl = "https://sp.fanclub.example/feature/walkthrough";
					// the mask 2 leaves the second argument at its default value
					Bundle args = UrlHandler.createArguments(walkthroughUrl, null, false, 2, null);
					resumableWebFragment.setArguments(args);
					showFragment(resumableWebFragment, HostActivity.Transition.NONE, false);
					this.isFirstLaunchPending = true;
				} else {
					initHome();
				}
			}
		}
	}

	/**
	 * A forced update shows a dialog that cannot be cancelled and stops there. A new optional
	 * version shows an OK and cancel dialog. Otherwise needsSplash shows the splash; failing that,
	 * startup is completed if needed and the splash is removed.
	 */
	@Override
	public final void handleVersionCheck(UpdateState updateState)
	{
		if (updateState.needsForceUpdate) {
			Timber.d("needs force update");
			ForceUpdateListener listener = new ForceUpdateListener(this, 0);
			DialogManager.ManagedDialogBuilder builder = new DialogManager.ManagedDialogBuilder(this);
			builder.setMessage(R.string.dialog_message_major_version);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.ok, listener);
			builder.createManagedDialog().show();
			return;
		}
		if (updateState.hasNewVersion) {
			Timber.d("notice new version");
			NewVersionListener listener = new NewVersionListener(this, 0);
			CancelListener cancelListener = new CancelListener();
			DialogManager.ManagedDialogBuilder builder = new DialogManager.ManagedDialogBuilder(this);
			builder.setMessage(R.string.dialog_message_minor_version);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.ok, listener);
			builder.setNegativeButton(R.string.cancel, cancelListener);
			builder.createManagedDialog().show();
		} else {
			if (updateState.needsSplash) {
				showSplash(true);
				return;
			}
			// Completes startup only when onCreate has placed the update fragment and a splash is
			// up.
			if ((this.isInitialized) && (this.splashFragment != null)) {
				onStartupComplete();
			}
			showSplash(false);
			Timber.d("this app is latest");
		}
	}

	/**
	 * The tab the bottom bar last switched to.
	 */
	public static CustomBottomNavigationViewBar.Tab selectedTab;

	public static void setSelectedTab(CustomBottomNavigationViewBar.Tab tab)
	{
		selectedTab = tab;
	}

	/**
	 * The splash is gone. When an update is required the splash's own dialog holds the user, so
	 * the launch does not go on.
	 */
	@Override
	public final void onSplashDismissed(boolean updateRequired)
	{
		Timber.d("splash dismissed, update required: %b", updateRequired);
	}

	@Override
	public final void continueLaunch()
	{
		// Continues the launch through the same checks as the startup path.
		onStartupComplete();
	}

	/**
	 * A web page asked to be closed: the top page is popped.
	 */
	@Override
	public final void closeWebView(String snsUid)
	{
		if (this.isFirstLaunchPending && (getCurrentFragment() instanceof ResumableWebFragment)) {
			// the walkthrough page's own close link ends the first launch
			onPopToHome(null);
		} else if (this.fragmentManager.getBackStackEntryCount() > 0) {
			this.fragmentManager.popBackStack();
		}
	}

	@Override
	public final void openPurchaseWebView(Fragment host, String url)
	{
		showWebFragment(host, url);
	}

	@Override
	public final void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// Results arriving before the first onResume are not forwarded.
		SoltaraHelper helper = soltaraHelper;
		if (helper != null) {
			helper.onActivityResult(requestCode, responseCode, intent);
		}
	}

	/**
	 * Order: a shown splash finishes the activity; a pushed page may consume the press; otherwise
	 * it is popped with its exit animation. When not started, the press is instead counted in the
	 * repository and replayed by onStart. With no pushed pages, the tab may consume it, else the
	 * activity finishes.
	 */
	@Override
	public final void onBackPressed() {
		if (splashFragment != null) {
			finish();
			return;
		}

		if (fragmentManager.getBackStackEntryCount() > 0) {
			Fragment fragment = fragmentManager.findFragmentById(R.id.main_contents);
			if (fragment == null)
				fragment = getCurrentFragment();

			Fragment topFragment = fragment;
			if (topFragment instanceof BackPressHandler) {
				if (((BackPressHandler) topFragment).onBackPressed()) {
					return;
				}
			}
			if (isStarted) {
				transitionHelper.startTransitionAnimation(this, topFragment);
				fragmentManager.popBackStack();
				return;
			}
			repository.addFragmentBackReqCnt("MainActivity");

		} else {
			WebPageFragment tab = getTabFragment(currentTab, null);
			if (tab != null && tab.onBackPressed()) {
				return;
			}
			finish();
		}
	}

	@Override
	public final void onCreate(Bundle bundle){
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		super.onCreate(bundle);
		// An IllegalStateException from the orientation request is dropped so creation goes on.
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (IllegalStateException ignored) {
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

		repository = new EmtgRepository(this);

		// One-time step guarded by a repository flag: a stored AUTO_PLAY setting becomes
		// WIFI_ONLY, and other settings stay.
		if(!repository.isUpdatedMovieAutoPlaySetting()){
			repository.setUpdatedMovieAutoPlaySetting();
			String defaultSettings = eMovieAutoPlayType.getMovieAutoPlayDefaultString(getApplicationContext());
			String setting = repository.getMovieAutoPlaySettings(defaultSettings);
			eMovieAutoPlayType type = eMovieAutoPlayType.getMatchingType(getApplicationContext(), setting);
			if(type.equals(eMovieAutoPlayType.AUTO_PLAY)){
				repository.setMovieAutoPlaySettings(eMovieAutoPlayType.getMovieAutoPlayStateString(getApplicationContext(), eMovieAutoPlayType.WIFI_ONLY));
			}
		}

		transitionHelper = new FragmentTransitionAnimator(this);
		VersionPresenter presenter = new VersionPresenter(((EMTGApplication) getApplication()).getApiRepository(),
				((EMTGApplication) getApplication()).versionRepository);
		presenter.view = this;
		this.presenter = presenter;

		CustomBottomNavigationViewBar bar = binding.bottomNavigation;
		TabSelectListener listener = new TabSelectListener(this, 2);
		bar.setOnTabSelectedListener(listener);
		FragmentManager fm = this.fragmentManager;
		// Restoring: the tab is the one whose code matches the saved value, INVALID if none does,
		// and each fragment is found by the tag attachTab or the update fragment was given.
		if (bundle != null) {
			Icepick.restoreInstanceState(this, bundle);

			this.needVersionInfo = bundle.getBoolean("save_instance_need_version_info_id", true);

			int currentId = bundle.getInt("save_instance_current_id", -1);
			HostActivity.Screen nextTab = HostActivity.Screen.INVALID;
			for (HostActivity.Screen tab : HostActivity.Screen.values()) {
				if (tab.code == currentId) {
					nextTab = tab;
					break;
				}
			}
			this.currentTab = nextTab;
			this.binding.bottomNavigation.setCurrentItem(CustomBottomNavigationViewBar.Tab.values()[nextTab.index]);
			String className = UpdateDialogFragment.class.getName();
			UpdateDialogFragment fragment = (UpdateDialogFragment) fm.findFragmentByTag(className);

			this.mainFragment = fragment;
			this.menuTab = (WebPageFragment) fm.findFragmentByTag(HomeFragment.class.getName());
			this.myPageTab = (WebPageFragment) fm.findFragmentByTag(TicketWebFragment.class.getName());
			this.nfTab = (WebPageFragment) fm.findFragmentByTag(NewsFragment.class.getName());
			this.homeTab = (WebPageFragment) fm.findFragmentByTag(app.blog.feed.HomeFragment.class.getName());
			this.ticketTab = (WebPageFragment) fm.findFragmentByTag(ReplaceTicketBaseFragment.class.getName());
			this.shopTab = (WebPageFragment) fm.findFragmentByTag(ShopScreen.class.getName());
			this.lastBackStackCount = fm.getBackStackEntryCount();
			this.currentFragment = getCurrentFragment();
		} else {
			// On a fresh launch, back presses counted by a previous instance are discarded.
			this.repository.popFragmentBackReqCnt("MainActivity");
		}
		handleIntent();
		// The update fragment is placed when no page is on top or it is itself on top; the current
		// tab is hidden beneath it and isInitialized marks startup as pending.
		if ((this.currentFragment == null) || ((this.mainFragment != null) && (this.currentFragment == this.mainFragment))) {
			this.isInitialized = true;
			Fragment contentsFragment = getTabFragment(this.currentTab, null);
			if (contentsFragment != null) {
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.hide(contentsFragment);
				transaction.commit();
			}
			Fragment topFragment = fm.findFragmentById(R.id.main_contents);
			// An update fragment already on top is kept. Otherwise any stale one is removed and a
			// new one takes main_contents, with need_top_view_info true only when the restored tab
			// is HOME.
			if (!(topFragment instanceof UpdateDialogFragment)) {
				UpdateDialogFragment fragment = this.mainFragment;
				if (fragment != null) {
					replaceFragmentNoStack(this.mainFragment);
				}
				boolean needVersionInfo = this.needVersionInfo;
				HostActivity.Screen mainTab = HostActivity.Screen.HOME;
				boolean needTopViewInfo = mainTab.equals(this.currentTab);
				fragment = new UpdateDialogFragment();
				Bundle args = new Bundle();
				args.putBoolean("need_version_info", needVersionInfo);
				args.putBoolean("need_top_view_info", needTopViewInfo);
				fragment.setArguments(args);
				this.mainFragment = fragment;
				FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
				int fragmentContainerId = R.id.main_contents;
				String className = UpdateDialogFragment.class.getName();
				transaction.replace(fragmentContainerId, this.mainFragment, className);
				transaction.addToBackStack(null);
				transaction.commit();
			}
		}
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Detaches this activity from the presenter and stops listening to back-stack changes.
		this.presenter.view = null;
		this.presenter = null;
		this.fragmentManager.removeOnBackStackChangedListener(backStackListener);
	}

	@Override
	public final void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent();
	}
	/**
	 * Builds a launcher intent carrying the link under the notification-url extra, the first one
	 * handleIntent checks.
	 */
	public static Intent createIntent(Context context, String deeplink)
	{
		Intent intent = new Intent(context, MainActivity.class);
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		intent.putExtra("notequalme_niotif_url", deeplink);
		return intent;
	}
	/**
	 * The pending link comes from the notification-url extra, then the custom-scheme extra, then
	 * the intent data, and routing is tried. With none, a pending ticket request opens TICKET;
	 * otherwise a non-empty push URL logs a push-open event and opens SHOP, and no routing is
	 * tried.
	 */
	public final void handleIntent()
	{
		if (getIntent() == null) {
			return;
		}
		if (getIntent().getStringExtra("notequalme_niotif_url") != null) {
			pendingUrl = getIntent().getStringExtra("notequalme_niotif_url");
		} else if (getIntent().getStringExtra("notequalme_custom_scheme") != null) {
			pendingUrl = getIntent().getStringExtra("notequalme_custom_scheme");
		} else if (getIntent().getDataString() != null) {
			pendingUrl = getIntent().getDataString();
		} else {
			if (pendingTicketRequest != null) {
				selectTab(HostActivity.Screen.TICKET, true, null);
			} else
			{
				if (!TextUtils.isEmpty(DeepLinkRouter.pushUrl)) {
					HashMap<String, Object> eventValue = new HashMap<>();
					eventValue.put("link", DeepLinkRouter.pushLink);
					ECModuleAnalyticsManager.Companion.logEvent(ECModuleAnalyticsManager.fbEventList.pushOpen.getEvt(), eventValue);
					selectTab(HostActivity.Screen.SHOP, true, null);
				}
				return;
			}
		}
		handlePendingUrl();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// 毎回DeviceIdentityに保持しているuid, aidを更新
		String app_uid = AidStore.getPreferences(getApplicationContext()).getString("APP-UID", "");
		String aid = AidStore.loadAid(getApplicationContext());
		// Only a non-empty uid overwrites the shared identity; an empty preference keeps the
		// previous values.
		if (app_uid != null && app_uid.equals("") == false) {
			DeviceIdentity deviceIdentity = DeviceIdentity.instance;
			deviceIdentity.uid = app_uid;
			deviceIdentity.aid = aid;
		}

		DeviceIdentity aidInstance = DeviceIdentity.instance;

		// With both ids set, a points request runs on the IO scheduler and delivers its result and
		// completion to the presenter on the main thread.
		if (!TextUtils.isEmpty(aidInstance.uid) && !TextUtils.isEmpty(aidInstance.aid)) {
			VersionPresenter presenter = this.presenter;
			presenter.emtgAcquirer.postAddPointObservable()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResultConsumer(presenter, 1), new CompleteAction(presenter, 3));
		}

		final SoltaraHelper helper = new SoltaraHelper(this.getSupportFragmentManager());
		this.soltaraHelper = helper;
		helper.setValueProjectCode("YOUR_PROJECT_CODE");
		helper.stampTicketsDelay("https://stamp.fanclub.example/api/stamp_ticket_delay_for_app/YOUR_PROJECT_CODE");

		boolean showLogin = false;
		// The login extra is honored only once startup has completed. It is removed below so a
		// later resume does not reopen TICKET.
		if (!isInitialized) {
			Intent intent = getIntent();
			showLogin = intent == null ? false : intent.getBooleanExtra("notequalme_show_login", false);
		}
		if (showLogin) {
			selectTab(HostActivity.Screen.TICKET, true, null);
		} else if (pendingTicketRequest != null) {
			handleIntent();
		}

		if (!isInitialized) {
			Intent intent = getIntent();
			if (intent == null ? false : intent.getBooleanExtra("notequalme_show_ar", false)) {
				showArFragment();
			}

		}

		// 明示的にextraを除去します。
		Intent intent = getIntent();
		// The custom-scheme, notification and AR extras are removed for the same reason, so a
		// later resume does not route or open them again.
		if (intent != null) {
			intent.removeExtra("notequalme_custom_scheme");
			intent.removeExtra("notequalme_niotif_url");
			intent.removeExtra("notequalme_show_login");
			intent.removeExtra("notequalme_show_ar");
		}

		// Version data is fetched while startup is pending or a splash is up; a failed request is
		// replaced by DefaultVersionFunction's value, so handleVersionCheck still runs.
		if (!isInitialized || splashFragment != null) {
			VersionPresenter presenter = this.presenter;
			presenter.versionAcquirer.getVersionObservable()
			.subscribeOn(Schedulers.io())
			.onErrorReturn(new DefaultVersionFunction(0))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResponseCallback(presenter, 2));
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the Icepick fields, the version flag and the tab code that onCreate reads back.
		Icepick.saveInstanceState(this, outState);
		outState.putBoolean("save_instance_need_version_info_id", needVersionInfo);
		outState.putInt("save_instance_current_id", currentTab.code);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		FragmentManager fm = this.fragmentManager;
		fm.addOnBackStackChangedListener(backStackListener);
		this.isStarted = true;
		// Replays back presses counted while stopped, capped at the stack size: 3 pending with 2
		// entries pops 2, and the rest are dropped.
		int pendingBackCount = repository.popFragmentBackReqCnt("MainActivity");
		int backStackCount = fm.getBackStackEntryCount();
		int min = Math.min(pendingBackCount, backStackCount);
		for(int i = 0; i < min; i++){
			fm.popBackStack();
		}

		// The startup task runs on the executor, away from this lifecycle call.
		final StartupTask startupTask = new StartupTask(this, 4);
		executor.execute(startupTask);
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		// Undoes onStart's registration so pops during the stopped state do not reach the
		// listener, and dismisses the dialog DialogManager is showing.
		this.fragmentManager.removeOnBackStackChangedListener(backStackListener);
		this.isStarted = false;

		DialogManager.instance.dismissCurrent();
	}

}
