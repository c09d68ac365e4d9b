/*
 * Forwards two captured longs and an int, together with the content scope, a Boolean, the Composer
 * and the change flags, to sentenceContent.
 */
package unnamed;

import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;

public final class LongSentencePasswordLambda implements Function4 {
    public final long first;
    public final long second;
    public final int third;

    /**
     * third sits between the two longs in the parameter order, unlike the field order, so callers
     * must pass first, third, second.
     */
    public LongSentencePasswordLambda(long first, int third, long second) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return LongSentencePasswordProtectionDialogKt.sentenceContent(this.first, this.second, this.third, (AnimatedContentScope) p1, (Boolean) p2, (Composer) p3, (Integer) p4);
    }
}
