/*
 * Holds a process-wide boolean initialization flag in a static field, which is read and written
 * only through the companion's isInit and setInit. It starts false, and nothing in this class sets
 * it.
 */
package com.obmefen.blocker.utils;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IronSourceAdsHelper {
   private static boolean isInit;
   public static final IronSourceAdsHelper.Companion Companion = new IronSourceAdsHelper.Companion((DefaultConstructorMarker)null);
   public static final int $stable = 0;

   public static final class Companion {
      public final boolean isInit() {
         return IronSourceAdsHelper.isInit;
      }

      public final void setInit(boolean init) {
         IronSourceAdsHelper.isInit = init;
      }

      public final void initializeIronSource(Context context) {
      }

      public final void isIronSourceInited() {
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
