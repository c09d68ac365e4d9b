/*
 * Value holder for a session id; equality and hash follow that id.
 */
package unnamed;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return EqualityUtils.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on sessionId directly, so hashing requires a non-null id, while equals
        // compares through EqualityUtils.
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return ColorSelector.appendField(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
