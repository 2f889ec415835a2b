/*
 * A dependency node holding a widget's size along one axis. The constructor picks horizontal when
 * given a HorizontalWidgetRun and vertical for any other run. resolve fixes the value and then
 * tells each dependency to update.
 */
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.ArrayList;
import java.util.Iterator;

public class DimensionDependencyNode extends DependencyNode {
    public int wrapValue;

    public DimensionDependencyNode(final WidgetRun horizontalRun) {
        super(horizontalRun);
        if (horizontalRun instanceof HorizontalWidgetRun) {
            type = DependencyNode.Type.HORIZONTAL_DIMENSION;
        }
        else {
            type = DependencyNode.Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Resolution happens once; later calls keep the first value and do not notify dependents
        // again.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        final Iterator iterator = ((ArrayList) dependencies).iterator();
        while (iterator.hasNext()) {
            final Dependency listener = (Dependency) iterator.next();
            listener.update(listener);
        }
    }
}
