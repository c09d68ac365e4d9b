/*
 * Holds DEFAULT_FLAGS set to 0 and isNullOrEmpty, which is true for null or zero-length input.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class StringUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(StringUtils.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
