/*
 * Computes the size of a box-style container and hands the result to scope.P. Children are
 * measured against the incoming constraints, masked unless propagateMinConstraints is set, and the
 * box takes the larger of the constraint minimum and the biggest child. Children whose m90 parent
 * data has v set are measured afterwards, against constraints built from the size the other
 * children produced. scope.P receives the size and a placement callback (zw1, o90 or p90) that is
 * given the placeables, the final sizes and this policy, whose alignment it can read.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements k93 {
    public final da alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(da alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoxMeasurePolicy) {
            BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
            // Equality uses both fields, comparing alignment through dl2.i, to match hashCode
            // below.
            if (dl2.i(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal policies hash alike.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final l93 measure_3p2s80s(m93 scope, List measurables, long constraints) {
        boolean empty = measurables.isEmpty();
        hj1 emptyMap = hj1.a;
        if (empty) {
            // With no children the box takes ot0.j and ot0.i of the constraints, the values that
            // serve as the lower bounds of the box size below.
            return scope.P(ot0.j(constraints), ot0.i(constraints), emptyMap, new zw1(29));
        }
        // children get the masked constraints unless propagateMinConstraints is set
        long childConstraints;
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            childConstraints = constraints & ~0x1fffffffcL;
        }
        int size = measurables.size();
        if (size == 1) {
            f93 measurable = (f93) measurables.get(0);
            Object data = measurable.J();
            m90 parentData = null;
            if (data instanceof m90) {
                parentData = (m90) data;
            }
            n24 placeable;
            int width;
            int height;
            // A child is measured normally when it has no m90 parent data or its v flag is false.
            if (parentData != null ? !parentData.v : true) {
                placeable = measurable.E(childConstraints);
                // The box grows to fit the child but never shrinks below the constraint minimum: a
                // minimum width of 0 and a child 120 wide give a width of 120.
                width = Math.max(ot0.j(constraints), placeable.a);
                height = Math.max(ot0.i(constraints), placeable.b);
            } else {
                // A flagged only child is not allowed to size the box; the box keeps the minimum
                // size and the child is measured with equal lower and upper bounds at that size.
                width = ot0.j(constraints);
                height = ot0.i(constraints);
                int fixedWidth = ot0.j(constraints);
                int fixedHeight = ot0.i(constraints);
                // nh2.a is called with a message when either size is negative, before the child is
                // measured.
                if (fixedWidth < 0 || fixedHeight < 0) {
                    nh2.a("width and height must be >= 0");
                }
                placeable = measurable.E(qt0.h(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return scope.P(width, height, emptyMap, new o90(placeable, measurable, scope, width, height, this));
        }
        n24[] placeables = new n24[measurables.size()];
        // jk4 holders keep the running maximum in their a field, and the same holders are passed
        // to p90 for placement.
        jk4 boxWidth = new jk4();
        boxWidth.a = ot0.j(constraints);
        jk4 boxHeight = new jk4();
        boxHeight.a = ot0.i(constraints);
        int count = measurables.size();
        boolean hasDeferredChildren = false;
        for (int index = 0; index < count; index++) {
            f93 measurable = (f93) measurables.get(index);
            Object data = measurable.J();
            m90 childData;
            if (data instanceof m90) {
                childData = (m90) data;
            } else {
                childData = null;
            }
            // Unflagged children set the box size now; flagged ones are only marked and leave
            // their slot in placeables empty until the second pass.
            if (childData != null ? !childData.v : true) {
                n24 placeable = measurable.E(childConstraints);
                placeables[index] = placeable;
                boxWidth.a = Math.max(boxWidth.a, placeable.a);
                boxHeight.a = Math.max(boxHeight.a, placeable.b);
            } else {
                hasDeferredChildren = true;
            }
        }
        // children flagged in their parent data are measured afterwards against the resulting box size
        if (hasDeferredChildren) {
            int width = boxWidth.a;
            // An unbounded width (Integer.MAX_VALUE) gets a minimum of 0, and any other width is
            // used as both bounds: a 200 by 80 box yields qt0.a(200, 200, 80, 80).
            int minWidth = width != Integer.MAX_VALUE ? width : 0;
            int height = boxHeight.a;
            long deferredConstraints = qt0.a(minWidth, width, height != Integer.MAX_VALUE ? height : 0, height);
            int deferredCount = measurables.size();
            for (int index = 0; index < deferredCount; index++) {
                f93 measurable = (f93) measurables.get(index);
                Object data = measurable.J();
                m90 childData;
                if (data instanceof m90) {
                    childData = (m90) data;
                } else {
                    childData = null;
                }
                // Only flagged children are measured here, so each slot in placeables is filled
                // exactly once across the two passes.
                if (childData != null ? childData.v : false) {
                    placeables[index] = measurable.E(deferredConstraints);
                }
            }
        }
        // The reported size comes from the first pass only, so deferred children never enlarge the
        // box.
        return scope.P(boxWidth.a, boxHeight.a, emptyMap, new p90(placeables, measurables, scope, boxWidth, boxHeight, this, 0));
    }

    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
