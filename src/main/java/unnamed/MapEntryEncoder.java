/*
 * Encodes values by mode: mode 1 writes a map entry's key and value as two fields of the given
 * writer, while mode 0 and every other mode reject the object with an EncodingException naming its
 * class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    public final int mode;

    public MapEntryEncoder(int i) {
        this.mode = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.mode) {
            case 0:
                // getCanonicalName returns null for local and anonymous classes, so the message
                // can then read "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                FieldWriter writer = (FieldWriter) obj2;
                writer.add(EntryDescriptors.KEY, entry.getKey());
                writer.add(EntryDescriptors.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
