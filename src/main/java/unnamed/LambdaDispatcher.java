/*
 * Implements one-argument callbacks whose behaviour is chosen by the integer kind fixed at
 * construction, with a single captured object supplying the context each kind needs. invoke casts
 * the captured object and the argument to the types its case expects, so a kind paired with an
 * object of another type fails with a ClassCastException at the cast. Some kinds format collection
 * elements for text output, several forward to screen or view-model handlers, and others launch
 * coroutines, cancel jobs or signals, look up view tags, apply window inset padding or build the
 * draw step for a border. Any kind outside 0 to 28 falls through to the default, which hands a
 * list of apps to a redirection dialog handler.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.obmefen.blocker.accountibility_partner.CharacterLimitComposeDialog;
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationPermissionScreenKt;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialogKt;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel;
import com.obmefen.blocker.blocklist.presenter.BlockListScreenKt;
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppSettingsRepositoryImpl;
import com.obmefen.blocker.dashboard.set_custom_url.domain.CustomAppsRedirectionDialog;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity;
import com.obmefen.blocker.premium_screen.PremiumSelectedPlan;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogCompose;
import com.obmefen.blocker.presenter.dialog.apps_dialog.StagedAppRule;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupComposeDialog;
import com.obmefen.blocker.streak_screen.badge.BadgeUiState;
import com.obmefen.blocker.streak_screen.badge.ui.BadgeScreenKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * kind selects the branch in invoke and target is the captured object; the constructor takes the
 * captured object first and the kind second, the reverse of the field order.
 */
public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object captured, int disambiguation) {
        this.kind = disambiguation;
        this.target = captured;
    }

    @Override
    public final Object invoke(Object input) {
        int impl = this.kind;
        Object captured = this.target;

        switch (impl) {
            case 0:
                BaseCollection coll = (BaseCollection) captured;
                // Compares by identity so a collection that contains itself prints a marker
                // instead of calling its own toString again, which would recurse without end.
                if (input == coll) return "(this Collection)";
                return String.valueOf(input);

            case 1:
                BaseMap map = (BaseMap) captured;
                Map.Entry entry = (Map.Entry) input;
                // getClass() serves as a null check: a null entry throws NullPointerException here
                // before any text is built.
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each checked against the map by identity; for example an entry
                // whose value is the map itself yields "k=(this Map)".
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();

            case 2:
                // Cases 2, 4, 12, 14, 16, 17, 18, 23, 28 and the default forward the captured
                // object and the cast argument to a static handler and return its result
                // unchanged.
                return AccountabilityPartnerSetupComposeDialog.handleSetupResult(
                        (AccountabilityPartnerSetupComposeDialog) captured,
                        (Boolean) input
                );

            case 3:
                EventHolder eventHolder = (EventHolder) captured;
                HandlerEvent event = (HandlerEvent) input;
                // The handler receives the event together with the value that NodeLocals resolves
                // for LocalKeys.key on the holder.
                eventHolder.handler.invoke(event, NodeLocals.valueOf(eventHolder, LocalKeys.key));
                return Unit.INSTANCE;

            case 4:
                UsageStatPermissionViewModel viewModel = (UsageStatPermissionViewModel) captured;
                Boolean granted = (Boolean) input;
                return AffirmationPermissionScreenKt.setMicrophonePermission(viewModel, granted);

            case 5:
                TreeCallback treeCallback = (TreeCallback) captured;
                NodeContext nodeContext = (NodeContext) input;
                // Nodes whose level is Integer.MAX_VALUE are skipped entirely and nothing is
                // visited.
                if (nodeContext.getLevel() != Integer.MAX_VALUE) {
                    // The dirty flag is cleared before any entry is visited.
                    if (nodeContext.getState().dirty) {
                        nodeContext.markClean();
                    }
                    // Each entry of the node's own state map is visited with its integer value and
                    // the node's owner.
                    for (Map.Entry entry2 : (Set<Map.Entry>) nodeContext.getState().entries.entrySet()) {
                        treeCallback.visit((Slot) entry2.getKey(), ((Number) entry2.getValue()).intValue(),
                                nodeContext.getOwner());
                    }
                    // Walks up from the owner's parent, visiting every slot of each ancestor with
                    // the value valueOf gives for it, and stops at the node equal to the root's
                    // root without visiting it; getClass() throws NullPointerException if the
                    // chain runs out first.
                    Node parentNode = nodeContext.getOwner().parent;
                    parentNode.getClass();
                    while (!parentNode.equals(treeCallback.root.getRoot())) {
                        Map slotMap = treeCallback.slotsOf(parentNode);
                        for (Slot s : (Set<Slot>) slotMap.keySet()) {
                            treeCallback.visit(s, treeCallback.valueOf(parentNode, s), parentNode);
                        }
                        parentNode = parentNode.parent;
                        parentNode.getClass();
                    }
                }
                return Unit.INSTANCE;

            case 6:
                KeyHolder holder = (KeyHolder) captured;
                Resolver resolver = (Resolver) input;
                return resolver.resolve(holder.key);

            case 7:
                ViewHolderWrapper wrapper = (ViewHolderWrapper) captured;
                PaddingBuilder builder = (PaddingBuilder) input;
                AndroidComposeView view = wrapper.view;
                // Padding is applied only when the insets listener tracks at least one inset type;
                // otherwise the builder is left untouched.
                if (view.getInsetsListener().typeSet.size() > 0) {
                    InsetEntries entries = InsetPaddingUtil.gravityMap;
                    builder.applied = true;
                    LayoutNodeRef nodeRef = builder.layoutNode;
                    LayoutInfo info = nodeRef.getLayoutInfo();
                    // The origin and size are captured only the first time, while cachedOrigin
                    // still holds the unset marker; later calls keep the first values.
                    if (PackedValues.isUnset(builder.cachedOrigin, 0x7FFFFFFF_7FFFFFFFL)) {
                        builder.cachedOrigin = PaddingHelper.toPackedOffset(info.toOffset(0L));
                        builder.cachedSize = info.getPackedSize();
                    }
                    nodeRef.getNodeState().pending.markDirty();
                    long boundsPacked = info.getPackedSize();
                    InsetsStates states = view.getInsetsListener().states;
                    // The packed size holds the width in its high 32 bits and the height in its
                    // low 32 bits; for example 0x0000006400000028 gives w 100 and h 40.
                    int w = (int) (boundsPacked >> 32);
                    int h = (int) (boundsPacked & 0xFFFFFFFFL);
                    // For each inset type the leading edge is padded from the primary value and
                    // the trailing edge from the secondary value, with the two from-values added
                    // in between only while the animation reports visible; getClass() throws if
                    // states has no entry for a type.
                    for (InsetType type : InsetPaddingUtil.sortedEntries) {
                        InsetAnimation anim = (InsetAnimation) states.get(type);
                        anim.getClass();
                        InsetPaddingUtil.applyPadding(builder, ((InsetSpec) type).leading, anim.primary, w, h);
                        if ((Boolean) anim.visible.getValue()) {
                            InsetPaddingUtil.applyPadding(builder, anim.fromPrimary, anim.fromPrimaryOffset, w, h);
                            InsetPaddingUtil.applyPadding(builder, anim.fromSecondary, anim.fromSecondaryOffset, w, h);
                        }
                        InsetPaddingUtil.applyPadding(builder, ((InsetSpec) type).trailing, anim.secondary, w, h);
                    }
                    InsetsStack stack = view.getInsetsListener().stack;
                    // Each stacked rectangle state is paired with the offsets entry at the same
                    // index to pad all four edges; the loop runs to stack.count, not to the length
                    // of items.
                    if (stack.isNotEmpty()) {
                        InsetsOffsets offsets = view.getInsetsListener().offsets;
                        Object[] arr = stack.items;
                        int size = stack.count;
                        for (int i = 0; i < size; i++) {
                            InsetsEdges edges = (InsetsEdges) offsets.get(i);
                            Rect rect = (Rect) ((MutableState) arr[i]).getValue();
                            int l = edges.left();
                            builder.pad(l, rect.left);
                            l = edges.top();
                            builder.pad(l, rect.top);
                            l = edges.right();
                            builder.pad(l, rect.right);
                            l = edges.bottom();
                            builder.pad(l, rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;

            case 8:
                ScopeFunction scopeFunc = (ScopeFunction) captured;
                ScopeHolder scopeHolder = (ScopeHolder) input;
                return scopeFunc.apply(scopeHolder.scope);

            case 9:
                Resources res = (Resources) captured;
                ScopeHolder scopeHolder2 = (ScopeHolder) input;
                return DependencyInjector.inject(scopeHolder2, res);

            case 10:
                SizeProvider sizeProvider = (SizeProvider) captured;
                PropertyReceiver receiver = (PropertyReceiver) input;
                PropertyKey handleKey = SemanticsKeys.KEY;
                long size = sizeProvider.getSize();
                HandleAnchor alignment = HandleAnchor.Middle;
                HandleKind role = HandleKind.Cursor;
                // Publishes a cursor handle at the provider's current size, anchored in the
                // middle, under SemanticsKeys.KEY.
                HandleInfo range = new HandleInfo(role, size, alignment, true);
                receiver.set(handleKey, range);
                return Unit.INSTANCE;

            case 11:
                ComposeNodeFactory factory = (ComposeNodeFactory) captured;
                DensityProvider density = (DensityProvider) input;
                ViewKey viewKey = AndroidViewHolder.G;
                factory.attach(density);
                return Unit.INSTANCE;

            case 12:
                AppsInfo appsInfo = (AppsInfo) captured;
                StagedAppRule staged = (StagedAppRule) input;
                return AppsDialogCompose.stageAppRule(appsInfo, staged);

            case 13:
                DialogViews dialogViews = (DialogViews) captured;
                ClickCallback callback = (ClickCallback) input;
                // Enables the button and activates the indicator, then wraps the callback and the
                // views in a new ClickListener on each call.
                dialogViews.button.setEnabled(true);
                dialogViews.indicator.setActive(true);
                return new ClickListener(callback, dialogViews, 0);

            case 14:
                BadgeUiState uiState = (BadgeUiState) captured;
                ItemListScope lazyScope = (ItemListScope) input;
                return BadgeScreenKt.badgeContentItems(uiState, lazyScope);

            case 15:
                ScreenHost screenHost = (ScreenHost) captured;
                EventToken eventToken = (EventToken) input;
                // Returns a fresh ScreenAction for the host on each call.
                ScreenAction screenAction = new ScreenAction(screenHost, 4);
                return screenAction;

            case 16:
                FocusHolder focusHolder = (FocusHolder) captured;
                FocusTarget focusTarget = (FocusTarget) input;
                return BlockListScreenKt.clearSearchFocus(focusHolder, focusTarget);

            case 17:
                BlockerBotDelayViewModel botVm = (BlockerBotDelayViewModel) captured;
                Integer selectedHours = (Integer) input;
                return BlockerBotDelayDialogKt.selectHours(botVm, selectedHours);

            case 18:
                BlockerPremiumActivity premiumActivity = (BlockerPremiumActivity) captured;
                PremiumSelectedPlan selectedPlan = (PremiumSelectedPlan) input;
                return BlockerPremiumActivity.onPlanSelected(premiumActivity, selectedPlan);

            case 19: {
                BorderNode borderNode = (BorderNode) captured;
                DrawCacheScope cacheScope = (DrawCacheScope) input;
                // Builds the border draw step from the node's width, shape and brush and returns
                // the DrawOutcome that onDraw produces for it.
                float borderWidth = borderNode.width;
                DrawOutcome outcome;
                // A border is built only when the scaled width is non-negative and the shorter
                // side is positive; otherwise the IndexedLambda(14) block is used.
                if (cacheScope.getDensity() * borderWidth >= 0.0F
                        && SizeMath.minDimension(cacheScope.params.getSize()) > 0.0F) {
                    float strokePx;
                    // A zero width becomes a one-pixel hairline; any other width is density times
                    // width rounded up, so 1.5 at density 2 gives 3.
                    if (DpMath.isEqual(borderNode.width, 0.0F)) {
                        strokePx = 1.0F;
                    } else {
                        float widthDp = borderNode.width;
                        strokePx = (float) Math.ceil(cacheScope.getDensity() * widthDp);
                    }
                    // The stroke is capped at half the shorter side rounded up: on a 100 by 40
                    // size a stroke of 3 stays 3, while a stroke of 30 becomes 20.
                    float strokeWidth = Math.min(strokePx,
                            (float) Math.ceil(SizeMath.minDimension(cacheScope.params.getSize()) / 2.0F));
                    float halfStroke = strokeWidth / 2.0F;
                    // topLeft packs halfStroke into both 32-bit halves and insetSize is the size
                    // minus one stroke; for stroke 3 on 100 by 40 these are (1.5, 1.5) and (97,
                    // 37), so a stroke centred on that rectangle stays within 0 to 100 and 0 to
                    // 40.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                            | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) - strokeWidth;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.params.getSize() & 0xffffffffL))
                            - strokeWidth;
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                            | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleStroke = strokeWidth * 2.0F;
                    boolean fillArea;
                    // fillArea is set when two strokes exceed the shorter side; with stroke 3 and
                    // side 40, 6 is not greater, so the border is stroked rather than filled.
                    if (doubleStroke > SizeMath.minDimension(cacheScope.params.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    ShapeOutline outline = borderNode.shape.createOutline(cacheScope.params.getSize(),
                            cacheScope.params.getLayoutDirection(), cacheScope);
                    // The outline kind picks the strategy: generic paths are filled directly or
                    // rasterised into a cached bitmap, rounded rectangles use a direct draw or a
                    // path, and plain rectangles are stroked or filled; any other outline goes to
                    // Errors.noBranch.
                    if (outline instanceof PathOutline) {
                        ColorBrush brush = borderNode.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        DrawPath outlinePath = pathOutline.path;
                        if (fillArea) {
                            outcome = cacheScope.onDraw(new DrawBlock(24, pathOutline, brush));
                        } else {
                            TintFilter tint;
                            int bitmapConfig;
                            // With a brush, the result is drawn through a tint filter using the
                            // brush colour at full alpha and the bitmap is requested with config
                            // 1; without one, config 0 and no tint are used.
                            if (brush != null) {
                                long tintColor = Colors.withAlpha(1.0F, brush.color);
                                tint = new TintFilter(tintColor, 5);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                tint = null;
                            }
                            Bounds bounds = ((PlatformPath) outlinePath).getBounds();
                            float boundsTop = bounds.top;
                            float boundsLeft = bounds.left;
                            // The cache and its path are created lazily on the node and reused
                            // across calls; reset clears the path left from the previous call.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            PlatformPath borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            float left = bounds.left;
                            float bottom = bounds.bottom;
                            float right = bounds.right;
                            float top = bounds.top;
                            // NaN bounds are reported through Paths.fail before the rectangle is
                            // set.
                            if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                Paths.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = new RectF();
                            }
                            RectF rectF = borderPath.rectF;
                            rectF.set(left, top, right, bottom);
                            Path androidPath = borderPath.path;
                            // The path becomes the bounds rectangle combined with the outline path
                            // through op, and is drawn below as the second layer of the bitmap.
                            androidPath.addRect(borderPath.rectF, Path.Direction.CCW);
                            borderPath.op(borderPath, outlinePath, 0);
                            ImageRef imageRef = new ImageRef();
                            // The bitmap size is the bounds width and height each rounded up;
                            // bounds spanning 0.5 to 100.2 across give ceil(99.7) = 100.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - boundsLeft) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL;
                            BorderCache imageCache = borderNode.cache;
                            CachedBitmap image = imageCache.image;
                            BitmapCanvas canvas = imageCache.canvas;
                            BitmapConfig currentConfig;
                            if (image != null) {
                                int config = image.getConfig();
                                currentConfig = new BitmapConfig(config);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // configMatches is 1 when the cached bitmap's config value is 0 or
                            // equals the requested bitmapConfig, and 0 when there is no bitmap;
                            // with a brush, config 1 is requested, so a cached config 1 matches
                            // and a cached config 2 does not.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig existingConfig;
                                if (image != null) {
                                    int config = image.getConfig();
                                    existingConfig = new BitmapConfig(config);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || bitmapConfig != existingConfig.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // reuse the cached bitmap while it is large enough and of a matching config
                            reuse: {
                                if (image != null && canvas != null) {
                                    float drawWidth = (float) (int) (imageSize >> 32);
                                    Bitmap bitmap = image.bitmap;
                                    // The cached bitmap is kept only if it is at least as wide and
                                    // as tall as the bitmap size and its config matches.
                                    // Otherwise a new bitmap and canvas replace both cache
                                    // entries.
                                    if (!(drawWidth > bitmap.getWidth())
                                            && !((int) (imageSize
                                                    & 0xffffffffL) > bitmap.getHeight())
                                            && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                image = Bitmaps.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL),
                                        bitmapConfig);
                                imageCache.image = image;
                                canvas = Canvases.wrap(image);
                                imageCache.canvas = canvas;
                            }
                            // The offscreen draw scope is created once per cache and then reused.
                            OffscreenDrawScope drawScope = imageCache.drawScope;
                            if (drawScope == null) {
                                drawScope = new OffscreenDrawScope();
                                imageCache.drawScope = drawScope;
                            }
                            DrawState drawState = drawScope.drawState;
                            DrawParams params = drawScope.params;
                            long drawSize = SizeConversions.toSize(imageSize);
                            Direction layoutDirection = cacheScope.params.getLayoutDirection();
                            DensityProvider savedDensity = params.density;
                            Drawing drawing = drawScope;
                            Direction savedDirection = params.layoutDirection;
                            CanvasTarget savedCanvas = params.canvas;
                            long savedSize = params.size;
                            // The shared draw params are pointed at the offscreen canvas, this
                            // scope's density and direction and the bitmap size, and the saved
                            // values are put back after the canvas is restored.
                            params.density = cacheScope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            Drawing.drawRect(drawing, Colors.base, 0L, drawSize, 0.0F, 0, 58);
                            // Translating by the negative bounds origin maps the path's top-left
                            // onto the bitmap's (0, 0); the finally block undoes it even if
                            // drawing throws.
                            float translateX = -boundsLeft;
                            float translateY = -boundsTop;
                            ((TransformOps) drawState.transform).translate(translateX, translateY);
                            try {
                                // The outline path is stroked at twice the border width before the
                                // combined path is drawn.
                                Drawing.drawPath(drawing, pathOutline.path, brush, 0.0F,
                                        new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                // The scale factors enlarge the drawing by one pixel on each axis
                                // around its centre; a width of 40 gives 41 / 40 = 1.025.
                                float scaleX = (Float.intBitsToFloat((int) (drawing.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL));
                                long center = drawing.getCenter();
                                long previousSize = drawState.getSize();
                                // The scale is applied inside a canvas save, so restore and the
                                // saved size undo it once the combined path is drawn.
                                drawState.getCanvas().save();
                                try {
                                    ((TransformOps) drawState.transform).scale(center, scaleX, scaleY);
                                    Drawing.drawPath(drawing, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawState.getCanvas().restore();
                                    drawState.setSize(previousSize);
                                }
                            } finally {
                                ((TransformOps) drawState.transform).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            params.density = savedDensity;
                            params.layoutDirection = savedDirection;
                            params.canvas = savedCanvas;
                            params.size = savedSize;
                            // prepareToDraw is called on the finished bitmap before it is handed
                            // to the draw step with the bounds, size and optional tint.
                            image.bitmap.prepareToDraw();
                            imageRef.value = image;
                            outcome = cacheScope.onDraw(new CachedImageDraw(bounds, imageRef, imageSize, tint, 1));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        ColorBrush brush = borderNode.brush;
                        CornerRect rect = ((RoundedOutline) outline).rect;
                        // When CornerRects.isSimple holds, only the top-left radius is passed on
                        // and the border is drawn directly with a full-width stroke, using
                        // halfStroke, topLeft and insetSize as computed above.
                        if (CornerRects.isSimple(rect)) {
                            long cornerRadius = rect.topLeft;
                            StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                            outcome = cacheScope.onDraw(new RoundRectBorderDraw(fillArea, brush, cornerRadius,
                                    halfStroke, strokeWidth, topLeft, insetSize, stroke));
                        } else {
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            PlatformPath borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            DrawPath.addRoundRect(borderPath, rect);
                            if (!fillArea) {
                                // cut out the inner rounded rectangle so only the border remains
                                PlatformPath innerPath = Paths.create();
                                // The inner rectangle starts at strokeWidth on both axes and spans
                                // the outer size minus one stroke, with each corner radius passed
                                // through CornerMath.inset; an outer 0 to 100 by 0 to 40 rect with
                                // stroke 3 gives (3, 3, 97, 37).
                                float innerRight = rect.right - rect.left - strokeWidth;
                                float innerBottom = rect.bottom - rect.top - strokeWidth;
                                long topLeftRadius = CornerMath.inset(strokeWidth, rect.topLeft);
                                long topRightRadius = CornerMath.inset(strokeWidth, rect.topRight);
                                long bottomLeftRadius = CornerMath.inset(strokeWidth, rect.bottomLeft);
                                long bottomRightRadius = CornerMath.inset(strokeWidth, rect.bottomRight);
                                DrawPath.addRoundRect(innerPath, new CornerRect(strokeWidth, strokeWidth, innerRight,
                                        innerBottom, topLeftRadius, topRightRadius, bottomRightRadius,
                                        bottomLeftRadius));
                                borderPath.op(borderPath, innerPath, 0);
                            }
                            outcome = cacheScope.onDraw(new DrawBlock(23, borderPath, brush));
                        }
                    } else if (outline instanceof RectOutline) {
                        ColorBrush brush = borderNode.brush;
                        // Filling uses the origin and the full size; stroking uses the half-stroke
                        // offset and the inset size so the stroke stays inside the bounds.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? cacheScope.params.getSize() : insetSize;
                        PaintStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                        outcome = cacheScope.onDraw(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                    } else {
                        Errors.noBranch();
                        outcome = null;
                    }
                } else {
                    outcome = cacheScope.onDraw(new IndexedLambda(14));
                }
                return outcome;
            }

            case 20:
                ScopedNode scopedNode = (ScopedNode) captured;
                Bounds bounds = (Bounds) input;
                // The coroutine is launched only when scopedNode.t is true, with the bounds passed
                // into the block.
                if (scopedNode.t) {
                    CoroutineBuilders.launch(scopedNode.c1(), null, null,
                            new SuspendBlock(scopedNode, bounds, null, 8), 3);
                }
                return Unit.INSTANCE;

            case 21:
                DeferredHolder deferredHolder = (DeferredHolder) captured;
                Throwable throwable = (Throwable) input;
                PendingResult deferred = (PendingResult) deferredHolder.deferred;
                // The deferred is completed with null whatever throwable arrives.
                deferred.complete(null);
                return Unit.INSTANCE;

            case 22:
                ResultHolder resultHolder = (ResultHolder) captured;
                Throwable cause = (Throwable) input;
                // Cancels the holder's job with false and a null cause on every invocation.
                resultHolder.job.cancel(false, null);
                return Unit.INSTANCE;

            case 23:
                CharacterLimitComposeDialog dialog = (CharacterLimitComposeDialog) captured;
                Integer count = (Integer) input;
                return CharacterLimitComposeDialog.onLimitSaved(dialog, count);

            case 24:
                ScopeOwner scopeOwner = (ScopeOwner) captured;
                ScopeEvent scopeEvent = (ScopeEvent) input;
                CoroutineBuilders.launch(scopeOwner.getCoroutineScope(), null, null,
                        new EventBlock(scopeOwner, scopeEvent, null, 1), 3);
                return Unit.INSTANCE;

            case 25:
                CancellationSignal signal = (CancellationSignal) captured;
                Throwable err = (Throwable) input;
                // The signal is cancelled only for a non-null throwable; a null input leaves it
                // alone.
                if (err != null) {
                    signal.cancel();
                }
                return Unit.INSTANCE;

            case 26:
                ViewCache viewCache = (ViewCache) captured;
                LocalScope compositionContext = (LocalScope) input;
                ViewHelper helper = viewCache.helper;
                // The helper is created on first use from the cached view and stored, so later
                // calls return the same instance.
                if (helper == null) {
                    View rootView = viewCache.view;
                    helper = new ViewHelper(rootView);
                    viewCache.helper = helper;
                }
                return helper;

            case 27:
                TagKeyHolder tagHolder = (TagKeyHolder) captured;
                LocalScope ctx = (LocalScope) input;
                ProvidableKey compKey = SharedPool.pool;
                ctx.getClass();
                // Resolves the local value for SharedPool.pool from the scope; the getClass() call
                // before it throws NullPointerException on a null scope.
                LocalValue localValue = (LocalValue) MathUtils.lookup(ctx, compKey);
                View rootView = localValue.view;
                Object result = null;
                // Searches upward from the local value's view for the first non-null tag under the
                // holder's key; the walk ends when a parent is not a View, returning null if no
                // tag was found.
                while (rootView != null) {
                    Object tag = rootView.getTag(tagHolder.getTagKey());
                    if (tag != null) {
                        result = tag;
                        break;
                    }
                    ViewParent parent = PaddingHelper.parentOf(rootView);
                    rootView = parent instanceof View ? (View) parent : null;
                }
                return result;

            case 28:
                JSONObject jsonObject = (JSONObject) captured;
                String key2 = (String) input;
                return CustomAppSettingsRepositoryImpl.parseToggle(key2, jsonObject);

            default:
                // Every kind other than 0 to 28, negative ones included, reaches this branch.
                CustomAppsRedirectionDialog redirectionDialog = (CustomAppsRedirectionDialog) captured;
                List<?> apps = (List<?>) input;
                return CustomAppsRedirectionDialog.onAppsLoaded(redirectionDialog, apps);
        }
    }
}
