/*
 * Mutable anchor record: position, last position, offset, a validity flag and the RecyclerView it
 * belongs to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorInfo {

    public int position;

    public int lastPosition;

    public RecyclerView recyclerView;

    public boolean valid;

    public int offset;

}
