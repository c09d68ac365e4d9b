/*
 * Supplies two content bodies for the affirmation permission screen: one draws the skip label and
 * the other draws nothing. Each body has a public static entry that calls it directly. It also has
 * a ComposableLambda2 field, built at class load with its own key and returned by a getter.
 */
package com.obmefen.blocker.affirmations.presentation.screens;

import com.blocking.sites.R;

import unnamed.ContentLambda;
import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposableLambda2;
import unnamed.ColorResources;
import unnamed.ComposeResources;
import unnamed.NavGraphBuilderExt;
import unnamed.PlaceholderLambda;
import unnamed.SkipScope;
import unnamed.StateSetter;
import unnamed.Text;
import unnamed.Unit;

public final class ComposableSingletons$AffirmationPermissionScreenKt {

    public static final ComposableSingletons$AffirmationPermissionScreenKt INSTANCE = new ComposableSingletons$AffirmationPermissionScreenKt();

    private static StateSetter lambda$932522884 = new ComposableLambda2(932522884, false, new ContentLambda(7));

    /**
     * Wraps PlaceholderLambda(1) and is typed CoroutineFunction2 because its body takes no scope
     * argument, unlike the skip body.
     */
    private static CoroutineFunction2 _lambda$_184949450 = new ComposableLambda2(-184949450, false, new PlaceholderLambda(1));

    public static Unit skipTextContent(SkipScope skipScope, Composer composer, int i) {
        return lambda_932522884$lambda$0(skipScope, composer, i);
    }

    public static Unit emptyContent(Composer composer, int i) {
        return lambda__184949450$lambda$0(composer, i);
    }

    private static final Unit lambda_932522884$lambda$0(SkipScope skipScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // False only when bit 4 is set and bit 0 clear, as with i = 16.
        if (composerImpl.S(i & 1, (i & 17) != 16)) {
            // Label from R.string.permission_screen_skip_text with the title text color, size
            // NavGraphBuilderExt.J(16) and AffirmationPermissionScreenKt.blocker_medium.
            Text.b(ComposeResources.G(R.string.permission_screen_skip_text, composerImpl), null, ColorResources.h(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.J(16), null, AffirmationPermissionScreenKt.blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261994);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    private static final Unit lambda__184949450$lambda$0(Composer composer, int i) {
        // Draws nothing on either path. With mask 3, i = 2 makes the second argument false, and V
        // runs only when S returns false.
        if (!((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    public final StateSetter getLambda$932522884$app() {
        return lambda$932522884;
    }

    public final CoroutineFunction2 getLambda$_184949450$app() {
        return _lambda$_184949450;
    }
}
