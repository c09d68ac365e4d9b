/*
 * Provides nine fixed content bodies for the manage affirmations screen. They are back, options,
 * edit, small edit, small remove and refresh icons, edit and delete labels, and an empty body.
 * Each body has a public static entry that calls it directly. It also has a ComposableLambda2
 * field built once at class load from ItemLambda 14 through 22, keyed by the number in its name
 * and returned by a getter. All nine take only a composer and the flag word i; each draws only
 * when the S check on i passes and otherwise calls V. The refresh body alone reaches shared state:
 * it builds a vector icon when DependencyInjector.m is null and stores it there for later calls.
 */
package com.obmefen.blocker.affirmations.presentation.screens;

import com.blocking.sites.R;

import java.util.ArrayList;

import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ComposableLambda2;
import unnamed.ComposeResources;
import unnamed.ComposeRemember;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineFunction2;
import unnamed.CurveSegment;
import unnamed.DependencyInjector;
import unnamed.EmptyModifier;
import unnamed.HorizontalSegment;
import unnamed.IconComposer;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ItemLambda;
import unnamed.ModifierCompanion;
import unnamed.PainterResources;
import unnamed.PathBuilder;
import unnamed.PriorityDispatcher;
import unnamed.QuadSegment;
import unnamed.TintFilter;
import unnamed.Text;
import unnamed.Unit;
import unnamed.VectorDefaults;

public final class ComposableSingletons$ManageAffirmationsScreenKt {

    public static final ComposableSingletons$ManageAffirmationsScreenKt INSTANCE = new ComposableSingletons$ManageAffirmationsScreenKt();

    /**
     * A leading underscore in a name stands for a negative key; for example, _lambda$_1656235462
     * holds key -1656235462.
     */
    private static CoroutineFunction2 lambda$278071706 = new ComposableLambda2(278071706, false, new ItemLambda(14));

    private static CoroutineFunction2 _lambda$_1656235462 = new ComposableLambda2(-1656235462, false, new ItemLambda(15));

    private static CoroutineFunction2 _lambda$_1352061664 = new ComposableLambda2(-1352061664, false, new ItemLambda(16));

    private static CoroutineFunction2 lambda$1427454271 = new ComposableLambda2(1427454271, false, new ItemLambda(17));

    private static CoroutineFunction2 lambda$1738237852 = new ComposableLambda2(1738237852, false, new ItemLambda(18));

    private static CoroutineFunction2 _lambda$_808581272 = new ComposableLambda2(-808581272, false, new ItemLambda(19));

    private static CoroutineFunction2 lambda$1501696645 = new ComposableLambda2(1501696645, false, new ItemLambda(20));

    private static CoroutineFunction2 _lambda$_810060719 = new ComposableLambda2(-810060719, false, new ItemLambda(21));

    private static CoroutineFunction2 _lambda$_937632124 = new ComposableLambda2(-937632124, false, new ItemLambda(22));

    /**
     * Entries map to bodies by name: refreshIconContent runs the -937632124 body,
     * smallRemoveIconContent the 1501696645 body, and so on. Their order differs from the field
     * order.
     */
    public static Unit refreshIconContent(Composer composer, int i) {
        return lambda__937632124$lambda$0(composer, i);
    }

    public static Unit smallRemoveIconContent(Composer composer, int i) {
        return lambda_1501696645$lambda$0(composer, i);
    }

    public static Unit emptyContent(Composer composer, int i) {
        return lambda_278071706$lambda$0(composer, i);
    }

    public static Unit editTextContent(Composer composer, int i) {
        return lambda_1427454271$lambda$0(composer, i);
    }

    public static Unit deleteTextContent(Composer composer, int i) {
        return lambda__808581272$lambda$0(composer, i);
    }

    public static Unit smallEditIconContent(Composer composer, int i) {
        return lambda_1738237852$lambda$0(composer, i);
    }

    public static Unit optionsIconContent(Composer composer, int i) {
        return lambda__1352061664$lambda$0(composer, i);
    }

    public static Unit backIconContent(Composer composer, int i) {
        return lambda__1656235462$lambda$0(composer, i);
    }

    public static Unit editIconContent(Composer composer, int i) {
        return lambda__810060719$lambda$0(composer, i);
    }

    /**
     * Draws nothing whatever i holds. With mask 3, i = 2 makes the second argument false, and V
     * runs only when S returns false.
     */
    private static final Unit lambda_278071706$lambda$0(Composer composer, int i) {
        if (!((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__1656235462$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Uses R.drawable.arrow_back_icon, while the enable screen's back body uses
            // back_icon_new; both pass the description "Back".
            IconComposer.b(PainterResources.w(R.drawable.arrow_back_icon, (ComposerImpl) composer, 0), "Back", null, 0L, (ComposerImpl) composer, 56, 12);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__1352061664$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Options button draws R.drawable.remove_affirmations_btn at 26.0f with the
            // description "Options". The small remove body draws the same drawable at 20.0f with
            // no description.
            ComposeRemember.f(PainterResources.w(R.drawable.remove_affirmations_btn, (ComposerImpl) composer, 0), "Options", ModifierCompanion.l(EmptyModifier.a, 26.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda_1427454271$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Edit label with the title text color and ManageAffirmationsScreenKt.blocker_medium.
            // Unlike the intro and permission texts, it passes 0L for size, and its flags are
            // 12582912 and 262010 instead of 12607488 and 261994.
            Text.b(ComposeResources.G(R.string.affirmation_screen_edit_text, (ComposerImpl) composer), null, ColorResources.h(R.color.blocker_title_text_color, (ComposerImpl) composer), 0L, null, ManageAffirmationsScreenKt.blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer, 12582912, 0, 262010);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda_1738237852$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Same edit_profile_icon drawable as the 26.0f edit body, here at 20.0f with a null
            // description.
            ComposeRemember.f(PainterResources.w(R.drawable.edit_profile_icon, (ComposerImpl) composer, 0), null, ModifierCompanion.l(EmptyModifier.a, 20.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__808581272$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Takes its color from the ColorUtils.g constant instead of a color resource; its
            // first flag value is 12583296, not the edit label's 12582912.
            Text.b(ComposeResources.G(R.string.affirmation_screen_delete_text, (ComposerImpl) composer), null, ColorUtils.g, 0L, null, ManageAffirmationsScreenKt.blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposerImpl) composer, 12583296, 0, 262010);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda_1501696645$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ComposeRemember.f(PainterResources.w(R.drawable.remove_affirmations_btn, (ComposerImpl) composer, 0), null, ModifierCompanion.l(EmptyModifier.a, 20.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__810060719$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ComposeRemember.f(PainterResources.w(R.drawable.edit_profile_icon, (ComposerImpl) composer, 0), "edit_icon", ModifierCompanion.l(EmptyModifier.a, 26.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__937632124$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // DependencyInjector.m is static and shared. While it is null the path below is built,
            // and once it is set, later calls go straight to drawing.
            ImageVector imageVector = DependencyInjector.m;
            // Builds and caches the Filled.Refresh icon on first use
            if (imageVector == null) {
                // A 24 by 24 builder named "Filled.Refresh", filled through a TintFilter on
                // ColorUtils.b.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.a;
                TintFilter tintFilter = new TintFilter(ColorUtils.b);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.f(17.65f, 6.35f);
                // arrayList is the same list object as pathBuilder.b, not a copy, so the direct
                // segment adds below land in the list that ImageVectorBuilder.a later receives.
                ArrayList arrayList = pathBuilder.b;
                arrayList.add(new CurveSegment(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f));
                pathBuilder.a(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                arrayList.add(new QuadSegment(3.57f, 8.0f, 7.99f, 8.0f));
                pathBuilder.a(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                pathBuilder.c(-2.08f);
                pathBuilder.a(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                pathBuilder.a(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                arrayList.add(new QuadSegment(2.69f, -6.0f, 6.0f, -6.0f));
                pathBuilder.a(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                pathBuilder.d(13.0f, 11.0f);
                pathBuilder.c(7.0f);
                arrayList.add(new HorizontalSegment(4.0f));
                pathBuilder.e(-2.35f, 2.35f);
                // PriorityDispatcher.c is appended as the last element of the path list.
                arrayList.add(PriorityDispatcher.c);
                // Hands the full path list and the tint filter to the builder before b() produces
                // the vector.
                ImageVectorBuilder.a(imageVectorBuilder, arrayList, tintFilter);
                imageVector = imageVectorBuilder.b();
                // Storing the vector lets every later call reuse it instead of rebuilding the
                // path.
                DependencyInjector.m = imageVector;
            }
            // Tint is looked up from the color resource on every call, not cached with the vector.
            long tint = ColorResources.h(R.color.blocker_title_text_color, (ComposerImpl) composer);
            // Drawn at 16.0f with the description "Refresh" through IconComposer.a, while both
            // back bodies use IconComposer.b with a painter.
            IconComposer.a(imageVector, "Refresh", ModifierCompanion.l(EmptyModifier.a, 16.0f), tint, (ComposerImpl) composer, 432, 0);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    /**
     * Each getter returns the same static wrapper object on every call.
     */
    public final CoroutineFunction2 getLambda$_1352061664$app() {
        return _lambda$_1352061664;
    }

    public final CoroutineFunction2 getLambda$_1656235462$app() {
        return _lambda$_1656235462;
    }

    public final CoroutineFunction2 getLambda$_808581272$app() {
        return _lambda$_808581272;
    }

    public final CoroutineFunction2 getLambda$_810060719$app() {
        return _lambda$_810060719;
    }

    public final CoroutineFunction2 getLambda$_937632124$app() {
        return _lambda$_937632124;
    }

    public final CoroutineFunction2 getLambda$1427454271$app() {
        return lambda$1427454271;
    }

    public final CoroutineFunction2 getLambda$1501696645$app() {
        return lambda$1501696645;
    }

    public final CoroutineFunction2 getLambda$1738237852$app() {
        return lambda$1738237852;
    }

    public final CoroutineFunction2 getLambda$278071706$app() {
        return lambda$278071706;
    }
}
