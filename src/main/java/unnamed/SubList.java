/*
 * Read-only view over another ReadOnlyList from fromIndex inclusive to toIndex exclusive. Each
 * index is shifted by a fixed offset and read from the backing list, which is not copied.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final int offset;
    public final ReadOnlyList list;
    public final int size;

    public SubList(ReadOnlyList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        PainterResources.checkRange(fromIndex, toIndex, list.size2());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            Check.fail(RememberHelper.indexMessage("index: ", index, size, ", size: "));
            return null;
        }
        // With offset 2, index 1 reads index 3 of the backing list.
        index += this.offset;
        return this.list.get(index);
    }

    @Override
    public final int size2() {
        return this.size;
    }

    @NonNull
    @Override
    public final List subList(int fromIndex, int toIndex) {
        PainterResources.checkRange(fromIndex, toIndex, this.size);
        // Nested ranges wrap the same backing list with the offsets added. For example, subList(1,
        // 3) on offset 2 becomes SubList(list, 3, 5) rather than a chain of views.
        int start = this.offset;
        return new SubList(this.list, fromIndex + start, start + toIndex);
    }
}
