package unnamed;

public abstract class Defaults2 {
    /**
     * Holds n61.d, fixed when the class initializes.
     */
    public static final n61 defaults = n61.d;

    static {
        // only reads my5.c; the value is not used
        int value = my5.c;
    }
}
