/*
 * Key iterator over a mutable hash trie map builder. It walks a stack of per-level cursors and
 * supports remove. It records the builder's modCount when created and again after each of its own
 * removals, so next throws a concurrent modification error only when something else changed the
 * builder. A removal can reshape the trie, so insertNode rebuilds the cursor path from the new
 * root down to the key that was current, and iteration resumes there.
 */
package unnamed;

public class HashMapKeyIterator extends PathIteratorBase {
    public boolean canRemove;
    public final TrieMapBuilder builder;
    public int expectedModCount;
    public Object lastKey;

    public HashMapKeyIterator(TrieMapBuilder builder, TrieNodeCursor[] rootPath) {
        super(builder.root, rootPath);
        this.builder = builder;
        this.expectedModCount = builder.modCount;
    }

    /**
     * Each level uses 5 hash bits (shift = pathIndex * 5). Once shift passes 30 the node is a
     * collision node, which is searched linearly; for example, pathIndex 7 gives shift 35.
     */
    public final void insertNode(int keyHash, HashTrieNode node, Object key, int pathIndex) {
        int shift = pathIndex * 5;
        TrieNodeCursor[] path = this.path;
        if (shift > 30) {
            TrieNodeCursor insertLevel = path[pathIndex];
            Object[] buffer = node.buffer;
            insertLevel.reset(buffer, buffer.length, 0);
            // The key must be present in this node, because the scan steps over key/value pairs
            // two slots at a time and has no other stop.
            while (!EqualityChecks.areEqual(path[pathIndex].buffer[path[pathIndex].index], key)) {
                path[pathIndex].index += 2;
            }
            this.currentIndex = pathIndex;
            return;
        }
        int indexBit = 1 << Surface2.indexSegment(keyHash, shift);
        // An inline entry ends the path at this level, on its key slot. Otherwise the cursor is
        // set to the child slot and the walk recurses one level down. The cursor range is
        // bitCount(dataMap) * 2, so three entries give 6 slots.
        if (node.hasEntryAt(indexBit)) {
            int compressedIndex = node.entryKeyIndex(indexBit);
            path[pathIndex].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, compressedIndex);
            this.currentIndex = pathIndex;
        } else {
            int compressedIndex2 = node.nodeIndex(indexBit);
            HashTrieNode childNode = node.nodeAtIndex(compressedIndex2);
            path[pathIndex].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, compressedIndex2);
            insertNode(keyHash, childNode, key, pathIndex + 1);
        }
    }

    @Override
    public final Object next() {
        if (this.builder.modCount == this.expectedModCount) {
            if (hasNextFlag) {
                TrieNodeCursor current = this.path[this.currentIndex];
                // The key is read before super.next advances the cursor, so lastKey is the element
                // being returned.
                this.lastKey = current.buffer[current.index];
                this.canRemove = true;
                return super.next();
            }
            ErrorThrower.throwNoSuchElement();
            return null;
        }
        ModificationErrors.throwConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            int i = 0;
            // When more elements remain, the current key is read before the removal and the path
            // is rebuilt for it from the new root; a null key hashes to 0.
            if (hasNextFlag) {
                if (!hasNextFlag) {
                    ErrorThrower.throwNoSuchElement();
                    return;
                }
                TrieNodeCursor current = this.path[this.currentIndex];
                Object key = current.buffer[current.index];
                Object removeKey = this.lastKey;
                CollectionCasts.asMutableMap(this.builder).remove(removeKey);
                if (key != null) {
                    i = key.hashCode();
                }
                insertNode(i, this.builder.root, key, 0);
            } else {
                Object removeKey2 = this.lastKey;
                CollectionCasts.asMutableMap(this.builder).remove(removeKey2);
            }
            // Clearing canRemove makes a second remove without a call to next throw. Syncing
            // expectedModCount stops this removal from being reported as a concurrent change.
            this.lastKey = null;
            this.canRemove = false;
            this.expectedModCount = this.builder.modCount;
            return;
        }
        // Reached when remove is called before any next or twice in a row.
        ErrorThrower.throwIllegalState();
    }
}
