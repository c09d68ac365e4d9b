/*
 * Value object tying a key to a freshly created store and a mutable disposal flag, with equality,
 * hashing and the string form built from all three.
 */
package unnamed;

/**
 * Pairs a key with its store and a disposal flag.
 */
public final class CacheEntry {
    public final Object key;
    public final EntryStore store;
    /**
     * Only non-final field, so flipping it changes both equality and the hash code; flipping it
     * while the entry sits in a hash-based set or map leaves it under a stale hash.
     */
    public boolean isDisposable;

    public CacheEntry(Object key) {
        super();
        this.key = key;
        // Each entry creates its own store, so two entries with equal keys compare equal only if
        // EntryStore's equality accepts the two distinct instances.
        this.store = new EntryStore();
        this.isDisposable = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheEntry)) return false;
        CacheEntry o = (CacheEntry) other;
        if (!Equality.areEqual(this.key, o.key)) return false;
        if (!Equality.areEqual(this.store, o.store)) return false;
        return this.isDisposable == o.isDisposable;
    }

    @Override
    public int hashCode() {
        Object key = this.key;
        int hash = (key == null ? 0 : key.hashCode()) * 31;
        int combined = HashUtils.combine(0, (store.hashCode() + hash) * 31, 31);
        return Boolean.hashCode(isDisposable) + combined;
    }

    @Override
    public String toString() {
        return "Entry(key=" + key + ", store=" + store + ", refCount=0, isDisposable=" + isDisposable + ")";
    }
}
