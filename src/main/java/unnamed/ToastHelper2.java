package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import org.koin.java.KoinJavaComponent;

public final class ToastHelper2 implements Handler.Callback {

    /**
     * Toasts are built and shown on this handler's looper, so post may be called from any thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper(), new ToastHelper2());

    // Message.what carries the toast duration, Message.obj the text.
    public static void post(CharSequence text, int duration) {
        Message.obtain(HANDLER, duration, text).sendToTarget();
    }

    public static void showShort(int resId) {
        // The application comes from Koin's Android context.
        post(application().getText(resId), 0);
    }

    public static void showShortFormat(String format, Object... args) {
        post(String.format(format, args), 0);
    }

    public static void showLongFormat(String format, Object... args) {
        post(String.format(format, args), 1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        Application application = application();
        // Toast.LENGTH_SHORT is 0 and LENGTH_LONG is 1, matching the values post receives.
        Toast.makeText(application, (CharSequence) message.obj, message.what).show();
        return true;
    }

    private static Application application() {
        return (Application) KoinJavaComponent.<Context>get(Context.class).getApplicationContext();
    }
}
