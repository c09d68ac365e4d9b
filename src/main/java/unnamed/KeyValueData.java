/*
 * Wraps a copy of a string-keyed map and gives it value semantics. Equality first compares key
 * sets, then each value, comparing arrays by deep content. The hash adds per-entry hashes, so
 * iteration order does not affect it. A shared EMPTY instance is built from an empty map and
 * passed to Immutables.freeze at class load. toString lists the entries between "Data {" and "}".
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * String-keyed values; array values are compared and hashed by content.
 */
public final class KeyValueData {

    public static final KeyValueData EMPTY;

    static {
        KeyValueData empty = new KeyValueData(new LinkedHashMap());
        Immutables.freeze(empty);
        EMPTY = empty;
    }

    /**
     * Both constructors fill this with a fresh HashMap copy, so later changes to the source map do
     * not reach it.
     */
    public final HashMap values;

        /**
         * True only when the key maps to a non-null String; a missing key or a value of any other
         * type gives false.
         */
        public final boolean hasStringValue(String key) {
            boolean z = false;
            Object v = values.get(key);
            if (v != null && String.class.isAssignableFrom(((Object) v).getClass())) {
                z = true;
            }
            return z;
        }


        public boolean equals(Object obj) {
            boolean z;
            if (this == obj) {
                return true;
            } else {
                // The exact class must match, and then the key sets must be equal before any value
                // is compared.
                if (obj != null && KeyValueData.class.equals(obj.getClass())) {
                    Map v1 = values;
                    Map v2 = ((KeyValueData) obj).values;
                    Set thisKeys = v1.keySet();

                    if (Intrinsics.areEqual(thisKeys, v2.keySet())) {
                        for (Object o : thisKeys) {
                            String key = (String) o;

                            Object v1Value = v1.get(key);
                            Object v2Value = v2.get(key);

                            // A null on either side matches only another null; two distinct arrays
                            // such as {1, 2} and {1, 2} compare equal through deepEquals, where
                            // plain equals would return false.
                            if ((v1Value == null) || (v2Value == null)) {
                                z = v1Value == v2Value;
                            } else if ((v1Value instanceof Object[]) && (v2Value instanceof Object[])) {
                                z = ArrayUtils.deepEquals((Object[]) v1Value, (Object[]) v2Value);
                            } else {
                                z = v1Value.equals(v2Value);
                            }
                            if (!z) return false;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        public int hashCode() {
            Iterator it = values.entrySet().iterator();
            int hash = 0;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object value = entry.getValue();
                // Array values hash by deep content XOR the key's hash, matching the deep
                // comparison in equals; other entries use Map.Entry's hash, the key hash XOR the
                // value hash.
                if (value instanceof Object[]) {
                    hash += Arrays.deepHashCode((Object[]) value)
                            ^ Objects.hashCode(entry.getKey());
                } else {
                    hash += entry.hashCode();
                }
            }
            // Summing before the final multiply keeps the result independent of entry order, so
            // equal maps with different iteration order hash the same.
            return hash * 31;
        }

        public String toString() {
            StringBuilder arg = (
                    new StringBuilder()).append("Data {");
            String joined =
                    RangeHelper.joinToString((Iterable) values.entrySet(), null,
                            null, null, new EntryFormatter(12), 31);
            return RememberHelper.appendSuffix(joined, "}", arg);
        }


/**
 * Copies from another instance, so the two never share a map.
 */
public KeyValueData(KeyValueData from) {
values = new HashMap(from.values);
}

    /**
     * Copying into a HashMap drops the LinkedHashMap's insertion order; equality and hash do not
     * depend on it.
     */
    public KeyValueData(LinkedHashMap raw){
        values =new HashMap(raw);
    }

    }
