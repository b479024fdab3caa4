/*
 * Handles a tap on the notice banner. In order, it clears the banner divider's selected state,
 * stores the pending-notification flag as false, clears the saved notification id and then opens
 * the notice page.
 */
package app.home2;

import android.view.View;

import jp.co.jalmevel.emtgapp.model.EmtgRepository;

public final class NoticeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public NoticeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment screen = fragment;
        screen.bannerBinding.divider.setSelected(false);
        screen.repository.savePushNotificationIncoming(false);
        EmtgRepository.clearPushNotificationID(screen.getContext().getApplicationContext());
        screen.openUrl("https://www.fanclub.example/notice", null);
    }
}
