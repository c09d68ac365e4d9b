/*
 * Decides whether a composable's text layout runs on a background executor and, if so, submits it.
 * executeOnExecutor reads an Executor from the executorKey composition local. When an executor is
 * present and the text length qualifies, it queues a TextLayoutTask built with the current layout
 * direction and density.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ComposeExecutorUtils {
    public static Boolean multiThreadingEnabled;
    public static final ProvidableCompositionLocal executorKey = new ProvidableCompositionLocal(new DefaultFactory(15));

    public static final void executeOnExecutor(AnnotatedText text, TextStyle style, FontResolver fontResolver, List list, boolean softWrap, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Executor executor = (Executor) composerImpl.consume(executorKey);
        if (executor != null && shouldUseBackgroundThread(text.text.length())) {
            composerImpl.startGroup(315439796);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.localLayoutDirection);
            Density density = (Density) composerImpl.consume(CompositionLocals.localDensity);
            try {
                executor.execute(new TextLayoutTask(style, layoutDirection, list, text, density, fontResolver, softWrap));
            } catch (RejectedExecutionException unused) {
                // A rejected task is ignored.
            }
            composerImpl.endGroup(false);
            return;
        }
        // Nothing is submitted here, but a group with a different key is still started and ended,
        // so the two branches remain distinct composer groups.
        composerImpl.startGroup(317137883);
        composerImpl.endGroup(false);
    }

    public static final boolean shouldUseBackgroundThread(int i) {
        // Only lengths from 8 to 999 qualify, so 7 and 1000 both return false. Inside that range
        // the result is whether at least four processors are available, computed on the first call
        // and cached in multiThreadingEnabled.
        if (i >= 8) {
            if (i < 1000) {
                if (multiThreadingEnabled == null) {
                    multiThreadingEnabled = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
                }
                Boolean bool = multiThreadingEnabled;
                return bool.booleanValue();
            }
        }
        return false;
    }
}
