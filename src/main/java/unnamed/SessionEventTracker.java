/*
 * Kind-tagged object that fills many callback roles. It serializes session configs as UTF-8 JSON
 * with an all-null default, runs a migration update, prints lines, summarizes list preferences,
 * picks module versions and logs app activation and deactivation events. Only toString and zza
 * branch on kind, and the other instance methods behave the same for every kind. The static
 * logging methods build event bundles, return early for objects listed in
 * CrashGuard.crashingObjects and hand every Throwable to CrashGuard.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.datastore.core.CorruptionException;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.blocking.sites.R;
import com.google.android.gms.internal.common.zzz;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzajm;
import com.google.android.gms.internal.measurement.zzakb;
import com.google.android.gms.internal.measurement.zzakh;
import com.google.android.gms.internal.measurement.zzakq;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class SessionEventTracker implements DataSerializer, PreferenceSummary, LineLogger, SessionCallbacks, PagingInvalidator, CleanUpCallback, CreationKey, zzz, ConstantSupplier, ModuleVersionPolicy {
    public final int kind;
    /**
     * Shared instances for kinds that need no per-call state; KIND_ZERO also serves the flush
     * calls in logAppDeactivate.
     */
    public static final SessionEventTracker KIND_ZERO = new SessionEventTracker(0);
    public static SessionEventTracker sInstance;
    // Upper bounds, in milliseconds, of the buckets for the time between sessions
    public static final long[] SESSION_QUANTA_MILLIS = {300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L,
            86400000L, 172800000L, 259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L,
            7776000000L, 10368000000L, 12960000000L, 15552000000L, 31536000000L};
    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig(25);
    public static final FloatRect NAN_FLOAT_RECT = new FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final SessionEventTracker KIND_THREE = new SessionEventTracker(3);
    public static final SessionEventTracker KIND_FOUR = new SessionEventTracker(4);
    /**
     * All five fields are null, and defaultValue returns this one shared instance.
     */
    public static final SessionConfigs EMPTY_SESSION_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static final SessionEventTracker KIND_SIXTEEN = new SessionEventTracker(16);
    public static final SessionEventTracker KIND_SEVENTEEN = new SessionEventTracker(17);
    public static final SessionEventTracker KIND_EIGHTEEN = new SessionEventTracker(18);
    public static final SessionEventTracker KIND_NINETEEN = new SessionEventTracker(19);
    public static final SessionEventTracker KIND_TWENTY = new SessionEventTracker(20);
    public static final SessionEventTracker KIND_TWENTY_ONE = new SessionEventTracker(21);
    public static final SessionEventTracker KIND_TWENTY_TWO = new SessionEventTracker(22);
    public static final SessionEventTracker KIND_TWENTY_THREE = new SessionEventTracker(23);
    public static final SessionEventTracker KIND_TWENTY_FOUR = new SessionEventTracker(24);

    // Constructor
    public SessionEventTracker(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the state argument and always sets kind 12.
     */
    public SessionEventTracker(TrackerState state) {
        this.kind = 12;
    }

    @Override
    public Object defaultValue() {
        return EMPTY_SESSION_CONFIG;
    }

    @Override
    public Object readFrom(FileInputStream input) throws CorruptionException {
        // Any failure while reading, decoding or casting, an IOException included, is rethrown as
        // CorruptionException with the cause attached.
        try {
            JsonFormat json = JsonFormat.DEFAULT;
            byte[] bytes = DaoHelper.readBytes(input);
            String jsonString = new String(bytes, TextCharsets.UTF_8);
            return (SessionConfigs) json.decode(SessionConfigs.Companion.serializer(), jsonString);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public void writeData(Object data, GuardedOutputStream output) throws IOException {
        SessionConfigs config = (SessionConfigs) data;
        JsonFormat json = JsonFormat.DEFAULT;
        // Encodes with the same JSON format and serializer that readFrom decodes with.
        String jsonString = json.encode(SessionConfigs.Companion.serializer(), config);
        byte[] bytes = jsonString.getBytes(TextCharsets.UTF_8);
        ((FileOutputStream) output.fileStream).write(bytes);
    }

    @Override
    public void onCleanUp(CallbackTarget receiver) {
    }

    @Override
    public void onPostMigrate(SqlDatabase db) {
        // Rewrites only rows whose last_enqueue_time is 0, so running it again changes nothing
        // more.
        String sql = "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0";
        db.execSql(sql);
    }

    @Override
    public void printLine(String message) {
        System.out.println(message);
    }

    public static final void logAppActivate(Context context, String appId, String callerPackage) {
        // Skips all work once this class is listed as crashing.
        if (CrashGuard.crashingObjects.contains(SessionEventTracker.class)) {
            return;
        }
        try {
            Bundle params = new Bundle();
            params.putString("fb_mobile_launch_source", "Unclassified");
            com.facebook.appevents.k keys = new com.facebook.appevents.k(appId, callerPackage);
            com.facebook.q sdk = com.facebook.q.a;
            if (com.facebook.f0.b()) {
                keys.d(params, "fb_mobile_activate_app");
            }
            // i.c(1) runs unless c.l() returns 2 or keys itself is listed as crashing, and its
            // Throwables are charged to keys rather than to this class.
            if (com.facebook.c.l() != 2 && !CrashGuard.crashingObjects.contains(keys)) {
                try {
                    com.facebook.appevents.i.c(1);
                } catch (Throwable msgId) {
                    CrashGuard.handleThrowable(keys, msgId);
                }
            }
        } catch (Throwable msgId) {
            CrashGuard.handleThrowable(SessionEventTracker.class, msgId);
        }
    }

    public static final void logAppDeactivate(String appId, SessionRecord params, String callerPackage) {
        // A null record ends the call before any logging.
        if (CrashGuard.crashingObjects.contains(SessionEventTracker.class) || params == null) {
            return;
        }
        try {
            Long timeBetweenSessions = (Long)params.timeBetweenSessions;
            // A missing gap counts as 0, which lands in bucket 0.
            if (timeBetweenSessions == null) {
                timeBetweenSessions = 0L;
            }
            try {
                // A negative gap first triggers flushSessionEvents on KIND_ZERO and is then
                // clamped to 0.
                if (timeBetweenSessions < 0) {
                    KIND_ZERO.flushSessionEvents();
                    timeBetweenSessions = 0L;
                }
                Long startTime = (Long)params.sessionStartTime;
                Long endTime = (Long)params.sessionLastEventTime;
                // Length is the last event time minus the start time, in milliseconds, or 0 when
                // either is missing; for example, start 10000 and last 12500 give 2500.
                long sessionLength = startTime != null && endTime != null ? endTime - startTime : 0;
                if (sessionLength < 0) {
                    KIND_ZERO.flushSessionEvents();
                    sessionLength = 0;
                }

                Bundle logParams = new Bundle();
                int appInterruptionCount = params.interruptionCount;
                logParams.putInt("fb_mobile_app_interruptions", appInterruptionCount);

                int sessionQuanta = 0;
                if (!CrashGuard.crashingObjects.contains(SessionEventTracker.class)) {
                    try {
                        // Counts the bucket bounds strictly below the gap and stops at the first
                        // that is not, since the table is ascending; i stays below the table's 19
                        // entries. A gap of 1000000 passes 300000 and 900000, stops at 1800000 and
                        // gives session_quanta_2. A gap of exactly 300000 gives session_quanta_0,
                        // and one above every bound gives session_quanta_19.
                        for (int i = 0; i < 19 && SESSION_QUANTA_MILLIS[i] < timeBetweenSessions; i++) {
                            sessionQuanta++;
                        }
                    } catch (Throwable msgId) {
                        CrashGuard.handleThrowable(SessionEventTracker.class, msgId);
                    }
                }
                // Locale.ROOT keeps the digits ASCII whatever the device locale is.
                String timeBetweenSessionsStr = String.format(Locale.ROOT, "session_quanta_%d", sessionQuanta);
                logParams.putString("fb_mobile_time_between_sessions", timeBetweenSessionsStr);

                SourceAppInfo launchSource = (SourceAppInfo)params.sourceInfo;
                // Falls back to the same Unclassified label that logAppActivate uses.
                String launchSourceStr = launchSource != null ? launchSource.toString() : "Unclassified";
                logParams.putString("fb_mobile_launch_source", launchSourceStr);

                Long logTime = (Long)params.sessionLastEventTime;
                logTime = logTime != null ? logTime : 0;
                // Integer division turns milliseconds into whole seconds, so 12500 becomes 12, and
                // a missing time gives 0.
                logParams.putLong("_logTime", logTime / 1000);

                com.facebook.appevents.k keys = new com.facebook.appevents.k(appId, callerPackage);
                // Floating division keeps the fraction, so 2500 ms becomes 2.5.
                double sessionLengthDouble = sessionLength / 1000.0;
                com.facebook.q sdk = com.facebook.q.a;

                // The event is logged only when f0.b() returns true and keys is not listed as
                // crashing, and it carries the current session id from SessionTracking.
                if (com.facebook.f0.b() && !CrashGuard.crashingObjects.contains(keys)) {
                    try {
                        com.facebook.appevents.k.f(keys, "fb_mobile_deactivate_app", sessionLengthDouble, logParams, false, SessionTracking.currentSessionId());
                    } catch (Throwable msgId) {
                        CrashGuard.handleThrowable(keys, msgId);
                    }
                }
            } catch (Throwable msgId) {
                CrashGuard.handleThrowable(SessionEventTracker.class, msgId);
            }
        } catch (Throwable msgId) {
            CrashGuard.handleThrowable(SessionEventTracker.class, msgId);
        }
    }

    @Override
    public void onSessionClosed(String sessionId) {
    }

    @Override
    public CharSequence provideSummary(Preference receiver) {
        ListPreference preference = (ListPreference)receiver;
        CharSequence entry = preference.getEntry();
        // TextUtils.isEmpty treats both a null and an empty entry as unset.
        if (TextUtils.isEmpty(entry)) {
            Context context = preference.a;
            return context.getString(R.string.not_set);
        }
        return entry;
    }

    // Prefers the local module; the remote one is used only when no local version exists
    @Override
    public ModuleSelection selectModule(Context context, String moduleId, ModuleVersions versions) {
        ModuleSelection selection = new ModuleSelection();
        // The remote version is queried only when the local version is 0, so when a local version
        // is present remoteVersion is never set here.
        if ((selection.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            selection.selection = -1;
            return selection;
        }
        if ((selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            selection.selection = 1;
        }
        // With both versions 0, the selection field keeps whatever the ModuleSelection constructor
        // gave it.
        return selection;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 13: {
                int hash = hashCode();
                // A hash of 255 prints as ff, giving CreationExtras.Key@ff<SimpleName>; a negative
                // hash keeps its minus sign, so -1 prints as -1.
                RadixCheck.checkRadix(16);
                String hashStr = Integer.toString(hash, 16);
                return StringConcat.concat("CreationExtras.Key@", hashStr, "<",
                        ClassRefs.of(ViewModelOwner.class).simpleName(), ">");
            }
            case 15: {
                int hash = hashCode();
                RadixCheck.checkRadix(16);
                String hashStr = Integer.toString(hash, 16);
                return StringConcat.concat("CreationExtras.Key@", hashStr, "<",
                        ClassRefs.of(Application.class).simpleName(), ">");
            }
            case 7:
                return "CompositionErrorContext";
            // Any kind other than 7, 13 and 15 falls back to Object's class-name-and-hash form.
            default:
                return super.toString();
        }
    }

    public void flushSessionEvents() {
        // Skips when this instance, not the class, is listed as crashing.
        if (CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        try {
            com.facebook.c eventNonce = com.facebook.internal.b0.c;
            // Only acquires and releases the SDK lock
            synchronized (com.facebook.q.b_2) {
            }
        } catch (Throwable msgId) {
            CrashGuard.handleThrowable(this, msgId);
        }
    }

    @Override
    public Object zza() {
        // Kind 17 boxes the accessor's boolean, and kinds 18 to 23 each use a fixed accessor.
        // Every other kind, including instances built for other roles, takes the default accessor.
        switch (kind) {
            case 17: {
                boolean enabled = zzajg.zzp();
                return new Boolean(enabled);
            }
            case 18: {
                List flags = FlagLists.ALL;
                return zzakh.zza();
            }
            case 19: {
                List flags = FlagLists.ALL;
                return zzaio.zzab();
            }
            case 20: {
                List flags = FlagLists.ALL;
                return zzakq.zza();
            }
            case 21: {
                List flags = FlagLists.ALL;
                return zzaio.zzg();
            }
            case 22: {
                List flags = FlagLists.ALL;
                return zzakb.zzc();
            }
            case 23: {
                List flags = FlagLists.ALL;
                return zzaio.zzaD();
            }
            default: {
                List flags = FlagLists.ALL;
                return zzajm.zzd();
            }
        }
    }
}
