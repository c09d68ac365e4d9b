/*
 * Serves as a self-contained owner for a view that lives outside any activity, answering the three
 * interface getters with a lifecycle, a saved-state registry and a view-model store built once in
 * the constructor. The lifecycle getter returns the same fy2 instance that start drives. start
 * must be called before the owner is attached to a view.
 */
package com.obmefen.blocker.block_screen;

import unnamed.TaskDispatcher;
import unnamed.cy2;
import unnamed.fy2;
import unnamed.qx2;
import unnamed.rx2;
import unnamed.s46;
import unnamed.t46;
import unnamed.us4;
import unnamed.vs4;
import unnamed.ws4;
import unnamed.xs4;

public final class OverlayLifecycleOwner implements cy2, t46, xs4 {
   private final fy2 reg = new fy2(this, true);
   private final vs4 savedStateController;
   private final rx2 lifecycle;
   private final s46 viewModelStore;
   private final us4 savedStateRegistry;

   public OverlayLifecycleOwner() {
      ws4 registryImpl = new ws4(this, new TaskDispatcher(this, 14));
      this.savedStateController = new vs4(registryImpl);
      this.lifecycle = this.reg;
      this.viewModelStore = new s46();
      this.savedStateRegistry = this.savedStateController.b;
   }

   @Override
   public rx2 getLifecycle() {
      return this.lifecycle;
   }

   @Override
   public us4 getSavedStateRegistry() {
      return this.savedStateRegistry;
   }

   @Override
   public s46 getViewModelStore() {
      return this.viewModelStore;
   }

   /**
    * Restores saved state with no bundle first, then moves the lifecycle straight to RESUMED, so
    * anything observing it sees an active owner from the start.
    */
   public final void start() {
      this.savedStateController.b(null);
      this.reg.g(qx2.RESUMED);
   }
}
