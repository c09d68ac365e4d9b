/*
 * Abstract data binding that holds the title text view, root constraint layout and icon image view
 * given to the constructor, plus a text value that subclasses set through bindText.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTextBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public String textValue;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;

    public ActivityTextBindingBase(DataBindingComponent component,
                                    View view,
                                    TextView titleView,
                                    ConstraintLayout rootLayout,
                                    ImageView iconView) {
        // The third ViewDataBinding argument is the count of observable local fields, and 0 means
        // this binding watches none.
        super((Object) component, view, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    public abstract void bindText(String text);
}
