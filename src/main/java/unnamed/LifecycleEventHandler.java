/*
 * Receives lifecycle events for several callers, with kind choosing the behaviour and first,
 * second and third holding captured values. Kinds 0 and 1 pass the source and event on to screen
 * helpers. Kind 2 runs an effect on start and disposes its handle on stop, so the effect is live
 * only between the two. Any other kind keeps a menu provider in the registry while the lifecycle
 * is at or above a given state, and reruns the registry's invalidate callback when the list
 * changes.
 */
package unnamed;

import android.content.Context;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceFlowKt;
import com.obmefen.blocker.custom_list.FeaturesFragment;
import com.obmefen.blocker.permission_screen.domain.usage_stats.CheckPermissionsUseCase;

import java.util.concurrent.CopyOnWriteArrayList;

/** Lifecycle observer whose behaviour is chosen by {@code kind}. */
public final class LifecycleEventHandler implements LifecycleCallback {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public LifecycleEventHandler(Object first, Object second, int kind, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      int kind = this.kind;
      LifecycleEvent upEvent = null;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            CustomAppReplaceFlowKt.refreshPermissionOnResume((CheckPermissionsUseCase) first, (Context) second, (ValueState) third, source, event);
            return;
         case 1:
            FeaturesFragment.onLifecycleEvent((FeaturesFragment) first, (Context) second, (IntValueState) third, source, event);
            return;
         case 2:
            {
               LifecycleEffectScope scope = (LifecycleEffectScope) first;
               DisposableHolder holder = (DisposableHolder) second;
               UnaryFunction effect = (UnaryFunction) third;
               switch (event) {
                  case ON_START:
                     // The effect's result is stored so that the matching stop can dispose it.
                     holder.value = effect.invoke(scope);
                     break;
                  case ON_STOP:
                     {
                        EffectHandle handle = (EffectHandle) holder.value;
                        if (handle != null) {
                           handle.dispose();
                        }
                        // Cleared after disposing, so a repeated stop finds null and does nothing.
                        holder.value = null;
                        break;
                     }
                  default:
                     break;
               }
               return;
            }
         default:
            {
               MenuProviderRegistry registry = (MenuProviderRegistry) first;
               LifecycleState state = (LifecycleState) second;
               MenuItemProvider provider = (MenuItemProvider) third;
               registry.getClass();
               Runnable invalidateCallback = registry.invalidateCallback;
               CopyOnWriteArrayList providers = registry.providers;
               LifecycleEvent.Companion.getClass();
               // event that brings the lifecycle up into the given state
               int ordinal = state.ordinal();
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal == 4) {
                        upEvent = LifecycleEvent.ON_RESUME;
                     }
                  } else {
                     upEvent = LifecycleEvent.ON_START;
                  }
               } else {
                  upEvent = LifecycleEvent.ON_CREATE;
               }
               // Checked in order: the up event adds the provider, destroy removes it through the
               // registry, and the down event for the state removes it from the list directly. For
               // example, with a state of ordinal 3, ON_START adds the provider.
               if (event == upEvent) {
                  // The list allows duplicates, so a second up event without a removal in between
                  // adds the provider again; each add or direct removal is followed by the
                  // invalidate callback.
                  providers.add(provider);
                  invalidateCallback.run();
               } else if (event == LifecycleEvent.ON_DESTROY) {
                  registry.removeProvider(provider);
               } else if (event == LifecycleEvents.downFrom(state)) {
                  providers.remove(provider);
                  invalidateCallback.run();
               }
               return;
            }
      }
   }
}
