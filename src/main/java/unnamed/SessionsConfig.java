/*
 * Reads Firebase Sessions settings from the app's manifest metadata once, in the constructor, and
 * answers each setting from that bundle. Each getter returns null when its key is absent, so
 * callers can tell an unset value from a configured one. awaitReady returns Unit at once because
 * nothing is loaded later.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class SessionsConfig implements SessionsConfigSource {

    public final Bundle metaData;

    public SessionsConfig(Context context) {
        try {
            Bundle bundle;
            context.getClass();
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            bundle = appInfo.metaData;
            // An app with no metadata gets Bundle.EMPTY, so the getters never see a null bundle
            // and all report null.
            metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            // Any failure, including PackageManager.NameNotFoundException, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object awaitReady(Continuation2 hv) {
        return Unit.INSTANCE;
    }

    @Override
    public Boolean isSessionsEnabled() {
        return metaData.containsKey("firebase_sessions_enabled")
                ? Boolean.valueOf(metaData.getBoolean("firebase_sessions_enabled"))
                : null;
    }

    @Override
    public SessionRestartTimeout getSessionRestartTimeout() {
        // The timeout is read as an int count of seconds; a value of 1800 becomes an 1800-second
        // duration.
        return metaData.containsKey("firebase_sessions_sessions_restart_timeout")
                ? new SessionRestartTimeout(NavGraphBuilderExt.toDuration(
                        metaData.getInt("firebase_sessions_sessions_restart_timeout"), DurationScale.SECONDS))
                : null;
    }

    @Override
    public Double getSamplingRate() {
        // The sampling rate is returned as stored, with no range check.
        return metaData.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(metaData.getDouble("firebase_sessions_sampling_rate"))
                : null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable propagates as it is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
