/*
 * Immutable holder pairing a request name with its header and payload.
 */
package unnamed;

public final class RequestConfig {
    public final String name;
    public final RequestHeader header;
    public final RequestPayload payload;

    public RequestConfig(String str, RequestHeader header, RequestPayload payload) {
        this.name = str;
        this.header = header;
        this.payload = payload;
    }
}
