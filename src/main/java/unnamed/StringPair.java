/*
 * Holds an immutable pair of key and value strings.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        // A null key throws NullPointerException here; value may be null.
        key.getClass();
        this.key = key;
        this.value = value;
    }
}
