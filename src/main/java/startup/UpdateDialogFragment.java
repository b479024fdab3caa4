/*
 * Runs the splash screen that prepares a session before the app goes on. On each start it sets up
 * a device identity, asking for phone or notification permission first when needed, and fills the
 * user-agent string. It then starts the version, whitelist and menu requests through presenters
 * and plays the splash video. The presenters report back through the view callbacks, which store
 * results in the shared DeviceIdentity instance. The stored menu gates checkForceUpdate, which
 * either shows a network-error dialog or queues two handler runnables that finally hand control to
 * the host activity, unless onStop removes them first.
 */
package startup;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.home.PermissionFragment;

import app.databinding.VideoBindingBase;

import app.blog.feed.ResponseCallback;

import billing.OfferDialogController;

import app.events.EventBus;

import events.SplashDismissedEvent;

import listeners.PositiveButtonListener;

import logging.AppLogger;

import player.PlayerManager;

import app.presenter.AppVersionPresenter;
import app.presenter.CompletionAction;
import app.presenter.DefaultVersionFunction;
import app.presenter.LoggingConsumer;
import app.presenter.MenuPresenter;
import app.presenter.ResponseConsumer;
import app.presenter.SubscribeConsumer;
import app.presenter.WhiteListPresenter;

import app.util.AidStore;
import app.util.BlogRequest;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;
import app.util.DialogManager;

import app.viewmodel.MenuViewModel;
import app.viewmodel.UpdateState;
import app.viewmodel.WhiteListViewModel;

import mvp.AppVersionView;
import mvp.MenuView;
import mvp.WhiteListView;

import navigation.PurchaseHostActivity;

import app.ticket.webview.UrlHandler;

import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;
import jp.co.jalmevel.emtgapp.views.custom.CustomWebView.ScrollListener;

/**
 * Acts as the view for all three presenters: onAttach sets each presenter's view to this fragment
 * and onDetach clears it.
 */
public class UpdateDialogFragment extends PermissionFragment implements AppVersionView, MenuView, ScrollListener, WhiteListView {
    public static final int DEFAULT_FLAG = 0;
    public VideoBindingBase binding;
    public MenuPresenter dataPresenter;
    /**
     * Read from the arguments in onCreateView; only when it is set does initializeSession request
     * the app version.
     */
    public boolean needVersionInfo;
    /**
     * Set when the user passes the update dialog before the menu has loaded; onMenuLoaded then
     * clears it and runs checkForceUpdate.
     */
    public boolean pendingForceUpdate;
    public PlayerManager playerHelper;
    public PlayerView playerView;
    public AppVersionPresenter versionPresenter;
    public WhiteListPresenter whiteListPresenter;
    /**
     * Keeps checkForceUpdate from queuing the dismissal twice; onStart clears it because onStop
     * removes any queued dismissal.
     */
    public boolean splashScheduled = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Set through setUpdateState and read only when the splash is dismissed, where null counts as
     * no forced update.
     */
    public UpdateState updateState = null;
    public final DismissSplashRunnable dismissSplash = new DismissSplashRunnable();
    public final DelayedDismissPoster delayedDismissPoster = new DelayedDismissPoster();
    /**
     * True while a permission request from initializeSession is pending; each permission result
     * callback clears it.
     */
    public boolean permissionRequested = false;

    /**
     * With no menu stored yet in DeviceIdentity.listener, shows a non-cancelable network-error
     * dialog and goes no further; otherwise it queues the dismissal at most once per start. It is
     * synchronized, so two callers cannot both pass the splashScheduled check.
     */
    public final synchronized void checkForceUpdate() {
        if (DeviceIdentity.instance.listener == null) {
            AppLogger.logger.d("needs force update", new Object[0]);
            PositiveButtonListener listener = new PositiveButtonListener(this, 1);
            Context context = getContext();
            DialogManager.ManagedDialogBuilder managedDialogBuilder = new DialogManager.ManagedDialogBuilder(context);
            managedDialogBuilder.setMessage(R.string.dialog_network_error_splash);
            managedDialogBuilder.setCancelable(false);
            managedDialogBuilder.setPositiveButton(R.string.ok, listener);
            managedDialogBuilder.createManagedDialog().show();
            return;
        }
        if (this.splashScheduled) {
            return;
        }
        this.splashScheduled = true;
        // The poster runs at once and queues the real dismissal 300 ms later.
        this.handler.postDelayed(this.delayedDismissPoster, 0L);
    }

    /**
     * The update dialog let the user go on: once the menu is in, the splash is dismissed; until
     * then onMenuLoaded does it.
     */
    public final void proceedWithoutUpdate() {
        // Without the menu the check is deferred here rather than showing the error dialog.
        if (DeviceIdentity.instance.listener == null) {
            this.pendingForceUpdate = true;
            return;
        }
        checkForceUpdate();
    }

    public final void openPlayStore() {
        try {
            // The package name is the argument to openWebUrl; a null or illegal-state failure, as
            // from a detached fragment, is swallowed, so the click then does nothing.
            DeepLinkRouter.openWebUrl(getActivity(), getActivity().getPackageName());
        } catch (IllegalStateException | NullPointerException ignored) {
        }
    }

    /**
     * Called from onStart and from each permission result callback. When it asks for a permission
     * it returns early, and the matching callback calls it again.
     */
    public final void initializeSession() {
        Context context = getContext();
        // Written on every run, before any early return.
        AidStore.getPreferences(context).edit().putString("X-APP-ID", "YOUR_APP_ID").apply();
        DeviceIdentity identity = DeviceIdentity.instance;
        // Resolves the device identifier when none is known yet
        resolveIdentity:
        if (TextUtils.isEmpty(identity.uid) || TextUtils.isEmpty(identity.aid)) {
            // The phone permission is requested only when both phone permissions are missing:
            // READ_PHONE_STATE with request code 2 up to API 29, READ_PHONE_NUMBERS with code 6
            // from API 30 on.
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") != 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_NUMBERS") != 0) {
                if (Build.VERSION.SDK_INT <= 29) {
                    requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 2);
                } else {
                    requestPermissions(new String[]{"android.permission.READ_PHONE_NUMBERS"}, 6);
                }
                // Keeps onStart from starting the session again while the request is pending. The
                // permission result callbacks clear it.
                this.permissionRequested = true;
                return;
            }
            // On API 33 and up, notification permission is asked for with code 7 until the
            // NOTIFICATION-PERMISSION-CHECKED flag is set; onLocationPermissionResult sets that
            // flag unless it shows its denial dialog.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != 0 && !AidStore.getPreferences(getContext()).getBoolean("NOTIFICATION-PERMISSION-CHECKED", false)) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS"}, 7);
                this.permissionRequested = true;
                return;
            }
            // A stored uid is reused together with the stored aid unless the uid is empty or
            // equals the listed constant.
            String storedUid = AidStore.getPreferences(getContext()).getString("APP-UID", "");
            if (!storedUid.equals("") && !storedUid.equals("37e215c3e6421b00edd81cfc39ddce5f")) {
                String storedAid = AidStore.loadAid(getContext());
                identity.uid = storedUid;
                identity.aid = storedAid;
            } else {
                try {
                    if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") != 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_NUMBERS") != 0) {
                        break resolveIdentity;
                    }
                    // Any exception here, or a null or empty id, falls through to the generated
                    // uid below.
                    String token = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    if (token != null && !token.equals("")) {
                        // On success the uid and aid are saved under APP-UID and APP-AID, and the
                        // labelled break skips the generated path.
                        DeviceIdentity.setUid(token);
                        Context uidContext = getContext();
                        String uid = identity.uid;
                        AidStore.getPreferences(uidContext).edit().putString("APP-UID", uid).apply();
                        Context aidContext = getContext();
                        String aid = DeviceIdentity.getAid();
                        AidStore.getPreferences(aidContext).edit().putString("APP-AID", aid).apply();
                        break resolveIdentity;
                    }
                } catch (Exception ignored) {
                }
                // Fallback uid: a random UUID, then a random double, then the current local time
                // as yyyyMMdd-HHmmss, joined. It is saved with its aid so later runs reuse it
                // instead of generating another.
                String seed = UUID.randomUUID().toString();
                Random random = new Random();
                DateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss");
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date(currentTimeMillis);
                DeviceIdentity.setUid(new StringBuilder(seed).append(random.nextDouble()).append(format.format(date)).toString());
                Context uidContext = getContext();
                String uid = DeviceIdentity.instance.uid;
                AidStore.getPreferences(uidContext).edit().putString("APP-UID", uid).apply();
                Context aidContext = getContext();
                String aid = DeviceIdentity.getAid();
                AidStore.getPreferences(aidContext).edit().putString("APP-AID", aid).apply();
            }
        }
        // Fills the user agent only if it is still empty after onCreate, reading it from a fresh
        // WebView set up by UrlHandler.
        if (TextUtils.isEmpty(DeviceIdentity.instance.extra)) {
            Context webViewContext = getContext();
            WebView webView = new WebView(webViewContext);
            UrlHandler.configure(webView);
            String sWebViewUa = UrlHandler.getUserAgent(webView);
            DeviceIdentity.instance.extra = sWebViewUa;
        }
        if (this.needVersionInfo) {
            AppVersionPresenter presenter = this.versionPresenter;
            // Fetched on the io scheduler and delivered on the main thread; onErrorReturn replaces
            // an error with the value from DefaultVersionFunction, so the subscriber gets a value
            // instead of the error.
            presenter.versionAcquirer.getVersionObservable().subscribeOn(Schedulers.io()).onErrorReturn(new DefaultVersionFunction(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(presenter, 5));
        }
        BlogRequest.update(null);
        // The default whitelist goes in first with enabled false, so DeviceIdentity has a list
        // before the server list arrives through onWhiteListLoaded.
        loadDefaultCategories();
        WhiteListPresenter presenter2 = this.whiteListPresenter;
        presenter2.acquirer.getWhiteListObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoggingConsumer(1)).subscribe(new ResponseConsumer(presenter2, 2), new ResponseCallback(presenter2, 6), new CompletionAction(0), new SubscribeConsumer(0));
        this.dataPresenter.fetchMenu();
        PlayerManager playerManager = this.playerHelper;
        // A player is built only when there is none or its playerId is 0. After a dismissal
        // playerHelper is null, so the next start builds a new player and takes playerView from
        // the binding again.
        if (playerManager == null || playerManager.playerId == 0L) {
            VideoBindingBase videoBindingBase = this.binding;
            PlayerView playerView = videoBindingBase.playerView;
            this.playerView = playerView;
            playerView.setUseController(false);
            this.playerView.hideController();
            this.playerView.setResizeMode(4);
            this.playerView.setSoundEffectsEnabled(false);
            this.playerHelper = new PlayerManager();
            this.playerHelper.listener = new OfferDialogController(this);
        }
        // Plays the raw splash resource on every session start, with the new or the reused player.
        this.playerHelper.play(getContext(), this.playerView, null, R.raw.splash, false, false, 1);
    }

    @Override
    public final void setUpdateState(UpdateState updateState) {
        this.updateState = updateState;
    }

    @Override
    public final void onWhiteListLoaded(WhiteListViewModel whiteListViewModel) {
        // A non-empty server list keeps only entries of type 1 or 7 and marks the list enabled; an
        // empty one falls back to the resource array with enabled false. For example, entries of
        // types 1, 3 and 7 give two URLs. A non-empty list with no matching type gives an empty
        // list that is still enabled.
        ArrayList arrayList = new ArrayList();
        boolean loaded = false;
        if (whiteListViewModel.whiteListInfos.size() != 0) {
            for (int i = 0; i < whiteListViewModel.whiteListInfos.size(); i++) {
                WhiteListViewModel.WhiteListInfo whiteListInfo = (WhiteListViewModel.WhiteListInfo) whiteListViewModel.whiteListInfos.get(i);
                if (whiteListInfo.type.equals("1") || whiteListInfo.type.equals("7")) {
                    arrayList.add(whiteListInfo.url);
                }
            }
            loaded = true;
        } else {
            TypedArray obtainTypedArray = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
            for (int i = 0; i < obtainTypedArray.length(); i++) {
                arrayList.add(obtainTypedArray.getString(i));
            }
        }
        DeviceIdentity identity = DeviceIdentity.instance;
        identity.items = arrayList;
        identity.enabled = loaded;
    }

    /**
     * Loads the same resource fallback as an empty whitelist response, and clears enabled.
     */
    @Override
    public final void loadDefaultCategories() {
        ArrayList arrayList = new ArrayList();
        TypedArray obtainTypedArray = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            arrayList.add(obtainTypedArray.getString(i));
        }
        DeviceIdentity identity = DeviceIdentity.instance;
        identity.items = arrayList;
        identity.enabled = false;
    }

    @Override
    public final void onMenuLoaded(MenuViewModel menuViewModel, boolean ready) {
        DeviceIdentity identity = DeviceIdentity.instance;
        // Storing the menu as DeviceIdentity.listener is what lets checkForceUpdate go on, so it
        // must come before the deferred check below.
        identity.listener = menuViewModel;
        identity.ready = ready;
        this.binding.progressBar.setVisibility(View.GONE);
        if (this.pendingForceUpdate) {
            this.pendingForceUpdate = false;
            checkForceUpdate();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the presenters as soon as the fragment has an activity, so they exist before
        // onStart calls initializeSession; the menu and whitelist presenters share one data
        // acquirer taken from the application.
        VersionAcquirer provideVersionAcquirer = ((EMTGApplication) getActivity().getApplication()).versionRepository;
        AppVersionPresenter presenter = new AppVersionPresenter();
        presenter.versionAcquirer = provideVersionAcquirer;
        this.versionPresenter = presenter;
        presenter.view = this;
        EmtgDataAcquirer emtgDataAcquirer = ((EMTGApplication) getActivity().getApplication()).getApiRepository();
        this.dataPresenter = new MenuPresenter(emtgDataAcquirer);
        this.dataPresenter.view = this;
        WhiteListPresenter whiteListPresenter = new WhiteListPresenter(emtgDataAcquirer);
        this.whiteListPresenter = whiteListPresenter;
        whiteListPresenter.view = this;
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Refreshes the user agent on each creation; initializeSession fills it again only if it
        // is empty.
        WebView webView = new WebView(getContext());
        UrlHandler.configure(webView);
        String sWebViewUa = UrlHandler.getUserAgent(webView);
        DeviceIdentity.instance.extra = sWebViewUa;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (VideoBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_splash, viewGroup, false, null);
        if (getArguments() != null) {
            // Defaults to true when arguments exist but lack the key; with no arguments the field
            // keeps its default, false.
            this.needVersionInfo = getArguments().getBoolean("need_version_info", true);
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PlayerManager playerManager = this.playerHelper;
        if (playerManager != null) {
            // The player is released together with the view; onStop only stops it.
            playerManager.release();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AppVersionPresenter presenter = this.versionPresenter;
        if (presenter != null) {
            presenter.view = null;
        }
        MenuPresenter menuPresenter = this.dataPresenter;
        if (menuPresenter != null) {
            menuPresenter.view = null;
        }
        WhiteListPresenter whiteListPresenter = this.whiteListPresenter;
        if (whiteListPresenter != null) {
            whiteListPresenter.view = null;
        }
    }

    @Override
    public final void onLocationPermissionResult(boolean granted) {
        // Cleared first so that a later onStart can start the session again.
        this.permissionRequested = false;
        // A denial with no rationale left shows a dialog whose button finishes the activity
        // through DialogClickRouter action 0. Any other outcome, including a plain denial, marks
        // the check as done and restarts the session.
        if (!granted && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_post_notifications_permission_error_msg, R.string.dialog_permission_error_btn, new DialogClickRouter(this, 0));
            return;
        }
        AidStore.getPreferences(getContext()).edit().putBoolean("NOTIFICATION-PERMISSION-CHECKED", true).apply();
        initializeSession();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Lets this start queue a dismissal again, since onStop removed any queued one.
        this.splashScheduled = false;
        // While a permission request is pending the session is not started; the result callback
        // starts it.
        if (this.permissionRequested) {
            return;
        }
        initializeSession();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both runnables are removed, so a dismissal queued before the stop never runs and the
        // next start must queue it again.
        this.handler.removeCallbacks(this.delayedDismissPoster);
        this.handler.removeCallbacks(this.dismissSplash);
        PlayerManager playerManager = this.playerHelper;
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    @Override
    public final void onCameraPermissionResult(boolean granted) {
        this.permissionRequested = false;
        // After a denial with no rationale left, the dialog's button goes to
        // PositiveButtonListener action 1. Otherwise the session is retried, and initializeSession
        // asks again if both phone permissions are still missing.
        if (!granted && !shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE") && !shouldShowRequestPermissionRationale("android.permission.READ_PHONE_NUMBERS")) {
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new PositiveButtonListener(this, 1));
            return;
        }
        initializeSession();
    }

    @Override
    public final void onContactsPermissionResult(boolean granted) {
        this.permissionRequested = false;
        if (!granted && !shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE") && !shouldShowRequestPermissionRationale("android.permission.READ_PHONE_NUMBERS")) {
            // Same check as the other phone-permission result, but here the dialog button closes
            // the activity through FinishFragmentListener.
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new FinishFragmentListener(this));
            return;
        }
        initializeSession();
    }

    /**
     * First step of the dismissal: checkForceUpdate posts it with no delay, and it queues
     * dismissSplash 300 ms later.
     */
    public final class DelayedDismissPoster implements Runnable {
        @Override
        public final void run() {
            UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.this;
            updateDialogFragment.handler.postDelayed(updateDialogFragment.dismissSplash, 300L);
        }
    }

    public final class DismissSplashRunnable implements Runnable {
        @Override
        public final void run() {
            // Acts only when the host is PurchaseHostActivity; with any other host, or none
            // (getActivity then returns null and instanceof is false), nothing happens.
            if (UpdateDialogFragment.this.getActivity() instanceof PurchaseHostActivity) {
                AppLogger.logger.d("DismissSplashRunnable", new Object[0]);
                PlayerManager playerManager = UpdateDialogFragment.this.playerHelper;
                if (playerManager != null) {
                    // Released and set to null, so the next start builds a new player.
                    playerManager.release();
                    UpdateDialogFragment.this.playerHelper = null;
                }
                EventBus.post(new SplashDismissedEvent());
                PurchaseHostActivity purchaseHostActivity = (PurchaseHostActivity) UpdateDialogFragment.this.getActivity();
                UpdateState updateState = UpdateDialogFragment.this.updateState;
                // When a forced update is pending, the host is only told so; otherwise it is told
                // there is none and then continues the launch.
                if (updateState != null && updateState.needsForceUpdate) {
                    purchaseHostActivity.onSplashDismissed(true);
                } else {
                    purchaseHostActivity.onSplashDismissed(false);
                    purchaseHostActivity.continueLaunch();
                }
            }
        }
    }
}
