/*
 * Constraint helper view for a barrier. The type is kept on the view itself, while gone-widget
 * handling and the margin live in layoutParams, which must be assigned before those accessors run.
 */
package unnamed;

import android.content.Context;

public final class BarrierWidget extends ConstraintHelperView {
    public int barrierType;
    public BarrierConstraint layoutParams;
    public int pendingValue;

    public boolean getAllowsGoneWidget() {
        return layoutParams.allowsGoneWidget;
    }

    public int getMargin() {
        return layoutParams.margin;
    }

    public int getType() {
        return barrierType;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        layoutParams.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int dp) {
        // Converts dp to pixels, rounding half up; for example, 3 dp at density 1.5 gives 4.5 +
        // 0.5, which truncates to 5 px.
        this.layoutParams.margin = (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        layoutParams.margin = margin;
    }

    public void setType(int type) {
        this.barrierType = type;
    }

    public BarrierWidget(Context context) {
        super(context);
    }
}
