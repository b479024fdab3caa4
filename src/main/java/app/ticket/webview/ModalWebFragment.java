/*
 * Shows a URL from its arguments in a SoltaraHelper web view, placed in a header or footer layout
 * chosen by "is_push", with a toolbar whose back button closes the modal. onCreateView picks the
 * layout; onViewCreated then creates the helper once, opens the page in that layout and wires the
 * toolbar. The pushMode flag is shared with the helper's listeners: LoginPluginListener sets it
 * after a login, and LoadFinishListener consumes it to reload parentFragment. setParentFragment
 * must supply that parent for either listener to act.
 */
package app.ticket.webview;

import app.databinding.ThumbnailGridBindingBase;
import app.databinding.WebViewBottomBarBindingBase;

import app.home.BaseFragment3;
import logging.AppLogger;
import app.navigation.TabSelectionListener;
import androidx.fragment.app.Fragment;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

public class ModalWebFragment extends BaseFragment3 implements TabSelectionListener {
    public Uri pageUri;
    public SoltaraHelper soltaraHelper;
    /**
     * Set by LoginPluginListener and cleared by LoadFinishListener after the next page load.
     */
    public boolean pushMode;
    public boolean isPush;
    public LinearLayout contentLayout;
    /**
     * Null unless setParentFragment is called; the listeners check its type before using it.
     */
    public Fragment parentFragment;
    public WebViewBottomBarBindingBase binding;

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onTabSelected(int tabIndex) {
    }

    public ModalWebFragment() {
        pushMode = false;
        contentLayout = null;
        isPush = false;
        parentFragment = null;
    }

    /**
     * モーダルWebページを表示するFragmentを生成するファクトリメソッド。
     */
    public static ModalWebFragment newInstance(String url, boolean push) {
        // Always sets "is_modal" to true, so fragments built here get the back and reload buttons;
        // "is_push" moves the web view and the toolbar to the bottom.
        ModalWebFragment fragment = new ModalWebFragment();
        Bundle args = new Bundle();
        args.putString("load_url", url);
        args.putBoolean("is_modal", true);
        args.putBoolean("is_push", push);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 引数はfragment復元時も保持されるため、常にbundleから読み取る
        if (getArguments() != null) {
            // A missing key counts as false, which gives the header layout.
            isPush = getArguments().getBoolean("is_push", false);
        }
        binding = WebViewBottomBarBindingBase.inflate(inflater, container, false, null);
        if (isPush) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            contentLayout = binding.footerLayout;
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            contentLayout = binding.headerLayout;
        }
        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the arguments, which are kept on restore as well.
        boolean isModal = getArguments() != null && getArguments().getBoolean("is_modal", false);
        // Runs only on a fresh start with no Uri set yet; the page opened below is read from the
        // arguments directly.
        if (savedInstanceState == null && getArguments() != null) {
            // 通常起動時: Bundleから引数を読み取る
            if (pageUri == null) {
                String openUrl = getArguments().getString("load_url");
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLogger.tree.d("url = " + openUrl, new Object[0]);
                    pageUri = Uri.parse(openUrl);
                }
            }
        }

        // The helper is created once; later view creations reuse it along with its old listeners
        // until the end of this method replaces the plugin listener.
        if (soltaraHelper == null) {
            // The helper is tied to the parent fragment manager, which the back button below pops.
            soltaraHelper = new SoltaraHelper(this.getParentFragmentManager());
            soltaraHelper.setOnLoadInterface(new LoadFinishListener(this));
            soltaraHelper.setPluginInterface(new LoginPluginListener(this));
        }

        SoltaraHelper soltaraHelper = this.soltaraHelper;
        LinearLayout container = this.contentLayout;
        String url;
        // Without "load_url" the page is the empty string.
        if (getArguments() != null && getArguments().containsKey("load_url")) {
            url = Uri.parse(getArguments().getString("load_url")).toString();
        } else {
            Uri uri = Uri.parse("");
            url = uri.toString();
        }
        Point point = new Point(0, 0);
        // The ticket host setting; fetching the context throws if the fragment is detached.
        String sdkHost = TicketWebFragment.sdkHost(getActivity().getApplicationContext());
        // Uses contentLayout, so onCreateView must have run before this call.
        soltaraHelper.openWebView(container, null, url, 1.0f,
                point, sdkHost, "ja", "1.9.0",
                "notequalme", null);

        // Toolbarセットアップ
        WebViewToolBar toolbarContainer = isPush
                ? binding.bottomToolBar
                : binding.topToolBar;
        ThumbnailGridBindingBase toolbarBinding =
                toolbarContainer.getViewWebFragmentToolBar();

        // The else branch, which hides the whole more layout, applies only to fragments not built
        // by newInstance.
        if (isModal) {
            toolbarBinding.moreButton.setVisibility(View.VISIBLE);
            ImageView backButton = toolbarBinding.backButton;
            backButton.setVisibility(View.VISIBLE);
            toolbarBinding.extraButton.setVisibility(View.GONE);
            // Popping the parent manager's back stack removes this modal.
            backButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
            toolbarBinding.moreButton.setOnClickListener(v -> soltaraHelper.getCordovaWebView().reload());
        } else {
            toolbarBinding.moreLayout.setVisibility(View.GONE);
        }

        // Installs a fresh LoginPluginListener on every view creation, replacing the one set when
        // the helper was made.
        soltaraHelper.setPluginInterface(new LoginPluginListener(this));
    }
}
