/*
 * Compose helpers that animate a custom-app sheet and style the dialog window that hosts it.
 * CustomAppDialogChrome runs a remembered side effect that clears the dialog's dim and window
 * animation and sets light or dark system bars. The sheet, screen and row modifiers read a
 * CustomAppSheetMotion's progress (or an arrival supplier) inside graphicsLayer blocks, so values
 * are fetched at draw time. For the sheet, onSizeChanged must report the height to the motion
 * before its graphics layer can slide; until then the sheet is hidden. customAppTapFeel springs a
 * scale toward a pressed value while the interaction source reports a press.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.AnimationHelper;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.CoroutineScope;
import unnamed.DialogChromeEffect;
import unnamed.DialogLayout;
import unnamed.Easing;
import unnamed.FloatingButton;
import unnamed.Function1;
import unnamed.GraphicsScope;
import unnamed.InteractionSource;
import unnamed.LaunchedEffect;
import unnamed.LegacyWindowController;
import unnamed.LocalConfiguration;
import unnamed.MathUtils;
import unnamed.MeasuredSize;
import unnamed.Modifier;
import unnamed.MotionLambda;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.RecomposeScope;
import unnamed.RestartLambda;
import unnamed.SheetContentLambda;
import unnamed.State;
import unnamed.TapFeelLambda;
import unnamed.Unit;
import unnamed.WindowInsetsHelper;

public final class CustomAppSheetMotionKt {
    /**
     * Distance in dp, multiplied by density at draw time, that a row starts below its resting
     * place; assigned 18 in the static initializer.
     */
    private static final float CUSTOM_APP_ROW_RISE;
    /**
     * Each row index delays the point in the arrival progress at which that row starts moving by
     * this amount.
     */
    private static final float ARRIVAL_STAGGER = 0.07f;
    /**
     * Span of arrival progress over which one row goes from hidden (share 0) to fully shown (share
     * 1).
     */
    private static final float ARRIVAL_WINDOW = 0.45f;

    /**
     * Finds the window through the view's parent, which is a DialogLayout only when hosted in a
     * dialog; otherwise window stays null and the effect does nothing. The effect is rebuilt only
     * when the window, view or bar choice changes.
     */
    public static final void CustomAppDialogChrome(Composer composer, int $changed) {
        ComposerImpl composerimpl = (ComposerImpl) composer;
        composerimpl.startRestartGroup(-84008165);
        if (composerimpl.shouldExecute($changed & 1, $changed != 0)) {
            View view = (View) composerimpl.consume(LocalConfiguration.LOCAL_VIEW);
            Window window = null;
            ViewParent parent = view.getParent();
            DialogLayout it = parent instanceof DialogLayout ? (DialogLayout) parent : null;
            if (it != null) {
                window = it.window;
            }
            // Bars are made light only when the dark background colour has luminance above 0.5.
            boolean lightBars = NavGraphBuilderExt.luminance(ColorResources.colorResource(R.color.background_color_dark, composerimpl)) > 0.5f;
            // Non-short-circuit | makes all three comparisons run on every pass.
            boolean invalid = composerimpl.changedInstance(window) | composerimpl.changedInstance(view) | composerimpl.changedBoolean(lightBars);
            Object effect = composerimpl.rememberedValue();
            if (invalid || effect == ComposerEmptyMarker.EMPTY) {
                effect = new DialogChromeEffect(window, view, lightBars);
                composerimpl.updateRememberedValue(effect);
            }
            LaunchedEffect.sideEffect((Function0) effect, composerimpl);
        } else {
            composerimpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerimpl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new RestartLambda($changed, 16);
        }
    }

    /**
     * Picks a window controller by API level: 35 and up, 30 to 34, or older. Each applies the
     * light-bar choice through the insets helper built on the view.
     */
    private static final Unit CustomAppDialogChrome$lambda$0$0(Window window, View view, boolean lightBars) {
        if (window == null) {
            return Unit.INSTANCE;
        }
        // Drop the dim behind the dialog and its window animation
        window.clearFlags(2);
        window.setWindowAnimations(0);
        WindowInsetsHelper helper = new WindowInsetsHelper(view);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window, helper)
                : sdk >= 30 ? new Api30WindowController(window, helper)
                : new LegacyWindowController(window, helper)).setLightBars(lightBars);
        return Unit.INSTANCE;
    }

    /**
     * Restart block: re-runs the composable with the low changed bit forced on.
     */
    private static final Unit CustomAppDialogChrome$lambda$1(int $$changed, Composer $composer, int it) {
        CustomAppDialogChrome($composer, ChangedFlags.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The arrival supplier is invoked inside the layer block, so each draw uses its current value
     * rather than one captured at composition.
     */
    public static final Modifier customAppArriving(Modifier $this$customAppArriving, Function0 arrival, int index) {
        return CollectionsHelper.graphicsLayer($this$customAppArriving, new SheetContentLambda(index, 2, arrival));
    }

    /**
     * At share 0 the row is invisible and sits 18 dp lower; at share 1 it is opaque and in place.
     * At share 0.5 on density 2, it is half transparent and 18 px lower.
     */
    private static final Unit customAppArriving$lambda$0(Function0 arrival, int index, GraphicsScope $this$graphicsLayer) {
        float share = customAppShare(((Number) arrival.invoke()).floatValue(), index);
        $this$graphicsLayer.setAlpha(share);
        $this$graphicsLayer.setTranslationY($this$graphicsLayer.getDensity() * CUSTOM_APP_ROW_RISE * (1.0f - share));
        return Unit.INSTANCE;
    }

    public static final Modifier customAppScreenMotion(Modifier $this$customAppScreenMotion, CustomAppSheetMotion motion) {
        return CollectionsHelper.graphicsLayer($this$customAppScreenMotion, new MotionLambda(motion, 5));
    }

    /**
     * Alpha follows progress, and scale grows from 0.97 to 1.0; at progress 0.5, scale is 0.985.
     */
    private static final Unit customAppScreenMotion$lambda$0(CustomAppSheetMotion motion, GraphicsScope $this$graphicsLayer) {
        float share = ((Number) motion.getProgress().getValue()).floatValue();
        $this$graphicsLayer.setAlpha(share);
        float scale = share * 0.03f + 0.97f;
        $this$graphicsLayer.setScaleX(scale);
        $this$graphicsLayer.setScaleY(scale);
        return Unit.INSTANCE;
    }

    /**
     * Example: arrival 0.5, index 2 gives (0.5 − 0.14) / 0.45 = 0.8 before easing. Row n starts at
     * arrival 0.07n and finishes at 0.07n + 0.45; values outside are clamped to 0 or 1.
     */
    public static final float customAppShare(float arrival, int index) {
        return Easing.STANDARD.transform(MathUtils.coerceIn((arrival - ((float) index) * ARRIVAL_STAGGER) / ARRIVAL_WINDOW, 0.0f, 1.0f));
    }

    public static final Modifier customAppSheetMotion(Modifier $this$customAppSheetMotion, CustomAppSheetMotion motion) {
        // onSizeChanged comes first in the chain so the height is known to the motion before its
        // graphics layer is used.
        return CollectionsHelper.graphicsLayer(CollectionsHelper.onSizeChanged($this$customAppSheetMotion, new MotionLambda(motion, 3)), new MotionLambda(motion, 4));
    }

    private static final Unit customAppSheetMotion$lambda$0(CustomAppSheetMotion motion, MeasuredSize $this$onSizeChanged) {
        // Keeps the low 32 bits of the packed size and hands them to the motion as the measured
        // height.
        motion.onMeasured((int) ($this$onSizeChanged.packedValue & 4294967295L));
        return Unit.INSTANCE;
    }

    private static final Unit customAppSheetMotion$lambda$1(CustomAppSheetMotion motion, GraphicsScope $this$graphicsLayer) {
        int measured = motion.getHeight();
        // A height of 0 means no measurement yet; the sheet is kept transparent so it does not
        // flash in its resting place before it can be moved off-screen.
        if (measured == 0) {
            $this$graphicsLayer.setAlpha(0.0f);
            return Unit.INSTANCE;
        }
        $this$graphicsLayer.setAlpha(1.0f);
        // Progress 0 pushes the sheet down by its full height; progress 1 leaves it in place.
        $this$graphicsLayer.setTranslationY((1.0f - ((Number) motion.getProgress().getValue()).floatValue()) * ((float) measured));
        return Unit.INSTANCE;
    }

    public static final Modifier customAppTapFeel(Modifier $this$customAppTapFeel, InteractionSource source, float pressedScale, Composer composer, int $changed, int $default) {
        // Bit 1 of $default means no scale was passed, so 0.96 is used.
        float pressedScale2 = ($default & 2) != 0 ? 0.96f : pressedScale;
        boolean pressed = customAppTapFeel$lambda$0(FloatingButton.collectIsPressedAsState(source, composer, ($changed >> 3) & 14));
        // Springs toward pressedScale while pressed and back to 1 on release, with damping 0.65
        // and stiffness 1500.
        State track = AnimationHelper.animateFloatAsState(!pressed ? 1.0f : pressedScale2,
                PaddingHelper.spring(0.65f, 1500.0f, null, 4), "tapFeel", composer, 3120, 20);
        ComposerImpl composerimpl = (ComposerImpl) composer;
        boolean invalid = composerimpl.changed(track);
        Object block = composerimpl.rememberedValue();
        // The layer block is rebuilt only when the animated State object changes.
        if (invalid || block == ComposerEmptyMarker.EMPTY) {
            block = new TapFeelLambda(track, 13);
            composerimpl.updateRememberedValue(block);
        }
        return CollectionsHelper.graphicsLayer($this$customAppTapFeel, (Function1) block);
    }

    private static final boolean customAppTapFeel$lambda$0(State $pressed$delegate) {
        return (Boolean) $pressed$delegate.getValue();
    }

    private static final float customAppTapFeel$lambda$1(State $scale$delegate) {
        return ((Number) $scale$delegate.getValue()).floatValue();
    }

    private static final Unit customAppTapFeel$lambda$2$0(State scale$delegate, GraphicsScope $this$graphicsLayer) {
        $this$graphicsLayer.setScaleX(customAppTapFeel$lambda$1(scale$delegate));
        $this$graphicsLayer.setScaleY(customAppTapFeel$lambda$1(scale$delegate));
        return Unit.INSTANCE;
    }

    static {
        CUSTOM_APP_ROW_RISE = 18.0f;
    }

    public static final float getCUSTOM_APP_ROW_RISE() {
        return CUSTOM_APP_ROW_RISE;
    }

    /**
     * Builds a new motion when the caller's flags mark the scope as changed, or when the flags
     * leave it uncertain and the composer finds it different; otherwise the remembered instance is
     * returned.
     */
    public static final CustomAppSheetMotion rememberCustomAppSheetMotion(CoroutineScope scope, Composer composer, int $changed) {
        ComposerImpl composerimpl = (ComposerImpl) composer;
        boolean invalid = ((($changed & 14) ^ 6) > 4 && composerimpl.changed(scope)) || ($changed & 6) == 4;
        Object remembered = composerimpl.rememberedValue();
        if (invalid || remembered == ComposerEmptyMarker.EMPTY) {
            remembered = new CustomAppSheetMotion(scope);
            composerimpl.updateRememberedValue(remembered);
        }
        return (CustomAppSheetMotion) remembered;
    }
}
