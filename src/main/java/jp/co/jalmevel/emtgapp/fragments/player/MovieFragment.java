/*
 * Plays a single video, taken from the load_url argument, in an ExoPlayer view through
 * PlayerManager. onCreateView reads the arguments and shows the toolbar only in modal mode. It
 * closes the fragment at once when the URL is empty; otherwise it restores Icepick state and zooms
 * the video in landscape. The player is created and started in onResume and released in onPause,
 * which stores its position so the next onResume seeks back to it. The @State fields survive
 * recreation through onSaveInstanceState, and isClosing is shared with CloseButtonListener.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import app.databinding.ImageLinearBinding;
import app.databinding.MoviePlayerBinding;

import app.home.BaseFragment3;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import player.PlayerManager;

import navigation.BackPressHandler;

import icepick.Icepick;
import icepick.State;

import logging.AppLogger;

/**
 * 動画プレイヤー
 */
public class MovieFragment extends BaseFragment3 implements BackPressHandler {

    /**
     * Written in onPause and passed to ExoPlayer.seekTo, which takes milliseconds, in onResume. It
     * is 0 on first display.
     */
    @State
    long mPlayPosition;

    /**
     * This stays true unless the is_modal argument says otherwise. It decides whether the toolbar
     * is visible and whether closing goes through the activity's back press or through
     * closeFragment.
     */
    @State
    boolean mIsModal;

    @State
    String mUrl;

    /**
     * Assigned in onCreateView; onConfigurationChanged and onResume dereference it, so they rely
     * on the view already existing.
     */
    public MoviePlayerBinding binding;

    /**
     * プレイヤー
     */
    public PlayerManager player;

    /**
     * 背面キー対応
     */
    public boolean isClosing;

    public MovieFragment() {
        player = null;
        mPlayPosition = 0L;
        mIsModal = true;
        mUrl = null;
        isClosing = false;
    }

    @Override
    public final boolean onBackPressed() {
        // Answers true until isClosing is set and false afterwards. The close button and the
        // empty-URL path set the flag just before calling the activity's onBackPressed, and
        // onStart clears it again.
        return !isClosing;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AppLogger.log.d("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Zoom in landscape and fit otherwise; this must match the landscape-only setting
            // made in onCreateView.
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MoviePlayerBinding.inflate(inflater, container, false);

        ImageLinearBinding toolBarBinding = binding.toolBar.getViewMovieToolBar();

        // 引数から必要な値を取得
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A missing load_url becomes "", which the isEmpty check below treats as a request to
            // close.
            mUrl = bundle.getString("load_url", "");
            mIsModal = bundle.getBoolean("is_modal", true);
        }

        if (mIsModal) {
            binding.toolBar.setVisibility(View.VISIBLE);
        } else {
            binding.toolBar.setVisibility(View.GONE);
        }

        // With no URL there is nothing to play, so the fragment closes itself immediately but
        // still returns the inflated view.
        if (TextUtils.isEmpty(mUrl)) {
            isClosing = true;
            if (mIsModal) {
                getActivity().onBackPressed();
            } else {
                closeFragment();
            }
        } else {
            // Restoring here brings back mPlayPosition, mIsModal and mUrl from the saved Bundle,
            // overriding the values just read from the arguments.
            if (savedInstanceState != null) {
                Icepick.restoreInstanceState(this, savedInstanceState);
            }

            int currentOrientation = getResources().getConfiguration().orientation;
            // Only landscape is changed here; other orientations keep the layout's resize mode
            // until onConfigurationChanged sets FIT.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }

        // The listener keeps a reference to this fragment and writes isClosing on it.
        toolBarBinding.imageView.setOnClickListener(new CloseButtonListener(this));

        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        AppLogger.log.d("onDestroy");
        super.onDestroy();
    }

    /**
     * ライフサイクル
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppLogger.log.d("onPause");

        if (player != null) {
            player.release();
            // mPlayPosition takes PlayerManager's position field after release; onResume later
            // seeks to this value.
            mPlayPosition = player.position;
            AppLogger.log.d("position:" + mPlayPosition + " MovieFragment:" + this);

            // 前回のPlayerインスタンスを解放
            player = null;
        }
    }

    @Override
    public final void onResume() {
        AppLogger.log.d("onResume");
        super.onResume();
        if (player == null) {
            // A fresh PlayerManager is created on each resume, because onPause dropped the
            // previous one.
            player = new PlayerManager();
        }
        // Playback of mUrl starts first, and the seek below then moves it to the saved position.
        player.play(getContext(), binding.playerView, mUrl, 0, false, false, 0);

        // 保存した再生位置へ移動
        ExoPlayer holder = player.holder;
        // When holder is null, the saved position is not applied.
        if (holder != null) {
            // Keeps the current media item index and changes only the time within it.
            holder.seekTo(holder.getCurrentMediaItemIndex(), mPlayPosition);
        }

    }

    /**
     * インスタンスを保存
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        AppLogger.log.d("onSaveInstanceState");
        // 値を保存
        Icepick.saveInstanceState(this, savedInstanceState);
    }

    /**
     * ライフサイクル
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.log.d("onStart");
        // Clearing the flag on return to the screen makes onBackPressed answer true again.
        isClosing = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLogger.log.d("onStop");
    }

}
