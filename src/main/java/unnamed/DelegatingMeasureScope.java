/*
 * Measure scope for subcomposition. It forwards unit conversions and layout calls to the inner
 * scope taken from a SubcompositionState at construction, and it resolves a slot's children
 * against that state's maps. getChildren reuses a node already placed before currentIndex in the
 * current pass. Otherwise it records the slot id in the approach list, precomposes the node or
 * moves it into the precomposed set, and returns its child delegates marked as requested.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements SubcomposeScope, MeasureScopeApi {
    public final InnerMeasureScope scope;
    public final SubcompositionState state;

    @Override
    public final LayoutResult layout(int width, int height, Map map, SingleArgFunction callback, SingleArgFunction placement) {
        return this.scope.layout(width, height, map, callback, placement);
    }

    @Override
    public final float sizeToDp(long j) {
        return this.scope.sizeToDp(j);
    }

    @Override
    public final int roundDpToPx(float f) {
        return this.scope.roundDpToPx(f);
    }

    @Override
    public final long roundSizeToPx(long j) {
        return this.scope.roundSizeToPx(j);
    }

    public DelegatingMeasureScope(SubcompositionState state) {
        this.state = state;
        this.scope = state.scope;
    }

    @Override
    public final LayoutResult layoutWithoutLines(int i, int i2, Map map, SingleArgFunction function1) {
        // Same as layout with a null second callback, so only the placement function reaches the
        // inner scope.
        return this.scope.layout(i, i2, map, null, function1);
    }

    @Override
    public final long dpToSizeRounded(float dpValue) {
        return this.scope.dpToSizeRounded(dpValue);
    }

    @Override
    public final float sizeToSp(long j) {
        return this.scope.sizeToSp(j);
    }

    @Override
    public final float intToDp(int i) {
        return this.scope.intToDp(i);
    }

    /**
     * Divides by density, the inverse of dpToPx: with density 2, 30 px gives 15 dp.
     */
    @Override
    public final float pxToDp(float f) {
        return f / this.scope.getDensity();
    }

    @Override
    public final float getDensity() {
        return this.scope.density;
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.scope.fontScale;
    }

    @Override
    public final boolean hasLookahead() {
        return this.scope.hasLookahead();
    }

    @Override
    public final float dpToPx(float dpValue) {
        final float density = this.scope.getDensity();
        return density * dpValue;
    }

    @Override
    public final List getChildren(Object obj, CoroutineFunction2 coroutineFunction2) {
        SubcompositionState owner = this.state;
        LayoutTreeNode root = owner.root;
        ObjectMapStore slotIdToNode = owner.slotIdToNode;
        LayoutTreeNode node = (LayoutTreeNode) slotIdToNode.get(obj);
        // A node already placed before currentIndex in this pass is reused as is, and its
        // measurables return without touching the approach bookkeeping.
        if (node != null && ((ObjectListStore) ((VectorView) root.getFoldedChildren()).list).indexOf(node) < owner.currentIndex) {
            return node.getChildMeasurables();
        }
        ObjectMapStore slotHandles = owner.slotHandles;
        ObjectMapStore precomposeMap = owner.precomposeMap;
        ObjectListStore approachSlotIds = owner.approachComposedSlotIds;
        // The approach cursor may equal the list size, which means append, but may not exceed it;
        // size 3 with index 4 is reported as an illegal state.
        if (approachSlotIds.size < owner.currentApproachIndex) {
            StateChecks.illegalState("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        LayoutTreeNode existing = (LayoutTreeNode) slotIdToNode.get(obj);
        int size = approachSlotIds.size;
        int approachIndex = owner.currentApproachIndex;
        // At the end the slot id is appended; otherwise it overwrites the entry at the cursor, so
        // size 3 with index 1 replaces the second entry.
        if (size == approachIndex) {
            approachSlotIds.add(obj);
        } else {
            Object[] content = approachSlotIds.content;
            Object previous = content[approachIndex];
            content[approachIndex] = obj;
        }
        owner.currentApproachIndex++;
        boolean precomposed = precomposeMap.containsKey(obj);
        int i = 0;
        // A slot with neither a precomposed node nor a live node is precomposed from scratch and
        // given a fresh handle.
        if (!precomposed && existing == null) {
            owner.precompose(obj, coroutineFunction2, false);
            slotHandles.set(obj, owner.createSlotHandle(obj));
        } else {
            if (!precomposed && existing != null) {
                // An existing live node is moved to the end of the root's children and rehomed
                // from slotIdToNode to precomposeMap, and precomposedCount is raised to match.
                owner.move(((ObjectListStore) ((VectorView) root.getFoldedChildren()).list).indexOf(existing), ((ObjectListStore) ((VectorView) root.getFoldedChildren()).list).size);
                owner.precomposedCount++;
                slotIdToNode.remove(obj);
                precomposeMap.set(obj, existing);
                slotHandles.set(obj, owner.createSlotHandle(obj));
                if (root.isAttached()) {
                    owner.requestRemeasure();
                }
            }
            LayoutTreeNode precomposedNode = (LayoutTreeNode) precomposeMap.get(obj);
            CompositionHandle noComposition = null;
            NodeState nodeState;
            if (precomposedNode != null) {
                nodeState = (NodeState) owner.nodeStates.get(precomposedNode);
            } else {
                nodeState = null;
            }
            // A node state flagged for forced recomposition is subcomposed again with the given
            // content before any further handling.
            if (nodeState != null && nodeState.forceRecompose) {
                owner.subcompose(precomposedNode, obj, false, coroutineFunction2);
            }
            if ((nodeState != null ? nodeState.composition : noComposition) != null) {
                owner.disposeNode(nodeState, true);
            }
        }
        // Every child delegate of the precomposed node is flagged as requested before the list is
        // returned; with no precomposed node the result is the shared empty list.
        LayoutTreeNode resultNode = (LayoutTreeNode) precomposeMap.get(obj);
        if (resultNode != null) {
            List list;
            List children = list = resultNode.layoutDelegate.measureDelegate.getChildDelegates();
            VectorView vector = (VectorView) list;
            int count = ((ObjectListStore) vector.list).size;
            for (; i < count; i++) {
                ((ChildMeasureDelegate) vector.get(i)).measureState.requested = true;
            }
            return children;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final long dpToSize(float dp) {
        return this.scope.dpToSize(dp);
    }

    @Override
    public final long dpSizeToPx(long pxSize) {
        return this.scope.dpSizeToPx(pxSize);
    }
}
