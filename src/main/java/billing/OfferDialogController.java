/*
 * Serves as a Glide transcoder that wraps bitmaps in lazily built drawables using a Resources
 * target. It also chooses the update dialog for an UpdateDialogFragment target. showUpdateDialog
 * first shows the fragment's container and then reads its update state. A forced update gets a
 * non-cancelable dialog with a single button. A new version adds a second button that continues
 * without updating. An up-to-date or missing state continues right away with no dialog.
 */
package billing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import app.util.DialogManager;
import logging.AppLogger;
import startup.UpdateDialogFragment;
import startup.UpdateDialogPositiveListener;
import app.viewmodel.UpdateState;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves several roles; target's real type depends on which method is called and is cast
 * without a check. (Its third role, the result callback of the billing library's
 * ProxyBillingActivityV2, is the library's own code and stays with the library.)
 */
public final class OfferDialogController implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Object target;

    /**
     * The target must match the method that will be called: Resources for transcode and
     * UpdateDialogFragment for showUpdateDialog. Any other type throws ClassCastException when
     * that method casts it.
     */
    public OfferDialogController(Object target) {
        this.target = target;
    }

    public OfferDialogController() {
        this.target = new AtomicInteger(0);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resourceDataSource, Options requestOptions) {
        // The Resources target lets the lazy resource build a BitmapDrawable from the bitmap only
        // when it is first requested. Glide's obtain returns null when the source resource is
        // null.
        return LazyBitmapDrawableResource.obtain((Resources) this.target, resourceDataSource);
    }

    public void showUpdateDialog() {
        UpdateDialogFragment updateDialogFragment = (UpdateDialogFragment) this.target;
        // A visibility of 0 is View.VISIBLE, so the container is shown before any dialog appears
        // or the flow continues.
        updateDialogFragment.binding.container.setVisibility(0);
        UpdateState updateState = updateDialogFragment.updateState;
        if (updateState != null) {
            // A forced update is checked before hasNewVersion and wins when both are set. Its
            // dialog cannot be cancelled and has only a positive button, so that button is the
            // only way to close it.
            if (updateState.needsForceUpdate) {
                AppLogger.instance.d("needs force update", new Object[0]);
                UpdateDialogPositiveListener updateDialogPositiveListener = new UpdateDialogPositiveListener(updateDialogFragment, 0);
                Context context = updateDialogFragment.getContext();
                DialogManager.ManagedDialogBuilder managedDialogBuilder = new DialogManager.ManagedDialogBuilder(context);
                managedDialogBuilder.setMessage(2132017372);
                managedDialogBuilder.setCancelable(false);
                managedDialogBuilder.setPositiveButton(2132017766, updateDialogPositiveListener);
                managedDialogBuilder.createManagedDialog().show();
                return;
            }
            if (updateState.hasNewVersion) {
                AppLogger.instance.d("notice new version", new Object[0]);
                // The positive button goes to the store; the negative one continues with this version.
                UpdateDialogPositiveListener dialogClickListener = new UpdateDialogPositiveListener(updateDialogFragment, 0);
                Context context2 = updateDialogFragment.getContext();
                DialogManager.ManagedDialogBuilder managedDialogBuilder2 = new DialogManager.ManagedDialogBuilder(context2);
                managedDialogBuilder2.setMessage(2132017373);
                managedDialogBuilder2.setCancelable(false);
                managedDialogBuilder2.setPositiveButton(2132017766, dialogClickListener);
                managedDialogBuilder2.setNegativeButton(2132017277, (dialog, which) -> updateDialogFragment.proceedWithoutUpdate());
                managedDialogBuilder2.createManagedDialog().show();
                return;
            }
            // A state with neither flag set is treated as current, and the fragment continues
            // without showing a dialog.
            AppLogger.instance.d("this app is latest", new Object[0]);
            updateDialogFragment.proceedWithoutUpdate();
            return;
        }
        // A null update state also continues without a dialog, the same way as an up-to-date
        // state.
        updateDialogFragment.proceedWithoutUpdate();
    }
}
