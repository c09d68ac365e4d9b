/*
 * Three-argument composable callback that stores up to five captured values and a kind. On each
 * call it forwards them, together with the call's item scope, composer and change flags, to one of
 * five rendering functions. The constructors decide which slot holds which value, and invoke casts
 * each slot back to the type its target expects. A slot filled for one kind therefore cannot be
 * read under another.
 */
package unnamed;

import com.obmefen.blocker.accountibility_partner.SyncAccountabilityPartnerDialogKt;
import com.obmefen.blocker.affirmations.presentation.screens.MainAffirmationsEnableScreenKt;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;
import com.obmefen.blocker.launcher_screen.LaucherScreenKt;
import com.obmefen.blocker.presenter.compose_nav_bar.utils.InteractiveHighlight;
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem;
import com.obmefen.blocker.streak_screen.badge.ui.BadgeScreenKt;
import com.obmefen.blocker.streak_screen.ui.StreakScreenKt;
import com.obmefen.blocker.streak_screen.ui.StreakUiState;

import kotlin.jvm.functions.Function0;

public final class ComposeScreenLambda implements StateSetter {
    /**
     * The five slots are untyped, and their meaning depends on kind, as the constructors and
     * invoke show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    // Constructor for all the lambda instances
    public ComposeScreenLambda(Object lazyListScope, Object lazyListItemScope,
                     Object state, Object scrollBehavior, Object action, int tag) {
        this.first = lazyListScope;
        this.second = lazyListItemScope;
        this.third = state;
        this.fourth = scrollBehavior;
        this.fifth = action;
        this.kind = tag;
    }

    /**
     * Builds kind 4, which the default branch reads. fun1 goes into the fifth slot and the two
     * strings into the third and fourth, matching the order highlightedCard receives them.
     */
    public ComposeScreenLambda(InteractiveHighlight local, Function0 fun0, Function0 fun1,
                     String str0, String str1) {
        this.first = local;
        this.second = fun0;
        this.fifth = fun1;
        this.third = str0;
        this.fourth = str1;
        this.kind = 4;
    }

    /**
     * Builds kind 2 with textState in the second slot and target in the third, the reverse of
     * their parameter order here.
     */
    public ComposeScreenLambda(AffirmationsViewModel viewModel, ComposeState target, ScreenNavigator textState,
                     ComposeState textState2, ComposeState textState3) {
        this.kind = 2;
        this.first = viewModel;
        this.second = textState;
        this.third = target;
        this.fourth = textState2;
        this.fifth = textState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                ItemScope lazyItemScope = (ItemScope) p1;
                UiComposer composer = (UiComposer) p2;
                // Unboxes p3 explicitly, so a null third argument throws NullPointerException
                // here; the other branches pass the Integer object through.
                int changed = ((Integer) p3).intValue();
                return BadgeScreenKt.badgeItemRowContent(
                    (BadgeItem)first,
                    (ScreenNavigator)second,
                    (String)third,
                    (String)fourth,
                    (String)fifth,
                    lazyItemScope,
                    composer,
                    changed
                );

            case 1:
                return LaucherScreenKt.drawAlreadyUserCircleButton(
                    (LauncherScope)first,
                    (ComposeState)second,
                    (ComposeState)third,
                    (ComposeState)fourth,
                    (ComposeState)fifth,
                    (LayoutScope)p1,
                    (UiComposer)p2,
                    (Integer)p3
                );

            case 2:
                // The navigator from the second slot is passed before the view model from the
                // first.
                return MainAffirmationsEnableScreenKt.renderAffirmationsSection(
                    (ScreenNavigator)second,
                    (AffirmationsViewModel)first,
                    (ComposeState)third,
                    (ComposeState)fourth,
                    (ComposeState)fifth,
                    (LazyItemContext)p1,
                    (UiComposer)p2,
                    (Integer)p3
                );

            case 3:
                return StreakScreenKt.renderStreakHeader(
                    (StreakUiState)first,
                    (Function0)second,
                    (StreakCallback)third,
                    (Function0)fourth,
                    (StreakSelector)fifth,
                    (ItemScope)p1,
                    (UiComposer)p2,
                    (Integer)p3
                );

            // Reached by kind 4 and by any kind outside 0 to 3.
            default:
                return SyncAccountabilityPartnerDialogKt.highlightedCard(
                    (InteractiveHighlight)first,
                    (Function0)second,
                    (Function0)fifth,
                    (String)third,
                    (String)fourth,
                    (LayoutScope)p1,
                    (UiComposer)p2,
                    (Integer)p3
                );
        }
    }
}
