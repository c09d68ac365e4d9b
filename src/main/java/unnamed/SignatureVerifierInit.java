/*
 * Class loading sets DEFAULT_FLAGS to 0 and installs a default signature verification
 * configuration into VerificationConfigHolder if none is set yet.
 */
package unnamed;

public abstract class SignatureVerifierInit {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The check and the store run under the holder's class lock, so only one configuration is
        // installed.
        synchronized (VerificationConfigHolder.class) {
            if (VerificationConfigHolder.configuration == null) {
                ComposeEmptyMarkerType configuration = new ComposeEmptyMarkerType(16);
                synchronized (VerificationConfigHolder.class) {
                    if (VerificationConfigHolder.configuration != null) {
                        // Setting a second configuration is refused with IllegalStateException.
                        throw new IllegalStateException("Redundantly setting SignatureVerificationConfiguration");
                    }
                    VerificationConfigHolder.configuration = configuration;
                }
            }
        }
    }
}
