/*
 * A modifier node that always returns itself as parent data, ignoring the density and any incoming
 * parent data. It carries a coordinator and two callbacks for other code to set.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;

public final class ModifierNodeWrapper extends Modifier$Node implements ParentDataNode {
    public NodeCoordinator nodeCoordinator;
    public NodeCallback nodeConsumer;
    public NodeCallback nodeHandler;

    @Override
    public final Object modifyParentData(DensityScope density, Object parentData) {
        return this;
    }
}
