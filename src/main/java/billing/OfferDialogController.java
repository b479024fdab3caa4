package billing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.ResultReceiver;

import activityresult.ActivityResult;
import activityresult.ActivityResultHandler;
import clicklistener.DialogClickListener;
import dialog.ManagedDialog;
import drawable.WrappedResources;
import logging.AppLogger;
import options.RequestOptions;
import resource.ResourceSource;
import transcode.ResourceWrapper;
import update.UpdateDialogFragment;
import update.UpdateDialogNegativeListener;
import update.UpdateDialogPositiveListener;
import app.viewmodel.UpdateState;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves several roles; target's real type depends on which method is called and is cast
 * without a check.
 */
public final class OfferDialogController implements ActivityResultHandler, ResourceWrapper {
    public final Object target;

    public OfferDialogController(Object target) {
        this.target = target;
    }

    /**
     * With this constructor target is an AtomicInteger, so any method that casts target would
     * throw ClassCastException.
     */
    public OfferDialogController() {
        this.target = new AtomicInteger(0);
    }

    @Override
    public ResourceSource wrapResources(ResourceSource resourceDataSource, RequestOptions requestOptions) {
        // Needs target to be Resources; a null source gives null rather than a wrapper.
        return resourceDataSource == null ? null : new WrappedResources((Resources) this.target, resourceDataSource);
    }

    @Override
    public void onActivityResult(Object result) {
        // Needs target to be a ProxyBillingActivityV2.
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivity = (ProxyBillingActivityV2) target;
        int intExtra = zzc.zzi(activityResult.data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivity.h;
        if (resultReceiver != null) {
            Intent intent = activityResult.data;
            // The receiver is notified before the finish check, so the caller always gets the
            // response code even on failure.
            resultReceiver.send(intExtra, intent == null ? null : intent.getExtras());
        }
        // Logs only unusual outcomes: a result code other than RESULT_OK (-1) or a nonzero billing
        // response.
        if (activityResult.resultCode != -1 || intExtra != 0) {
            String sb = "External offer dialog finished with resultCode: " + activityResult.resultCode + " and billing's responseCode: " + intExtra;
            zzc.zzn("ProxyBillingActivityV2", sb);
        }
        // Finishes the proxy activity on every path, success or not.
        proxyBillingActivity.finish();
    }

    public void showUpdateDialog() {
        // Needs target to be an UpdateDialogFragment; the container is made visible (0 is VISIBLE)
        // before any dialog.
        UpdateDialogFragment updateDialogFragment = (UpdateDialogFragment) this.target;
        updateDialogFragment.binding.container.setVisibility(0);
        UpdateState updateState = updateDialogFragment.updateState;
        if (updateState != null) {
            // Forced update wins over a new version; its dialog cannot be cancelled and has no
            // negative button, so the user cannot skip it.
            if (updateState.forceUpdate) {
                AppLogger.instance.d("needs force update", new Object[0]);
                UpdateDialogPositiveListener updateDialogPositiveListener = new UpdateDialogPositiveListener(updateDialogFragment, 0);
                Context context = updateDialogFragment.getContext();
                ManagedDialog.ManagedDialogBuilder managedDialogBuilder = new ManagedDialog.ManagedDialogBuilder(context);
                managedDialogBuilder.setMessage(2132017372);
                managedDialogBuilder.params.cancelable = false;
                managedDialogBuilder.setPositiveButton(2132017766, updateDialogPositiveListener);
                managedDialogBuilder.build().display();
                return;
            }
            // An optional update offers a negative button that lets the user continue.
            if (updateState.hasNewVersion) {
                AppLogger.instance.d("notice new version", new Object[0]);
                DialogClickListener dialogClickListener = new DialogClickListener(updateDialogFragment, 1);
                UpdateDialogNegativeListener updateDialogNegativeListener = new UpdateDialogNegativeListener(updateDialogFragment, 0);
                Context context2 = updateDialogFragment.getContext();
                ManagedDialog.ManagedDialogBuilder managedDialogBuilder2 = new ManagedDialog.ManagedDialogBuilder(context2);
                managedDialogBuilder2.setMessage(2132017373);
                managedDialogBuilder2.params.cancelable = false;
                managedDialogBuilder2.setPositiveButton(2132017766, dialogClickListener);
                managedDialogBuilder2.setNegativeButton(2132017277, updateDialogNegativeListener);
                managedDialogBuilder2.build().display();
                return;
            }
            AppLogger.instance.d("this app is latest", new Object[0]);
            updateDialogFragment.proceedWithoutUpdate();
            return;
        }
        // A null state is treated like being up to date.
        updateDialogFragment.proceedWithoutUpdate();
    }
}
