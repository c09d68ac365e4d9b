/*
 * Draws a one-week streak strip: a row of seven weighted columns, each with a day circle over a
 * short day-name label, and a rounded band behind the days of the latest completed run.
 * CurrentWeekStatus first scans the week's days to find today's index and the last completed run,
 * then lays out a box holding an optional canvas band and the row. It calls DayCircle and DayLabel
 * once per day, and they pick borders, text, icons and colours from the CalendarDay flags. Each
 * composable records a restart block that re-invokes it with the same arguments, and the public
 * restart and drawWeekProgress methods forward to the private bodies.
 */
package com.obmefen.blocker.streak_screen.ui.compose_components;

import com.blocking.sites.R;
import com.obmefen.blocker.streak_screen.ui.CalendarDay;
import com.obmefen.blocker.streak_screen.ui.WeekData;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import unnamed.Alignments;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BorderModifiers;
import unnamed.BoxMeasure;
import unnamed.Canvas;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColorUtils;
import unnamed.ColumnLayoutHelper;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositionLocalMap;
import unnamed.DayLabelRestartLambda;
import unnamed.DebugLog;
import unnamed.DebugTrace;
import unnamed.DrawScope;
import unnamed.EmptyModifier;
import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontResources;
import unnamed.GraphicsUnits;
import unnamed.Icon;
import unnamed.IntRef;
import unnamed.IntRestartLambda;
import unnamed.LayoutNode;
import unnamed.LayoutWeight;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.ObjectIntRestartLambda;
import unnamed.ObjectPairRestartLambda;
import unnamed.PaddingHelper;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.Text;
import unnamed.Unit;
import unnamed.WeekProgressDrawer;

public final class StreakCalendarComponentsKt {
    /**
     * Renders the strip for weekData. Bits in changed carry the caller's change state per
     * parameter, in three-bit slots starting at bit 1, and bit 1 of changed1 says the modifier
     * argument was omitted.
     */
    public static final void CurrentWeekStatus(WeekData weekData, Modifier modifier, Composer composer, int changed, int changed1) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1843630000);
        int dirty;
        // With no state supplied for weekData, the composer compares it itself: bit 8 selects an
        // instance check over an equality check, and the result records 4 for changed or 2 for
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.changed(weekData) : composerImpl.changedInstance(weekData)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // An omitted modifier is marked as static (0x30) so it never counts as a change, and it is
        // swapped for EmptyModifier once the body runs.
        int modifierDefault = changed1 & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        // The body is skipped only when both parameter slots report unchanged (0x13 masked to 18)
        // and bit 0 does not request a forced run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                modifier1 = emptyModifier;
            }
            // Labels come from a day's position in the list, not from its date, so the first day
            // is always labelled Su.
            List<String> dayNames = CollectionsHelper.listOf(new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"});
            // Linear scan for the first day flagged today, leaving -1 when none is.
            Iterator<CalendarDay> dayIterator = weekData.getDays().iterator();
            int todayIndex = 0;
            while (true) {
                if (!dayIterator.hasNext()) {
                    todayIndex = -1;
                    break;
                }
                if (dayIterator.next().isToday()) {
                    break;
                }
                todayIndex++;
            }
            List<CalendarDay> days = weekData.getDays();
            // Walks backwards from the end. After previous(), nextIndex() is the index of the
            // element just returned, so streakEnd is the last completed day, or -1 when none is.
            ListIterator<CalendarDay> reverseIterator = days.listIterator(days.size());
            int streakEnd;
            while (true) {
                if (!reverseIterator.hasPrevious()) {
                    streakEnd = -1;
                    break;
                }
                if (reverseIterator.previous().isCompleted()) {
                    streakEnd = reverseIterator.nextIndex();
                    break;
                }
            }
            // The highlighted range runs from the first day of the last completed run
            // (or today, if nothing is completed) up to the later of that run's end and today.
            IntRef streakStart = new IntRef();
            // Boxed in an IntRef so the same holder can be handed to the canvas drawer, where -1
            // means no range.
            streakStart.element = -1;
            if (streakEnd != -1) {
                streakStart.element = streakEnd;
                // Extends the start leftwards while the previous day is also completed. With days
                // 3 and 4 completed, streakEnd starts at 4 and this stops at 3, because day 2 is
                // not completed.
                while (streakStart.element > 0 && weekData.getDays().get(streakStart.element - 1).isCompleted()) {
                    streakStart.element--;
                }
            } else if (todayIndex != -1) {
                streakStart.element = todayIndex;
                streakEnd = todayIndex;
            } else {
                streakEnd = -1;
            }
            // Pulls the end forward to today so the band reaches it. With a run of 3..4 and today
            // at 5, the range becomes 3..5 and columns 3, 4 and 5 all count as in the streak.
            if (todayIndex != -1 && todayIndex > streakEnd) {
                streakEnd = todayIndex;
            }
            // The outer box stacks its children from the top-left, so the 40-unit canvas and the
            // row of day columns share the same top edge.
            MeasurePolicy boxPolicy = BoxMeasure.policy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = ComposeUtils.materializeModifier(composerImpl, modifier1);
            // The node is created on first composition and reused afterwards. The measure policy,
            // locals, key hash and modifier setters then apply to that node.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocals, localMap);
            ComposerExtensions.setCompositeKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, boxModifier);
            // A range exists only when both ends are set. Each branch opens its own replace group
            // with a distinct key, so switching between drawing and not drawing keeps the group
            // structure consistent.
            if (streakStart.element != -1 && streakEnd != -1) {
                composerImpl.startReplaceGroup(-506842565);
                long rangeColor = GraphicsUnits.colorFromArgb(855668468);
                long accentColor = GraphicsUnits.colorFromLong(4278220532L);
                Canvas.draw(SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 40.0F),
                        new WeekProgressDrawer(streakStart, streakEnd, rangeColor, todayIndex, accentColor), composerImpl, 6);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-505811412);
                composerImpl.end(false);
            }
            // The row fills the width and centres its columns vertically, so each column lines up
            // with the 40-unit band behind it.
            Modifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            RowMeasurePolicy rowPolicy = RowLayoutHelper.policy(Arrangement.START, Alignments.CENTER_VERTICALLY, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setLocals, rowLocalMap);
            ComposerExtensions.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
            // A group wraps the per-day loop so the number of columns may change between
            // compositions.
            composerImpl.startReplaceGroup(-1328440840);
            Iterator<CalendarDay> columnIterator = weekData.getDays().iterator();
            int index = 0;
            while (columnIterator.hasNext()) {
                CalendarDay day = columnIterator.next();
                int nextIndex = index + 1;
                // Guards against the index overflowing past Integer.MAX_VALUE in an impossibly
                // long list.
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                DebugLog.INSTANCE.warn("forEachIndexed");
                Objects.toString(day);
                DebugTrace.end();
                int start = streakStart.element;
                // A day is in the streak when its index lies inside the inclusive start..end
                // range; with no range, start is -1 and every day is excluded.
                boolean inStreak = start != -1 && index >= start && index <= streakEnd;
                // Every column gets weight 1 with fill, so they split the row width evenly. With
                // seven days each takes a seventh, which matches the drawer's cell width.
                LayoutWeight columnModifier = new LayoutWeight(1.0F, true);
                ColumnMeasurePolicy columnPolicy = ColumnLayoutHelper.policy(Arrangement.TOP, Alignments.CENTER_HORIZONTALLY, composerImpl, 48);
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composerImpl, setLocals, columnLocalMap);
                ComposerExtensions.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
                // A fixed 40-unit centred box wraps the 38-unit day circle, so bordered and
                // borderless circles take the same space.
                Modifier circleBoxModifier = SizeModifiers.size(emptyModifier, 40.0F);
                MeasurePolicy circleBoxPolicy = BoxMeasure.policy(Alignments.CENTER, false);
                int circleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap circleLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier circleMaterialized = ComposeUtils.materializeModifier(composerImpl, circleBoxModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, circleBoxPolicy);
                NodeUpdater.set(composerImpl, setLocals, circleLocalMap);
                ComposerExtensions.setCompositeKeyHash(circleKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, circleMaterialized);
                DayCircle(day, composerImpl, CalendarDay.$stable);
                ComposerExtensions.endNodeAndSpace(composerImpl, true, emptyModifier, 8.0F, composerImpl);
                // The modulo keeps the label lookup inside the seven names even if a week lists
                // more days.
                DayLabel(dayNames.get(index % dayNames.size()), inStreak, day.isFuture(), day.isCompleted(), composerImpl, 0);
                // Closes the column node opened for this day.
                composerImpl.end(true);
                index = nextIndex;
            }
            // The three flags match, in reverse, the loop's replace group and the row and outer
            // box nodes that are still open.
            ComposerUtils.endGroups(composerImpl, false, true, true);
        } else {
            // When the body is skipped, the composer jumps past the whole group and leaves earlier
            // output in place.
            composerImpl.skipToGroupEnd();
        }
        // A scope is returned only when recomposition may need this call again; its update block
        // re-invokes the method with the same arguments.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ObjectPairRestartLambda(weekData, modifier1, changed, changed1, 14);
        }
    }

    /**
     * Paints the streak band. The width is split into seven cells, and the band runs from the
     * centre of the start cell minus the radius to the centre of the end cell plus the radius, at
     * full height. With a width of 700 px and a radius of 20 px, cells are 100 px wide. A range of
     * 3..5 gives startX 350 and endX 550, so the band starts at x 330 and is 240 px wide, ending
     * at 570. Today's accent circle is drawn only when today is the band's last cell.
     */
    private static final Unit CurrentWeekStatus$lambda$2$0(IntRef intRef, int rangeEnd, long rangeColor, int todayIndex, long accentColor, DrawScope drawScope) {
        // Sizes and offsets are packed as two float bit patterns in one long (x high, y low).
        float cellWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 7.0F;
        float radius = drawScope.toPx(20.0F);
        float startX = (intRef.element + 0.5F) * cellWidth;
        float endX = cellWidth * (rangeEnd + 0.5F);
        // Offsets and sizes are packed as two raw float bit patterns in one long, x in the high 32
        // bits and y in the low 32. The low half is masked so a negative y pattern cannot spill
        // into the high half.
        long topLeft = (long) Float.floatToRawIntBits(startX - radius) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        long size = (long) Float.floatToRawIntBits(2.0F * radius + (endX - startX)) << 32
                | Float.floatToRawIntBits(height) & 0xffffffffL;
        long radiusBits = Float.floatToRawIntBits(radius);
        // The corner radius is packed with the same value in both halves, giving fully rounded
        // ends of the given radius.
        DrawScope.drawRoundRect(drawScope, rangeColor, topLeft, size, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, null, 240);
        // The accent circle is centred on the end cell at half height. When today falls before the
        // end of a completed run, no circle is drawn.
        if (todayIndex != -1 && todayIndex == rangeEnd) {
            float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
            DrawScope.drawCircle(drawScope, accentColor, radius, (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    null, 0, 120);
        }
        return Unit.INSTANCE;
    }

    /**
     * The restart body re-runs CurrentWeekStatus with bit 0 set in changed. The body passes that
     * bit to shouldExecute as its first argument.
     */
    private static final Unit CurrentWeekStatus$lambda$3(WeekData weekData, Modifier modifier, int changed, int changed1, Composer composer, int changedFlags) {
        CurrentWeekStatus(weekData, modifier, composer, BitUtils.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Sample rendering: a fixed seven-day week drawn on the card background colour with 16 units
     * of padding.
     */
    public static final void CurrentWeekStatusPreview(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1488048237);
        // The body runs unless no change flags were passed at all.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            List<CalendarDay> days = CollectionsHelper.listOf(new CalendarDay[]{new CalendarDay("19", false, false, false),
                    new CalendarDay("20", false, false, false), new CalendarDay("21", false, false, false),
                    new CalendarDay("22", true, false, false), new CalendarDay("23", true, false, false),
                    new CalendarDay("24", false, false, true), new CalendarDay("25", false, true, false)});
            WeekData weekData = new WeekData("Apr 19 - Apr 25", days);
            long backgroundColor = ColorResources.color(R.color.blocker_card_background_color, composerImpl);
            Shape shape = Shapes.RECTANGLE;
            Modifier boxModifier = PaddingHelper.padding(ComposeUtils.background(EmptyModifier.INSTANCE, backgroundColor, shape), 16.0F);
            MeasurePolicy boxPolicy = BoxMeasure.policy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.finishKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            // Passing null with changed1 set to 2 takes the default-modifier path, so the strip
            // uses EmptyModifier.
            CurrentWeekStatus(weekData, null, composerImpl, WeekData.$stable, 2);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IntRestartLambda(changed, 16);
        }
    }

    private static final Unit CurrentWeekStatusPreview$lambda$1(int changed, Composer composer, int changedFlags) {
        CurrentWeekStatusPreview(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one 38-unit day circle whose border and content depend on the day's flags. Only day is
     * tracked for changes, in the slot at bits 1 to 3.
     */
    public static final void DayCircle(CalendarDay day, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1377660790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(day) : composerImpl.changedInstance(day)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped when day's slot reports unchanged (value 2) and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FontFamily fontFamily = FontFamilies.of(FontResources.font(R.font.blocker_medium, null, 14));
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier sizeModifier = SizeModifiers.size(emptyModifier, 38.0F);
            Modifier borderModifier;
            // Only a plain day gets an outline: one with a non-empty date that is neither today
            // nor completed. Future days use the title colour, past days the desc colour, and the
            // others get no border.
            if (day.getDate().length() > 0 && !day.isToday() && !day.isCompleted()) {
                composerImpl.startReplaceGroup(-814612140);
                if (day.isFuture()) {
                    composerImpl.startReplaceGroup(-814581543);
                    borderModifier = BorderModifiers.border(emptyModifier, 0.6F, ColorResources.color(R.color.blocker_title_text_color, composerImpl), ShapeDefaults.CIRCLE);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-814334969);
                    borderModifier = BorderModifiers.border(emptyModifier, 0.6F, ColorResources.color(R.color.desc_color, composerImpl), ShapeDefaults.CIRCLE);
                    composerImpl.end(false);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-814089604);
                composerImpl.end(false);
                borderModifier = emptyModifier;
            }
            // The border is chained after the size, so it is drawn around the 38-unit area.
            Modifier circleModifier = sizeModifier.then(borderModifier);
            MeasurePolicy boxPolicy = BoxMeasure.policy(Alignments.CENTER, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, circleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.finishKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            // Content precedence is today, then completed, then any non-empty date. A completed
            // day that is also today therefore shows its date and not the mark.
            if (day.isToday()) {
                composerImpl.startReplaceGroup(1867395201);
                Text.text(day.getDate(), null, ColorUtils.FocusModeColorBackground, GraphicsUnits.sp(14), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                        24960, 0, 261994);
                composerImpl.end(false);
            } else if (day.isCompleted()) {
                composerImpl.startReplaceGroup(1867632475);
                Painter painter = PainterResources.painter(R.drawable.right_mark_icon, composerImpl, 0);
                long tint = GraphicsUnits.colorFromLong(4278220532L);
                Icon.icon(painter, null, SizeModifiers.size(emptyModifier, 26.0F), tint, composerImpl, 3512, 0);
                composerImpl.end(false);
            } else if (day.getDate().length() > 0) {
                composerImpl.startReplaceGroup(1867910235);
                Text.text(day.getDate(), null,
                        day.isFuture() ? ColorSelector.colorResourceInGroup(composerImpl, -1879404693, R.color.blocker_title_text_color, composerImpl, false)
                        : ColorSelector.colorResourceInGroup(composerImpl, -1879402499, R.color.desc_color, composerImpl, false), GraphicsUnits.sp(14), null, fontFamily, 0L, null, null, 0L,
                        0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
                composerImpl.end(false);
            } else {
                // An empty date renders nothing inside the circle, but it still opens a keyed
                // group so the branch structure stays stable.
                composerImpl.startReplaceGroup(1868197574);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ObjectIntRestartLambda(day, changed, 9);
        }
    }

    private static final Unit DayCircle$lambda$1(CalendarDay day, int changed, Composer composer, int changedFlags) {
        DayCircle(day, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a day name in 12-sp text coloured by streak and day state. Each of the four parameters
     * has its own three-bit change slot.
     */
    public static final void DayLabel(String dayName, boolean isInStreak, boolean isFuture, boolean isCompleted, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1374765335);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(dayName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Boolean parameters are compared with changedBoolean, and each slot records the upper
        // value when the parameter changed and the lower value when it did not.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(isInStreak) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(isFuture) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(isCompleted) ? 2048 : 1024;
        }
        // Skips only when all four slots report unchanged (0x493 masked to 1170) and no forced run
        // is requested.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FontFamily fontFamily = FontFamilies.of(FontResources.font(R.font.blocker_medium, null, 14));
            // Streak days take the button colour. Outside the streak, days that are neither future
            // nor completed are muted with the desc colour, and the rest use the title colour. The
            // flags passed to Text forward dayName's change slot as its first argument.
            Text.text(dayName, null,
                    isInStreak ? ColorSelector.colorResourceInGroup(composerImpl, 1174256022, R.color.blocker_button_color, composerImpl, false)
                    : !isFuture && !isCompleted ? ColorSelector.colorResourceInGroup(composerImpl, 1174357888, R.color.desc_color, composerImpl, false)
                    : ColorSelector.colorResourceInGroup(composerImpl, 1174419826, R.color.blocker_title_text_color, composerImpl, false), GraphicsUnits.sp(12), null, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x6000, 0, 261994);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DayLabelRestartLambda(dayName, isInStreak, isFuture, isCompleted, changed);
        }
    }

    private static final Unit DayLabel$lambda$0(String dayName, boolean isInStreak, boolean isFuture, boolean isCompleted, int changed, Composer composer, int changedFlags) {
        DayLabel(dayName, isInStreak, isFuture, isCompleted, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry points that forward to the private restart bodies, with their arguments
     * unchanged.
     */
    public static Unit restartCurrentWeekStatusPreview(int changed, Composer composer, int changedFlags) {
        return CurrentWeekStatusPreview$lambda$1(changed, composer, changedFlags);
    }

    public static Unit restartDayCircle(CalendarDay day, int changed, Composer composer, int changedFlags) {
        return DayCircle$lambda$1(day, changed, composer, changedFlags);
    }

    public static Unit restartCurrentWeekStatus(WeekData weekData, Modifier modifier, int changed, int changed1, Composer composer, int changedFlags) {
        return CurrentWeekStatus$lambda$3(weekData, modifier, changed, changed1, composer, changedFlags);
    }

    public static Unit restartDayLabel(String dayName, boolean isInStreak, boolean isFuture, boolean isCompleted, int changed, Composer composer, int changedFlags) {
        return DayLabel$lambda$0(dayName, isInStreak, isFuture, isCompleted, changed, composer, changedFlags);
    }

    /**
     * Forwards to the private band-drawing body, with the same parameters as the
     * WeekProgressDrawer built in CurrentWeekStatus.
     */
    public static Unit drawWeekProgress(IntRef intRef, int rangeEnd, long rangeColor, int todayIndex, long accentColor, DrawScope drawScope) {
        return CurrentWeekStatus$lambda$2$0(intRef, rangeEnd, rangeColor, todayIndex, accentColor, drawScope);
    }
}
