/*
 * Keeps the list x75 in step with a stream of bk2 events passed to emit. Some event types are
 * appended to the list as they arrive, while others remove the event stored in their a field. kind
 * selects which event families are tracked, and events of any other type are ignored. emit returns
 * uy5.a in every branch.
 */
package unnamed;

public final class CollectionUpdater implements kt1 {
    public final int kind;
    public final x75 list;

    public CollectionUpdater(x75 list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // unnamed.kt1
    public final Object emit(Object value, Continuation2 continuation) {
        uy5 unit = uy5.a;
        x75 list = this.list;
        // Kinds 0 and 1 run identical branches: ia2, kv1 and pb4 are added; ja2, lv1, qb4 and ob4
        // remove their a field.
        switch (this.kind) {
            case 0: {
                bk2 event = (bk2) value;
                if (event instanceof ia2) {
                    list.add(event);
                } else if (event instanceof ja2) {
                    // Removal goes by the a field, so it only takes effect if that object is the
                    // one added earlier.
                    list.remove(((ja2) event).a);
                } else if (event instanceof kv1) {
                    list.add(event);
                } else if (event instanceof lv1) {
                    list.remove(((lv1) event).a);
                } else if (event instanceof pb4) {
                    list.add(event);
                } else if (event instanceof qb4) {
                    list.remove(((qb4) event).a);
                } else if (event instanceof ob4) {
                    // Both qb4 and ob4 remove the pb4 event they hold, so either one ends its
                    // entry.
                    list.remove(((ob4) event).a);
                }
                return unit;
            }
            case 1: {
                bk2 event = (bk2) value;
                if (event instanceof ia2) {
                    list.add(event);
                } else if (event instanceof ja2) {
                    list.remove(((ja2) event).a);
                } else if (event instanceof kv1) {
                    list.add(event);
                } else if (event instanceof lv1) {
                    list.remove(((lv1) event).a);
                } else if (event instanceof pb4) {
                    list.add(event);
                } else if (event instanceof qb4) {
                    list.remove(((qb4) event).a);
                } else if (event instanceof ob4) {
                    list.remove(((ob4) event).a);
                }
                return unit;
            }
            // Any other kind keeps the pb4 family and tracks ie1/je1/he1 instead of ia2/ja2 and
            // kv1/lv1.
            default: {
                bk2 event = (bk2) value;
                if (event instanceof pb4) {
                    list.add(event);
                } else if (event instanceof qb4) {
                    list.remove(((qb4) event).a);
                } else if (event instanceof ob4) {
                    list.remove(((ob4) event).a);
                } else if (event instanceof ie1) {
                    list.add(event);
                } else if (event instanceof je1) {
                    list.remove(((je1) event).a);
                } else if (event instanceof he1) {
                    list.remove(((he1) event).a);
                }
                return unit;
            }
        }
    }
}
