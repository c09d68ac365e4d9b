/*
 * Mutable holder for a single SessionState, which is null until assigned.
 */
package unnamed;

public final class StateHolder {

    public SessionState state;
}
