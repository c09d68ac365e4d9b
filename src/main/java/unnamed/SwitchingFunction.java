/*
 * Packs one argument and a variant number into a no-argument function, so many unrelated deferred
 * actions share one class. Each invoke casts the stored argument to the type its variant expects
 * and runs that action, for example a view-model action, waiting on a latch, building a database
 * helper, looking up the input method service or invalidating layout nodes. Side-effect-only
 * variants return the shared unit value uy5.a. An argument of the wrong type for its variant
 * surfaces as ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.obmefen.blocker.blocklist.presenter.BlockListViewModel;
import com.obmefen.blocker.custom_list.FeaturesScreenKt;
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService;
import com.obmefen.blocker.meditation_set_screen.MeditationActivity;
import com.obmefen.blocker.streak_screen.leader_board.data.datasource.LeaderboardRepositoryImpl;
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class SwitchingFunction implements Function0 {

    public final Object params;
    /**
     * Selects the branch of invoke: values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default.
     */
    public final int variant;

    public SwitchingFunction(Object params, int variant) {
        this.variant = variant;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Read only by case 10, where true is the result unless the database is in compatibility
        // mode and not open internally.
        boolean fallback = true;
        // Stays null unless case 20 or case 21 assigns it; case 20 returns null whenever no
        // refresh insert is found.
        Object result = null;
        uy5 unit = uy5.a;
        Object param = this.params;
        switch (variant) {
            case 0:
                return FeaturesScreenKt.blockListAction((BlockListViewModel) param);
            case 1:
                return FeaturesScreenKt.whiteListAction((WhiteListFragmentViewModel) param);
            case 2:
                try {
                    ((LatchHolder) param).latch.await();
                } catch (Throwable thrown) {
                    // Any throwable from await, InterruptedException included, is rethrown
                    // unchanged without being wrapped.
                    throw rethrow(thrown);
                }
                return unit;
            case 3:
                return FocusModeService.access$onFocusTimerFinished((FocusModeService) param);
            case 4:
                ((DetachableNode) param).onInvalidated();
                return unit;
            case 5:
                DatabaseConfig config = (DatabaseConfig) param;
                // Uses the bare name when there is no name or the no-backup flag is off. Otherwise
                // it resolves the name to an absolute path inside the context's no-backup files
                // directory, so a name of app.db with the flag set becomes that directory plus
                // app.db.
                DatabaseOpenHelper helper = (config.name == null || !config.useNoBackupDirectory) ? new DatabaseOpenHelper(config.context, config.name, new TaggedDelegate(29), config.callback, config.helperFlag) : new DatabaseOpenHelper(config.context, new File(config.context.getNoBackupFilesDir(), config.name).getAbsolutePath(), new TaggedDelegate(29), config.callback, config.helperFlag);
                // Applies the config's write-ahead logging choice before the helper is handed
                // back.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            case 6:
                Http2Connection http2Connection = (Http2Connection) param;
                Settings settings = Http2Connection.F;
                http2Connection.getClass();
                try {
                    // An IOException from this call is not thrown to the caller; it goes to the
                    // connection's e method with PROTOCOL_ERROR for both codes, together with the
                    // exception.
                    http2Connection.C.F(2, 0, false);
                } catch (IOException e) {
                    http2Connection.e(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return unit;
            case 7:
                return PainterResources.fromCoroutineContext(((dx0) param).getCoroutineContext());
            case 8:
                // getClass() turns a null service into an immediate NullPointerException instead
                // of returning null.
                Object systemService = ((View) ((CanvasState) param).view).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 9:
                // Same lookup as case 8, reached through a different host type.
                Object systemService2 = ((View) ((InputHost) param).view).getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager) systemService2;
            case 10:
                DatabaseInstance database = ((DatabaseProvider) param).database;
                return (database.inCompatibilityMode() && !database.isOpenInternal$room_runtime()) ? false : fallback;
            case 11:
                LayoutState layoutState = ((ComposeNodeFactory) param).layoutState;
                // Flags the measure state as invalidated, and also flags the lookahead state when
                // one exists.
                layoutState.measureState.invalidated = true;
                LookaheadState lookahead = layoutState.lookaheadState;
                if (lookahead != null) {
                    lookahead.invalidated = true;
                }
                return unit;
            case 12:
                ToggleController controller = (ToggleController) param;
                // The pending work is cancelled only when visible reads false; while visible is
                // true it is left alone, and a null pending is skipped.
                if (!((Boolean) controller.visible.getValue()).booleanValue()) {
                    Cancellable pending = controller.pending;
                    if (pending != null) {
                        pending.cancel();
                    }
                }
                return unit;
            case 13:
                return ((StateSnapshot) ((StateOwner) param).state.getValue()).value;
            case 14:
                ResourceHandle handle = ((JobOwner) param).handle;
                if (handle != null) {
                    // A null handle makes this case a no-op.
                    ResourceHandles.release(handle);
                }
                return unit;
            case 15:
                return LeaderboardRepositoryImpl.getRemote((LeaderboardRepositoryImpl) param);
            case 16:
                return new BaseInputConnection(((ViewHost) param).view, false);
            case 17:
                ValuesStore store = (ValuesStore) ((ValuesStoreHolder) param).owner.value;
                // Nothing happens while the store is active. Otherwise, an earlier entry reports a
                // failure before start runs, and entered is set only after start returns, so a
                // start that throws leaves the store free to be entered again.
                if (!store.active) {
                    if (store.entered) {
                        Failures.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.start();
                    store.entered = true;
                }
                return unit;
            case 18:
                return MeditationActivity.closeActivity((MeditationActivity) param);
            case 19:
                NodeInvalidator invalidator = (NodeInvalidator) param;
                // Clears the scheduled flag and then drains two queues, layout nodes first and
                // then modifier nodes.
                invalidator.scheduled = false;
                HashSet hashSet = new HashSet();
                ObjectVector layoutNodes = invalidator.layoutNodes;
                if (layoutNodes != null) {
                    Object[] layoutItems = layoutNodes.content;
                    int layoutCount = layoutNodes.size;
                    for (int index = 0; index < layoutCount; index++) {
                        ComposeNodeFactory layoutNode = (ComposeNodeFactory) layoutItems[index];
                        ObjectVector layoutStates = invalidator.layoutNodeStates;
                        if (layoutStates == null) {
                            layoutStates = new ObjectVector();
                            invalidator.layoutNodeStates = layoutStates;
                        }
                        // Snapshots are matched to nodes by index in a parallel vector that is
                        // created on first use, so both vectors have to be filled in the same
                        // order.
                        NodeSnapshot layoutSnapshot = (NodeSnapshot) layoutStates.slotAt(index);
                        // Only a node whose head has its t flag set is invalidated, together with
                        // its snapshot.
                        if (layoutNode.getNodes$ui().getHead$ui().t) {
                            NodeInvalidator.invalidate(layoutNode.getNodes$ui().getHead$ui(), layoutSnapshot);
                        }
                    }
                    // Both the node vector and its state vector are cleared after the pass, so
                    // each queued node is handled once.
                    layoutNodes.clear();
                    ObjectVector usedLayoutStates = invalidator.layoutNodeStates;
                    if (usedLayoutStates != null) {
                        usedLayoutStates.clear();
                    }
                }
                ObjectVector modifierNodes = invalidator.modifierNodes;
                if (modifierNodes != null) {
                    Object[] modifierItems = modifierNodes.content;
                    int modifierCount = modifierNodes.size;
                    for (int index = 0; index < modifierCount; index++) {
                        ModifierNodeBase modifierNode = (ModifierNodeBase) modifierItems[index];
                        ObjectVector modifierStates = invalidator.modifierNodeStates;
                        if (modifierStates == null) {
                            modifierStates = new ObjectVector();
                            invalidator.modifierNodeStates = modifierStates;
                        }
                        NodeSnapshot modifierSnapshot = (NodeSnapshot) modifierStates.slotAt(index);
                        if (modifierNode.t) {
                            NodeInvalidator.invalidate(modifierNode, modifierSnapshot);
                        }
                    }
                    modifierNodes.clear();
                    ObjectVector usedModifierStates = invalidator.modifierNodeStates;
                    if (usedModifierStates != null) {
                        usedModifierStates.clear();
                    }
                }
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((ModifierNodeBase) it.next()).onInvalidated();
                }
                return unit;
            case 20:
                // Takes one element of the current fetcher's state snapshot, which may be null,
                // and returns it only if it is an InsertEvent with load type REFRESH; anything
                // else yields null.
                LoadEvent event = (LoadEvent) RangeHelper.elementOrNull(((StateList) ((PageFetcher) ((PagingHolder) param).source.current).states).snapshot());
                if (event != null && event instanceof InsertEvent) {
                    InsertEvent insert = (InsertEvent) event;
                    if (insert.loadType == LoadKind.REFRESH) {
                        result = insert;
                    }
                }
                return result;
            case 21:
                Scope2 scope2 = (Scope2) param;
                // The entry must be added and not destroyed. The handle then comes from a view
                // model provider over the entry's store, default factory and extras, which looks
                // up SavedStateModel under the default key prefix followed by the class's
                // qualified name.
                if (scope2.added) {
                    if (scope2.lifecycle.state != qx2.DESTROYED) {
                        ModelFactory factory = (ModelFactory) scope2.defaultFactory.getValue();
                        ExtrasBundle extras = ComposeResources.extrasOf(scope2);
                        s46 viewModelStore = scope2.getViewModelStore();
                        viewModelStore.getClass();
                        ViewModelQualifiers provider = new ViewModelQualifiers(viewModelStore, factory, extras);
                        ClassRef modelClass = ClassReferenceProvider.classOf(SavedStateModel.class);
                        String className = modelClass.qualifiedName();
                        // A null qualified name, as for local or anonymous classes, leaves no key
                        // to store the model under.
                        if (className != null) {
                            result = ((SavedStateModel) provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).handle;
                        } else {
                            Check.argumentError("Local and anonymous classes can not be ViewModels");
                        }
                    } else {
                        Check.stateError("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    }
                } else {
                    Check.stateError("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                }
                return result;
            case 22:
                return ((ValueHolder) param).value;
            case 23:
                return ((ValueProvider) param).compute();
            case 24:
                return new SourceAdapter((SourceFactory) param);
            case 25:
                // Passes a value between 24 and 16, chosen by the provider's current fraction.
                return new ColorFilterParams(Surface2.interpolate(24.0f, 16.0f, ((FractionProvider) param).invoke()));
            case 26:
                ArrayList list = (ArrayList) param;
                LoadStatuses statuses = LoadStatuses.initial;
                statuses.getClass();
                // Builds a REFRESH InsertEvent whose only page holds the given list and which uses
                // the initial load statuses; getClass() above fails fast if those statuses are
                // null.
                return new InsertEvent(LoadKind.REFRESH, CollectionsHelper.listOf(new PageData(0, list)), 0, 0, statuses, null);
            case 27:
                ((PagingSourceState) param).signal.emit(unit);
                return unit;
            case 28:
                DeferredCall call = (DeferredCall) param;
                // Applies the stored target to the stored argument and returns whatever that
                // produces.
                return call.target.apply(call.argument);
            default:
                // The argument must be a LoadStateSource here.
                return LoadStateSource.compute((LoadStateSource) param);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // accepts the branch as ending.
        throw (T) thrown;
    }
}
