/*
 * A single two-argument callback class whose kind field picks one of thirty branches in invoke, so
 * many small lambdas share one type that holds two captured values. Most kinds cast first and
 * second to the types they expect and forward them, with invoke's two arguments, to a screen or
 * helper function. The other kinds contain their body inline, often gated by the composer's skip
 * check. Kind 9 builds a kind-10 instance around its content, so a later measure pass runs case
 * 10. Each kind must be built with matching captured types, or the casts fail with
 * ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.advanced_settings.AdvancedSettingsActivity;
import com.obmefen.blocker.advanced_settings.AdvancedSettingsFragment;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomBrowserLiquidToolbarKt;
import com.obmefen.blocker.focus_mode.ui.FocusModeBlockScreen;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile;
import com.obmefen.blocker.presenter.adapter.FocusProfileAdapter;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogCompose;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.BlockBreakdownSlice;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.utils.BlockerThemeKt;
import com.obmefen.blocker.utils.IosSwitch;

import java.util.Collection;
import java.util.List;

public final class ComposeLambda2 implements a32 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and any other value, including
     * 29, falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on kind. Most branches use first before second, but
     * kind 19 passes second ahead of first.
     */
    public final Object first;
    public final Object second;

    public ComposeLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the first constructor with the argument order changed; the third int is not stored.
     */
    public ComposeLambda2(Object first, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 19 and stores the view in first, which is why case 19 reads second as the screen
     * and first as the view.
     */
    public ComposeLambda2(ComposeView composeView, FocusModeBlockScreen focusModeBlockScreen) {
        this.kind = 19;
        this.second = focusModeBlockScreen;
        this.first = composeView;
    }

    /**
     * Unboxing obj2 as Integer or Float throws NullPointerException on null. Cases 9 and 24 return
     * the measure policy's result, the delegating cases return whatever their callee returns, and
     * the other inline cases return uy5.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // This is the marker the composer's P() returns when nothing has been remembered yet;
        // cases 15 and 23 compare against it to decide whether to create a new value.
        ky4 empty = aq0.a;
        uy5 unit = uy5.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AdvancedSettingsActivity.l0((ComposeView) first, (AdvancedSettingsActivity) second, (bq0) obj, (Integer) obj2);
            case 1:
                return AdvancedSettingsFragment.z0((ComposeView) first, (AdvancedSettingsFragment) second, (bq0) obj, (Integer) obj2);
            case 2: {
                oc target = (oc) first;
                ik4 latest = (ik4) second;
                // Case 2 forwards the new value and the second Float to target, then stores the
                // new value in latest.a so the last value seen can be read later.
                float value = (Float) obj;
                target.a(value, (Float) obj2);
                latest.a = value;
                return unit;
            }
            case 3: {
                px4 owner = (px4) first;
                ie adapter = (ie) second;
                int index = (Integer) obj;
                ox4 item = (ox4) obj2;
                // Only when owner.b.c(item.f) returns false is the item added at index and
                // adapter.n signalled with uy5.a; otherwise nothing changes.
                if (!owner.b.c(item.f)) {
                    adapter.h(index, item);
                    adapter.n.g(unit);
                }
                return unit;
            }
            case 4: {
                oc3 modifier = (oc3) first;
                a32 content = (a32) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                qc6.d(modifier, content, composer, zp4.E(1));
                return unit;
            }
            case 5:
                return AppBlockOptionsComposeKt.G((x75) first, (fg3) second, (String) obj, (String) obj2);
            case 6:
                return AppsDialogCompose.r((AppsDialogCompose) first, (AppsDialogViewModel) second, (List) obj, (List) obj2);
            case 7:
                return BlockScreensScreenKt.F((BlockBreakdownSlice) first, (fg3) second, (bq0) obj, (Integer) obj2);
            case 8:
                return BlockerThemeKt.a((gk0) first, (a32) second, (bq0) obj, (Integer) obj2);
            case 9: {
                k93 policy = (k93) first;
                nn0 content = (nn0) second;
                td5 scope = (td5) obj;
                ot0 constraints = (ot0) obj2;
                // Case 9 pairs the measure scope with the incoming constraints. It then hands
                // scope.r an nn0 built from -431986394, true and a kind-10 instance, so invoking
                // that content runs case 10 with this t90 as receiver. The policy measures the
                // result under constraints.a.
                t90 contentScope = new t90(scope, constraints.a);
                ComposeLambda2 inner = new ComposeLambda2(10, content, contentScope);
                return policy.measure_3p2s80s(scope, scope.r(unit, new nn0(-431986394, true, inner)), constraints.a);
            }
            case 10: {
                nn0 content = (nn0) first;
                t90 contentScope = (t90) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed equal to 2 give false here. For example, changed=2
                // yields changedParams false and flag 0, while changed=3 yields true and 1. When S
                // returns false the body is skipped and V is called instead; cases 15, 18, 22, 23,
                // 25, 27 and default use the same gate.
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    content.invoke(contentScope, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 11: {
                sw0[] elements = (sw0[]) first;
                jk4 index = (jk4) second;
                uy5 key = (uy5) obj;
                qw0 element = (qw0) obj2;
                // These getClass calls throw NullPointerException if key or element is null,
                // before anything is written.
                key.getClass();
                element.getClass();
                // Writes at the shared counter and then advances it, so repeated calls fill
                // elements in call order. Once index.a reaches elements.length, the store throws
                // ArrayIndexOutOfBoundsException.
                elements[index.a++] = element;
                return unit;
            }
            case 12: {
                cv0 receiver = (cv0) first;
                bv0 argument = (bv0) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                receiver.a(argument, composer, zp4.E(1));
                return unit;
            }
            case 13:
                return CustomBrowserLiquidToolbarKt.b((ye3) first, (ye3) second, (Float) obj, (Float) obj2);
            case 14: {
                u61 receiver = (u61) first;
                q45 argument = (q45) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                receiver.a(argument, composer, zp4.E(1));
                return unit;
            }
            case 15: {
                mi5 menuSource = (mi5) first;
                zi5 menu = (zi5) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    // The ca5 is rebuilt through jc5.t only when f reports that menuSource differs
                    // from the recorded one, or when nothing is remembered yet. A recomposition
                    // with the same menuSource reuses the stored holder.
                    boolean sourceChanged = composerImpl.f(menuSource);
                    Object remembered = composerImpl.P();
                    if (sourceChanged || remembered == empty) {
                        remembered = jc5.t(new ld(0, menuSource, mi5.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                4));
                        composerImpl.k0(remembered);
                    }
                    // The holder's current value is read on each run and passed to i71.a together
                    // with the menu.
                    i71.a(menu, (li5) ((ca5) remembered).getValue(), composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 16: {
                zi5 menu = (zi5) first;
                li5 data = (li5) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                i71.a(menu, data, composer, zp4.E(1));
                return unit;
            }
            case 17: {
                List list = (List) first;
                Collection collection = (Collection) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                rw5.b(list, collection, composer, zp4.E(1));
                return unit;
            }
            case 18: {
                ha1 holder = (ha1) first;
                ih3 scope = (ih3) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    holder.m.invoke(scope, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 19:
                return FocusModeBlockScreen.j((FocusModeBlockScreen) second, (ComposeView) first, (bq0) obj, (Integer) obj2);
            case 20:
                return FocusProfileAdapter.b((FocusProfile) first, (FocusProfileAdapter.FocusProfileViewHolder) second,
                        (IosSwitch) obj, (Boolean) obj2);
            case 21: {
                k24 owner = (k24) first;
                m65 slots = (m65) second;
                int index = (Integer) obj;
                // Case 21 dispatches on the runtime type of obj2. A kp0 goes to b on owner.f, and
                // a jo4 is ignored. A c42 or ti4 is first written into slots at index; after that,
                // a c42 is handed to owner.f and a ti4 gets c(). Any other type is ignored.
                if (obj2 instanceof kp0) {
                    kp0 update = (kp0) obj2;
                    ((ig3) owner.f).b(update);
                } else if (!(obj2 instanceof jo4)) {
                    if (obj2 instanceof c42) {
                        vk6.I(slots, index, obj2);
                        owner.f((c42) obj2);
                    } else if (obj2 instanceof ti4) {
                        vk6.I(slots, index, obj2);
                        ((ti4) obj2).c();
                    }
                }
                return unit;
            }
            case 22: {
                hs2 holder = (hs2) first;
                a32 content = (a32) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    // Unboxing into active throws NullPointerException if holder.g holds null. The
                    // same value goes to d0, and g reports whether it differs from the last run.
                    Boolean value = (Boolean) holder.g.getValue();
                    boolean active = value;
                    composerImpl.d0(value);
                    boolean activeChanged = composerImpl.g(active);
                    if (active) {
                        content.invoke(composerImpl, 0);
                    } else {
                        // On the inactive path, a nonzero l triggers fq0.a with the message before
                        // any deactivation work.
                        if (composerImpl.l != 0) {
                            fq0.a("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // Nothing more happens while S is set. Otherwise an unchanged flag calls
                        // U. A changed flag records a change over the reader's g..h range, runs
                        // vk6.g on s with that range, and advances the reader with t.
                        if (!composerImpl.S) {
                            if (!activeChanged) {
                                composerImpl.U();
                            } else {
                                i65 reader = composerImpl.G;
                                int start = reader.g;
                                int end = reader.h;
                                cq0 changes = composerImpl.M;
                                changes.getClass();
                                changes.d(false);
                                changes.b.a.J(er3.c);
                                vk6.g(composerImpl.s, start, end);
                                composerImpl.G.t();
                            }
                        }
                    }
                    // The y/z pair is reset only when the reader's position i equals z.
                    if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                        composerImpl.z = -1;
                        composerImpl.y = false;
                    }
                    // p(false) runs on both the active and the inactive path.
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 23: {
                qu2 itemContent = (qu2) first;
                pu2 slot = (pu2) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    ru2 provider = (ru2) itemContent.b.invoke();
                    // slot.c caches the last index found for slot.a. For example, with slot.c = 5
                    // and a provider of 3 items, the cached index is out of range, so e(key)
                    // searches; a result of -1 leaves slot.c untouched.
                    int index = slot.c;
                    Object key = slot.a;
                    // the cached index is stale when the key moved; look it up again
                    if (index >= provider.a() || !provider.c(index).equals(key)) {
                        index = provider.e(key);
                        if (index != -1) {
                            slot.c = index;
                        }
                    }
                    // Each branch opens a group with its own key and closes it with p(false), so
                    // found and missing keys produce different structure; a missing key renders
                    // nothing.
                    if (index != -1) {
                        composerImpl.b0(-1664741271);
                        nm1.a(provider, itemContent.a, index, slot.a, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-1664505826);
                        composerImpl.p(false);
                    }
                    // The w11 built from slot is recreated only when h reports that slot changed
                    // or nothing is remembered; mm3.d then receives it together with the key.
                    boolean slotChanged = composerImpl.h(slot);
                    Object remembered = composerImpl.P();
                    if (slotChanged || remembered == empty) {
                        remembered = new w11(slot, 18);
                        composerImpl.k0(remembered);
                    }
                    mm3.d(key, (m22) remembered, composerImpl);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 24: {
                qu2 itemContent = (qu2) first;
                tu2 policy = (tu2) second;
                td5 scope = (td5) obj;
                ot0 constraints = (ot0) obj2;
                // Case 24 bundles itemContent and the measure scope into a uu2 and returns
                // whatever policy.a measures under constraints.a.
                return policy.a(new uu2(itemContent, scope), constraints.a);
            }
            case 25: {
                nn0 content = (nn0) first;
                mw2 scope = (mw2) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    content.invoke(scope, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 26:
                return LongSentencePasswordProtectionDialogKt.t((String) first, (String) second, (bq0) obj, (Integer) obj2);
            case 27: {
                ih3 scope = (ih3) first;
                nn0 content = (nn0) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    // The three entries come from applying g23.a, z13.a and f23.a to the same
                    // scope; mm3.c then runs content with them and the fixed 8.
                    mm3.c(new xe4[]{g23.a.a(scope), z13.a.a(scope), f23.a.a(scope)}, content, composerImpl, 8);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 28: {
                es4 receiver = (es4) first;
                nn0 content = (nn0) second;
                bq0 composer = (bq0) obj;
                ((Integer) obj2).intValue();
                de_2.c(receiver, content, composer, zp4.E(49));
                return unit;
            }
            // Handles kind 29 and any kind outside 0 to 28.
            default: {
                ih3 scope = (ih3) first;
                qj argument = (qj) second;
                bq0 composer = (bq0) obj;
                int changed = (Integer) obj2;
                boolean changedParams = (changed & 3) != 2;
                int flag = changed & 1;
                y32 composerImpl = (y32) composer;
                if (composerImpl.S(flag, changedParams)) {
                    vh3 element = scope.b;
                    // scope.b must be non-null, because getClass throws otherwise, and it must be
                    // an hp0, or the cast throws ClassCastException. Its f receives argument,
                    // scope, the composer and 0.
                    element.getClass();
                    ((hp0) element).f.invoke(argument, scope, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
