/*
 * Stores one delegate reference, set once at construction, behind bk2.
 */
package unnamed;

public final class DelegateHolder implements bk2 {
    public final ia2 delegate;

    public DelegateHolder(ia2 delegate) {
        this.delegate = delegate;
    }
}
