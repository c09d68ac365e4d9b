/*
 * Hosts a Compose UI inside a DialogFragment for editing the long-password character limit.
 * onCreateView returns a ComposeView whose content runs buildDialogContent; that reads the saved
 * limit from AppPreferenceUseCase and passes it to CharacterLimitDialogContent together with two
 * remembered callbacks built from this dialog. dismissDialogAction only closes the dialog, while
 * limitSavedAction first hands the chosen limit to the optional onLimitSaved listener and then
 * closes it. A caller creates the dialog through Companion.newInstance and sets the listener
 * before showing it.
 */
package com.obmefen.blocker.accountibility_partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityFinishLambda;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.ComposableLambda2;
import unnamed.DefaultConstructorMarker;
import unnamed.Function1;
import unnamed.LambdaDispatcher;
import unnamed.LambdaDispatcher2;
import unnamed.Unit;
import unnamed.ViewCompositionStrategies;

public final class CharacterLimitComposeDialog extends DialogFragment {
    public static final int $stable = 8;
    public static final String TAG = "CharacterLimitComposeDialog";
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setOnLimitSavedListener runs. As a plain field it is not saved, so an instance
     * the framework recreates on restore starts with no listener and a save only dismisses.
     */
    private Function1 onLimitSaved;

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. It is set in onCreate because the dialog reads
        // its style when it is built, which happens after this point.
        setStyle(0, R.style.TransparentBottomSheetDialog);
    }

    public static final Unit onCreateView$lambda$0(CharacterLimitComposeDialog characterLimitComposeDialog, Composer composer, int i) {
        return buildDialogContent(characterLimitComposeDialog, composer, i);
    }

    /**
     * The low bits of i tell the composer whether inputs changed; when (i & 3) == 2 the composer
     * may skip, jumping to the group end so nothing is re-emitted. Otherwise, for example with i =
     * 0 on first composition, the body builds the content.
     */
    private static final Unit buildDialogContent(final CharacterLimitComposeDialog characterLimitComposeDialog, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Read on every composition that runs, so the content always starts from the currently
        // stored limit.
        int savedLimit = AppPreferenceUseCase.Companion.getLongPasswordCharacterLimit();
        boolean changed = composerImpl.changedInstance(characterLimitComposeDialog);
        Object it = composerImpl.rememberedValue();
        // Remember pattern: EMPTY means this slot has no stored value yet, as on first
        // composition. A new callback is stored only then or when the dialog instance changes, so
        // recompositions reuse the same callback object.
        if (changed || it == ComposerEmptyMarker.EMPTY) {
            it = new ActivityFinishLambda(characterLimitComposeDialog, 16);
            composerImpl.updateRememberedValue(it);
        }
        Function0 function = (Function0) it;
        boolean changedInstance = composerImpl.changedInstance(characterLimitComposeDialog);
        Object it2 = composerImpl.rememberedValue();
        // Same caching as above for the callback that takes the int limit.
        if (changedInstance || it2 == ComposerEmptyMarker.EMPTY) {
            it2 = new LambdaDispatcher(characterLimitComposeDialog, 23);
            composerImpl.updateRememberedValue(it2);
        }
        CharacterLimitComposeDialogKt.CharacterLimitDialogContent(savedLimit, function, (Function1) it2, composerImpl, 0);
        return Unit.INSTANCE;
    }

    public static final Unit buildDialogContent$lambda$0(CharacterLimitComposeDialog characterLimitComposeDialog) {
        return dismissDialogAction(characterLimitComposeDialog);
    }

    public static final Unit buildDialogContent$lambda$1(CharacterLimitComposeDialog characterLimitComposeDialog, int i) {
        return limitSavedAction(characterLimitComposeDialog, i);
    }

    private static final Unit dismissDialogAction(CharacterLimitComposeDialog characterLimitComposeDialog) {
        characterLimitComposeDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * The listener is optional, but the dismiss runs either way, so saving without a listener just
     * closes the dialog. The listener runs before dismiss().
     */
    private static final Unit limitSavedAction(CharacterLimitComposeDialog characterLimitComposeDialog, int i) {
        Function1 function1 = characterLimitComposeDialog.onLimitSaved;
        if (function1 != null) {
            function1.invoke(i);
        }
        characterLimitComposeDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Rejects null with NullPointerException and replaces any listener set earlier.
     */
    public final void setOnLimitSavedListener(Function1 listener) {
        listener.getClass();
        this.onLimitSaved = listener;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // The null, 0, 6, null tail leaves the attribute set and style at their defaults, so only
        // the context is supplied.
        ComposeView composeView = new ComposeView(Objects.requireNonNull(requireContext()), null, 0, 6, null);
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.DISPOSE_STRATEGY);
        // The content lambda wraps this dialog, and 924297456 is the fixed key it is composed
        // under; its body is buildDialogContent.
        composeView.setContent(new ComposableLambda2(924297456, true, new LambdaDispatcher2(this, 7)));
        return composeView;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments, so the limit always comes from preferences and the listener must be
         * set separately.
         */
        public final CharacterLimitComposeDialog newInstance() {
            return new CharacterLimitComposeDialog();
        }
    }
}
