/*
 * Shows one photo in a zoomable PhotoView together with its caption. It reads an ImageData from
 * the "images_data" argument and loads its URL through WrapGlide with a PhotoLoadListener and a
 * 6-hour cache signature. The view's transition name is set to the same URL PhotoGridAdapter gives
 * the grid image, so the shared-element transition can pair the two views.
 */
package app.blog.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;

import app.databinding.PhotoViewerBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * 写真表示用のフラグメント
 */
public class PhotoFragment extends Fragment {

    public PhotoViewerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.photo_viewer, container, false);
        ImageData data = null;
        if (getArguments() != null) {
            data = (ImageData) getArguments().getSerializable("images_data");
        }


        String imageUrl = data.imageUrl;

        PhotoView photoView = binding.photoView;
        // Glideを使って画像をセット
        WrapGlide wrapGlide = new WrapGlide(getContext());
        wrapGlide.load(imageUrl, new PhotoLoadListener(this));
        wrapGlide.refreshSignature(WrapGlide.CacheDuration.HOUR_6);
        wrapGlide.showImage(photoView);

        // アニメーション処理
        binding.photoView.setTransitionName(data.imageUrl);
        // Raising the maximum to 4 first keeps the following setScale(4, ...) within PhotoView's
        // allowed range.
        binding.photoView.setMaximumScale(4);
        binding.photoView.setScale(4, binding.photoView.getRight() / 2, binding.photoView.getBottom() / 2, false);
        binding.titleText.setText(data.caption);

        return binding.getRoot();
    }

}
