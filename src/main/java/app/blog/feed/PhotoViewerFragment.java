/*
 * Full-screen pager over the photo list it is given, one PhotoFragment per image, opened at the
 * selected position. The starting index comes from the arguments or, after recreation, from the
 * saved state. DetailPageChangeListener keeps currentPosition current and reports it to the target
 * fragment; onSaveInstanceState stores it, and DetailSharedElementCallback uses it to pick the
 * view for the return transition.
 */
package app.blog.feed;

import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.databinding.ImagePagerBinding;
import app.home.BaseFragment3;

import jp.co.jalmevel.emtgapp.R;

public class PhotoViewerFragment extends BaseFragment3 {
    public ImagePagerBinding binding;
    public Fragment parentFragment;
    public int currentPosition = 0;

    public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Set by onCreateView before the adapter is attached; getCount and getItem read this list.
         */
        public ArrayList<ImageData> images;

        @Override
        public final int getCount() {
            return this.images.size();
        }

        public ImagePagerAdapter(FragmentManager fm){
            super(fm);
        }

        /**
         * The page of one photo: a PhotoFragment given the photo as "images_data".
         */
        @Override
        public Fragment getItem(int position) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("images_data", this.images.get(position));
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (this.binding == null) {
            int defaultFlags = ImagePagerBinding.DEFAULT_FLAGS;
            this.binding = DataBindingUtil.inflate(inflater, R.layout.image_pager, container, false);
        }
        if (getArguments() != null) {
            // The target fragment is only known from the transaction that opened the viewer;
            // without arguments parentFragment stays null.
            this.parentFragment = getTargetFragment();
            this.currentPosition = getArguments().getInt("photo_detail_selecte_item_position");
        }
        // After recreation the saved position wins over the argument position and is sent straight
        // to the target fragment, so the grid follows the restored page.
        if (bundle != null) {
            this.currentPosition = bundle.getInt("current_item_position");
            Intent intent = new Intent();
            intent.putExtra("photo_hullscreen_item_position", this.currentPosition);
            this.parentFragment.onActivityResult(getTargetRequestCode(), -1, intent);
        } else {
            // The enter transition is postponed only on a first creation, not on recreation.
            postponeEnterTransition();
        }

        // Without arguments the pager gets an empty list and shows no pages.
        ArrayList arrayList = getArguments() != null ? (ArrayList) getArguments().getSerializable("image_list") : new ArrayList();

        ImagePagerAdapter fragmentAdapter = new ImagePagerAdapter(getChildFragmentManager());
        new ArrayList<>();
        fragmentAdapter.images = arrayList;
        this.binding.imagePager.setAdapter(fragmentAdapter);
        // setCurrentItem runs before the page listener is added, so moving to the starting page is
        // not reported as a page change.
        this.binding.imagePager.setCurrentItem(this.currentPosition);
        this.binding.imagePager.addOnPageChangeListener(new DetailPageChangeListener(this));
        this.binding.imageView.setOnClickListener(new CloseClickListener(this));
        setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.photo_enter_transition));
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.image_shared_element_transiton));
        setEnterSharedElementCallback(new DetailSharedElementCallback(this));
        return this.binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one onCreateView reads back when the viewer is recreated.
        outState.putInt("current_item_position", this.currentPosition);
    }
}
