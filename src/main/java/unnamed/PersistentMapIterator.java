/*
 * Walks a hash trie depth first, using path as a stack with one cursor per trie level. In each
 * node's buffer, the first bitCount(nodeMap) * 2 slots, up to the cursor's maxDepth, are read as
 * entries, and the slots after them as child nodes. The constructor positions the root cursor and
 * calls advance. advance moves currentIndex to the level whose cursor points at an entry, or
 * clears hasNextFlag once the trie is exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class PersistentMapIterator implements Iterator, MappedMarker {
    public final TrieNodeCursor[] path;
    public boolean hasNextFlag;
    public int currentIndex;

    public PersistentMapIterator(HashTrieNode node, TrieNodeCursor[] path) {
        this.path = path;
        this.hasNextFlag = true;
        TrieNodeCursor rootCursor = path[0];
        rootCursor.reset(node.buffer,
                Integer.bitCount(node.nodeMap) * 2,
                0);
        this.currentIndex = 0;
        this.advance();
    }

    /**
     * Returns the level that holds the next entry reachable from this level's position, descending
     * into children as needed, or -1 once this cursor is past its buffer. For example, with 2 bits
     * set in nodeMap the entry limit is 4, so index 4 is the first child and the search goes down
     * one level.
     */
    public final int findNextLeaf(int index) {
        TrieNodeCursor level = this.path[index];
        int position = level.index;
        if (position < level.maxDepth) {
            return index;
        }
        if (position < level.buffer.length) {
            Object child = level.buffer[position];
            Objects.requireNonNull(child);
            HashTrieNode childNode = (HashTrieNode) child;
            // At level 6 the child's whole buffer is read as entries, ignoring its nodeMap;
            // reaching there uses path[7], so path then needs at least 8 cursors.
            if (index == 6) {
                this.path[index + 1].reset(childNode.buffer,
                        childNode.buffer.length,
                        0);
            } else {
                this.path[index + 1].reset(childNode.buffer,
                        Integer.bitCount(childNode.nodeMap) * 2,
                        0);
            }
            return this.findNextLeaf(index + 1);
        }
        return -1;
    }

    public final void advance() {
        int level = this.currentIndex;
        TrieNodeCursor cursor = this.path[level];
        if (cursor.index < cursor.maxDepth) {
            return;
        }
        // A -1 from a deeper level leaves this cursor on an exhausted child, so its index is
        // bumped past that child and the search retried. If this level is still exhausted, the
        // parent skips this node, this level resets to empty and the walk moves up.
        while (-1 < level) {
            int leafIndex = this.findNextLeaf(level);
            if (leafIndex == -1) {
                TrieNodeCursor levelCursor = this.path[level];
                if (levelCursor.index < levelCursor.buffer.length) {
                    int i = levelCursor.index;
                    levelCursor.index = i + 1;
                    leafIndex = this.findNextLeaf(level);
                }
            }
            if (leafIndex != -1) {
                this.currentIndex = leafIndex;
                return;
            }
            if (level > 0) {
                TrieNodeCursor parentCursor = this.path[level - 1];
                int i2 = parentCursor.index;
                parentCursor.index = i2 + 1;
            }
            this.path[level].reset(HashTrieNode.EMPTY.buffer, 0, 0);
            level--;
        }
        this.hasNextFlag = false;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public Object next() {
        if (this.hasNextFlag) {
            Object result = this.path[this.currentIndex].next();
            this.advance();
            return result;
        }
        ErrorUtils.throwReadOnly();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
