/*
 * Implements a one-argument function whose invoke method picks one of many small bodies by the
 * integer tag and runs it with the three captured values in first, second and third plus the call
 * argument. Each constructor fixes the tag, either hard-coded (20, 13, 9) or taken from the
 * caller, and places its arguments into the three fields in its own order. Each case casts those
 * fields to the types it expects, so a tag paired with the wrong constructor arguments fails with
 * a ClassCastException at call time. Some cases hand everything to a screen-level function; the
 * rest do the work inline: lifecycle registration, text and clip drawing, scroll placement and
 * cancellation, bounded preference bookkeeping, menu building and scope collection.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import com.obmefen.blocker.affirmations.presentation.activity.BlockerSpeakAffirmationsActivityKt;
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationPermissionScreenKt;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialogKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSheetKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSectionKt;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel;
import com.obmefen.blocker.launcher_screen.HeardFromScreenKt;
import com.obmefen.blocker.meditation_set_screen.MeditationScreensKt;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity;
import com.obmefen.blocker.premium_screen.NewBlockPPremiumScreenKt;
import com.obmefen.blocker.stats_analytics.app_detail.presentation.screens.AppDetailScreenKt;
import com.obmefen.blocker.stats_analytics.common.HourlyUsageChartKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

// Runs one of several lambda bodies, chosen by tag, with the captured values.
public final class TaggedInvoker implements m22 {
    /**
     * Selects the branch taken in invoke; it is final, so one instance always runs the same body.
     */
    public final int tag;
    /**
     * The meaning of second, first and third depends on the tag; constructors fill them in
     * different orders, so check the matching constructor before reading a case.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Always uses tag 20: companionType becomes the key, defaultValue the value and cache the
     * preference holding the set of keys. The source argument is not stored.
     */
    public TaggedInvoker(r82 source, String companionType, String defaultValue, ea4 cache) {
        this.tag = 20;
        this.first = companionType;
        this.second = defaultValue;
        this.third = cache;
    }

    /**
     * The caller's tag is kept, and state goes to third rather than first, so a case built here
     * reads the fg3 from third.
     */
    public TaggedInvoker(int tag, fg3 state, Object secondArg, Object firstArg) {
        this.tag = tag;
        this.second = secondArg;
        this.first = firstArg;
        this.third = state;
    }

    /**
     * alignCount is stored as the tag, so the caller's int decides which branch runs; the other
     * three arguments fill first, second and third in order.
     */
    public TaggedInvoker(Object sampler, Object library, int alignCount, Object size) {
        this.tag = alignCount;
        this.first = sampler;
        this.second = library;
        this.third = size;
    }

    /**
     * Always uses tag 13, the animation-driven scroll branch: decay is the last-value holder,
     * cleanup the scroll scope and bounds the velocity holder. completionHandler is not stored.
     */
    public TaggedInvoker(ik4 decay, cv4 cleanup, ik4 bounds, l51 completionHandler) {
        this.tag = 13;
        this.first = decay;
        this.second = cleanup;
        this.third = bounds;
    }

    /**
     * block is stored in second and viewConfig in third, the reverse of the parameter order; tag
     * 23 relies on this, reading the draw block from second and the node from third.
     */
    public TaggedInvoker(Object objPool, Object viewConfig, m22 block, int i) {
        this.tag = i;
        this.first = objPool;
        this.third = viewConfig;
        this.second = block;
    }

    /**
     * Always uses tag 9: remember is the scroll node, state the job to cancel and remember1 the
     * scope that dispatches the scroll.
     */
    public TaggedInvoker(mu0 remember, lz5 menuOpen, im2 state, tv4 remember1) {
        this.tag = 9;
        this.first = remember;
        this.second = state;
        this.third = remember1;
    }

    @Override
    public final Object invoke(Object p1) {
        // A tag with no case of its own falls to the default branch, which casts first to mj5,
        // second to iu3 and third to ca.
        switch (this.tag) {
            case 1:
                return AffirmationPermissionScreenKt.registerLifecycleObserver((cy2) this.first,
                        (UsageStatPermissionViewModel) this.second, (Context) this.third, (yb1) p1);
            case 0: {
                cy2 owner = (cy2) this.first;
                m22 condition = (m22) this.second;
                Function0 note = (Function0) this.third;
                yb1 it = (yb1) p1;
                // The observer wraps condition and is added to the owner's lifecycle before
                // returning; the returned z2 carries note, owner and that same observer instance.
                y2 observer = new y2(condition, 0);
                owner.getLifecycle().a(observer);
                z2 disposable = new z2(note, owner, 0, observer);
                return disposable;
            }
            case 4: {
                fg3 fieldValue = (fg3) this.first;
                m22 onSubmit = (m22) this.second;
                fg3 lastText = (fg3) this.third;
                sk5 query = (sk5) p1;
                // The new query is always stored. onSubmit runs only when dl2.i reports that the
                // stored text and the new text do not match, so a query whose text matches the
                // stored text never triggers onSubmit. lastText is updated before that call.
                fieldValue.setValue(query);
                boolean same = dl2.i((String) lastText.getValue(), query.a.b);
                jl text = query.a;
                lastText.setValue(text.b);
                if (!same) {
                    onSubmit.invoke(text.b);
                }
                return uy5.a;
            }
            case 10: {
                fx2 fieldState = (fx2) this.first;
                long selection = ((sk5) this.second).b;
                dp3 offsetMapping = (dp3) this.third;
                ef1 drawScope = (ef1) p1;
                // With no layout result yet, nothing is drawn, not even the text.
                ml5 layoutResult = fieldState.d();
                if (layoutResult != null) {
                    ie0 canvas = drawScope.x0().u();
                    long highlightRange = ((ul5) fieldState.A.getValue()).a;
                    long deletionRange = ((ul5) fieldState.B.getValue()).a;
                    ll5 layout = layoutResult.a;
                    ce3 paragraph = layout.b;
                    kl5 layoutInput = layout.a;
                    dg paint = fieldState.y;
                    long selectionColor = fieldState.z;

                    // Only one range is painted per call, in priority order: the highlight range,
                    // then the deletion range, then the selection. A lower range is drawn only
                    // when ul5.c is true for every range above it. Both ends go through
                    // offsetMapping.c, and a range whose mapped ends are equal draws nothing.
                    if (!ul5.c(highlightRange)) {
                        paint.C(selectionColor);
                        int start = offsetMapping.c(ul5.f(highlightRange));
                        int end = offsetMapping.c(ul5.e(highlightRange));
                        if (start != end) {
                            canvas.d(layout.i(start, end), paint);
                        }
                    } else if (!ul5.c(deletionRange)) {
                        long textColorValue = layoutInput.b.b();
                        yj0 textColor = new yj0(textColorValue);
                        // A text color value of 16 is treated as having no color, so the base
                        // falls back to yj0.b.
                        if (textColorValue == 16L) {
                            textColor = null;
                        }
                        long baseColor;
                        if (textColor != null) {
                            baseColor = textColor.a;
                        } else {
                            baseColor = yj0.b;
                        }
                        // The deletion paint is the base color with its yj0.e component scaled by
                        // 0.2 through yj0.c.
                        paint.C(yj0.c(yj0.e(baseColor) * 0.2F, baseColor));
                        int start = offsetMapping.c(ul5.f(deletionRange));
                        int end = offsetMapping.c(ul5.e(deletionRange));
                        if (start != end) {
                            canvas.d(layout.i(start, end), paint);
                        }
                    } else if (!ul5.c(selection)) {
                        paint.C(selectionColor);
                        int start = offsetMapping.c(ul5.f(selection));
                        int end = offsetMapping.c(ul5.e(selection));
                        if (start != end) {
                            canvas.d(layout.i(start, end), paint);
                        }
                    }

                    boolean clip = true;
                    // Clipping to the layout box happens only when layout.d() is true and
                    // layoutInput.f is not 3.
                    if (!layout.d() || layoutInput.f == 3) {
                        clip = false;
                    }
                    if (clip) {
                        long layoutSize = layout.c;
                        // layoutSize packs width in its high 32 bits and height in its low 32
                        // bits. Each half is converted to float bits and repacked, giving a
                        // rectangle from the origin to that size.
                        ej4 bounds = rw5.c(0L,
                                (long) Float.floatToRawIntBits((int) (layoutSize >> 32)) << 32
                                | Float.floatToRawIntBits((int) (layoutSize & 0xffffffffL)) & 0xffffffffL);
                        // The save here pairs with the restore in the finally below, which is also
                        // guarded by clip, so the canvas stack stays balanced even when painting
                        // the paragraph throws.
                        canvas.f();
                        ie0.o(canvas, bounds);
                    }

                    p85 style = layoutInput.b.a;
                    dj5 shadowValue = style.m;
                    uk5 brushStyle = style.a;
                    // Any style part left null falls back to a default (dj5.b, f15.d, yq1.a), so
                    // the paragraph painters never receive null.
                    dj5 shadow = shadowValue == null ? dj5.b : shadowValue;
                    f15 decorationValue = style.n;
                    f15 decoration = decorationValue == null ? f15.d : decorationValue;
                    ff1 drawStyleValue = style.p;
                    ff1 drawStyle = drawStyleValue == null ? yq1.a : drawStyleValue;
                    try {
                        qa0 brush = brushStyle.b();
                        tk5 unspecified = tk5.a;
                        // A brush takes the brush path with the style's alpha, or 1.0 when the
                        // style is tk5.a. Without a brush, a solid color is used: the style's
                        // color, or yj0.b when unspecified.
                        if (brush != null) {
                            ce3.j(paragraph, canvas, brush, brushStyle != unspecified ? brushStyle.c() : 1.0F,
                                    decoration, shadow, drawStyle);
                        } else {
                            long color;
                            if (brushStyle != unspecified) {
                                color = brushStyle.a();
                            } else {
                                color = yj0.b;
                            }
                            ce3.i(paragraph, canvas, color, decoration, shadow, drawStyle);
                        }
                    } finally {
                        if (clip) {
                            canvas.n();
                        }
                    }
                }
                return uy5.a;
            }
            case 11:
                return CustomAppSheetKt.onAccountInputChanged((a32) this.first, (CustomAppAccount) this.second,
                        (fg3) this.third, (String) p1);
            case 16: {
                vk2 node = (m93) this.first;
                me1 scrollNode = (me1) this.second;
                n24 placeable = (n24) this.third;
                m24 scope = (m24) p1;
                // An attached node reads the offset by passing the current value of scrollNode.u.i
                // through scrollState.b().c; a detached node uses scrollState.e() directly.
                boolean attached = node.m0();
                pc scrollState = scrollNode.u;
                float offset;
                if (attached) {
                    offset = scrollState.b().c(scrollNode.u.i.getValue());
                } else {
                    offset = scrollState.e();
                }
                kr2 layoutDirection = mm3.R(scrollNode).F;
                kr2 rtl = kr2.Rtl;
                ts3 horizontal = ts3.Horizontal;
                // The offset is negated only for a horizontal scroller under right-to-left layout.
                // For example, with offset 30, horizontal and RTL give x = -30 and y = 0, while
                // vertical gives x = 0 and y = 30.
                float direction = layoutDirection != rtl || scrollNode.w != horizontal ? 1.0F : -1.0F;
                ts3 orientation = scrollNode.w;
                float x = orientation == horizontal ? direction * offset : 0.0F;
                float y = orientation != ts3.Vertical ? 0.0F : offset;
                // scope.a is true only for the duration of the placement call and is set back to
                // false right after it.
                scope.a = true;
                scope.g(placeable, d93.U(x), d93.U(y), 0.0F);
                scope.a = false;
                return uy5.a;
            }
            case 2: {
                AndroidViewHolder holder = (ViewFactoryHolder) this.first;
                bs2 layoutNode = (bs2) this.second;
                View view = (ViewFactoryHolder) this.third;
                ef1 scope = (ef1) p1;
                ie0 canvas = scope.x0().u();
                // A holder whose view holder.b is GONE is not drawn at all.
                if (holder.b.getVisibility() != View.GONE) {
                    // holder.E marks the span of the child view's draw; it is set back to false on
                    // the normal path once drawing ends.
                    holder.E = true;
                    tt3 owner = layoutNode.t;
                    AndroidComposeView composeView;
                    if (owner instanceof AndroidComposeView) {
                        composeView = (AndroidComposeView) owner;
                    } else {
                        composeView = null;
                    }
                    // The child view is drawn onto the native canvas from xc.a only when the
                    // layout node's owner is an AndroidComposeView; any other owner skips the
                    // draw.
                    if (composeView != null) {
                        Canvas nativeCanvas = xc.a(canvas);
                        composeView.getAndroidViewsHandler$ui();
                        view.draw(nativeCanvas);
                    }
                    holder.E = false;
                }
                return uy5.a;
            }
            case 17: {
                c65 scrollLogic = (c65) this.first;
                re1 node = (re1) this.second;
                ts3 orientation = (ts3) this.third;
                long velocity = ((pd1) p1).a;
                long adjusted;
                // Velocity is negated when node.T is set, before one axis is taken.
                if (node.T) {
                    adjusted = ap3.f(-1.0F, velocity);
                } else {
                    adjusted = ap3.f(1.0F, velocity);
                }
                ed0 input = pe1.a;
                // Vertical takes the low 32 bits of the packed pair and any other orientation the
                // high 32 bits, read back as a float. For example, a pair holding x=5 and y=-3
                // gives -3 for vertical, or 3 when node.T negated it first.
                float floatValue = Float.intBitsToFloat(
                        (int) (orientation == ts3.Vertical ? adjusted & 0xffffffffL : adjusted >> 32));
                scrollLogic.a.a(floatValue);
                return uy5.a;
            }
            case 7:
                return BlockerPremiumActivity.registerLifecycleEffect((cy2) this.first, (fg3) this.second,
                        (BlockerPremiumActivity) this.third, (yb1) p1);
            case 5:
                return BlockerBotEnrollmentDialogKt.updateEnrollmentLayout((bj) this.first, (bj) this.second,
                        (bj) this.third, (r62) p1);
            case 13: {
                ik4 lastValue = (ik4) this.first;
                cv4 scrollScope = (cv4) this.second;
                ik4 velocity = (ik4) this.third;
                vk animation = (vk) p1;
                // delta is the animation's movement since the last frame, measured against
                // lastValue. After the scope consumes it, lastValue and the velocity holder are
                // updated so the next frame measures from the current value.
                float delta = ((Number) animation.e.getValue()).floatValue() - lastValue.a;
                float consumed = scrollScope.a(delta);
                lastValue.a = ((Number) animation.e.getValue()).floatValue();
                velocity.a = ((Number) animation.b()).floatValue();
                // The animation is stopped when more than half a pixel of the frame went
                // unconsumed. For example, with delta 10, consuming 9.4 leaves 0.6 and stops it,
                // while 9.6 leaves 0.4 and lets it run.
                if (Math.abs(delta - consumed) > 0.5F) {
                    animation.a();
                }
                return uy5.a;
            }
            case 20: {
                String key = (String) this.first;
                String value = (String) this.second;
                ea4 keysPref = (ea4) this.third;
                vf3 prefs = (vf3) p1;
                Long zero = 0L;
                ea4 countKey = r82.c;
                ea4 lastKey = r82.d;
                String oldestKeyName = "";
                // Repeating the last key does not touch the counter: r82.d runs and the key is
                // re-added to the key set only when a stored entry exists and its a differs from
                // value.
                if (((String) cj2.o(prefs, lastKey, "")).equals(key)) {
                    ea4 existing = r82.c(prefs, key);
                    if (existing != null && !existing.a.equals(value)) {
                        r82.d(prefs, key);
                        HashSet set = new HashSet<>((Collection) cj2.o(prefs, keysPref, new HashSet<>()));
                        set.add(key);
                        prefs.d(keysPref, set);
                    }
                } else {
                    // The counter defaults to 0 when absent. Eviction runs only when count + 1
                    // equals exactly 30, so a counter already above 29 never evicts.
                    long count = (Long) cj2.o(prefs, countKey, zero);
                    if (count + 1L == 30L) {
                        long currentCount = (Long) cj2.o(prefs, countKey, zero);
                        Set oldestSet = new HashSet<>();
                        String oldest = null;
                        // Find the smallest stored entry across all set-valued preferences.
                        for (Map.Entry entry : (Set<Map.Entry>) prefs.a().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set values = (Set) entry.getValue();
                                for (String candidate : (Set<String>) values) {
                                    // The lexicographically smallest string across every
                                    // set-valued preference wins; an equal later candidate is
                                    // skipped, so the first one found is kept.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue;
                                    }
                                    oldestKeyName = ((ea4) entry.getKey()).a;
                                    oldest = candidate;
                                    oldestSet = values;
                                }
                            }
                        }
                        // The winner is removed from a copy of its set, the copy is written back
                        // under the same key name, and the counter drops by one. For example, 29
                        // becomes 28 here, and the final write below stores 29.
                        HashSet remaining = new HashSet<>(oldestSet);
                        remaining.remove(oldest);
                        prefs.d(new ea4(oldestKeyName), remaining);
                        count = currentCount - 1L;
                        prefs.d(countKey, count);
                    }
                    // The key set is copied, extended and rewritten rather than changed in place.
                    // The incremented counter and the new last key are then saved. This branch
                    // returns null rather than uy5.a.
                    HashSet set = new HashSet<>((Collection) cj2.o(prefs, keysPref, new HashSet<>()));
                    set.add(key);
                    prefs.d(keysPref, set);
                    prefs.d(countKey, count + 1L);
                    prefs.d(lastKey, key);
                }
                return null;
            }
            case 21: {
                vk6 node = (vk6) this.first;
                lz3 path = (lz3) this.second;
                e92 style = (e92) this.third;
                ef1 drawScope = (ef1) p1;
                ((gq4) drawScope.x0().b).p(1.0F, 1.0F);
                try {
                    ie0 canvas = drawScope.x0().u();
                    // The canvas is saved before the node's path is drawn with de_2.m and wl0.x
                    // with style.x, then restored.
                    canvas.f();
                    de_2.m(canvas, node, path);
                    wl0.x(canvas, node, style.x);
                    canvas.n();
                } finally {
                    ((gq4) drawScope.x0().b).p(-1.0F, -1.0F);
                }
                return uy5.a;
            }
            case 19:
                return HeardFromScreenKt.onSourceSelected((a32) this.first, (fg3) this.second, (fg3) this.third,
                        (String) p1);
            case 9: {
                mu0 scrollNode = (mu0) this.first;
                im2 job = (im2) this.second;
                tv4 scrollScope = (tv4) this.third;
                float delta = (Float) p1;
                // sign is +1 when scrollNode.w is set and -1 otherwise. The delta is scaled by it,
                // converted through i and f, dispatched through the scope's logic with source 1,
                // then converted back and multiplied by sign again.
                float sign = -1.0F;
                if (scrollNode.w) {
                    sign = 1.0F;
                }
                float scaled = sign * delta;
                vv4 scrollingLogic = scrollNode.v;
                long offset = scrollingLogic.f(scrollingLogic.i(scaled));
                vv4 scopeLogic = scrollScope.a;
                float consumed = scrollingLogic.h(scrollingLogic.f(scopeLogic.d(scopeLogic.k, offset, 1))) * sign;
                // Any shortfall cancels the job. For example, requesting 12 while only 8 is
                // consumed cancels with a message naming both numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + delta + ")";
                    CancellationException cancellation = new CancellationException(message);
                    // initCause may be called only once per Throwable, so setting a null cause
                    // here makes any later initCause call throw IllegalStateException.
                    cancellation.initCause(null);
                    job.cancel(cancellation);
                }
                return uy5.a;
            }
            case 15: {
                x75 remember = (x75) this.first;
                ih3 remember_2 = (ih3) this.second;
                ia1 state = (ia1) this.third;
                yb1 it = (yb1) p1;
                // remember_2 is added to the collection before the z2 holding state, remember_2
                // and the collection is returned.
                remember.add(remember_2);
                z2 rememberObject = new z2(state, remember_2, 2, remember);
                return rememberObject;
            }
            case 14: {
                li5 menuState = (li5) this.first;
                Context context = (Context) this.second;
                zi5 session = (zi5) this.third;
                cv0 builder = (cv0) p1;
                // Items are read by index. Items of other types are skipped, so the menu follows
                // the list order of the three known kinds.
                List items = menuState.a;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ki5 item = (ki5) items.get(i);
                    if (item instanceof ti5) {
                        ti5 textItem = (ti5) item;
                        e0 label = new e0(textItem, 13);
                        nn0 leadingIcon;
                        // A text item gets a leading icon only when its c is non-zero.
                        if (textItem.c == 0) {
                            leadingIcon = null;
                        } else {
                            h71 icon = new h71(textItem, 0);
                            leadingIcon = new nn0(-1930700965, true, icon);
                        }
                        cv0.b(builder, label, leadingIcon, new v2(29, textItem, session), 6);
                    } else if (item instanceof aj5) {
                        aj5 classificationItem = (aj5) item;
                        // Classification items are dropped entirely when context is null.
                        if (context != null) {
                            int actionIndex = classificationItem.c;
                            TextClassification classification = classificationItem.b;
                            Drawable iconDrawable = classificationItem.d;
                            // A negative index uses the whole classification for label and click.
                            // Otherwise the RemoteAction at that index is used; an index past the
                            // end of getActions() throws IndexOutOfBoundsException.
                            if (actionIndex < 0) {
                                wf4 label = new wf4(classification, 10);
                                nn0 leadingIcon;
                                if (iconDrawable != null) {
                                    si5 icon = new si5(iconDrawable, 0);
                                    leadingIcon = new nn0(-1123224187, true, icon);
                                } else {
                                    leadingIcon = null;
                                }
                                cv0.b(builder, label, leadingIcon, new v25(4, context, classification), 6);
                            } else {
                                RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                wf4 label = new wf4(action, 11);
                                nn0 leadingIcon;
                                if (iconDrawable != null) {
                                    si5 icon = new si5(iconDrawable, 1);
                                    leadingIcon = new nn0(1106162332, true, icon);
                                } else {
                                    leadingIcon = null;
                                }
                                cv0.b(builder, label, leadingIcon, new ri5(action, 0), 6);
                            }
                        }
                    } else if (item instanceof yi5) {
                        // A yi5 item adds ei6.d_2 directly to builder.a instead of going through
                        // cv0.b.
                        builder.a.add(ei6.d_2);
                    }
                }
                return uy5.a;
            }
            case 18: {
                sx1 start = (sx1) this.first;
                zv1 owner = (zv1) this.third;
                m22 onFound = (m22) this.second;
                sx1 candidate = (sx1) p1;
                boolean result = false;
                // A candidate equal to start yields false without calling onFound. Reaching
                // owner.c passes a message to d.k and returns null, not a Boolean. Any other
                // candidate returns onFound's own answer.
                if (!dl2.i(candidate, start)) {
                    if (dl2.i(candidate, owner.c)) {
                        d.k("Focus search landed at the root.");
                        return null;
                    }
                    result = (Boolean) onFound.invoke(candidate);
                }
                return result;
            }
            case 3:
                return AppDetailScreenKt.onToggleChanged((dx0) this.first, (fg3) this.second, (rw3) this.third,
                        (Boolean) p1);
            case 24: {
                cy2 owner = (cy2) this.first;
                ky2 event = (ky2) this.third;
                m22 onEvent = (m22) this.second;
                yb1 it = (yb1) p1;
                // A fresh lk4 is shared by the handler and the returned z2; the handler is added
                // to the lifecycle before returning.
                lk4 holder = new lk4();
                r01 lifecycleEventHandler = new r01(event, holder, 2, onEvent);
                owner.getLifecycle().a(lifecycleEventHandler);
                z2 remember = new z2(owner, lifecycleEventHandler, holder);
                return remember;
            }
            case 25: {
                e13 liveData = (e13) this.second;
                cy2 owner = (cy2) this.first;
                fg3 state = (fg3) this.third;
                yb1 it2 = (yb1) p1;
                // The observer is bound to state and registered on liveData for owner. The
                // returned b00 keeps liveData and that same observer instance.
                f13 observer = new f13(state, 0);
                liveData.e(owner, observer);
                return new b00(4, liveData, observer);
            }
            case 8:
                return BlockerSpeakAffirmationsActivityKt.registerActivityLifecycleEffect((Activity) this.first,
                        (a32) this.second, (fg3) this.third, (yb1) p1);
            case 23: {
                ds2 drawScope = (ds2) this.first;
                ke0 drawParams = drawScope.a;
                bf1 node = (bf1) this.third;
                m22 block = (m22) this.second;
                ef1 target = (ef1) p1;
                // The previous node is saved before swapping in node; the outer finally puts it
                // back even if the inner swap throws.
                bf1 previousNode = drawScope.b;
                drawScope.b = node;
                try {
                    r81 density = target.x0().w();
                    kr2 layoutDirection = target.x0().y();
                    ie0 canvas = target.x0().u();
                    long size = target.x0().z();
                    o62 layer = (o62) target.x0().c;
                    // All five previous context values are read before any is overwritten. The
                    // inner finally restores the canvas and then all five, so block always runs
                    // against the target's density, direction, canvas, size and layer, and
                    // drawScope sees its own values again afterwards.
                    r81 previousDensity = drawParams.b.w();
                    kr2 previousLayoutDirection = drawParams.b.y();
                    ie0 previousCanvas = drawParams.b.u();
                    long previousSize = drawParams.b.z();
                    wp drawContext = drawParams.b;
                    o62 previousLayer = (o62) drawContext.c;
                    drawContext.P(density);
                    drawContext.Q(layoutDirection);
                    drawContext.O(canvas);
                    drawContext.R(size);
                    drawContext.c = layer;
                    canvas.f();
                    try {
                        block.invoke(drawScope);
                    } finally {
                        canvas.n();
                        wp restored = drawParams.b;
                        restored.P(previousDensity);
                        restored.Q(previousLayoutDirection);
                        restored.O(previousCanvas);
                        restored.R(previousSize);
                        restored.c = previousLayer;
                    }
                } finally {
                    drawScope.b = previousNode;
                }
                return uy5.a;
            }
            case 12:
                return CustomizeSocialMediaSectionKt.onSiteSettingsChanged((CustomizeSocialMediaViewModel) this.first,
                        (Context) this.second, (CustomAppSite) this.third, (CustomAppSettings) p1);
            case 6:
                return BlockerBotEnrollmentDialogKt.onEnrollmentAction((String) this.first, (rv1) this.second,
                        (Function0) this.third, (np2) p1);
            case 22:
                return HourlyUsageChartKt.updateChartSize((fg3) this.first, (ca5) this.second, (fg3) this.third,
                        (r81) p1);
            case 27: {
                Set changed = (Set) this.first;
                oe3 observations = (oe3) this.second;
                lk4 collector = (lk4) this.third;
                // Only values present in the changed set are looked up. The lookup yields either
                // an ag3 holding several scopes or a single fy4.
                if (changed.contains(p1)) {
                    Object found = observations.b.g(p1);
                    if (found != null) {
                        if (found instanceof ag3) {
                            ag3 scopes = (ag3) found;
                            Object[] elements = scopes.b;
                            long[] metadata = scopes.a;
                            // Each metadata word holds eight control bytes. A byte below 128, with
                            // its top bit clear, marks an occupied slot whose element sits at
                            // group * 8 + slot.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                // Walk the hash set's control bytes and collect every occupied slot.
                                while (true) {
                                    long word = metadata[group];
                                    // A group is skipped only when every one of its bytes has the
                                    // top bit set and the next bit clear. That is, only when no
                                    // byte is below 128.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the group at lastIndex, since ~(group - lastIndex) >>>
                                        // 31 is 1 only when group equals lastIndex.
                                        int count = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                fy4 scope = (fy4) elements[(group << 3) + slot];
                                                // The result list is created on first use, so
                                                // collector.a stays null when no scope is found.
                                                // Both the set path and the single-scope path add to
                                                // the same list.
                                                if (collector.a == null) {
                                                    collector.a = new ArrayList<>();
                                                }
                                                ((List) collector.a).add(scope);
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group has count 7, so finishing it ends
                                        // the walk.
                                        if (count != 8) {
                                            return uy5.a;
                                        }
                                    }
                                    if (group == lastIndex) {
                                        return uy5.a;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            fy4 scope = (fy4) found;
                            if (collector.a == null) {
                                collector.a = new ArrayList<>();
                            }
                            ((List) collector.a).add(scope);
                        }
                    }
                }
                return uy5.a;
            }
            case 26:
                return MeditationScreensKt.buildMeditationList((List) this.first, (gw2) this.second,
                        (Locale) this.third, (aw2) p1);
            case 28:
                return NewBlockPPremiumScreenKt.registerScreenLifecycleEffect((Context) this.second, (cy2) this.first,
                        (ye3) this.third, (yb1) p1);
            default: {
                mj5 indicatorSize = (mj5) this.first;
                iu3 padding = (iu3) this.second;
                ca alignment = (ca) this.third;
                hu0 textContent = (hu0) p1;
                // size packs the indicator width in its high 32 bits and its height in its low 32
                // bits.
                long size = ((z45) indicatorSize.get()).a;
                float width = Float.intBitsToFloat((int) (size >> 32));
                // A width of 0 or less draws the content with no clip at all.
                if (width > 0.0F) {
                    ds2 drawScope = (ds2) textContent;
                    float gap = drawScope.r0(4.0F);
                    ke0 drawParams = drawScope.a;
                    float startPadding = drawScope.r0(padding.b(drawScope.getLayoutDirection()));
                    float endPadding = drawScope.r0(padding.c(drawScope.getLayoutDirection()));
                    // left is the aligned start of the indicator within the container width minus
                    // both paddings, shifted back by the start padding.
                    float left = alignment.a(d93.U(width),
                            d93.U(Float.intBitsToFloat((int) (drawParams.a() >> 32)) - startPadding - endPadding),
                            drawScope.getLayoutDirection()) + startPadding;
                    float halfWidth = width / 2.0F;
                    float center = left + halfWidth;
                    // The clip spans the indicator plus the gap on each side, clamped to [0,
                    // container width]. For example, with width 20, left 10, gap 4 and container
                    // 30, the clip runs from 6 to 30 instead of 34.
                    float rawLeft = center - halfWidth - gap;
                    float clipLeft = rawLeft < 0.0F ? 0.0F : rawLeft;
                    float rawRight = center + halfWidth + gap;
                    float maxWidth = Float.intBitsToFloat((int) (drawParams.a() >> 32));
                    float clipRight = rawRight > maxWidth ? maxWidth : rawRight;
                    float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                    // The clip's vertical extent is centred on zero, from -height/2 to +height/2.
                    float top = -height / 2.0F;
                    float bottom = height / 2.0F;
                    wp drawContext = drawParams.b;
                    long previousSize = drawContext.z();
                    // The canvas is saved before clipping, and previousSize is handed to js3.u in
                    // the finally so it runs even if drawing throws.
                    drawContext.u().f();
                    try {
                        ((wp) ((gq4) drawContext.b).b).u().l(clipLeft, top, clipRight, bottom, 0);
                        drawScope.b();
                    } finally {
                        js3.u(drawContext, previousSize);
                    }
                } else {
                    ((ds2) textContent).b();
                }
                return uy5.a;
            }
        }
    }
}
