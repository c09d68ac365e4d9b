/*
 * Holds a copy-on-write listener list. requireEmpty throws the error built from the iterator when
 * the given list has any element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public CopyOnWriteArrayList listeners;

    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw InlineHelpers.iteratorError(it);
        }
    }
}
