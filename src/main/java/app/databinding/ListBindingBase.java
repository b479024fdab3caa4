/*
 * Base binding that holds one ListView passed by its subclass and registers no observable local
 * fields with ViewDataBinding (the 0 argument).
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ListView listView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public ListBindingBase(final DataBindingComponent bindingComponent, final View root, final ListView listView) {
        super((Object)bindingComponent, root, 0);
        this.listView = listView;
    }
}
