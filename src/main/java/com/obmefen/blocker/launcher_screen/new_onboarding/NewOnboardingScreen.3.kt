package com.obmefen.blocker.launcher_screen.new_onboarding

import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch
import unnamed.Alignments
import unnamed.AnnotatedString
import unnamed.AnnotatedStringBuilder
import unnamed.Arrangement
import unnamed.BitUtils
import unnamed.BoxScopeLayout
import unnamed.Boxes
import unnamed.CanvasComposables
import unnamed.ColorResources
import unnamed.ColumnPolicies
import unnamed.ColumnScopeLayout
import unnamed.ComposeOutlines
import unnamed.ComposeResources
import unnamed.Composer
import unnamed.ComposerEmptyMarker
import unnamed.ComposerImpl
import unnamed.DrawScope
import unnamed.FontFamilies
import unnamed.FontFamily
import unnamed.LayoutOutlines
import unnamed.LayoutWeight
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierHelpers
import unnamed.NodeConstructors
import unnamed.NodeSetters
import unnamed.PaddingHelper
import unnamed.Paths
import unnamed.RowPolicies
import unnamed.ShadowModifiers
import unnamed.ShapeDefaults
import unnamed.Shapes
import unnamed.SizeModifiers
import unnamed.Spacers
import unnamed.SpanStyle
import unnamed.Stroke
import unnamed.TextComposables
import unnamed.TextUnits
import unnamed.Updater

private val blocker_bold = FontFamilies.of(ComposeResources.font(R.font.blocker_bold, null, 14))
private val blocker_medium = FontFamilies.of(ComposeResources.font(R.font.blocker_medium, null, 14))

// Body of the time-remaining card: a centred timer row, a rule, the emphasised body text and a close button.
private fun timeRemainingCardContent(color: Long, scope: ColumnScopeLayout, composer: Composer, changed: Int) {
    var dirty = changed
    // The scope is compared only when the caller left its two bits at 0. The result is 4 for
    // changed and 2 for unchanged.
    if ((dirty and 6) == 0) {
        dirty = dirty or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
    }
    // The body is skipped only when the masked bits equal 18 and shouldExecute allows it.
    // Otherwise everything below is emitted again.
    val hasChanges = (dirty and 0x13) != 18
    val skipFlag = dirty and 1
    val composerImpl = composer as ComposerImpl
    if (composerImpl.shouldExecute(skipFlag, hasChanges)) {
        val centerVertically = Alignments.CenterVertically
        val companion = ModifierCompanion.INSTANCE
        val rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0f)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Center, centerVertically, composerImpl, 54)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap()
        val materialized = ModifierHelpers.materialize(composerImpl, rowModifier)
        // A new layout node is created while inserting; otherwise the existing node is reused. The
        // policy, locals, key hash and modifier are set on it before any children.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeConstructors.layoutNode)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, NodeSetters.setMeasurePolicy, rowPolicy)
        Updater.set(composerImpl, NodeSetters.setLocals, locals)
        Updater.set(composerImpl, NodeSetters.setKeyHash, keyHash)
        Updater.applyKeyHash(composerImpl)
        Updater.set(composerImpl, NodeSetters.setModifier, materialized)
        val prefix = ComposeResources.stringResource(R.string.nob_timer_card_prefix, composerImpl)
        val mediumFont = blocker_medium
        TextComposables.text(
            prefix, null, color, TextUnits.sp(10), null, mediumFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            composerImpl, 12607488, 0, 261994
        )
        // Emits a 6 dp spacer before resolving the string, which puts the gaps between the three
        // timer texts.
        val time = LayoutOutlines.spacerThenString(companion, 6.0f, composerImpl, R.string.nob_timer_card_time, composerImpl)
        val boldFont = blocker_bold
        TextComposables.text(
            time, null, color, TextUnits.sp(18), null, boldFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            composerImpl, 12607488, 0, 261994
        )
        TextComposables.text(
            LayoutOutlines.spacerThenString(companion, 6.0f, composerImpl, R.string.nob_timer_card_suffix, composerImpl),
            null, color, TextUnits.sp(10), null, mediumFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            composerImpl, 12607488, 0, 261994
        )
        // Closes the row node, so the rule, body text and button below belong to the enclosing
        // scope rather than the row.
        composerImpl.endGroup(true)
        NobOverlayRule(0.0f, 0.0f, composerImpl, 0, 3)
        TextComposables.annotatedText(
            nobEmphasised(ComposeResources.stringResource(R.string.nob_timer_card_body, composerImpl), composerImpl, 0),
            null, color, TextUnits.sp(13), null, mediumFont, 0L, null, 0L, 0, false, 0, 0, null, null, null,
            composerImpl, 12607488, 0, 524138
        )
        Spacers.spacer(composerImpl, SizeModifiers.height(companion, 10.0f))
        val buttonModifier = (scope as BoxScopeLayout).alignCentered(companion)
        var onClose = composerImpl.rememberedValue()
        // Built only on first composition and then reused, because it captures nothing that can
        // change.
        if (onClose === ComposerEmptyMarker.EMPTY) {
            onClose = { timeRemainingCardEmptyAction() }
            composerImpl.updateRememberedValue(onClose)
        }
        BlockerBlueButton(
            buttonModifier, "Close", 0L, 0L, 0L, 0L, 0.0f, 0.0f, onClose as () -> Unit,
            false, 0.0f, null, null, composerImpl, 100663344, 0, 7932
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
}

private fun timeRemainingCardEmptyAction() {}

private fun timeRemainingCardUpdate(modifier: Modifier, changed: Int, defaults: Int, composer: Composer, recomposeChanged: Int) {
    NobTimeRemainingCard(modifier, composer, BitUtils.updateChangedFlags(changed or 1), defaults)
}

// Card listing the string resources in [labels] as rows with an icon, the label and a switch, with dividers between rows.
private fun NobToggleCard(labels: List<Int>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val setModifier = NodeSetters.setModifier
    val setKeyHash = NodeSetters.setKeyHash
    val setLocals = NodeSetters.setLocals
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-791559938)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 of changed decides whether labels is compared with changedInstance or with
        // changed.
        dirty = changed or (if (if ((changed and 8) == 0) composerImpl.changed(labels) else composerImpl.changedInstance(labels)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    var cardModifier: Modifier
    // An omitted modifier is marked unchanged (0x30). It is replaced by the companion only when
    // the body actually runs.
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
        cardModifier = modifier
    } else if ((changed and 0x30) == 0) {
        cardModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    } else {
        cardModifier = modifier
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val companion = ModifierCompanion.INSTANCE
        if (modifierDefaulted != 0) {
            cardModifier = companion
        }
        val ink = ColorResources.colorResource(R.color.nob_overlay_ink, composerImpl)
        val columnModifier = PaddingHelper.paddingOrDefault(
            ModifierHelpers.background(
                ShadowModifiers.shadow(cardModifier, 14.0f, ShapeDefaults.roundedCorners(22.0f), false, 0L, 0L, 28),
                ColorResources.colorResource(R.color.nob_overlay_surface, composerImpl), ShapeDefaults.roundedCorners(22.0f)
            ), 0.0f, 6.0f, 1
        )
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap()
        val materialized = ModifierHelpers.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeConstructors.layoutNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, setMeasurePolicy, columnPolicy)
        Updater.set(composerImpl, setLocals, locals)
        ComposeOutlines.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl)
        Updater.set(composerImpl, setModifier, materialized)
        composerImpl.startReplaceableGroup(-1151975147)
        labels.forEachIndexed { index, labelRes ->
            val rowModifier = PaddingHelper.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 14.0f, 10.0f)
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap()
            val rowMaterialized = ModifierHelpers.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy)
            Updater.set(composerImpl, setLocals, rowLocals)
            ComposeOutlines.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl)
            Updater.set(composerImpl, setModifier, rowMaterialized)
            NobToggleRowIcon(index, ink, composerImpl, 0)
            val label = LayoutOutlines.spacerThenString(companion, 10.0f, composerImpl, labelRes, composerImpl)
            val mediumFont = blocker_medium
            val fontSize = TextUnits.sp(11)
            TextComposables.text(
                label, LayoutWeight(1.0f, true), ink, fontSize, null, mediumFont, 0L, null, null, 0L, 0, false, 1, 0, null,
                composerImpl, 12607488, 24576, 245608
            )
            Spacers.spacer(composerImpl, SizeModifiers.width(companion, 8.0f))
            // Remembered without inputs, so each row's slot builds its lambda once and reuses it
            // on later compositions.
            var onToggle = composerImpl.rememberedValue()
            if (onToggle === ComposerEmptyMarker.EMPTY) {
                onToggle = { checked: Boolean -> toggleCardEmptyAction(checked) }
                composerImpl.updateRememberedValue(onToggle)
            }
            ComposeIosSwitch(true, onToggle as (Boolean) -> Unit, null, 0.0f, composerImpl, 54, 12)
            composerImpl.endGroup(true)
            // Dividers go only between rows, never after the last one. An empty labels list gives
            // a card with only its padding and background.
            if (index != labels.size - 1) {
                // Both branches open a group with its own key, so the slots after it stay aligned
                // whether or not a divider was emitted.
                composerImpl.startReplaceableGroup(-902301211)
                Boxes.box(
                    ModifierHelpers.background(
                        SizeModifiers.height(
                            SizeModifiers.fillMaxWidth(PaddingHelper.paddingOrDefault(companion, 14.0f, 0.0f, 2), 1.0f),
                            1.0f
                        ),
                        ColorResources.colorResource(R.color.nob_overlay_divider, composerImpl), Shapes.Rectangle
                    ), composerImpl, 0
                )
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceableGroup(-902008106)
                composerImpl.endGroup(false)
            }
        }
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // On restart the card is recomposed with the original changed and defaults, and the low
        // bit is set before updateChangedFlags.
        restartScope.block = { scopeComposer: Composer, scopeChanged: Int ->
            toggleCardUpdate(labels, cardModifier, changed, defaults, scopeComposer, scopeChanged)
        }
    }
}

private fun toggleCardEmptyAction(checked: Boolean) {}

private fun toggleCardUpdate(labels: List<Int>, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, recomposeChanged: Int) {
    NobToggleCard(labels, modifier, composer, BitUtils.updateChangedFlags(changed or 1), defaults)
}

// 18dp canvas drawing the line icon for the row at [index].
private fun NobToggleRowIcon(index: Int, color: Long, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(621854068)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInt(index)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedLong(color)) 32 else 16)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val iconModifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0f)
        // The draw lambda is rebuilt only when index (4 in the 0xe bits) or color (32 in the 0x70
        // bits) is reported changed, or on first composition. Otherwise the canvas gets the stored
        // lambda back.
        val inputsChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var onDraw = composerImpl.rememberedValue()
        if (inputsChanged || onDraw === ComposerEmptyMarker.EMPTY) {
            onDraw = { drawScope: DrawScope -> toggleRowIcon(index, color, drawScope) }
            composerImpl.updateRememberedValue(onDraw)
        }
        CanvasComposables.canvas(iconModifier, onDraw as (DrawScope) -> Unit, composerImpl, 6)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = { scopeComposer: Composer, scopeChanged: Int ->
            toggleRowIconUpdate(index, color, changed, scopeComposer, scopeChanged)
        }
    }
}

// Draws the row icon; sizes and offsets are packed as two float bit patterns (x in the high, y in the low 32 bits).
private fun toggleRowIcon(index: Int, color: Long, scope: DrawScope) {
    // 1.4 dp is converted to pixels so the line weight follows screen density. The same width is
    // used for every stroke and drawLine call below.
    val strokeWidth = scope.toPx(1.4f)
    val stroke = Stroke(strokeWidth, 0.0f, 1, 0, 26)
    // The canvas size is packed the same way: width is in the high 32 bits and height in the low
    // 32.
    val width = Float.fromBits((scope.size() shr 32).toInt())
    val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())

    when (index) {
        0 -> {
            // Top half of an oval (start 180°, sweep 180°) whose box spans 0.28w to 0.72w, so it
            // is centred on 0.5w. At a width of 18 px it runs from 5.04 to 12.96.
            DrawScope.drawArc(
                scope, color, 180.0f, 180.0f,
                ((0.28f * width).toRawBits().toLong() shl 32) or ((0.08f * height).toRawBits().toLong() and 0xffffffffL),
                ((width * 0.44f).toRawBits().toLong() shl 32) or ((0.44f * height).toRawBits().toLong() and 0xffffffffL),
                0.0f, stroke, 832
            )
            // Every y bit pattern is masked with 0xffffffff before the or. Without the mask, a
            // float with its sign bit set becomes a negative Int, sign-extends, and overwrites the
            // x half.
            val bodyTopLeft = ((0.14f * width).toRawBits().toLong() shl 32) or ((0.38f * height).toRawBits().toLong() and 0xffffffffL)
            val halfHeight = height * 0.5f
            // The body spans 0.14w to 0.86w and 0.38h to 0.88h, which puts it on the same centre
            // line as the arc.
            val bodySize = ((0.72f * width).toRawBits().toLong() shl 32) or (halfHeight.toRawBits().toLong() and 0xffffffffL)
            val corner = 0.12f * width
            DrawScope.drawRoundRect(
                scope, color, bodyTopLeft, bodySize,
                (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL), stroke, 224
            )
            val centerX = 0.5f * width
            DrawScope.drawLine(
                scope, color,
                (centerX.toRawBits().toLong() shl 32) or (halfHeight.toRawBits().toLong() and 0xffffffffL),
                (centerX.toRawBits().toLong() shl 32) or ((0.76f * height).toRawBits().toLong() and 0xffffffffL),
                strokeWidth, 1, null, 480
            )
            // The crossbar runs from 0.37w to 0.63w, so it is centred on the vertical stroke at
            // 0.5w.
            val barY = height * 0.63f
            DrawScope.drawLine(
                scope, color,
                ((0.37f * width).toRawBits().toLong() shl 32) or (barY.toRawBits().toLong() and 0xffffffffL),
                ((width * 0.63f).toRawBits().toLong() shl 32) or (barY.toRawBits().toLong() and 0xffffffffL),
                strokeWidth, 1, null, 480
            )
        }

        1 -> {
            // Three motifs sit at 0.18w, 0.5w and 0.82w, each centred at 0.38h.
            val columns = listOf(0.18f, 0.5f, 0.82f).iterator()
            while (columns.hasNext()) {
                val x = columns.next() * width
                val center = (x.toRawBits().toLong() shl 32) or ((height * 0.38f).toRawBits().toLong() and 0xffffffffL)
                // With radius 0.1w, the outer motifs reach 0.08w and 0.92w and stay inside the
                // canvas.
                val radius = 0.1f * width
                // Three crossing strokes, 60 degrees apart
                for (step in 0 until 3) {
                    // The angles are 0°, 60° and 120°. Each stroke runs from centre − (dx, dy) to
                    // centre + (dx, dy), so it passes through the centre and is 2 × radius long.
                    // At a width of 36 px, the radius is 3.6 and each stroke is 7.2 px.
                    val angle = Math.toRadians((step * 60).toDouble())
                    val radiusD = radius.toDouble()
                    val dx = (Math.cos(angle) * radiusD).toFloat()
                    val dy = (Math.sin(angle) * radiusD).toFloat()
                    val centerXBits = (center shr 32).toInt()
                    val startX = Float.fromBits(centerXBits) - dx
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val startY = Float.fromBits(centerYBits) - dy
                    val start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                    val endX = Float.fromBits(centerXBits) + dx
                    val endY = Float.fromBits(centerYBits) + dy
                    DrawScope.drawLine(
                        scope, color, start,
                        (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL),
                        stroke.width, 1, null, 480
                    )
                }
            }
            val baseY = height * 0.8f
            DrawScope.drawLine(
                scope, color,
                ((0.06f * width).toRawBits().toLong() shl 32) or (baseY.toRawBits().toLong() and 0xffffffffL),
                ((width * 0.94f).toRawBits().toLong() shl 32) or (baseY.toRawBits().toLong() and 0xffffffffL),
                stroke.width, 1, null, 480
            )
        }

        else -> {
            // This branch handles index 2 and also any other index, including negatives and values
            // past 2.
            val path = Paths.create()
            val leftY = 0.3f * height
            path.moveTo(0.08f * width, leftY)
            path.lineTo(width * 0.2f, height * 0.06f)
            path.lineTo(width * 0.38f, 0.2f * height)
            path.cubicTo(width * 0.6f, height * 0.12f, width * 0.96f, leftY, width * 0.86f, height * 0.62f)
            path.cubicTo(width * 0.78f, height * 0.92f, width * 0.26f, height * 0.98f, width * 0.12f, height * 0.68f)
            path.close()
            DrawScope.drawPath(scope, path, color, 0.0f, stroke, 52)
            val arcTopLeft = ((width * 0.44f).toRawBits().toLong() shl 32) or ((0.44f * height).toRawBits().toLong() and 0xffffffffL)
            // arcHeight serves as both the arc box height and the rectangle height. The arc (0.44w
            // to 0.68w) and the rectangle (0.4w to 0.72w) share centre x 0.56w.
            val arcHeight = height * 0.24f
            DrawScope.drawArc(
                scope, color, 180.0f, 180.0f, arcTopLeft,
                ((width * 0.24f).toRawBits().toLong() shl 32) or (arcHeight.toRawBits().toLong() and 0xffffffffL),
                0.0f, stroke, 832
            )
            val rectTopLeft = ((0.4f * width).toRawBits().toLong() shl 32) or ((height * 0.58f).toRawBits().toLong() and 0xffffffffL)
            val rectSize = ((0.32f * width).toRawBits().toLong() shl 32) or (arcHeight.toRawBits().toLong() and 0xffffffffL)
            val corner = width * 0.06f
            DrawScope.drawRoundRect(
                scope, color, rectTopLeft, rectSize,
                (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL), stroke, 224
            )
        }
    }
}

private fun toggleRowIconUpdate(index: Int, color: Long, changed: Int, composer: Composer, recomposeChanged: Int) {
    NobToggleRowIcon(index, color, composer, BitUtils.updateChangedFlags(changed or 1))
}

/**
 * Step 0 maps to "brainFirst", steps 1 and 2 both map to "brainSecond", 3 to "brainThird" and 4 to
 * "brainFourth". Every other step, including negatives, gives null.
 */
private fun brainTriggerFor(step: Int): String? {
    if (step != 0) {
        if (step != 1 && step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return null
                }
                return "brainFourth"
            }
            return "brainThird"
        }
        return "brainSecond"
    }
    return "brainFirst"
}

// Turns text with <b>...</b> markers into an annotated string whose marked parts use [boldFont].
private fun buildEmphasised(text: String, boldFont: FontFamily): AnnotatedString {
    val builder = AnnotatedStringBuilder()
    var remaining = text
    while (true) {
        var open = remaining.indexOf("<b>")
        var close: Int
        if (open < 0) {
            close = -1
        } else {
            close = remaining.indexOf("</b>", open)
        }
        // If there is no "<b>", or a "<b>" has no later "</b>", the rest is appended as plain text
        // with the markers kept. Empty text gives an empty string. Markers do not nest: the first
        // "</b>" after a "<b>" closes it.
        if (open < 0 || close < 0) {
            builder.append(remaining)
            return builder.toAnnotatedString()
        }
        // A stray "</b>" before the next "<b>" lands here as plain text.
        builder.append(remaining.substring(0, open))
        val styleIndex = builder.pushStyle(
            SpanStyle(0L, 0L, null, null, null, boldFont, null, 0L, null, null, null, 0L, null, null, 65503)
        )
        // Skips the three characters of "<b>". The "</b>" search began at the "<b>" index, but it
        // cannot match there or at the next two positions, so close is never below open and
        // substring(open, close) never runs backwards.
        open += 3
        try {
            builder.append(remaining.substring(open, close))
        } finally {
            builder.pop(styleIndex)
        }
        // Skips the four characters of "</b>". For example, "a<b>bc</b>d" gives open 1 → 4 and
        // close 6 → 10, appends "a", then "bc" in bold, and continues with "d".
        close += 4
        // remaining loses at least seven characters each pass, so the loop always ends.
        remaining = remaining.substring(close)
    }
}
