package news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.blog.feed.CategoryListFragment;
import app.blog.feed.MovieListFragment;
import app.databinding.FrameBaseBinding3;
import app.home.BaseFragment3;

import jp.co.jalmevel.emtgapp.R;

/**
 * The NF tab: the list of the kind the menu asked for (argument "NF_TYPE"): MOVIE shows the movie
 * list, any other kind (BLOG, RADIO, GALLERY) the news list of that title, and no kind the news.
 */
public class NewsFragment extends BaseFragment3 {
    public static final String NF_TYPE = "NF_TYPE";
    public static final String NF_TYPE_URL_KEY = "NF_TYPE_URL_KEY";

    public FrameBaseBinding3 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_container, container, false);
        // This runs only on first creation. After a restore, the child fragment manager brings the
        // list back itself, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            // Missing arguments count as no kind.
            String type = arguments == null ? null : arguments.getString(NF_TYPE);
            // Only the exact string "MOVIE" picks the movie list. Any other kind, or null, gets
            // the category list.
            Fragment list = "MOVIE".equals(type) ? new MovieListFragment() : new CategoryListFragment();
            Bundle listArguments = new Bundle();
            // The title is the kind itself, or NEWS when there is none. For example, BLOG gives
            // title_name BLOG.
            listArguments.putString("title_name", type == null ? "NEWS" : type);
            list.setArguments(listArguments);
            getChildFragmentManager().beginTransaction().replace(R.id.sub_contents, list).commit();
        }
        return binding.getRoot();
    }
}
