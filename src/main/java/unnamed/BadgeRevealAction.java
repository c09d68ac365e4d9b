/*
 * Stores the arguments of a badge Rive animation call so that a Composer can rerun it later.
 * invoke receives the Composer and an Integer, and switching_field picks the target. Case 0 calls
 * recomposeBadgeRiveAnimation, and any other value calls recomposeBadgeRiveAnimationContent. Both
 * get the same bytes, width, visibility, modifier, height and dirty value.
 */
package unnamed;

import com.obmefen.blocker.streak_screen.badge.ui.BadgeRevealDialogComponentsKt;

public final class BadgeRevealAction implements CoroutineFunction2 {
    public final int switching_field;
    public final byte[] bytes;
    public final int dirty;
    public final int height;
    public final boolean isVisible;
    public final Modifier modifier;
    public final int width;

    public BadgeRevealAction(byte[] bytes, int width, boolean isVisible, Modifier modifier, int height, int dirty, int i) {
        this.switching_field = i;
        this.bytes = bytes;
        this.width = width;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.height = height;
        this.dirty = dirty;
    }

    @Override // unnamed.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer. It is unboxed and passed as the last argument to
        // either target.
        int intValue = ((Integer) obj2).intValue();
        int i = this.switching_field;
        int dirty = this.dirty;
        int width = this.width;
        int height = this.height;
        byte[] bytes = this.bytes;
        Modifier modifier = this.modifier;
        boolean isVisible = this.isVisible;
        switch (i) {
            case 0:
                return BadgeRevealDialogComponentsKt.recomposeBadgeRiveAnimation(bytes, width, isVisible, modifier, height, dirty, (Composer) obj, intValue);
            default:
                return BadgeRevealDialogComponentsKt.recomposeBadgeRiveAnimationContent(bytes, width, isVisible, modifier, height, dirty, (Composer) obj, intValue);
        }
    }
}
