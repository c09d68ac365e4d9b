/*
 * Handles each Throwable by passing it with the inherited field e to de_2.D and reporting it
 * handled.
 */
package unnamed;

public class ErrorReportingHandler extends g0 {
    public ErrorReportingHandler(sw0 context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handle(Throwable exception) {
        de_2.D(this.e, exception);
        return true;
    }
}
