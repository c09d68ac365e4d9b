/*
 * Builds a clickable modifier inside composition. It reuses the InteractionTracker held in the
 * composer slot, or creates one when the slot holds the empty marker. The tracker then drives both
 * the indication for style and a ClickableNode that carries the enabled flag, click role and
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ThemedContent implements StateSetter
{
    public final IndicationKind style;

    public final boolean enabled;
    public final ClickRole config;
    public final Function0 callback;

    public ThemedContent(final IndicationKind style, final boolean isEnabled, final ClickRole config, final Function0 onClick) {
        this.style = style;
        this.enabled  = isEnabled;
        this.config = config;
        this.callback = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Modifier modifier = (Modifier)o;
        final Composer composer = (Composer)o2;
        ((Number)o3).intValue();
        ((ComposerImpl)composer).b0(-1525724089);
        Object o4;
        // P() returning ComposerEmptyMarker.marker means the slot holds no value yet, so a tracker
        // is created through ComposerDeferredUpdater; otherwise the stored tracker is reused.
        if ((o4 = ((ComposerImpl)composer).P()) == ComposerEmptyMarker.marker) {
            o4 = ComposerDeferredUpdater.create((ComposerImpl)composer);
        }
        final InteractionTracker tracker = (InteractionTracker)o4;
        // The same tracker is passed to both the indication and the clickable node.
        final Modifier then = IndicationSupport.indication(tracker, this.style).then(new ClickableNode(tracker, null, false, this.enabled, null, this.config, this.callback));
        ((ComposerImpl)composer).p(false);
        return then;
    }
}
