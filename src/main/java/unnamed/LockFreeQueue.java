/*
 * Implements a lock-free task queue as a chain of QueueCore segments. The live segment sits in a
 * volatile field that is read and swapped through Unsafe at an offset computed once. Adding,
 * taking and closing each read the current segment and try the operation there. When a segment
 * cannot serve the operation, the caller fetches its successor, compare-and-swaps the field
 * forward and retries. The swap loop ends once the swap succeeds or another thread has already
 * replaced the segment, so concurrent callers move it forward only once. The first segment is
 * created with argument 8.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile = new QueueCore(8, false);

    static {
        try {
            // The field offset is resolved once at class load, and any failure is rethrown
            // unchanged.
            CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean addTask(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = LockFreeQueue.CUR_OFFSET;
            QueueCore current = (QueueCore) unsafe.getObjectVolatile(this, offset);
            int result = current.addLast(runnable);
            // Result 0 returns true and result 2 returns false. Result 1 moves to the next
            // segment, and any other value retries on the same segment.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            QueueCore next = current.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeQueue.CUR_OFFSET, current, next)
                    && casUnsafe.getObjectVolatile(this, offset) == current);
        }
    }

    public final void clearTasks() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = LockFreeQueue.CUR_OFFSET;
            QueueCore current = (QueueCore) unsafe.getObjectVolatile(this, offset);
            // Whenever close() returns false, the call moves to the successor segment and retries;
            // it returns only after some segment's close() reports true.
            if (current.close()) {
                return;
            }
            QueueCore next = current.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeQueue.CUR_OFFSET, current, next)
                    && casUnsafe.getObjectVolatile(this, offset) == current);
        }
    }

    public final int size() {
        // Reads only the current segment, so the count is a snapshot that other threads can change
        // at once.
        QueueCore current = (QueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        long state = QueueCore.STATE.get(current);
        // The state word packs the tail index in bits 30..59 and the head index in bits 0..29.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object takeNext() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = LockFreeQueue.CUR_OFFSET;
            QueueCore current = (QueueCore) unsafe.getObjectVolatile(this, offset);
            Object element = current.removeFirstOrNull();
            // REMOVE_FROZEN is the only result that moves to the next segment; any other value,
            // null included, goes back to the caller.
            if (element != QueueCore.REMOVE_FROZEN) {
                return element;
            }
            QueueCore next = current.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, LockFreeQueue.CUR_OFFSET, current, next)
                    && casUnsafe.getObjectVolatile(this, offset) == current);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
