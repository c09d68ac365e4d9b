/*
 * Bundles a second set of deferred actions behind Function0, with the same layout of one selector
 * plus two arguments that invoke() casts per case. Besides forwarding to screen handlers, the
 * cases unregister a shared network callback, send a text-classification intent, work out where a
 * dragged selection handle sits, open or dispatch a text link, and detach view listeners. The
 * whole switch sits in a try block whose catch rethrows the same Throwable, so checked exceptions
 * such as a cancelled PendingIntent leave invoke() without being wrapped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.presenter.dialog.asking_users_to_enable_accountability_partner_dialog.TooEasyToDisableFeatureDialogFragment;
import com.obmefen.blocker.stats_analytics.presentation.navigation.StatsNavGraphKt;
import com.obmefen.blocker.streak_screen.ui.StreakScreenKt;
import com.obmefen.blocker.streak_screen.ui.StreakViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    /**
     * Selects the case: 0 to 10 are numbered, and any other value detaches an observer entry.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds the link-click action, kind 7, from the range and the opener.
     */
    public ActionRunner2(TextPipeline pipeline, AnnotatedRange range, UriOpener opener) {
        this.kind = 7;
        this.first = range;
        this.second = opener;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    NetworkListener listener = (NetworkListener) this.first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    // The removal, the emptiness test and the reset all happen while holding
                    // NetworkMonitor.LOCK.
                    synchronized (NetworkMonitor.LOCK) {
                        Map map = NetworkMonitor.listeners;
                        map.remove(listener);
                        // The platform callback is unregistered only after the last listener
                        // leaves. The cached network, the capabilities and the registered flag are
                        // cleared with it, so a later registration starts from nothing.
                        if (map.isEmpty()) {
                            Logger2 logger = Logger2.get();
                            int logLevel = NetworkLogConfig.level;
                            logger.getClass();
                            connectivityManager.unregisterNetworkCallback(NetworkMonitor.callback);
                            NetworkMonitor.lastCapabilities = null;
                            NetworkMonitor.activeNetwork = null;
                            NetworkMonitor.isRegistered = false;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    return StatsNavGraphKt.onNavigate((NavigationHost) this.first, (ComposeContent) this.second);
                case 2:
                    return StreakScreenKt.launchRefresh((CoroutineScope) this.first, (StreakViewModel) this.second);
                case 3:
                    return StreakScreenKt.onStreakAction((StreakViewModel) this.first, (MutableState) this.second);
                case 4: {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the text's hash, or 0 when the classification has no
                    // text, so PendingIntents for different texts usually differ.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                            classification.getIntent(), 201326592);
                    // From API 34 the send goes through a helper; older versions call send()
                    // directly, and the outer catch passes any cancellation on unchanged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentLauncher.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    // Launches the wrapped function in the given scope with undispatched start and
                    // returns Unit without waiting for it.
                    CoroutineBuilders.launch((CoroutineScope) this.first, null, StartMode.UNDISPATCHED, new SuspendBlock(16, null, (Function1) this.second), 1);
                    return Unit.INSTANCE;
                // Finds a point for the dragged selection handle: the handle's x clamped to its
                // text line, paired with that line's vertical centre. The NaN pair is returned
                // when any input is missing or the handle has strayed too far.
                case 6: {
                    SelectionController controller = (SelectionController) this.first;
                    long containerSize = ((IntSizeValue) ((MutableState) this.second).getValue()).packed;
                    OffsetValue handle = controller.handlePosition();
                    long packedOffset;
                    resolved:
                    {
                        if (handle != null) {
                            long handleOffset = handle.packed;
                            StyledText currentText = controller.currentText();
                            if (currentText != null && currentText.text.length() != 0) {
                                HandleType dragging = (HandleType) controller.draggingHandle.getValue();
                                int branch;
                                if (dragging == null) {
                                    branch = -1;
                                } else {
                                    branch = HandleWhenMappings.$SwitchMap$unnamed$HandleType[dragging.ordinal()];
                                }
                                // Having no dragged handle gives branch -1 and the NaN result.
                                // Branches 1 and 2 take the selection start from the high 32 bits,
                                // 3 takes the end from the low 32 bits, and any other value is
                                // treated as unreachable.
                                if (branch != -1) {
                                    long rawOffset;
                                    if (branch != 1 && branch != 2) {
                                        if (branch != 3) {
                                            Errors.unreachable();
                                            return null;
                                        }
                                        long selection = controller.editorValue().selection;
                                        int unset = TextSpan.UNSET;
                                        rawOffset = selection & 0xffffffffL;
                                    } else {
                                        long selection = controller.editorValue().selection;
                                        int unset = TextSpan.UNSET;
                                        rawOffset = selection >> 32;
                                    }
                                    int offset = (int) rawOffset;
                                    LayoutStateHolder state = controller.textState;
                                    if (state != null) {
                                        TextLayoutSnapshot layoutResult = state.layoutResult();
                                        if (layoutResult != null) {
                                            LayoutStateHolder currentState = controller.textState;
                                            if (currentState != null) {
                                                StyledText source = currentState.input.text;
                                                if (source != null) {
                                                    // The offset is mapped into the transformed text and
                                                    // clamped to 0..length, so an offset past the end
                                                    // still selects the last line.
                                                    int clamped = MathUtils.clampInt(controller.offsetMapping.toTransformed(offset), 0, source.text.length());
                                                    float handleX = Float.intBitsToFloat((int) (layoutResult.translate(handleOffset)
                                                            >> 32));
                                                    LineLayout layout = layoutResult.layout;
                                                    LineMetrics lines = layout.lines;
                                                    int line = lines.lineForOffset(clamped);
                                                    float lineLeft = layout.lineLeft(line);
                                                    float lineRight = layout.lineRight(line);
                                                    // The handle's x is clamped between the line's left
                                                    // and right edges, ordered with min and max so that
                                                    // either text direction works.
                                                    float x = MathUtils.clampFloat(handleX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                    // The point is kept when the container size is zero,
                                                    // or when the handle is at most half the container
                                                    // width away from the clamped x. E.g. a handleX of
                                                    // 300 on a line spanning 0..200 with a width of 300
                                                    // gives x 200, while a width of 100 rejects it
                                                    // because 100 exceeds 50.
                                                    if (IntSizeValue.same(containerSize, 0L) || !(Math.abs(handleX - x)
                                                            > (int) (containerSize >> 32) / 2)) {
                                                        float top = lines.lineTop(line);
                                                        // y is the middle of the line; e.g. a top of 40 and
                                                        // a bottom of 60 give 50.
                                                        float y = (lines.lineBottom(line) - top) / 2.0F + top;
                                                        // x and y are packed as raw float bits, with x in
                                                        // the high word and y in the low word.
                                                        packedOffset = (long) Float.floatToRawIntBits(x) << 32
                                                                | Float.floatToRawIntBits(y) & 0xffffffffL;
                                                        break resolved;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Both coordinates NaN: no position.
                        packedOffset = 9205357640488583168L;
                    }
                    return new OffsetValue(packedOffset);
                }
                case 7: {
                    AnnotatedRange range = (AnnotatedRange) this.first;
                    UriOpener opener = (UriOpener) this.second;
                    // A URL link goes to its listener when one is set; only when there is no
                    // listener is a VIEW intent started for its URL.
                    TextLink link = (TextLink) range.item;
                    if (link instanceof UrlLink) {
                        LinkListener listener = ((UrlLink) link).listener;
                        if (listener != null) {
                            listener.onClick(link);
                        } else {
                            // A missing activity is rethrown as IllegalArgumentException and then
                            // caught just outside, so a URL that cannot be opened is ignored
                            // without an error.
                            try {
                                String url = ((UrlLink) link).url;
                                try {
                                    opener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    throw new IllegalArgumentException(RememberHelper.join("Can't open ", url, "."), e);
                                }
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                    } else if (link instanceof ClickableLink) {
                        // A clickable link without a listener does nothing, and any other link
                        // type is ignored.
                        LinkListener listener = ((ClickableLink) link).listener;
                        if (listener != null) {
                            listener.onClick(link);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8:
                    return TooEasyToDisableFeatureDialogFragment.setupComposeView((ComposeView) this.first, (TooEasyToDisableFeatureDialogFragment) this.second);
                // Cases 9 and 10 both detach the given listener from the view; they differ only in
                // the listener type they cast to.
                case 9:
                    ((AbstractComposeView) this.first).removeOnAttachStateChangeListener((WindowAttachListener) this.second);
                    return Unit.INSTANCE;
                case 10:
                    ((AbstractComposeView) this.first).removeOnAttachStateChangeListener((ViewAttachStateListener) this.second);
                    return Unit.INSTANCE;
                // Every kind outside 0 to 10 detaches the entry from the registry.
                default:
                    ((ObserverRegistry) this.first).detach((ObserverEntry) this.second);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws its argument as if it were unchecked. The generic cast is erased, so any Throwable
     * escapes a method that declares none, and the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
