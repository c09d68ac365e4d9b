/*
 * Predicate deciding whether a ProgressEntry matches.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(ProgressEntry progressEntry);
}
