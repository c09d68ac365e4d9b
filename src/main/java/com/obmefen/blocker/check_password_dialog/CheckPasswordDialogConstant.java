/*
 * Holds the bundle argument key under which the check-password dialog receives its feature name.
 */
package com.obmefen.blocker.check_password_dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckPasswordDialogConstant {
   public static final int $stable = 0;
   /**
    * Bundle key for the feature name passed to the dialog.
    */
   public static final String FEATURE_NAME = "featureName";
   public static final CheckPasswordDialogConstant.Companion Companion = new CheckPasswordDialogConstant.Companion(null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
