/*
 * Abstract binding base for a barcode scanner screen: it keeps a scanner container, the decorated
 * barcode view and a footer, all set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public  final FrameLayout mScannerContainer;
    public  final DecoratedBarcodeView mBarcodeView;
    public  final FrameLayout mFooter;

    static {
        // Constant 0, set once at class load.
        DEFAULT_VALUE = 0;
    }

    public ScannerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout scannerContainer, DecoratedBarcodeView barcodeView, FrameLayout footer) {
        // Zero local fields; none of the views are observed.
        super((Object) bindingComponent, root, 0);
        this.mScannerContainer = scannerContainer;
        this.mBarcodeView = barcodeView;
        this.mFooter = footer;
    }
}
