package app.blog.feed;

import android.view.View;

import app.home2.ScannerFragment;

/**
 * Click handler chosen by kind: 1 closes the schedule sheet (CalendarFragment), 3 switches the
 * scanner's light (ScannerFragment). Kinds 0 (the feed header's "more") and 2 (the menu's section
 * label) have no action.
 */
public final class MoreTapListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public MoreTapListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The owner's type follows kind, so a kind paired with the wrong owner throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                ((CalendarFragment) this.owner).closeFragment();
                return;
            case 3: {
                ScannerFragment fragment = (ScannerFragment) this.owner;
                // The flag flips first, then the footer's selected state and the torch copy it, so
                // all three agree.
                fragment.torchOn = !fragment.torchOn;
                fragment.binding.mFooter.setSelected(fragment.torchOn);
                fragment.binding.mBarcodeView.getBarcodeView().setTorch(fragment.torchOn);
                return;
            }
            default:
                return;
        }
    }
}
