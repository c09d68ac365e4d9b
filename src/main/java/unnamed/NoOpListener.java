/*
 * Implements pa4 with an onEvent that does nothing for any event.
 */
package unnamed;

public final class NoOpListener implements pa4 {
    @Override // unnamed.pa4
    public final void onEvent(oa4 event) {
    }
}
