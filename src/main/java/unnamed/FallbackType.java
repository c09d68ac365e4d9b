/*
 * Two-value kind that separates the general case from the fallback case.
 */
package unnamed;

public enum FallbackType {
    GENERAL,
    FALLBACK
}
