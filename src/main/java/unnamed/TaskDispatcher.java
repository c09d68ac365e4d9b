/*
 * Runs one of many unrelated zero-argument actions, chosen by kind and applied to target, behind
 * the Kotlin Function0 interface. Each branch casts target to the type it needs, so kind and
 * target must be paired when the dispatcher is built. Side-effect branches return uy5.a, and the
 * rest return a computed value or null. The largest branch builds file-system roots from
 * class-loader resources by reading each jar's zip central directory. Any throwable, checked ones
 * included, leaves invoke through sneakyThrow unwrapped.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Trace;

import com.obmefen.blocker.dashboard.block_settings_section.SettingsListActivityAdapter;
import com.obmefen.blocker.focus_mode.ui.fragments.ScheduleFocusFragment;
import com.obmefen.blocker.premium_screen.PremiumSuccessBottomDialog;
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusBottomDialog;
import com.obmefen.blocker.stats_analytics.presentation.activity.StatsAnalyticsActivity;
import com.obmefen.blocker.streak_screen.badge.ui.StreakBadgesActivity;
import com.obmefen.blocker.streak_screen.leader_board.StreakLeaderboardActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TaskDispatcher implements Function0 {
    /**
     * Kinds 0 to 28 have their own case; every other value, negatives included, reaches the
     * default gi5 branch.
     */
    public final int kind;
    /**
     * Cast only inside invoke, so a mismatched target surfaces as ClassCastException when invoke
     * runs, not when the dispatcher is built.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Checked exceptions from Callable and I/O are rethrown unchanged.
        try {
            switch (this.kind) {
                case 0:
                    // A non-null value that is not a PackageInfo throws ClassCastException here.
                    return (PackageInfo) ((fg5) this.target).getValue();
                case 1: {
                    OkHttpClient client = ((g64) this.target).c;
                    // newBuilder yields a separate client, so the one in g64.c keeps its own retry
                    // setting; only the returned client skips retries after connection failures.
                    return client.newBuilder().retryOnConnectionFailure(false).build();
                }
                case 2:
                    return new i94((k64) this.target);
                case 3:
                    ((o64) this.target).a.r.getClass();
                    // The dereference chain above throws NullPointerException if any link is null;
                    // otherwise this branch yields false regardless of the value of r.
                    return Boolean.FALSE;
                case 4:
                    ((m61) this.target).run();
                    // m61.run finishes before uy5.a is returned, and anything it throws escapes
                    // invoke.
                    return uy5.a;
                case 5:
                    return PremiumSuccessBottomDialog.onViewCreated$lambda3((PremiumSuccessBottomDialog) this.target);
                case 6: {
                    ((r06) this.target).getClass();
                    // The getClass call above only null-checks target; each invocation returns a
                    // newly generated random UUID string.
                    return UUID.randomUUID().toString();
                }
                case 7: {
                    gj4 dispatcher = (gj4) this.target;
                    // i is cleared before a() runs, so a value a() stores there survives;
                    // endSection sits in finally so the trace section closes even if a() throws.
                    dispatcher.i = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.a();
                        return uy5.a;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 8: {
                    // Collects roots for classpath directories and for jar files that carry a manifest.
                    fn4 resourceFileSystem = (fn4) this.target;
                    ClassLoader classLoader = resourceFileSystem.b;
                    mq1 systemFileSystem = resourceFileSystem.c_2;
                    ArrayList<sx3> directoryRoots = new ArrayList<>();
                    // Only file-protocol URLs become directory roots; a URL whose toURI fails
                    // throws out of invoke.
                    for (URL url : Collections.list(classLoader.getResources(""))) {
                        if (dl2.i(url.getProtocol(), "file")) {
                            directoryRoots.add(new sx3(systemFileSystem, o82.p(new File(url.toURI()))));
                        }
                    }
                    ArrayList<sx3> jarRoots = new ArrayList<>();
                    for (URL url : Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                        String spec = url.toString();
                        // For example, "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" passes this
                        // check, while a plain file URL to a manifest is skipped.
                        if (!bd5.f0(spec, "jar:file:", false)) {
                            continue;
                        }
                        // A -1 result means the URL has no jar separator, and that URL is skipped.
                        int separator = uc5.v0(6, spec, "!");
                        if (separator == -1) {
                            continue;
                        }
                        // In the example above, substring(4, separator) drops "jar:" and keeps
                        // "file:/x/lib.jar", which URI.create and File turn into the jar path.
                        jz3 zipPath = o82.p(new File(URI.create(spec.substring(4, separator))));
                        // The handle is closed in both the failure and the success path below.
                        io2 handle = systemFileSystem.e0(zipPath);
                        nc6 zipFileSystem;
                        try {
                            long size = handle.size();
                            // The record is at least 22 bytes, so a 100-byte file starts scanning
                            // at offset 78, and a file under 22 bytes is rejected at once.
                            long scanOffset = size - 22L;
                            if (scanOffset < 0L) {
                                throw new IOException("not a zip: size=" + handle.size());
                            }
                            // With size 100, stopOffset is 0 and up to 79 offsets are tried; for
                            // large files the scan is limited to the tail window that size - 65558
                            // sets.
                            long stopOffset = Math.max(size - 65558L, 0L);
                            rl1 record;
                            int commentLength;
                            // Scan backwards for the end of central directory record.
                            while (true) {
                                ri4 source = new ri4(handle.e(scanOffset));
                                try {
                                    // Each candidate offset is read through a fresh ri4 that is
                                    // closed in finally, whether or not the signature matches.
                                    if (source.p() == 101010256) {
                                        int diskNumber = source.w() & 0xffff;
                                        int diskWithCentralDirectory = source.w() & 0xffff;
                                        long entryCount = source.w() & 0xffff;
                                        short totalEntryCount = source.w();
                                        // The entry count on this disk must equal the total, and
                                        // both disk numbers must be 0, so multi-disk archives are
                                        // rejected.
                                        if (entryCount != (totalEntryCount & 0xffff) || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the four bytes before the central directory offset
                                        // field.
                                        source.skip(4L);
                                        // The mask reads the 32-bit offset as unsigned, so offsets
                                        // past 2 GiB stay positive.
                                        long centralDirectoryOffset = source.p() & 0xffffffffL;
                                        commentLength = source.w() & 0xffff;
                                        record = new rl1(entryCount, commentLength, centralDirectoryOffset);
                                        source.F(commentLength);
                                        break;
                                    }
                                } finally {
                                    source.close();
                                }
                                // No match moves the scan back one byte; passing stopOffset ends
                                // the search with an IOException.
                                scanOffset -= 1L;
                                if (scanOffset < stopOffset) {
                                    throw new IOException("not a zip: end of central directory signature not found");
                                }
                            }
                            // A zip64 locator may precede the record.
                            long locatorOffset = scanOffset - 20L;
                            // The locator is read only if the record sits more than 20 bytes into
                            // the file; without a matching signature the values from the first
                            // record are kept.
                            if (locatorOffset > 0L) {
                                try (ri4 locator = new ri4(handle.e(locatorOffset))) {
                                    if (locator.p() == 117853008) {
                                        int diskWithZip64Record = locator.p();
                                        long zip64RecordOffset = locator.r();
                                        int totalDisks = locator.p();
                                        // Exactly one disk, numbered 0, is accepted, as in the
                                        // first record.
                                        if (totalDisks != 1 || diskWithZip64Record != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        try (ri4 zip64Source = new ri4(handle.e(zip64RecordOffset))) {
                                            int signature = zip64Source.p();
                                            if (signature != 101075792) {
                                                throw new IOException("bad zip: expected "
                                                        + ei6.r(101075792) + " but was "
                                                        + ei6.r(signature));
                                            }
                                            // Skips the 12 bytes between the signature and the
                                            // disk-number fields.
                                            zip64Source.skip(12L);
                                            int diskNumber = zip64Source.p();
                                            int diskWithCentralDirectory = zip64Source.p();
                                            long entryCount = zip64Source.r();
                                            // Reading r a second time takes the total entry count,
                                            // which must equal the per-disk count.
                                            if (entryCount != zip64Source.r() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            zip64Source.skip(8L);
                                            // After skipping 8 more bytes, the 64-bit central
                                            // directory offset replaces the 32-bit one, while the
                                            // comment length from the first record is kept.
                                            record = new rl1(entryCount, commentLength, zip64Source.r());
                                        }
                                    }
                                }
                            }
                            ArrayList<mc6> entries = new ArrayList<>();
                            // Entries are read one after another from record.b, so every entry is
                            // parsed even if it is later discarded.
                            try (ri4 centralDirectory = new ri4(handle.e(record.b))) {
                                long entryCount = record.a;
                                for (long index = 0L; index < entryCount; index++) {
                                    mc6 entry = ei6.A(centralDirectory);
                                    // Each entry's local header must lie before the central
                                    // directory; one bad entry fails the whole jar.
                                    if (entry.h >= record.b) {
                                        throw new IOException("bad zip: local file header offset >= central directory offset");
                                    }
                                    // Only entries accepted by xl4.g go into the map; the rest are
                                    // read just to advance the stream.
                                    if (xl4.g(entry.a)) {
                                        entries.add(entry);
                                    }
                                }
                            }
                            LinkedHashMap map = ei6.g(entries);
                            zipFileSystem = new nc6(zipPath, systemFileSystem, map);
                        } catch (Throwable e) {
                            if (handle != null) {
                                try {
                                    handle.close();
                                } catch (Throwable closeError) {
                                    r93.i(e, closeError);
                                }
                            }
                            throw e;
                        }
                        try {
                            // On success a close failure is ignored, since the entry map has
                            // already been built.
                            handle.close();
                        } catch (Throwable ignored) {
                        }
                        // Each jar root pairs its nc6 file system with the fixed fn4.e path.
                        jarRoots.add(new sx3(zipFileSystem, fn4.e));
                    }
                    // Directory roots are passed before jar roots to sj0.E0.
                    return sj0.E0(directoryRoots, jarRoots);
                }
                case 9:
                    ((Runnable) this.target).run();
                    // Runs the Runnable target; any exception it throws leaves invoke unwrapped.
                    return uy5.a;
                case 10:
                    // The Callable's result is returned as is, and its checked exceptions pass
                    // through sneakyThrow without wrapping.
                    return ((Callable) this.target).call();
                case 11: {
                    ds4 delegate = (ds4) this.target;
                    bt4 adapter = delegate.a;
                    Object obj = delegate.d;
                    // With d set, adapter.b gets the delegate and that value; with d null, d.j is
                    // called with the message and null is returned.
                    if (obj != null) {
                        return adapter.b(delegate, obj);
                    }
                    d.j("Value should be initialized");
                    return null;
                }
                case 12: {
                    vs4 provider = ((ks4) this.target).c;
                    if (provider != null) {
                        // Starts from an empty Bundle made from a zero-length sx3 array, which the
                        // provider may fill.
                        Bundle bundle = np.e(Arrays.copyOf(new sx3[0], 0));
                        provider.c(bundle);
                        // A Bundle the provider left empty becomes null, as does a missing
                        // provider, so callers never see an empty Bundle.
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;
                }
                case 13:
                    return ps4.c((t46) this.target);
                case 14: {
                    xs4 owner = (xs4) this.target;
                    // Each call adds a new dj4 built from owner to the owner's lifecycle.
                    owner.getLifecycle().a(new dj4(owner));
                    return uy5.a;
                }
                case 15:
                    return ScheduleFocusBottomDialog.onViewCreated$lambda1((ScheduleFocusBottomDialog) this.target);
                case 16:
                    return ScheduleFocusFragment.setupUI$lambda1((ScheduleFocusFragment) this.target);
                case 17: {
                    gv4 node = (gv4) this.target;
                    cf colors = (cf) r93.l(node, pt3.a);
                    node.G = colors;
                    // H copies the four components of the looked-up colors; when r93.l finds none,
                    // both G and H become null.
                    node.H = colors == null ? null : new bf(colors.a, colors.b, colors.c, colors.d);
                    return uy5.a;
                }
                case 18: {
                    hw4 state = (hw4) this.target;
                    iu5 source = state.e;
                    // f falls back to 0 when e is null; otherwise it takes the current m value as
                    // a long.
                    state.f = source != null ? ((Number) source.m.getValue()).longValue() : 0L;
                    return uy5.a;
                }
                case 19:
                    // Returns target itself, unchanged.
                    return this.target;
                case 20: {
                    uy4 owner = (uy4) this.target;
                    return th4.t(owner, owner.j);
                }
                case 21:
                    return SettingsListActivityAdapter.setupUI$lambda2((SettingsListActivityAdapter) this.target);
                case 22: {
                    d15 span = (d15) this.target;
                    qy3 sizeState = span.c;
                    // Null is returned when the size is the sentinel constant or is rejected by
                    // z45.c; otherwise span.a.b maps that size.
                    return ((z45) sizeState.getValue()).a != 9205357640488583168L && !z45.c(((z45) sizeState.getValue()).a)
                            ? span.a.b(((z45) sizeState.getValue()).a) : null;
                }
                case 23:
                    ((Boolean) ((d65) this.target).m.getValue()).booleanValue();
                    // Reads m's value as a Boolean and discards it; a non-Boolean value throws
                    // ClassCastException.
                    return uy5.a;
                case 24: {
                    b85 observer = (b85) this.target;
                    do {
                        // All checks and dispatch happen while holding observer.g.
                        synchronized (observer.g) {
                            // c marks a dispatch in progress, so a call arriving while c is set
                            // skips the work for this pass.
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    ig3 pending = observer.f;
                                    Object[] content = pending.a;
                                    int count = pending.c;
                                    for (int index = 0; index < count; index++) {
                                        a85 entry = (a85) content[index];
                                        ag3 changed = entry.g;
                                        m22 onChanged = entry.a;
                                        Object[] elements = changed.b;
                                        long[] metadata = changed.a;
                                        // Metadata is scanned in 8-slot groups up to
                                        // metadata.length - 2; shorter arrays visit no groups.
                                        int lastIndex = metadata.length - 2;
                                        if (lastIndex >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slots = metadata[group];
                                                // A metadata byte below 0x80 marks an occupied slot.
                                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // Groups before the last visit 8 slots and the last
                                                    // group visits 7: with lastIndex 2, groups 0 and 1
                                                    // give 8 and group 2 gives 8 - 1 = 7.
                                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        if ((255 & slots) < 128) {
                                                            // The element index is group * 8 + slot, so group 2,
                                                            // slot 3 reads elements[19].
                                                            onChanged.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        slots >>= 8;
                                                    }
                                                    // Only the last group gives fewer than 8 slots, so
                                                    // this ends the scan there.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                // A group that passes the whole-word test is skipped
                                                // without visiting its slots, and the scan still
                                                // stops at lastIndex.
                                                if (group == lastIndex) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // changed.b runs for every entry, whether or not any slot
                                        // was occupied.
                                        changed.b();
                                    }
                                } finally {
                                    // c is reset in finally, so an exception from onChanged does
                                    // not leave the guard stuck.
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.c());
                    // The outer loop repeats while observer.c() reports true, so work arriving
                    // during dispatch is handled before returning.
                    return uy5.a;
                }
                case 25:
                    return StatsAnalyticsActivity.onCreate$lambda2((StatsAnalyticsActivity) this.target);
                case 26:
                    return StreakBadgesActivity.setupDailyGoalBottomSheet$lambda((StreakBadgesActivity) this.target);
                case 27:
                    return StreakLeaderboardActivity.finish$lambda((StreakLeaderboardActivity) this.target);
                case 28: {
                    os2 state = ((sd5) this.target).a();
                    bs2 root = state.a;
                    // The child count comes from the ig3 inside root.n(), compared with the count
                    // stored in t.
                    int childCount = ((ig3) ((pf3) root.n()).b).c;
                    // Nothing changes while t matches the child count; on a mismatch every
                    // occupied node is flagged and root is scheduled.
                    if (state.t != childCount) {
                        zf3 nodes = state.f;
                        Object[] objArr = nodes.c;
                        long[] jArr = nodes.a;
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j2 = jArr[i];
                                // Same group scan as in case 24, setting d on each occupied hs2
                                // node instead of calling a listener.
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i3 = 8 - (~(i - length) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((255 & j2) < 128) {
                                            ((hs2) objArr[(i << 3) + i4]).d = true;
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // With n set, T is called only if M.e is false; with n null, V is called
                        // only if root.p() is false.
                        if (root.n != null) {
                            if (!root.M.e) {
                                bs2.T(root, false, 7);
                            }
                        } else if (!root.p()) {
                            bs2.V(root, false, 7);
                        }
                    }
                    return uy5.a;
                }
                default: {
                    // Reached by any kind other than 0 to 28; J is cleared before the three calls,
                    // and the branch always yields true unless one of them throws.
                    gi5 node = (gi5) this.target;
                    node.J = null;
                    fk6.w(node);
                    vk6.y(node);
                    vk6.x(node);
                    return Boolean.TRUE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so the original throwable is thrown unchanged, and
     * the declared RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
