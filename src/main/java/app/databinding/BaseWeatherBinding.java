/*
 * Abstract binding holder for a weather screen made of three included bindings: a top section and
 * two detail cards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWeatherBinding extends ViewDataBinding {
    public final CardBindingBase detailLayout;
    public final RelativeBindingBase topLayout;
    public final CardBindingBase lowerDetailLayout;

    public BaseWeatherBinding(DataBindingComponent _bindingComponent, View _root, CardBindingBase cardBindingBase, RelativeBindingBase relativeBindingBase, CardBindingBase cardBindingBase2) {
        // The three observable local fields match the three included bindings, whose changes
        // WeatherBinding records in dirtyFlags.
        super((Object) _bindingComponent, _root, 3);
        this.detailLayout = cardBindingBase;
        this.topLayout = relativeBindingBase;
        this.lowerDetailLayout = cardBindingBase2;
    }
}
