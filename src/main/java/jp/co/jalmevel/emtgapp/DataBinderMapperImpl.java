/*
 * Turns a layout resource id into the matching data-binding object for an inflated view, by
 * comparing the id against the app's layout constants one by one. Only the single-view lookup
 * returns bindings. The multi-root lookup, the tag lookup and the BR-name lookup give null or zero
 * for any input, and this mapper reports no other mappers.
 */
package jp.co.jalmevel.emtgapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CellCalArtistEventBinding;
import app.databinding.CustomTextLayoutBinding;
import app.databinding.FragmentMainContainerBinding;
import app.databinding.FragmentSplashBinding;
import app.databinding.ImageLinearLayoutBinding;
import app.databinding.ImagePagerImplBinding;
import app.databinding.ImageTextLayoutBinding;
import app.databinding.MemberListBinding;
import app.databinding.MoviePlayerLayoutBinding;
import app.databinding.NavigationBinding;
import app.databinding.PhotoViewerImplBinding;
import app.databinding.ProfileBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RefreshListBinding;
import app.databinding.ScannerBinding;
import app.databinding.SubtitleBinding;
import app.databinding.ThumbnailGridImplBinding;
import app.databinding.TitleBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.LinearFrameBinding;
import app.databinding.SwipeWebBinding;
import app.databinding.ThumbnailGridBinding2;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewFrameBinding;
import app.databinding.WebViewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes (generated shape).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The chain is an if/else-if ladder compared with ==, so the first branch whose constant
     * equals layoutId builds the binding and later branches are not consulted.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // activity_main maps to NavigationBinding. Binding class names here do not follow the
        // layout names, so look a layout up here rather than deriving its binding name.
        if (layoutId == R.layout.activity_main) {
            return new NavigationBinding(component, view);
        } else if (layoutId == R.layout.fragment_splash) {
            return new app.databinding.FragmentSplashBinding(component, view);
        } else if (layoutId == R.layout.home_coach_layout) {
            return new app.databinding.HomeCoachLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_menu) {
            // For example, passing R.layout.fragment_menu with the inflated menu view returns a
            // MemberListBinding that wraps that view and component.
            return new MemberListBinding(component, view);
        } else if (layoutId == R.layout.menu_header_item_layout) {
            return new CustomTextLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_schedule) {
            return new ProfileBinding(component, view);
        } else if (layoutId == R.layout.cell_cal_header_time) {
            // The two calendar cell layouts, for the header time and for the user's own events,
            // map to TitleBinding and SubtitleBinding.
            return new TitleBinding(component, view);
        } else if (layoutId == R.layout.cell_cal_my_event) {
            return new SubtitleBinding(component, view);
        } else if (layoutId == R.layout.cell_cal_artist_event) {
            return new CellCalArtistEventBinding(component, view);
        } else if (layoutId == R.layout.fragment_recycler_base_layout) {
            // The base recycler fragment layout and flex_list get separate bindings:
            // RefreshListBinding and RecyclerBinding.
            return new RefreshListBinding(component, view);
        } else if (layoutId == R.layout.flex_list) {
            return new RecyclerBinding(component, view);
        } else if (layoutId == R.layout.image_pager) {
            return new ImagePagerImplBinding(component, view);
        } else if (layoutId == R.layout.photo_viewer) {
            return new PhotoViewerImplBinding(component, view);
        } else if (layoutId == R.layout.scanner_base) {
            return new ScannerBinding(component, view);
        } else if (layoutId == R.layout.view_custom_button) {
            return new ImageTextLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_main_container) {
            return new FragmentMainContainerBinding(component, view);
        } else if (layoutId == R.layout.fragment_movie_full_screen) {
            return new MoviePlayerLayoutBinding(component, view);
        } else if (layoutId == R.layout.view_movie_fragment_tool_bar) {
            return new ImageLinearLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_splash) {
            return new FragmentSplashBinding(component, view);
        } else if (layoutId == R.layout.home_coach_layout) {
            return new ThumbnailGridImplBinding(component, view, (RelativeLayout) view.findViewById(R.id.coach_base_layout),
                    (ImageView) view.findViewById(R.id.coach_close_icon), (RelativeLayout) view.findViewById(R.id.coach_menu_layout),
                    (FrameLayout) view.findViewById(R.id.coach_bottom_layout));
        } else if (layoutId == R.layout.view_web_fragment_tool_bar) {
            // The web tool bar layout maps to ThumbnailGridBinding2, not to a web binding.
            return new ThumbnailGridBinding2(component, view);
        } else if (layoutId == R.layout.fragment_emtg_web_view) {
            // Each web view fragment layout has its own binding class, so a new web layout needs
            // its own branch here.
            return new WebPageBinding(component, view);
        } else if (layoutId == R.layout.fragment_nf_tube_web) {
            return new SwipeWebBinding(component, view);
        } else if (layoutId == R.layout.fragment_modal_ticket_web_view) {
            return new WebViewBinding2(component, view);
        } else if (layoutId == R.layout.fragment_web_view) {
            return new FragmentWebViewBinding(component, view);
        } else if (layoutId == R.layout.fragment_redirect_web_view) {
            return new LinearFrameBinding(component, view);
        } else if (layoutId == R.layout.fragment_web_view_music) {
            return new WebViewLayoutBinding(component, view);
        } else if (layoutId == R.layout.fragment_ar) {
            return new WebViewFrameBinding(component, view);
        }
        // Any id not listed, including zero, falls through to null, so callers receive no binding
        // rather than an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
