/*
 * Declares one factory method that builds a Codec from a CodecConfig.
 */
package unnamed;

public interface CodecFactory {
    Codec create(CodecConfig codecConfig);
}
