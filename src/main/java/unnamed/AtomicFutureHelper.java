/*
 * Performs the atomic updates of a future's waiters, listeners and value fields through
 * sun.misc.Unsafe and raw field offsets. The static initializer obtains the Unsafe instance and
 * resolves each offset once. Every method then passes those constants to the compare-and-swap
 * helpers or to putObject. The two clear methods swap the chain head for a tombstone and hand back
 * the old chain, so later calls get the tombstone back instead of the chain.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class AtomicFutureHelper extends AtomicHelperBase {
    public static final long WAITERS_OFFSET;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITER_THREAD_OFFSET;
    public static final long WAITER_NEXT_OFFSET;
    public static final Unsafe UNSAFE;

    static {
        long waitersOffset = 0L;
        long listenersOffset = 0L;
        long valueOffset = 0L;
        long waiterThreadOffset = 0L;
        long waiterNextOffset = 0L;
        Unsafe instance = null;
        initialize: {
            Unsafe theUnsafe;
            try {
                // When getUnsafe refuses the caller with SecurityException, the privileged
                // UnsafeLookup action is tried instead.
                theUnsafe = Unsafe.getUnsafe();
            } catch (SecurityException se) {
                try {
                    theUnsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookup());
                } catch (PrivilegedActionException pae) {
                    FatalErrors.fail("Could not initialize intrinsics", pae.getCause());
                    // The break skips the offset lookups, so the fields keep their 0 and null
                    // starting values.
                    break initialize;
                }
            }
            try {
                // Offsets are resolved by field name, so renaming waiters, listeners or value in
                // SettableFutureBase, or a and b in FutureWaiter, makes getDeclaredField throw
                // during class initialization.
                waitersOffset = theUnsafe.objectFieldOffset(SettableFutureBase.class.getDeclaredField("waiters"));
                listenersOffset = theUnsafe.objectFieldOffset(SettableFutureBase.class.getDeclaredField("listeners"));
                valueOffset = theUnsafe.objectFieldOffset(SettableFutureBase.class.getDeclaredField("value"));
                waiterThreadOffset = theUnsafe.objectFieldOffset(FutureWaiter.class.getDeclaredField("a"));
                waiterNextOffset = theUnsafe.objectFieldOffset(FutureWaiter.class.getDeclaredField("b"));
                instance = theUnsafe;
            } catch (Exception e) {
                Object support = ThrowableSupport.INSTANCE;
                // Runtime exceptions propagate unchanged, while checked ones such as
                // NoSuchFieldException go through ExceptionRethrow.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                ExceptionRethrow.rethrow(e);
            }
        }
        WAITERS_OFFSET = waitersOffset;
        LISTENERS_OFFSET = listenersOffset;
        VALUE_OFFSET = valueOffset;
        WAITER_THREAD_OFFSET = waiterThreadOffset;
        WAITER_NEXT_OFFSET = waiterNextOffset;
        UNSAFE = instance;
    }

    @Override
    public final boolean casValue(SettableFutureBase future, Object expect, Object update) {
        return ValueFieldCas.compareAndSwap(UNSAFE, future, VALUE_OFFSET, expect, update);
    }

    @Override
    public final boolean casListeners(SettableFutureBase future, FutureListener expect, FutureListener update) {
        return ListenerFieldCas.compareAndSwap(UNSAFE, future, LISTENERS_OFFSET, expect, update);
    }

    @Override
    public final boolean casWaiters(SettableFutureBase future, FutureWaiter expect, FutureWaiter update) {
        return WaiterFieldCas.compareAndSwap(UNSAFE, future, WAITERS_OFFSET, expect, update);
    }

    @Override
    public final FutureListener clearListeners(SettableFutureBase future) {
        // Retries until the swap succeeds, because another thread may replace the head between the
        // read and the compare-and-swap; a head that is already TOMBSTONE is returned as is, with
        // no write.
        while (true) {
            FutureListener expect = future.listeners;
            FutureListener update = FutureListener.TOMBSTONE;
            if (expect != update) {
                FutureListener old = expect;
                if (casListeners(future, expect, update)) {
                    return old;
                }
            } else {
                return expect;
            }
        }
    }

    @Override
    public final FutureWaiter clearWaiters(SettableFutureBase future) {
        // Same loop as clearListeners, applied to the waiter chain.
        while (true) {
            FutureWaiter expect = future.waiters;
            FutureWaiter update = FutureWaiter.TOMBSTONE;
            if (expect != update) {
                FutureWaiter old = expect;
                if (casWaiters(future, expect, update)) {
                    return old;
                }
            } else {
                return expect;
            }
        }
    }

    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter value) {
        // Writes field b of the waiter as a plain store, with no volatile ordering.
        UNSAFE.putObject(waiter, WAITER_NEXT_OFFSET, value);
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread value) {
        // Writes field a of the waiter the same plain way.
        UNSAFE.putObject(waiter, WAITER_THREAD_OFFSET, value);
    }
}
