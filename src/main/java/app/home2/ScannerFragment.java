/*
 * Hosts the barcode scanner screen. onCreateView inflates the layout, blanks the status text,
 * hides the laser, wires the tap listeners, and starts a single decode reported to a
 * ScanResultListener, which writes url back into this fragment's public fields. torchOn drives
 * both the torch and the footer's selected state. onPause pauses the scanner view, and onResume
 * either leaves the screen once url is set or arms a new single decode. The list callback methods
 * do nothing.
 */
package app.home2;

import app.blog.feed.MoreTapListener;
import app.blog.feed.TapListener;
import app.databinding.ScannerBaseBinding;
import app.home.BaseFragment2;
import ui.ListCallbacks;
import app.list.ListSelectListener;
import logging.AppLogger;
import app.util.DeviceIdentity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.co.jalmevel.emtgapp.R;

import java.util.ArrayList;

public class ScannerFragment extends BaseFragment2 implements ListCallbacks, ListSelectListener {

    public static final int FLAG_NONE = 0;

    public ScannerBaseBinding binding;
    public String url = null;
    public boolean torchOn = false;
    public ArrayList history = null;

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onListChanged() {
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] args = {
                "savedInstanceState=" + savedInstanceState,
        };
        AppLogger.log.debug("m", args);

        // Only filled when still null, so a list assigned before the view is created is kept.
        if (history == null) {
            history = DeviceIdentity.instance.items;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.scanner_base, container, false);

        // The status view is looked up inside the barcode view by the library's zxing_status_view
        // id.
        TextView status = binding.mBarcodeView.findViewById(R.id.zxing_status_view);
        status.setText("");

        binding.mBarcodeView.getViewFinder().setLaserVisibility(false);

        binding.mFooter.setOnClickListener(new MoreTapListener(this, 3));
        binding.mScannerContainer.setOnClickListener(new TapListener(this, 2));

        // decode a single barcode and report it to ScanResultListener
        DecoratedBarcodeView barcodeView = binding.mBarcodeView;
        ScanResultListener listener = new ScanResultListener(this);
        barcodeView.decodeSingle(listener);
        binding.mBarcodeView.resume();
        // The footer's selected state mirrors torchOn, so it shows whether the torch is on.
        if (torchOn) {
            binding.mFooter.setSelected(true);
            binding.mBarcodeView.getBarcodeView().setTorch(true);
        } else {
            binding.mFooter.setSelected(false);
            binding.mBarcodeView.getBarcodeView().setTorch(false);
        }
        if (savedInstanceState == null) {
            AppLogger.log.debug("m", "fragment start!");
        } else {
            AppLogger.log.debug("m", "fragment resume!");
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the scanner view stops the camera while the fragment is not in front.
        binding.mBarcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty url, left there by ScanResultListener, makes the fragment back out instead
        // of scanning again.
        if (!TextUtils.isEmpty(url)) {
            getActivity().onBackPressed();
        } else {
            DecoratedBarcodeView barcodeView = binding.mBarcodeView;
            // On first display both onCreateView and onResume call decodeSingle, each with a new
            // ScanResultListener.
            ScanResultListener listener = new ScanResultListener(this);
            barcodeView.decodeSingle(listener);
            binding.mBarcodeView.resume();
        }
    }

    @Override
    public final void onListReset() {
    }
}
