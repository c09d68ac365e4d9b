/*
 * Data-binding base for a row layout. It holds the row's icon, title, subtitle and root views,
 * while concrete subclasses implement how the bound text is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;
    public String text;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView iconView, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout) {
        // The final 0 is the count of local fields that ViewDataBinding observes, so this binding
        // registers no field observers.
        super((Object) dataBindingComponent, view, 0);
        this.icon = iconView;
        this.title = titleView;
        this.subtitle = subtitleView;
        this.root = rootLayout;
    }

    public abstract void setText(String str);
}
