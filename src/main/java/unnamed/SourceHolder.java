package unnamed;

/**
 * Holds a reference to a {@link Source}.
 */
public final class SourceHolder {
    public final Source source;

    /**
     * The reference is fixed here and is not checked for null.
     */
    public SourceHolder(Source source) {
        this.source = source;
    }
}
