/*
 * One class serves many interfaces at once, and almost every method is a no-op or returns a fixed
 * result: zero, false, null, an empty array, the current time, or an
 * UnsupportedOperationException. Only zza depends on kind. It reads a value from zzaja, zzajg or
 * zzaio for kinds 16 to 23, and from zzaix.zzb() for every other kind. Two static helpers turn a
 * string, or a file's path string, into a jz3 through a va0 buffer. Static instances let callers
 * share one object per kind.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.blocking.sites.R;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajg;

import java.io.File;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class FlagValueSupplier
        implements rw0, x66, vd5, bt1, x94, cq1, jd4, xu4, ni0, nj6 {

    public static FlagValueSupplier cached;
    /**
     * Kinds 1, 3, 4 and 24 have no case of their own in zza and take its default branch.
     */
    public static final FlagValueSupplier KIND_1 = new FlagValueSupplier(1);
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final FlagValueSupplier KIND_3 = new FlagValueSupplier(3);
    public static final FlagValueSupplier KIND_4 = new FlagValueSupplier(4);
    public static final FlagValueSupplier KIND_16 = new FlagValueSupplier(16);
    public static final FlagValueSupplier KIND_17 = new FlagValueSupplier(17);
    public static final FlagValueSupplier KIND_18 = new FlagValueSupplier(18);
    public static final FlagValueSupplier KIND_19 = new FlagValueSupplier(19);
    public static final FlagValueSupplier KIND_20 = new FlagValueSupplier(20);
    public static final FlagValueSupplier KIND_21 = new FlagValueSupplier(21);
    public static final FlagValueSupplier KIND_22 = new FlagValueSupplier(22);
    public static final FlagValueSupplier KIND_23 = new FlagValueSupplier(23);
    public static final FlagValueSupplier KIND_24 = new FlagValueSupplier(24);

    public final int kind;

    public FlagValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Null input throws NullPointerException. Otherwise the string is written into a fresh va0
     * with y0, and that buffer is passed to c.d with false.
     */
    public static jz3 fromString(String str) {
        if (str == null) throw new NullPointerException();
        jc0 separator = c.a;
        va0 va0 = new va0();
        va0.y0(str);
        return c.d(va0, false);
    }

    /**
     * Uses the File's toString form, so a relative File yields a relative path string; a null
     * string is rejected here, as fromString would also do.
     */
    public static jz3 fromFile(File file) {
        String separator = jz3.b;
        String str = file.toString();
        if (str == null) throw new NullPointerException();
        return fromString(str);
    }

    @Override
    public void a() {
    }

    @Override
    public void b(ud5 ud5) {
        ud5.clear();
    }

    @Override
    public String c() {
        return null;
    }

    /**
     * The three WebView boundary entry points always throw UnsupportedOperationException, so
     * calling any of them on this object fails at once.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException(
                "This should never happen, if this method was called"
                        + " it means we're trying to reach into WebView APK code"
                        + " on an incompatible device. This most likely means the"
                        + " current method is being called too early, or is being"
                        + " called on start-up rather than lazily");
    }

    @Override
    public float d() {
        return 0.0f;
    }

    @Override
    public long e() {
        // Returns wall-clock milliseconds, so the value can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence f(Preference preference) {
        // The cast throws ClassCastException for any other Preference type. Because
        // TextUtils.isEmpty(null) is true, the result is always the not_set string looked up
        // through editTextPreference.a.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(null)
                ? editTextPreference.a.getString(R.string.not_set)
                : null;
    }

    @Override
    public void g(int i, Object obj) {
        // Codes other than 6, 7 and 8 return at once. For those three codes obj is cast to
        // Throwable, which throws ClassCastException for another type, and nothing else happens.
        if (i != 6 && i != 7 && i != 8) {
            return;
        }
        Throwable th = (Throwable) obj;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException(
                "This should never happen, if this method was called"
                        + " it means we're trying to reach into WebView APK code"
                        + " on an incompatible device. This most likely means the"
                        + " current method is being called too early, or is being"
                        + " called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException(
                "This should never happen, if this method was called"
                        + " it means we're trying to reach into WebView APK code"
                        + " on an incompatible device. This most likely means the"
                        + " current method is being called too early, or is being"
                        + " called on start-up rather than lazily");
    }

    /**
     * h, like the float and long hooks below, ignores its inputs; it returns false, and they
     * return zero.
     */
    @Override
    public boolean h(Object obj, Object obj2) {
        return false;
    }

    @Override
    public float i(float f, long j) {
        return 0.0f;
    }

    @Override
    public String[] j() {
        // Returns the shared zero-length array, so no array is allocated per call.
        return EMPTY_STRINGS;
    }

    @Override
    public long k(float f) {
        return 0L;
    }

    @Override
    public float l(float f, float f2) {
        return 0.0f;
    }

    @Override
    public void m(long j, String str) {
    }

    @Override
    public float o(long j, float f, float f2) {
        return 0.0f;
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {
    }

    @Override
    public Object zza() {
        // Kinds 16 and 17 box booleans. Kinds 18, 19 and 21 to 23 apply an int cast before boxing,
        // while 20 returns its value uncast. For example, KIND_19.zza() yields an Integer from
        // zzaio.zzL().
        switch (this.kind) {
            case 16:
                {
                    boolean value = zzaja.zza();
                    return new Boolean(value);
                }
            case 17:
                {
                    boolean value = zzajg.zzm();
                    return new Boolean(value);
                }
            case 18:
                {
                    List flags = hl6.a;
                    return (int) zzaio.zzl();
                }
            case 19:
                {
                    List flags = hl6.a;
                    return (int) zzaio.zzL();
                }
            case 20:
                {
                    List flags = hl6.a;
                    return zzaio.zzJ();
                }
            case 21:
                {
                    List flags = hl6.a;
                    return (int) zzaio.zzaz();
                }
            case 22:
                {
                    List flags = hl6.a;
                    return (int) zzaio.zzs();
                }
            case 23:
                {
                    List flags = hl6.a;
                    return (int) zzaio.zzap();
                }
            // Every kind outside 16 to 23 lands here, including 1, 3, 4 and 24.
            default:
                {
                    List flags = hl6.a;
                    return zzaix.zzb();
                }
        }
    }
}
