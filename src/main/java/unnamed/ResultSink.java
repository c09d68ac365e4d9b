/*
 * Receives a single result object through setResult.
 */
package unnamed;

public interface ResultSink {
    void setResult(Object obj);
}
