/*
 * Hands out its file at most once: the first takeFile returns it and marks it consumed, and every
 * later call returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends FileSource {

    public boolean consumed;

    public SingleUseFile(File file) {
        super(file);
    }

    @Override
    public final File takeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
