/*
 * Renders a scrollable list of streak milestone badges with pull-to-refresh, and builds that list
 * from a streak count. BadgeScreen resolves StreakBadgeViewModel, collects its UI state and sets
 * up a pull-refresh state. The pull gesture and the error screen's retry button both call the
 * model's refresh(). BadgeContent draws a toolbar and then, by state, a spinner, an error message
 * with retry, or a lazy column of BadgeItemRow entries, with the refresh indicator laid over the
 * top. buildBadgeList turns the current streak and the achieved and claimed day sets into the
 * BadgeItem list those rows display.
 */
package com.obmefen.blocker.streak_screen.badge.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.streak_screen.badge.AchievementHelper;
import com.obmefen.blocker.streak_screen.badge.BadgeUiState;
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel;
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem;
import com.obmefen.blocker.streak_screen.leader_board.presentation.ToolbarIncluderKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AppLabelAndIcon;
import unnamed.Arrangement;
import unnamed.BadgeContentBlock;
import unnamed.BadgeItemRowBlock;
import unnamed.BorderStrokeFactory;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.BoxScopeImpl;
import unnamed.Check;
import unnamed.ClassReferenceProvider;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBitUtils;
import unnamed.ComposeBlock;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeScreenLambda;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerEmptyMarkerType;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositionContext;
import unnamed.CompositionLocals;
import unnamed.CoroutineScope;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.Density;
import unnamed.DpComparisons;
import unnamed.Easing;
import unnamed.Effects;
import unnamed.EmptyCoroutineContext;
import unnamed.EmptyList;
import unnamed.ErrorStateBlock;
import unnamed.FillModifier;
import unnamed.FloatRef;
import unnamed.FloatState;
import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontWeights;
import unnamed.FourArgFunction;
import unnamed.FunctionReference;
import unnamed.FunctionReferenceAdapter;
import unnamed.FunctionReferenceBase;
import unnamed.GraphicsModifiers;
import unnamed.HorizontalAlignment;
import unnamed.InfiniteTransitions;
import unnamed.ItemKeyFunction;
import unnamed.ItemSpec;
import unnamed.LambdaDispatcher;
import unnamed.LazyItemContext;
import unnamed.LazyListContent;
import unnamed.LazyListScope;
import unnamed.LazyListScopeImpl;
import unnamed.LazyListStateFactory;
import unnamed.LocalViewModelStoreOwnerProvider;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierConversions;
import unnamed.ModifierExtensions;
import unnamed.ModifierUtils;
import unnamed.MutableState;
import unnamed.NavigationCallback;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.ObservedState;
import unnamed.PaddingHelper;
import unnamed.PaddingValues;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.ProgressIndicators;
import unnamed.PullRefreshCallbacks;
import unnamed.PullRefreshEffect;
import unnamed.PullRefreshIndicators;
import unnamed.PullRefreshState;
import unnamed.RecomposeScope;
import unnamed.RectangleShapeType;
import unnamed.ReferenceFunction;
import unnamed.RepeatMode;
import unnamed.RoundedShape;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.ScreenMenuAction;
import unnamed.ShadowModifiers;
import unnamed.ShapeDefaults;
import unnamed.SingleArgFunction;
import unnamed.SizeModifiers;
import unnamed.SpacerSize;
import unnamed.Surface2;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.TwoArgFunction;
import unnamed.Unit;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.ViewModelCreationExtras;
import unnamed.ViewModelStoreOwner;

public final class BadgeScreenKt {
    /**
     * Font family built once when the class loads. It is used for the day number inside each
     * circle and for every text in a badge card.
     */
    private static final FontFamily blocker_medium = FontFamilies.fontFamilyOf(ComposeResources.font(R.font.blocker_medium, null, 14));
    /**
     * Bold counterpart of blocker_medium, also built once when the class loads.
     */
    private static final FontFamily blocker_bold = FontFamilies.fontFamilyOf(ComposeResources.font(R.font.blocker_bold, null, 14));

    /**
     * Draws the screen body for one BadgeUiState. The changed flags give each parameter a
     * three-bit slot after bit 0: state bits 1–3, pullState 4–6, refreshing 7–9, onBack 10–12 and
     * onRetry 13–15. In each slot the low value (2, 16, 128, 1024, 8192) means unchanged and the
     * doubled value means changed. Callers must keep this layout, because the body shifts these
     * slots when it forwards flags to child calls.
     */
    public static final void BadgeContent(final BadgeUiState state, final PullRefreshState pullState, final boolean refreshing,
            final Function0 onBack, final Function0 onRetry, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Opens this function's restart group. Every path must reach endRestartGroup below, which
        // is why the skip branch calls skipToGroupEnd instead of returning early.
        composer2.startRestartGroup(-1066038494);
        int i;
        // A nonzero slot means the caller already knows whether state changed. Otherwise it is
        // compared here, and bit 8 chooses changedInstance over changed.
        if ((changed & 6) == 0) {
            i = (((changed & 8) == 0 ? composer2.changed(state) : composer2.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= ((changed & 64) == 0 ? composer2.changed(pullState) : composer2.changedInstance(pullState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer2.changedBoolean(refreshing) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer2.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer2.changedInstance(onRetry) ? 16384 : 8192;
        }
        // 9362 is the unchanged value of all five slots added together (2+16+128+1024+8192). The
        // second argument is false only when every parameter reports unchanged. Bit 0 is passed
        // separately as the first argument.
        if (composer2.shouldExecute(i & 1, (i & 9363) != 9362)) {
            // The outer box fills the screen with the dark background. The toolbar column and the
            // overlaid refresh indicator both sit inside it.
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier background = ModifierUtils.background(fillMaxSize,
                    ColorResources.colorResource(R.color.background_color_dark, composer2), ColorTint.RectangleShape);
            BoxAlignment topStart = Alignment2.TopStart;
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            // Every layout node here follows the same sequence. It captures the key hash, the
            // composition-local map and the materialized modifier, creates a node when inserting
            // or reuses the existing one, then sets the measure policy, locals, key hash and
            // modifier. The node stays open until a matching endGroup(true) or endNodes call, so
            // anything emitted in between becomes its child.
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer2, background);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            // inserting is true the first time this position is composed, so a fresh node is
            // created. On later passes the existing node is reused and only the setters below
            // update it.
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposerExtensions.set(composer2, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodeKeys.SetCompositionLocalMap;
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposerExtensions.set(composer2, setCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposerExtensions.set(composer2, setModifier, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The column stacks the toolbar above the pull-refresh box that holds the body.
            Modifier columnModifier = ModifierConversions.toModifier(fillMaxSize);
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnPolicy(Arrangement.Top, Alignment2.Start, composer2, 0);
            int compoundKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope2 = composer2.currentCompositionLocalMap();
            Modifier materialized2 = ModifierUtils.materialize(composer2, columnModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope2);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash2, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized2);
            String a = ComposeResources.stringResource(R.string.badge_screen_my_badges_text, composer2);
            // i >> 6 moves onBack's slot (1024/2048) down to 16/32, the second-parameter slot
            // ToolbarIncluder expects. The same shifted value also moves refreshing's slot
            // (128/256) to 2/4, which the indicator call further down uses as its first slot.
            int i3 = i >> 6;
            ToolbarIncluderKt.ToolbarIncluder(a, onBack, composer2, i3 & 112, 0);
            // SpacerSize(1.0f, true) is the base modifier that the pull-refresh handler wraps for
            // the body box.
            SpacerSize spacerSize = new SpacerSize(1.0f, true);
            // onPull and onRelease of pullState are passed as function references. Drag deltas
            // from the pull-refresh modifier therefore reach the same PullRefreshState object that
            // the indicator reads.
            FunctionReference functionReference = new FunctionReference(1, pullState, PullRefreshState.class, "onPull", "onPull$material(F)F", 0, 5);
            FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(2, pullState, PullRefreshState.class, "onRelease", "onRelease$material(F)F", 4, 1);
            Modifier pullRefresh = ComposeRemember.pullRefresh(spacerSize, new PullRefreshCallbacks(9, functionReference, functionReferenceAdapter), null);
            // This box hosts both the body and the indicator, so the indicator can be aligned to
            // its top centre over the list.
            MeasurePolicy boxMeasurePolicy2 = BoxMeasure.boxMeasurePolicy(topStart, false);
            int compoundKeyHash3 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope3 = composer2.currentCompositionLocalMap();
            Modifier materialized3 = ModifierUtils.materialize(composer2, pullRefresh);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, boxMeasurePolicy2);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope3);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash3, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized3);
            // Exactly one branch runs per composition. Each branch has its own replace-group key,
            // so a change of state swaps the content instead of reusing the previous branch's
            // slots.
            if (state instanceof BadgeUiState.Loading) {
                composer2.startReplaceGroup(-259890766);
                LoadingIndicator(composer2, 0);
                composer2.endGroup(false);
            } else if (state instanceof BadgeUiState.Success) {
                composer2.startReplaceGroup(533448103);
                ItemSpec itemSpec = new ItemSpec(-1.0f, true, new Check(14));
                // Sides and top are padded by 16, and the bottom by 100, which leaves extra space
                // below the last row.
                PaddingValues paddingValues = new PaddingValues(16.0f, 16.0f, 16.0f, 100.0f);
                // The remembered item builder is reused unless state changed. (i & 14) == 4 means
                // the caller flagged state as changed, and when bit 8 is set state is also checked
                // by identity. The builder holds state, so reusing a stale one would keep
                // rendering the old list.
                boolean stateChanged = (i & 14) == 4 || ((i & 8) != 0 && composer2.changedInstance(state));
                Object value = composer2.rememberedValue();
                // EMPTY marks a slot that has never been written. On first composition the builder
                // is always created.
                if (stateChanged || value == ComposerEmptyMarkerType.EMPTY) {
                    value = new LambdaDispatcher(state, 14);
                    composer2.updateRememberedValue(value);
                }
                ComposeResources.LazyColumn(fillMaxSize, null, paddingValues, itemSpec, null, null, false, null, (SingleArgFunction) value, composer2, 24582, 490);
                composer2.endGroup(false);
            } else {
                // BadgeUiState is handled as Loading, Success or Error. Any other subtype throws
                // instead of drawing nothing.
                if (!(state instanceof BadgeUiState.Error)) {
                    throw ComposeErrors.noWhenBranchMatched(composer2, -259891306, false);
                }
                composer2.startReplaceGroup(534652794);
                // (i >> 9) & 112 moves onRetry's slot (8192/16384) down to 16/32, which is
                // ErrorState's second-parameter slot.
                ErrorState(((BadgeUiState.Error) state).getMessage(), onRetry, composer2, (i >> 9) & 112);
                composer2.endGroup(false);
            }
            BoxAlignment topCenter = Alignment2.TopCenter;
            // The indicator is emitted after the body so it is layered above it. (i3 & 14)
            // supplies refreshing's slot and (i & 112) supplies pullState's slot, and both already
            // sit in the indicator's first two positions.
            PullRefreshIndicators.PullRefreshIndicator(refreshing, pullState, boxScope.align(ModifierCompanion.Companion, topCenter),
                    ColorUtils.withAlpha(0.8f, ColorUtils.Primary), ColorUtils.Accent, composer2, (i3 & 14) | 27712 | (i & 112));
            // Closes the three open nodes: the pull-refresh box, the column and the outer box.
            ComposerUtils.endNodes(composer2, true, true, true);
        } else {
            // Skipping keeps the previously emitted nodes and remembered slots unchanged.
            composer2.skipToGroupEnd();
        }
        // When a restart scope is returned, the block keeps the original arguments and changed
        // flags so this function can be invoked again by itself.
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BadgeContentBlock(state, pullState, refreshing, onBack, onRetry, changed);
        }
    }

    /**
     * Registers one lazy-list item per badge of a Success state; any other state fails at the
     * cast. Each row is keyed by keyFunction from its index and item, and every row gets a null
     * content type. Each row is drawn by BadgeItemRow, which receives the total count and whether
     * the previous badge was achieved.
     */
    private static final Unit badgeContentItems(final BadgeUiState state, LazyListScope lazyListScope) {
        final List<BadgeItem> badgeItems = ((BadgeUiState.Success) state).getBadgeItems();
        final TwoArgFunction keyFunction = new ItemKeyFunction(27);
        int size = badgeItems.size();
        // Converts the boxed index that the list passes into an int, then looks up the key for
        // that item.
        SingleArgFunction key = new SingleArgFunction() {
            @Override
            public Object invoke(Object obj) {
                return invoke(((Number) obj).intValue());
            }

            public final Object invoke(int i) {
                return keyFunction.invoke(i, badgeItems.get(i));
            }
        };
        // Every row reports a null content type, so all rows are treated as one type. The get call
        // still throws for an index outside the list.
        SingleArgFunction contentType = new SingleArgFunction() {
            public final Object invoke(int i) {
                badgeItems.get(i);
                return null;
            }

            @Override
            public Object invoke(Object obj) {
                return invoke(((Number) obj).intValue());
            }
        };
        FourArgFunction content = new FourArgFunction() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((LazyItemContext) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            // itemContext uses the first flag slot and index the second. Only index's slot (mask
            // 112) is forwarded to BadgeItemRow, where index is also the second parameter.
            public final void invoke(LazyItemContext itemContext, int index, Composer composer, int changed) {
                int i;
                if ((changed & 6) == 0) {
                    i = (((ComposerImpl) composer).changed(itemContext) ? 4 : 2) | changed;
                } else {
                    i = changed;
                }
                if ((changed & 48) == 0) {
                    i |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                ComposerImpl composer2 = (ComposerImpl) composer;
                // The second argument is false only when the masked flags equal 146, meaning the
                // item slots hold their unchanged values. Bit 0 is passed as the first argument.
                if (composer2.shouldExecute(i & 1, (i & 147) != 146)) {
                    BadgeItem badgeItem = (BadgeItem) badgeItems.get(index);
                    composer2.startReplaceGroup(1663488979);
                    // The first row has no predecessor, so it reports false. Every other row takes
                    // the achieved flag of the badge just above it, which decides its upper
                    // connector line.
                    boolean previousAchieved = index > 0
                            ? ((BadgeItem) ((BadgeUiState.Success) state).getBadgeItems().get(index - 1)).isAchieved()
                            : false;
                    // Passing the full size lets the row hide its lower connector and divider when
                    // index equals size - 1.
                    BadgeScreenKt.BadgeItemRow(badgeItem, index, ((BadgeUiState.Success) state).getBadgeItems().size(), previousAchieved, composer2,
                            BadgeItem.$stable | i & 112);
                    composer2.endGroup(false);
                    return;
                }
                composer2.skipToGroupEnd();
            }
        };
        // Wraps the row content in a composable lambda so the list can invoke it for each index
        // with its own composer and flags.
        ComposableLambda2 itemContent = new ComposableLambda2(2039820996, true, content);
        ((LazyListScopeImpl) lazyListScope).items(size, key, contentType, itemContent);
        return Unit.INSTANCE;
    }

    /**
     * The index is ignored and the day becomes the key. Lazy-list keys must be unique, which holds
     * for buildBadgeList's fixed, distinct milestone days.
     */
    private static final Object badgeItemKey(int index, BadgeItem badgeItem) {
        return badgeItem.getDay();
    }

    /**
     * Entry used to rerun BadgeContent from its restart scope. i | 1 sets bit 0 of the stored
     * flags before updateChangedFlags adjusts them.
     */
    private static final Unit badgeContentEntry(BadgeUiState badgeUiState, PullRefreshState pullRefreshState, boolean z, Function0 function0, Function0 function02, int i, Composer composer, int i2) {
        BadgeContent(badgeUiState, pullRefreshState, z, function0, function02, composer, ComposeBitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one timeline row: a left column with the day circle between an upper and a lower
     * connector, a bordered card beside it, and a divider under every row except the last. index
     * and itemCount decide which connectors and which divider appear. previousAchieved controls
     * the upper line and the item's own achieved flag controls the lower line. The gap between two
     * rows is therefore filled exactly when the upper row is achieved.
     */
    public static final void BadgeItemRow(final BadgeItem item, final int index, final int itemCount, final boolean previousAchieved, Composer composer, final int changed) {
        RectangleShapeType rectangleShape = ColorTint.RectangleShape;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1448845831);
        int i3;
        if ((changed & 6) == 0) {
            i3 = (((changed & 8) == 0 ? composer2.changed(item) : composer2.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            i3 = changed;
        }
        if ((changed & 48) == 0) {
            i3 |= composer2.changedInt(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i3 |= composer2.changedInt(itemCount) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i3 |= composer2.changedBoolean(previousAchieved) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the unchanged values of all four parameter slots added together.
        if (composer2.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            // One infinite transition per row moves a value from 1.0 to 1.05 over 1500 ms with
            // linear easing, then reverses, which produces a pulse. The state is handed to the
            // card content rather than read here.
            FloatState animateFloat = InfiniteTransitions.animateFloat(InfiniteTransitions.rememberInfiniteTransition("badgePulse", composer2, 0), 1.0f, 1.05f,
                    PaddingHelper.infiniteRepeatable(PaddingHelper.tween(1500, 0, Easing.Linear, 2), RepeatMode.Reverse, 4),
                    "scale", composer2, 29112, 0);
            String title;
            // A nonzero titleRes takes priority over the plain title string. Only the generic
            // title receives the day as a format argument; for example, day 45 fills its
            // placeholder with 45. When day is 0 or below, the generic resource is loaded without
            // formatting.
            if (item.getTitleRes() != 0) {
                composer2.startReplaceGroup(-1854639378);
                if (item.getDay() > 0 && item.getTitleRes() == R.string.badge_title_generic) {
                    composer2.startReplaceGroup(-1854567396);
                    title = ComposeResources.formattedStringResource(item.getTitleRes(), new Object[]{item.getDay()}, composer2);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(-1854499258);
                    title = ComposeResources.stringResource(item.getTitleRes(), composer2);
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(771463628);
                composer2.endGroup(false);
                title = item.getTitle();
            }
            String achievedDescription;
            // The achieved description always receives the day as its only format argument.
            if (item.getAchievedDescRes() != 0) {
                composer2.startReplaceGroup(-1854369027);
                achievedDescription = ComposeResources.formattedStringResource(item.getAchievedDescRes(), new Object[]{item.getDay()}, composer2);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(771467923);
                composer2.endGroup(false);
                achievedDescription = item.getAchievedDesc();
            }
            String lockedDescription;
            if (item.getLockedDescRes() != 0) {
                composer2.startReplaceGroup(-1854191490);
                int lockedDescRes = item.getLockedDescRes();
                // Each locked-description resource is matched to the arguments it needs. The
                // will-earn-in-days text takes daysRemaining and falls back to 0 when it is null.
                // For example, a streak of 10 with next day 31 gives 21.
                if (lockedDescRes == R.string.badge_desc_will_earn_in_days) {
                    composer2.startReplaceGroup(771473602);
                    int lockedDescRes1 = item.getLockedDescRes();
                    Integer daysRemaining = item.getDaysRemaining();
                    lockedDescription = ComposeResources.formattedStringResource(lockedDescRes1, new Object[]{daysRemaining != null ? daysRemaining.intValue() : 0}, composer2);
                    composer2.endGroup(false);
                } else if (lockedDescRes == R.string.badge_desc_days_to_go) {
                    composer2.startReplaceGroup(-1854006358);
                    if (!item.getDescArgs().isEmpty()) {
                        composer2.startReplaceGroup(-1853957750);
                        int lockedDescRes1 = item.getLockedDescRes();
                        // The list is copied into an array so it can be passed as the varargs of
                        // the formatted string call.
                        Object[] descArgs = item.getDescArgs().toArray(new Object[0]);
                        lockedDescription = ComposeResources.formattedStringResource(lockedDescRes1, Arrays.copyOf(descArgs, descArgs.length), composer2);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1853840663);
                        lockedDescription = ComposeResources.stringResource(item.getLockedDescRes(), composer2);
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(771486633);
                    lockedDescription = ComposeResources.stringResource(item.getLockedDescRes(), composer2);
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(771489169);
                composer2.endGroup(false);
                lockedDescription = item.getLockedDesc();
            }
            // The outer column holds the row and, below it, the optional divider.
            HorizontalAlignment start = Alignment2.Start;
            VerticalArrangement top = Arrangement.Top;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnPolicy(top, start, composer2, 0);
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.Companion;
            Modifier materialized = ModifierUtils.materialize(composer2, companion);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposerExtensions.set(composer2, setMeasurePolicy, columnMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodeKeys.SetCompositionLocalMap;
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposerExtensions.set(composer2, setCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposerExtensions.set(composer2, setModifier, materialized);
            // wrapContent lets the row size itself to its two children, the timeline column and
            // the card.
            Modifier rowModifier = SizeModifiers.wrapContent(companion, null, 3);
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.rowPolicy(Arrangement.Start, Alignment2.Top, composer2, 0);
            int compoundKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope2 = composer2.currentCompositionLocalMap();
            Modifier materialized2 = ModifierUtils.materialize(composer2, rowModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope2);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash2, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized2);
            // The timeline column centres the connector lines and the circle horizontally.
            ColumnMeasurePolicy columnMeasurePolicy2 = LazyListStateFactory.columnPolicy(top, Alignment2.CenterHorizontally, composer2, 48);
            int compoundKeyHash3 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope3 = composer2.currentCompositionLocalMap();
            Modifier materialized3 = ModifierUtils.materialize(composer2, companion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, columnMeasurePolicy2);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope3);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash3, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized3);
            // Connector line above the day circle
            if (index != 0) {
                composer2.startReplaceGroup(812254110);
                // The line is 40 tall and 0.5 wide, drawn in the title colour. Otherwise an
                // equal-height spacer keeps the circle at the same vertical position in every row,
                // including the first.
                if (previousAchieved) {
                    composer2.startReplaceGroup(812295154);
                    BoxMeasure.box(ModifierUtils.background(SizeModifiers.height(SizeModifiers.width(companion, 0.5f), 40.0f),
                            ColorResources.colorResource(R.color.blocker_title_text_color, composer2), rectangleShape), composer2, 0);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(812604317);
                    ComposeRemember.spacer(composer2, SizeModifiers.height(companion, 40.0f));
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(812705253);
                ComposeRemember.spacer(composer2, SizeModifiers.height(companion, 40.0f));
                composer2.endGroup(false);
            }
            // The circle is 42 by 42 and clipped round. A shadowed box in the card colour fills
            // it, and the day number is centred on top.
            Modifier sizeDp = SizeModifiers.size(companion, 42.0f);
            RoundedShape dotShape = ShapeDefaults.CircleShape;
            Modifier clip = ModifierExtensions.clip(sizeDp, dotShape);
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.Center, false);
            int compoundKeyHash4 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope4 = composer2.currentCompositionLocalMap();
            Modifier materialized4 = ModifierUtils.materialize(composer2, clip);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, boxMeasurePolicy);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope4);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash4, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized4);
            BoxMeasure.box(ModifierUtils.background(ShadowModifiers.shadow(companion, 10.0f, dotShape, false, 0L, 0L, 28).then(SizeModifiers.fillMaxSize),
                    ColorResources.colorResource(R.color.blocker_card_background_color, composer2), dotShape), composer2, 0);
            // Shows the milestone day, such as 31, not the row index.
            String dayText = String.valueOf(item.getDay());
            FontFamily blockerMedium = BadgeScreenKt.blocker_medium;
            long fontSize = TextUnits.sp(16);
            TextComposables.Text(dayText, null, ColorResources.colorResource(R.color.blocker_title_text_color, composer2), fontSize, null, blockerMedium, 0L, 0L, 0, false, 0, 0,
                    null, composer2, 1575936, 130994);
            // Closes the circle box.
            composer2.endGroup(true);
            // The last row gets neither a lower connector nor a divider.
            int lastIndex = itemCount - 1;
            // Connector line below the day circle
            if (index != lastIndex) {
                composer2.startReplaceGroup(813780705);
                // The lower line follows this badge's own achieved flag. The next row receives the
                // same flag as previousAchieved, so both halves of the gap match.
                if (item.isAchieved()) {
                    composer2.startReplaceGroup(813818866);
                    BoxMeasure.box(ModifierUtils.background(SizeModifiers.height(SizeModifiers.width(companion, 0.5f), 40.0f),
                            ColorResources.colorResource(R.color.blocker_title_text_color, composer2), rectangleShape), composer2, 0);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(814128029);
                    ComposeRemember.spacer(composer2, SizeModifiers.height(companion, 40.0f));
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(814220843);
                composer2.endGroup(false);
            }
            // Closes the timeline column.
            composer2.endGroup(true);
            // The card fills the remaining row width with corners of radius 12 and an outline
            // border. Its content lambda receives the item, the pulse state and the three strings
            // resolved above.
            Surface2.Surface(SizeModifiers.fillMaxWidth(companion, 1.0f), ShapeDefaults.roundedCorner(12.0f),
                    BorderStrokeFactory.borderStrokeOf(ColorUtils.Outline, composer2, 24582), null,
                    ComposableLambdaFactory.rememberComposableLambda(-319850053,
                            new ComposeScreenLambda(item, animateFloat, title, achievedDescription, lockedDescription, 0), composer2),
                    composer2, 196614, 24);
            // Closes the row.
            composer2.endGroup(true);
            // Adds a divider inset 70 from the start with a 0.3f thickness argument, except after
            // the last row.
            if (index != lastIndex) {
                composer2.startReplaceGroup(1139764492);
                long color = ColorResources.colorResource(R.color.blocker_divider_color, composer2);
                ComposeRemember.horizontalDivider(PaddingHelper.padding(companion, 70.0f, 0.0f, 0.0f, 0.0f, 14), 0.3f, color, composer2, 54, 0);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(1139963729);
                composer2.endGroup(false);
            }
            // Closes the outer column.
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BadgeItemRowBlock(item, index, itemCount, previousAchieved, changed);
        }
    }

    /**
     * Reads the current float of the pulse animation state.
     */
    private static final float pulseValue(ObservedState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Builds the card content: an image on the left and a text column on the right, with a start
     * padding of 6. Achieved badges show their own image at size 120; they pulse and are drawn at
     * 0.6 alpha until claimed, and are fully opaque and unscaled once claimed. Unachieved badges
     * show the locked drawable instead. The text column always shows the title, then the achieved
     * description only when claimed, or the locked description when the badge is not achieved.
     */
    private static final Unit badgeItemRowContent(final BadgeItem item, final ObservedState pulseScale, final String title, final String displayDesc,
            final String lockedDescription, ColumnScopeLayout columnScopeLayout, Composer composer, int i) {
        // The content is skipped only when the masked flags equal 16, that is, bit 4 is set and
        // bit 0 is clear.
        boolean shouldCompose = (i & 17) != 16;
        int skipBit = i & 1;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.shouldExecute(skipBit, shouldCompose)) {
            VerticalAlignment centerVertically = Alignment2.CenterVertically;
            ModifierCompanion companion = ModifierCompanion.Companion;
            Modifier paddingOf = PaddingHelper.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 6.0f, 0.0f, 0.0f, 0.0f, 14);
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.rowPolicy(Arrangement.Start, centerVertically, composer2, 48);
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer2, paddingOf);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposerExtensions.set(composer2, setMeasurePolicy, rowMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodeKeys.SetCompositionLocalMap;
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposerExtensions.set(composer2, setCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposerExtensions.set(composer2, setModifier, materialized);
            if (item.isAchieved()) {
                composer2.startReplaceGroup(2076367500);
                // Each achieved badge uses its own imageRes, which buildBadgeList takes from its
                // milestone's drawable.
                Painter painterResource = PainterResources.painterResource(item.getImageRes(), composer2, 0);
                Modifier sizeDp = SizeModifiers.size(companion, 120.0f);
                float scale;
                // Only achieved badges that are not yet claimed pulse. Claimed ones stay at scale
                // 1.
                if (!item.isClaimed()) {
                    scale = pulseValue(pulseScale);
                } else {
                    scale = 1.0f;
                }
                // Scale is applied to the 120 size before alpha. For example, an achieved but
                // unclaimed badge at the pulse peak draws at scale 1.05 and alpha 0.6.
                ComposeRemember.image(painterResource, null, GraphicsModifiers.alpha(GraphicsModifiers.scale(sizeDp, scale, scale), item.isClaimed() ? 1.0f : 0.6f),
                        null, null, 0.0f, null, composer2, 56, 120);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(2076816876);
                Modifier sizeDp2 = SizeModifiers.size(companion, 120.0f);
                MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.Center, false);
                int compoundKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                CompositionContext currentCompositionLocalScope2 = composer2.currentCompositionLocalMap();
                Modifier materialized2 = ModifierUtils.materialize(composer2, sizeDp2);
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposerExtensions.set(composer2, setMeasurePolicy, boxMeasurePolicy);
                ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope2);
                ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash2, composer2, setCompositeKeyHash, composer2);
                ComposerExtensions.set(composer2, setModifier, materialized2);
                // The locked image sits centred in a 120 box, so it takes the same space as an
                // earned badge image.
                ComposeRemember.image(PainterResources.painterResource(R.drawable.streak_badge_locked, composer2, 0), null, null, null, null, 0.0f, null,
                        composer2, 56, 124);
                composer2.endGroup(true);
                composer2.endGroup(false);
            }
            // Leaves a gap of 8 between the image and the text.
            ComposeRemember.spacer(composer2, SizeModifiers.width(companion, 8.0f));
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnPolicy(Arrangement.Top, Alignment2.Start, composer2, 0);
            int compoundKeyHash3 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope3 = composer2.currentCompositionLocalMap();
            Modifier materialized3 = ModifierUtils.materialize(composer2, companion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope3);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash3, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized3);
            long textColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer2);
            FontFamily blockerMedium = BadgeScreenKt.blocker_medium;
            long titleSize = TextUnits.sp(16);
            FontWeights fontWeight = FontWeights.MEDIUM;
            TextComposables.Text(title, null, textColor, titleSize, fontWeight, blockerMedium, 0L, 0L, 0, false, 0, 0, null, composer2, 1772544, 130962);
            // Achieved but unclaimed badges show only the title after the 3 spacer. The empty
            // replace group keeps the group structure alike in both claimed states.
            if (item.isAchieved()) {
                composer2.startReplaceGroup(-982162036);
                ComposeRemember.spacer(composer2, SizeModifiers.height(companion, 3.0f));
                if (item.isClaimed()) {
                    composer2.startReplaceGroup(-982027310);
                    TextComposables.Text(displayDesc, null, textColor, TextUnits.sp(14), fontWeight, blockerMedium, 0L, 0L, 0, false, 0, 0, null, composer2,
                            1772544, 130962);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(-981675615);
                    composer2.endGroup(false);
                }
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-981627720);
                ComposeRemember.spacer(composer2, SizeModifiers.height(companion, 3.0f));
                long descriptionSize = TextUnits.sp(14);
                // The next upcoming badge's description is fully opaque, while other unachieved
                // badges are dimmed to 0.6.
                TextComposables.Text(lockedDescription, GraphicsModifiers.alpha(companion, item.isNextUpcoming() ? 1.0f : 0.6f), textColor, descriptionSize,
                        fontWeight, blockerMedium, 0L, 0L, 0, false, 0, 0, null, composer2, 1772544, 130960);
                composer2.endGroup(false);
            }
            // Closes the text column, then the row.
            composer2.endGroup(true);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry used to rerun BadgeItemRow from its restart scope, with bit 0 set as in
     * badgeContentEntry.
     */
    private static final Unit badgeItemRowEntry(BadgeItem badgeItem, int i, int i2, boolean z, int i3, Composer composer, int i4) {
        BadgeItemRow(badgeItem, i, i2, z, composer, ComposeBitUtils.updateChangedFlags(i3 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Screen entry point. It resolves StreakBadgeViewModel from the current ViewModelStoreOwner,
     * collects its UI state and builds pull-to-refresh around it. The Loading state doubles as the
     * refreshing flag, so the indicator spins whenever the model is loading. Remembered values are
     * read in a fixed order: pull callback, coroutine scope, pull state, effect, then retry
     * callback. Adding or reordering remember calls changes which slot each one reads.
     */
    public static final void BadgeScreen(final Function0 onBack, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1430456298);
        int i;
        if ((changed & 6) == 0) {
            i = (composer2.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
            ViewModelStoreOwner current = LocalViewModelStoreOwnerProvider.current(composer2);
            // Without an owner there is no store to hold the view model, so composition stops with
            // an IllegalStateException.
            if (current == null) {
                Check.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelCreationExtras creationExtras = ComposeResources.defaultCreationExtras(current);
            CreationExtras currentExtras = CreationExtrasProvider.currentExtras(composer2);
            // Looks up the view model by class in the owner's store, using both the default and
            // the current creation extras.
            StreakBadgeViewModel streakBadgeViewModel = (StreakBadgeViewModel) ComposableLambdaFactory.resolveViewModel(
                    ClassReferenceProvider.kotlinClass(StreakBadgeViewModel.class), current.getViewModelStore(), creationExtras, null, currentExtras, null);
            MutableState collectState = ComposerExtensions.collectAsState(streakBadgeViewModel.getUiState(), composer2);
            // Loading gives true; Success and Error give false.
            boolean isRefreshing = currentState(collectState) instanceof BadgeUiState.Loading;
            boolean modelChanged = composer2.changedInstance(streakBadgeViewModel);
            Object rememberedValue = composer2.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmptyMarkerType.EMPTY;
            // The refresh reference is rebuilt only when a different view model instance arrives,
            // which keeps the callback passed into the pull state stable.
            if (modelChanged || rememberedValue == empty) {
                final class PullRefreshRefresh extends FunctionReferenceBase implements Function0 {
                    @Override
                    public Object invoke() {
                        callRefresh();
                        return Unit.INSTANCE;
                    }

                    public PullRefreshRefresh(Object target) {
                        super(0, 0, StreakBadgeViewModel.class, target, "refresh", "refresh()V");
                    }

                    public final void callRefresh() {
                        ((StreakBadgeViewModel) receiver).refresh();
                    }
                }
                rememberedValue = new PullRefreshRefresh(streakBadgeViewModel);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) (ReferenceFunction) rememberedValue;
            // The trigger distance of 80 and the refreshing offset of 56 are in dp. This check
            // throws only if the trigger is not above zero.
            if (DpComparisons.compare(80.0f, 0.0f) <= 0) {
                Check.throwIllegalArgument("The refresh trigger must be greater than zero!");
                return;
            }
            // The coroutine scope is created once for this slot and then handed to
            // PullRefreshState.
            Object scopeValue = composer2.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.createCoroutineScope(EmptyCoroutineContext.Instance, composer2);
                composer2.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // rememberUpdatedState gives PullRefreshState a holder that always has the latest
            // refresh callback, so the state need not be recreated when the callback changes.
            MutableState rememberUpdatedState = ComposerExtensions.rememberUpdatedState(function0, composer2);
            final FloatRef floatRef = new FloatRef();
            FloatRef floatRef2 = new FloatRef();
            Density density = (Density) composer2.consume(CompositionLocals.LocalDensity);
            // Both distances are converted to pixels with the current density. At density 2.0, for
            // example, the trigger is 160 px and the offset 112 px.
            floatRef.value = density.toPx(80.0f);
            floatRef2.value = density.toPx(56.0f);
            boolean scopeChanged = composer2.changed(coroutineScope);
            Object stateValue = composer2.rememberedValue();
            // The pull state is recreated only when the scope changes. Its constructor takes the
            // offset (56) before the trigger (80).
            if (scopeChanged || stateValue == empty) {
                stateValue = new PullRefreshState(coroutineScope, rememberUpdatedState, floatRef2.value, floatRef.value);
                composer2.updateRememberedValue(stateValue);
            }
            final PullRefreshState pullRefreshState = (PullRefreshState) stateValue;
            // The effect is rebuilt when the pull state, the refreshing flag or either pixel value
            // changes. sideEffect then runs it after each successful composition, handing it these
            // values.
            boolean effectChanged = composer2.changedInstance(pullRefreshState) | composer2.changedBoolean(isRefreshing)
                    | composer2.changedFloat(floatRef.value) | composer2.changedFloat(floatRef2.value);
            Object effectValue = composer2.rememberedValue();
            if (effectChanged || effectValue == empty) {
                PullRefreshEffect pullRefreshEffect = new PullRefreshEffect(3, pullRefreshState, floatRef, floatRef2, isRefreshing);
                composer2.updateRememberedValue(pullRefreshEffect);
                effectValue = pullRefreshEffect;
            }
            Effects.sideEffect((Function0) effectValue, composer2);
            BadgeUiState currentState = currentState(collectState);
            boolean modelChanged2 = composer2.changedInstance(streakBadgeViewModel);
            Object refreshValue = composer2.rememberedValue();
            // A second, separately remembered refresh reference serves as the error screen's
            // retry. It calls the same refresh() as the pull callback.
            if (modelChanged2 || refreshValue == empty) {
                final class ScreenRefresh extends FunctionReferenceBase implements Function0 {
                    @Override
                    public Object invoke() {
                        callRefresh();
                        return Unit.INSTANCE;
                    }

                    public ScreenRefresh(Object target) {
                        super(0, 0, StreakBadgeViewModel.class, target, "refresh", "refresh()V");
                    }

                    public final void callRefresh() {
                        ((StreakBadgeViewModel) receiver).refresh();
                    }
                }
                refreshValue = new ScreenRefresh(streakBadgeViewModel);
                composer2.updateRememberedValue(refreshValue);
            }
            // i << 9 moves onBack's slot (2/4) to 1024/2048, BadgeContent's fourth slot. 64 sets
            // bit 6, so pullState is compared with changedInstance. BadgeUiState.$stable is or-ed
            // into state's slot.
            BadgeContent(currentState, pullRefreshState, isRefreshing, onBack, (Function0) (ReferenceFunction) refreshValue, composer2,
                    BadgeUiState.$stable | 64 | i << 9 & 7168);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the original flags and onBack.
            endRestartGroup.block = new ScreenMenuAction(changed, 5, onBack);
        }
    }

    /**
     * Returns the current value of the collected UI state, cast to BadgeUiState.
     */
    private static final BadgeUiState currentState(ObservedState state) {
        return (BadgeUiState) state.getValue();
    }

    /**
     * Entry used to rerun BadgeScreen from its restart scope, with bit 0 set.
     */
    private static final Unit badgeScreenEntry(Function0 function0, int i, Composer composer, int i2) {
        BadgeScreen(function0, composer, ComposeBitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview with two fixed badges: day 2, achieved and claimed, and day 7, the next upcoming
     * badge with 3 days remaining. It draws the toolbar and a lazy column of the same BadgeItemRow
     * rows, without a view model, pull refresh or state switching. Day 7 gets its top connector
     * because day 2 is achieved, and its description is formatted with 3. There are no parameters
     * besides the flags, so the skip check looks only at changed.
     */
    public static final void BadgeScreenPreview(Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-639351354);
        if (composer2.shouldExecute(changed & 1, changed != 0)) {
            final List listOf = CollectionsHelper.listOf(new BadgeItem[]{new BadgeItem(2, null, R.string.badge_title_distraction_blocker, null,
                    R.string.badge_desc_achieved, null, R.string.badge_desc_already_achieved, null,
                    R.drawable.streak_badge_15, true, true, false, false, Integer.valueOf(0), 170, null),
                    new BadgeItem(7, null, R.string.badge_title_impulse_ninja, null, R.string.badge_desc_achieved, null,
                    R.string.badge_desc_will_earn_in_days, null, R.drawable.streak_badge_2, false, false, true, false,
                    Integer.valueOf(3), 170, null)});
            Modifier background = ModifierUtils.background(SizeModifiers.fillMaxSize,
                    ColorResources.colorResource(R.color.background_color_dark, composer2), ColorTint.RectangleShape);
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.TopStart, false);
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer2, background);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposerExtensions.set(composer2, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodeKeys.SetCompositionLocalMap;
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposerExtensions.set(composer2, setCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposerExtensions.set(composer2, setModifier, materialized);
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnPolicy(Arrangement.Top, Alignment2.Start, composer2, 0);
            int compoundKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope2 = composer2.currentCompositionLocalMap();
            Modifier materialized2 = ModifierUtils.materialize(composer2, ModifierCompanion.Companion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composer2, setCompositionLocalMap, currentCompositionLocalScope2);
            ComposerDeferredUpdater.setCompositeKeyHash(compoundKeyHash2, composer2, setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, setModifier, materialized2);
            String a = ComposeResources.stringResource(R.string.badge_screen_my_badges_text, composer2);
            Object value = composer2.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmptyMarkerType.EMPTY;
            // The back callback is created once and reused on later compositions.
            if (value == empty) {
                value = new NavigationCallback(14);
                composer2.updateRememberedValue(value);
            }
            ToolbarIncluderKt.ToolbarIncluder(a, (Function0) value, composer2, 48, 0);
            // The preview pads top and bottom by 10, where the real screen uses 16 and 100.
            PaddingValues paddingValues = new PaddingValues(16.0f, 10.0f, 16.0f, 10.0f);
            // The item builder captures the sample list and is rebuilt only if a different list
            // instance appears.
            boolean listChanged = composer2.changedInstance(listOf);
            Object value2 = composer2.rememberedValue();
            if (listChanged || value2 == empty) {
                value2 = new LazyListContent(0, listOf);
                composer2.updateRememberedValue(value2);
            }
            ComposeResources.LazyColumn(null, null, paddingValues, null, null, null, false, null, (SingleArgFunction) value2, composer2, 384, 507);
            composer2.endGroup(true);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeBlock(changed, 26);
        }
    }

    /**
     * Returns Unit and does nothing. It is reached through callBadgeScreenPreviewNoOp.
     */
    private static final Unit badgeScreenPreviewNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Registers the same rows as badgeContentItems, but for a plain list and without keys, so rows
     * are identified by position.
     */
    private static final Unit badgePreviewListItems(final List list, LazyListScope lazyListScope) {
        int size = list.size();
        SingleArgFunction contentType = new SingleArgFunction() {
            public final Object invoke(int i) {
                list.get(i);
                return null;
            }

            @Override
            public Object invoke(Object obj) {
                return invoke(((Number) obj).intValue());
            }
        };
        FourArgFunction content = new FourArgFunction() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((LazyItemContext) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(LazyItemContext itemContext, int index, Composer composer, int changed) {
                int i;
                if ((changed & 6) == 0) {
                    i = (((ComposerImpl) composer).changed(itemContext) ? 4 : 2) | changed;
                } else {
                    i = changed;
                }
                if ((changed & 48) == 0) {
                    i |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(i & 1, (i & 147) != 146)) {
                    BadgeItem badgeItem = (BadgeItem) list.get(index);
                    composer2.startReplaceGroup(-680051164);
                    // Applies the same previousAchieved rule: false for the first row, otherwise
                    // the achieved flag of the row above.
                    BadgeScreenKt.BadgeItemRow(badgeItem, index, list.size(),
                            index > 0 ? ((BadgeItem) list.get(index - 1)).isAchieved() : false, composer2,
                            BadgeItem.$stable | i & 112);
                    composer2.endGroup(false);
                    return;
                }
                composer2.skipToGroupEnd();
            }
        };
        ComposableLambda2 itemContent = new ComposableLambda2(2039820996, true, content);
        ((LazyListScopeImpl) lazyListScope).items(size, null, contentType, itemContent);
        return Unit.INSTANCE;
    }

    private static final Unit badgeScreenPreviewEntry(int i, Composer composer, int i2) {
        BadgeScreenPreview(composer, ComposeBitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a centred column with the error message in the accent colour, a gap of 16 and a text
     * button that calls onRetry. message uses the first flag slot and onRetry the second. (i >> 3)
     * & 14 moves onRetry's slot down to the button's first slot, so 16/32 becomes 2/4.
     */
    private static final void ErrorState(final String message, final Function0 onRetry, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(68358131);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (composer2.changed(message) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changedInstance(onRetry) ? 32 : 16;
        }
        if (composer2.shouldExecute(i & 1, (i & 19) != 18)) {
            FillModifier modifier = SizeModifiers.fillMaxSize;
            HorizontalAlignment centerHorizontally = Alignment2.CenterHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnPolicy(Arrangement.Center, centerHorizontally, composer2, 54);
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer2, modifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeFactory.Constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetModifier, materialized);
            // (i & 14) forwards the message slot as it is, because message is also Text's first
            // parameter.
            TextComposables.Text(message, null, ColorUtils.Accent, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, (i & 14) | 384, 131066);
            ComposeRemember.spacer(composer2, SizeModifiers.height(ModifierCompanion.Companion, 16.0f));
            // The button label comes from a shared lambda instance held in
            // ComposableSingletons$BadgeScreenKt.
            PaddingHelper.textButton(onRetry, null, false, null, null, null, null,
                    ComposableSingletons$BadgeScreenKt.INSTANCE.getLambda$_1012311463$app(), composer2,
                    ((i >> 3) & 14) | 805306368);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ErrorStateBlock(message, onRetry, changed, 0);
        }
    }

    /**
     * Entry used to rerun ErrorState from its restart scope, with bit 0 set.
     */
    private static final Unit errorStateEntry(String str, Function0 function0, int i, Composer composer, int i2) {
        ErrorState(str, function0, composer, ComposeBitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Centres a circular progress indicator in the accent colour, with a stroke width argument of
     * 3, over the full available area. It takes no inputs, so its skip check depends only on
     * changed.
     */
    public static final void LoadingIndicator(Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1274252884);
        if (composer2.shouldExecute(changed & 1, changed != 0)) {
            FillModifier modifier = SizeModifiers.fillMaxSize;
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.Center, false);
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer2, modifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeFactory.Constructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetMeasurePolicy, boxMeasurePolicy);
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetCompositionLocalMap, currentCompositionLocalScope);
            Integer keyHash = compoundKeyHash;
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetCompositeKeyHash, keyHash);
            ComposerExtensions.updateNodeHash(composer2);
            ComposerExtensions.set(composer2, ComposeNodeKeys.SetModifier, materialized);
            ProgressIndicators.circularProgress(null, ColorUtils.Accent, 3.0f, 0L, 0, composer2, 432, 25);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeBlock(changed, 27);
        }
    }

    /**
     * Entry used to rerun LoadingIndicator from its restart scope, with bit 0 set.
     */
    private static final Unit loadingIndicatorEntry(int i, Composer composer, int i2) {
        LoadingIndicator(composer, ComposeBitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    // Entry points invoked by the lambda classes created for this file.
    public static Unit callBadgeScreenPreviewNoOp() {
        return badgeScreenPreviewNoOp();
    }

    public static Unit callBadgeContentEntry(BadgeUiState state, PullRefreshState pullState, boolean refreshing, Function0 onBack, Function0 onRetry, int i,
            Composer composer, int i1) {
        return badgeContentEntry(state, pullState, refreshing, onBack, onRetry, i, composer, i1);
    }

    public static Unit callBadgeItemRowEntry(BadgeItem item, int i, int i1, boolean z, int i2, Composer composer, int i3) {
        return badgeItemRowEntry(item, i, i1, z, i2, composer, i3);
    }

    public static Unit callErrorStateEntry(String message, Function0 onRetry, int i, Composer composer, int i1) {
        return errorStateEntry(message, onRetry, i, composer, i1);
    }

    public static Unit callBadgePreviewListItems(List list, LazyListScope lazyListScope) {
        return badgePreviewListItems(list, lazyListScope);
    }

    public static Unit callBadgeScreenEntry(Function0 onBack, int i, Composer composer, int i1) {
        return badgeScreenEntry(onBack, i, composer, i1);
    }

    public static Unit callLoadingIndicatorEntry(int i, Composer composer, int i1) {
        return loadingIndicatorEntry(i, composer, i1);
    }

    /**
     * state must be a Success, because badgeContentItems casts it.
     */
    public static Unit callBadgeContentItems(BadgeUiState state, LazyListScope lazyListScope) {
        return badgeContentItems(state, lazyListScope);
    }

    public static Unit callBadgeScreenPreviewEntry(int i, Composer composer, int i1) {
        return badgeScreenPreviewEntry(i, composer, i1);
    }

    /**
     * displayDesc is the achieved description that BadgeItemRow resolves.
     */
    public static Unit callBadgeItemRowContent(BadgeItem item, ObservedState pulseScale, String title, String displayDesc, String lockedDescription,
            ColumnScopeLayout columnScopeLayout, Composer composer, int i) {
        return badgeItemRowContent(item, pulseScale, title, displayDesc, lockedDescription, columnScopeLayout, composer, i);
    }

    /**
     * Forwards to badgeItemKey, so the index is ignored here as well.
     */
    public static Object callBadgeItemKey(int index, BadgeItem item) {
        return badgeItemKey(index, item);
    }

    /**
     * Builds one BadgeItem for each of the 15 fixed milestones (days 2, 7, 31 up to 185), in
     * ascending order, each with its own drawable. A badge counts as achieved when its day is in
     * achievedStreaks, or when the day is positive and the streak has reached it; claimed comes
     * only from claimedStreaks. The upcoming day is defaultNextDay when it lies in 1–185.
     * Otherwise it is the first milestone above the streak, or 185 if there is none. Unachieved
     * badges more than one position past the upcoming one are locked.
     */
    public static final List<BadgeItem> buildBadgeList(int currentStreak, Set<Integer> achievedStreaks, Set<Integer> claimedStreaks, int defaultNextDay) {
        List list = CollectionsHelper.listOf(new AppLabelAndIcon[]{new AppLabelAndIcon(2, Integer.valueOf(R.drawable.streak_badge_1)),
                new AppLabelAndIcon(7, Integer.valueOf(R.drawable.streak_badge_2)), new AppLabelAndIcon(31, Integer.valueOf(R.drawable.streak_badge_3)),
                new AppLabelAndIcon(45, Integer.valueOf(R.drawable.streak_badge_4)), new AppLabelAndIcon(55, Integer.valueOf(R.drawable.streak_badge_5)),
                new AppLabelAndIcon(78, Integer.valueOf(R.drawable.streak_badge_6)), new AppLabelAndIcon(84, Integer.valueOf(R.drawable.streak_badge_7)),
                new AppLabelAndIcon(99, Integer.valueOf(R.drawable.streak_badge_8)), new AppLabelAndIcon(105, Integer.valueOf(R.drawable.streak_badge_9)),
                new AppLabelAndIcon(120, Integer.valueOf(R.drawable.streak_badge_10)), new AppLabelAndIcon(130, Integer.valueOf(R.drawable.streak_badge_11)),
                new AppLabelAndIcon(143, Integer.valueOf(R.drawable.streak_badge_12)), new AppLabelAndIcon(155, Integer.valueOf(R.drawable.streak_badge_13)),
                new AppLabelAndIcon(169, Integer.valueOf(R.drawable.streak_badge_14)), new AppLabelAndIcon(185, Integer.valueOf(R.drawable.streak_badge_15))});
        int upcomingDay = defaultNextDay;
        // Without a valid next day, use the first milestone above the current streak, else the last one
        if (upcomingDay <= 0 || upcomingDay > 185) {
            // For a streak of 10, days are scanned in order and the first value above 10 is 31. A
            // streak of 200 finds none, so the last milestone, 185, is used.
            ArrayList days = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            // Collects just the milestone days, in list order.
            while (iterator.hasNext()) {
                days.add(((Number) ((AppLabelAndIcon) iterator.next()).day).intValue());
            }
            Iterator dayIterator = days.iterator();
            Object found;
            do {
                // Stops at the first day greater than currentStreak; found ends as null if there
                // is none.
                if (!dayIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = dayIterator.next();
            } while (((Number) found).intValue() <= currentStreak);
            Integer nextMilestone = (Integer) found;
            if (nextMilestone != null) {
                upcomingDay = nextMilestone;
            } else {
                // The milestone list is fixed and never empty, so last always returns day 185.
                upcomingDay = ((Number) ((AppLabelAndIcon) CollectionUtils.last(list)).day).intValue();
            }
        }
        // Finds the position of the upcoming day, so 31 gives 2. An in-range defaultNextDay that
        // is not a milestone, such as 50, leaves currentIndex at -1. No badge is then upcoming,
        // and every unachieved badge after the first is locked.
        Iterator iterator = list.iterator();
        int currentIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                currentIndex = -1;
                break;
            }
            if (((Number) ((AppLabelAndIcon) iterator.next()).day).intValue() == upcomingDay) {
                break;
            }
            currentIndex++;
        }
        // The list is sized to the milestone count; 10 is only the fallback for collections of
        // unknown size.
        ArrayList<BadgeItem> arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
        Iterator itemIterator = list.iterator();
        int counter = 0;
        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            int nextCounter = counter + 1;
            // Guards the running index against int overflow before it is used.
            if (counter < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            AppLabelAndIcon appLabelAndIcon = (AppLabelAndIcon) next;
            int day = ((Number) appLabelAndIcon.day).intValue();
            int iconRes = ((Number) appLabelAndIcon.iconRes).intValue();
            boolean achieved;
            // Membership in achievedStreaks counts even before the streak reaches that day. A day
            // of 0 or below is never achieved by the streak alone.
            if (!achievedStreaks.contains(day) && (currentStreak < day || day <= 0)) {
                achieved = false;
            } else {
                achieved = true;
            }
            // Claimed is set independently of achieved, so a day in claimedStreaks is marked
            // claimed even when it is not achieved.
            boolean claimed = claimedStreaks.contains(day);
            // Milestone days are distinct, so at most one badge can be upcoming.
            boolean isNextUpcoming = day == upcomingDay;
            // With currentIndex 2 (upcoming day 31), indices 0–3 stay unlocked. From index 4 (day
            // 55) onward, badges are locked unless achieved.
            boolean isLocked = counter > currentIndex + 1 && !achieved;
            Integer daysLeft;
            // Days left is set only for the upcoming badge. It can be zero or negative when the
            // streak is at or past that day, for example an upcoming 31 at a streak of 35 gives
            // -4.
            if (isNextUpcoming) {
                daysLeft = day - currentStreak;
            } else {
                daysLeft = null;
            }
            // The title resource is chosen by AchievementHelper from the day.
            int titleRes = AchievementHelper.INSTANCE.getTitleResForStreak(day);
            // Order matters: achieved wins over locked, and locked wins over upcoming. For the
            // upcoming badge, exactly 1 day left picks the within-one-day text, more picks
            // in-days, and zero or less picks claim-now. Any other badge falls back to days-to-go.
            // For a streak of 10: day 7 gives already-achieved, 31 gives in-days, 45 gives
            // days-to-go and 55 gives locked.
            int lockedDescRes = achieved ? R.string.badge_desc_already_achieved
                    : isLocked ? R.string.badge_desc_locked
                    : isNextUpcoming && daysLeft != null && daysLeft.intValue() == 1 ? R.string.badge_desc_will_earn_within_1_day
                    : isNextUpcoming && daysLeft != null && daysLeft.intValue() > 0 ? R.string.badge_desc_will_earn_in_days
                    : isNextUpcoming && daysLeft != null && daysLeft.intValue() <= 0 ? R.string.badge_desc_earned_claim_now
                    : R.string.badge_desc_days_to_go;
            // Format arguments match the chosen text. Unlocked, unachieved, non-upcoming badges
            // get day minus streak (45 gives 35). The upcoming badge gets its positive days left
            // (31 gives 21). Every other badge gets an empty list.
            List descArgs = !achieved && !isLocked && !isNextUpcoming ? CollectionsHelper.singletonList(Integer.valueOf(day - currentStreak))
                    : isNextUpcoming && daysLeft != null && daysLeft.intValue() > 0 ? CollectionsHelper.singletonList(daysLeft) : EmptyList.Instance;
            // Every badge uses the same achieved-description resource, which BadgeItemRow formats
            // with the day.
            arrayList.add(new BadgeItem(day, null, titleRes, null, R.string.badge_desc_achieved, null, lockedDescRes,
                    descArgs, iconRes, achieved, claimed, isNextUpcoming, isLocked, daysLeft, 42, null));
            counter = nextCounter;
        }
        return arrayList;
    }
}
