/*
 * Shows toasts on the looper of a shared handler. The public methods format or look up the text
 * and post it as a message, and handleMessage turns each message into a Toast. The application is
 * copied lazily from AppInstance into AppContext before use.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public final class ToastHelper2 implements Handler.Callback {

    public static final Handler HANDLER = new Handler(HandlerProvider.handler.getLooper(), new ToastHelper2());

    // Message.what carries the toast duration, Message.obj the text.
    public static void post(CharSequence text, int duration) {
        // Durations 0 and 1 match Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
        Message.obtain(HANDLER, duration, text).sendToTarget();
    }

    public static void showShort(int resId) {
        if (AppContext.application == null) {
            AppContext.application = AppInstance.application;
        }
        // getClass() throws NullPointerException at once if no application is available.
        AppContext.application.getClass();
        post(AppContext.application.getText(resId), 0);
    }

    public static void showShortFormat(String format, Object... args) {
        post(String.format(format, args), 0);
    }

    public static void showLongFormat(String format, Object... args) {
        post(String.format(format, args), 1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (AppContext.application == null) {
            AppContext.application = AppInstance.application;
        }
        Application application = AppContext.application;
        application.getClass();
        Toast.makeText(application, (CharSequence) message.obj, message.what).show();
        // Returning true marks the message as handled, so the Handler does no further processing
        // of it.
        return true;
    }
}
