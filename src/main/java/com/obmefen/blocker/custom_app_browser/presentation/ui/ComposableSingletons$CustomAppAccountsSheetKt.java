/*
 * Holds the cached composable bodies behind the accounts sheet, plus one preview of its page. The
 * static block builds six ComposableLambda2 objects once, when the class is initialised, and the
 * getters return those same objects. Five private bodies each draw one string resource with
 * Text.draw. The sixth builds a sample site with two accounts, stores six no-op callbacks in
 * composer slots and renders CustomAppAccountsSheetKt.CustomAppAccountsPage. Every body follows
 * one pattern: it asks the composer whether to run, and otherwise skips to the end of its group.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionLambda;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorScheme;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda2;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.EmptyList;
import unnamed.FontFamily;
import unnamed.Function1;
import unnamed.LayoutScope;
import unnamed.MaterialTheme;
import unnamed.PreviewLambda;
import unnamed.PreviewLambdaAlt;
import unnamed.Text;
import unnamed.Unit;
import unnamed.ValueLambda;

public final class ComposableSingletons$CustomAppAccountsSheetKt {
    /**
     * Single shared instance; the getters are instance methods, so callers reach the cached
     * lambdas through it.
     */
    public static final ComposableSingletons$CustomAppAccountsSheetKt INSTANCE = new ComposableSingletons$CustomAppAccountsSheetKt();

    /**
     * Assigned only in the static block and never reassigned in this class, so every getter call
     * returns the same object.
     */
    private static ComposableFunction2 renameLabelLambda;

    private static ComposableFunction2 removeLabelLambda;
    private static ComposableFunction2 accountNameLambda;
    /**
     * ComposableFunction3 matches the three-parameter shape (scope, composer, changed) of the
     * button bodies below, while the ComposableFunction2 fields match the two-parameter (composer,
     * changed) bodies.
     */
    private static ComposableFunction3 cancelButtonLambda;
    private static ComposableFunction3 doneButtonLambda;
    private static ComposableFunction2 accountsPageLambda;

    static {
        // Each field is built the same way: a small lambda object selected by an integer is
        // wrapped in a ComposableLambda2 with its own fixed integer key and false as the second
        // argument.
        PreviewLambda previewLambda;
        previewLambda = new PreviewLambda(4);
        renameLabelLambda = new ComposableLambda2(1729320358, false, previewLambda);
        PreviewLambda previewLambda2;
        previewLambda2 = new PreviewLambda(5);
        removeLabelLambda = new ComposableLambda2(883554653, false, previewLambda2);
        PreviewLambda previewLambda3;
        previewLambda3 = new PreviewLambda(6);
        accountNameLambda = new ComposableLambda2(1689011410, false, previewLambda3);
        PreviewLambdaAlt previewLambdaAlt;
        previewLambdaAlt = new PreviewLambdaAlt(23);
        cancelButtonLambda = new ComposableLambda2(-227236455, false, previewLambdaAlt);
        PreviewLambdaAlt previewLambdaAlt2;
        previewLambdaAlt2 = new PreviewLambdaAlt(22);
        doneButtonLambda = new ComposableLambda2(1683364176, false, previewLambdaAlt2);
        PreviewLambda previewLambda4;
        previewLambda4 = new PreviewLambda(3);
        accountsPageLambda = new ComposableLambda2(1348329537, false, previewLambda4);
    }

    /**
     * The public static invoke methods only forward to the private members of the same stem and
     * return the callee's result unchanged, so those members can stay private.
     */
    public static Unit invokeAccountsPreviewOnRename(String it) {
        return accountsPreviewOnRename(it);
    }

    public static Unit invokeAccountsPageContent(Composer composer, int changed) {
        return accountsPageContent(composer, changed);
    }

    public static Unit invokeAccountNameContent(Composer composer, int changed) {
        return accountNameContent(composer, changed);
    }

    public static Unit invokeAccountsPreviewOnSelect(String it) {
        return accountsPreviewOnSelect(it);
    }

    public static Unit invokeAccountsPreviewOnRemove(CustomAppAccount it) {
        return accountsPreviewOnRemove(it);
    }

    public static Unit invokeRemoveLabelContent(Composer composer, int changed) {
        return removeLabelContent(composer, changed);
    }

    public static Unit invokeAccountsPreviewOnAdd() {
        return accountsPreviewOnAdd();
    }

    public static Unit invokeDoneButtonContent(LayoutScope rowScope, Composer composer, int changed) {
        return doneButtonContent(rowScope, composer, changed);
    }

    public static Unit invokeRenameLabelContent(Composer composer, int changed) {
        return renameLabelContent(composer, changed);
    }

    /**
     * Unlike the other forwarders, this one returns a float, the fixed fraction, rather than Unit.
     */
    public static float invokeAccountsPreviewFraction() {
        return accountsPreviewFraction();
    }

    public static Unit invokeCancelButtonContent(LayoutScope rowScope, Composer composer, int changed) {
        return cancelButtonContent(rowScope, composer, changed);
    }

    public static Unit invokeAccountsPreviewOnDismiss() {
        return accountsPreviewOnDismiss();
    }

    /**
     * Returns the object built in the static block instead of building a new lambda, so repeated
     * calls give the identical instance.
     */
    public final ComposableFunction3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final ComposableFunction2 getAccountsPageLambda() {
        return accountsPageLambda;
    }

    public final ComposableFunction3 getDoneButtonLambda() {
        return doneButtonLambda;
    }

    public final ComposableFunction2 getAccountNameLambda() {
        return accountNameLambda;
    }

    public final ComposableFunction2 getRenameLabelLambda() {
        return renameLabelLambda;
    }

    public final ComposableFunction2 getRemoveLabelLambda() {
        return removeLabelLambda;
    }

    // Preview of the accounts page with two sample accounts.
    private static final Unit accountsPageContent(Composer composer, int changed) {
        // The cast assumes the Composer passed in is a ComposerImpl; any other implementation
        // would throw ClassCastException here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The composer receives the low bit of changed and whether the two lowest bits differ from
        // 2. For changed = 2 that is (0, false), and for changed = 3 it is (1, true). When it
        // reports false, the else branch skips the group and no sample data is rebuilt.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // One empty list instance fills all three list parameters of the sample site.
            EmptyList emptyList = EmptyList.INSTANCE;
            CustomAppSite site = new CustomAppSite("facebook", "Facebook", "Facebook", emptyList, "", emptyList, emptyList, null, null, false, null, null, false, false, false, 32640, null);
            // Two sample accounts with ids a1 and a2; the final argument, a1, equals the first
            // account's id.
            CustomAppAccounts accounts = new CustomAppAccounts("facebook", CollectionsHelper.listOfAll(new CustomAppAccount[]{new CustomAppAccount("a1", "Account 1", false, 4, null), new CustomAppAccount("a2", "Account 2", false, 4, null)}), "a1");
            // Each callback is read from the next composer slot. Only when the slot holds the
            // EMPTY marker is a new lambda created and stored, so later passes reuse the stored
            // object. Slots are matched by the order of these calls, so the six blocks must keep
            // their order.
            Object fractionValue = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (fractionValue == empty) {
                fractionValue = new ActionLambda(11);
                composerImpl.updateRememberedValue(fractionValue);
            }
            Function0 fraction = (Function0) fractionValue;
            Object onSelectValue = composerImpl.rememberedValue();
            if (onSelectValue == empty) {
                onSelectValue = new ValueLambda(12);
                composerImpl.updateRememberedValue(onSelectValue);
            }
            Function1 onSelect = (Function1) onSelectValue;
            Object onAddValue = composerImpl.rememberedValue();
            if (onAddValue == empty) {
                onAddValue = new ActionLambda(12);
                composerImpl.updateRememberedValue(onAddValue);
            }
            Function0 onAdd = (Function0) onAddValue;
            Object onRemoveValue = composerImpl.rememberedValue();
            if (onRemoveValue == empty) {
                onRemoveValue = new ValueLambda(13);
                composerImpl.updateRememberedValue(onRemoveValue);
            }
            Function1 onRemove = (Function1) onRemoveValue;
            Object onRenameValue = composerImpl.rememberedValue();
            if (onRenameValue == empty) {
                onRenameValue = new ValueLambda(14);
                composerImpl.updateRememberedValue(onRenameValue);
            }
            Function1 onRename = (Function1) onRenameValue;
            Object onDismissValue = composerImpl.rememberedValue();
            if (onDismissValue == empty) {
                onDismissValue = new ActionLambda(13);
                composerImpl.updateRememberedValue(onDismissValue);
            }
            // The sample data and all six callbacks go to CustomAppAccountsPage in positional
            // order. The final int ORs a constant with the two model classes' stability flags,
            // shifting the accounts flag left by three bits.
            CustomAppAccountsSheetKt.CustomAppAccountsPage(site, accounts, true, fraction, onSelect, onAdd, onRemove, onRename, (Function0) onDismissValue, composerImpl, 115043712 | CustomAppSite.$stable | CustomAppAccounts.$stable << 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The preview's fraction is fixed at 1.0f.
     */
    private static final float accountsPreviewFraction() {
        return 1.0f;
    }

    /**
     * A null id fails the standard Kotlin parameter check; any other id is ignored.
     */
    private static final Unit accountsPreviewOnSelect(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * No-op add callback for the preview.
     */
    private static final Unit accountsPreviewOnAdd() {
        return Unit.INSTANCE;
    }

    /**
     * A null account fails the parameter check; any other account is ignored.
     */
    private static final Unit accountsPreviewOnRemove(CustomAppAccount it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * A null value fails the parameter check; anything else is ignored.
     */
    private static final Unit accountsPreviewOnRename(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * No-op dismiss callback for the preview.
     */
    private static final Unit accountsPreviewOnDismiss() {
        return Unit.INSTANCE;
    }

    private static final Unit doneButtonContent(LayoutScope rowScope, Composer composer, int changed) {
        // The receiver is checked for null under its Kotlin receiver name before anything is
        // drawn.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Uses mask 17 rather than 3. changed = 16 gives (0, false), so the body is skipped;
        // changed = 17 gives (1, true).
        if (composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The label text comes from a string resource and its colour from a colour resource,
            // both looked up through the composer. The font is the bold family defined in the
            // sheet's own file.
            String label = ComposeResources.stringResource(R.string.custom_app_accounts_done, composerImpl);
            FontFamily fontFamily = CustomAppAccountsSheetKt.blocker_bold;
            Text.draw(label, null, ColorResources.colorResource(R.color.blocker_button_color, composerImpl), 0L, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12582912, 0, 262010);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one string-resource label and leaves every other Text.draw argument at zero, null or
     * false.
     */
    private static final Unit accountNameContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.draw(ComposeResources.stringResource(R.string.custom_app_account_name, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renameLabelContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Same skip test as the other two-parameter bodies, for example changed = 3 passes (1,
        // true).
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.draw(ComposeResources.stringResource(R.string.custom_app_account_rename, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit removeLabelContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Only the string resource differs from the two label bodies above.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.draw(ComposeResources.stringResource(R.string.custom_app_account_remove, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the done button, but it uses the platform's built-in cancel string and the
     * medium font family. Its colour is the primary colour of the MaterialTheme colour scheme read
     * through consume.
     */
    private static final Unit cancelButtonContent(LayoutScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            String label = ComposeResources.stringResource(android.R.string.cancel, composerImpl);
            FontFamily fontFamily = CustomAppAccountsSheetKt.blocker_medium;
            Text.draw(label, null, ((ColorScheme) composerImpl.consume(MaterialTheme.localColorScheme)).primary, 0L, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12582912, 0, 262010);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
