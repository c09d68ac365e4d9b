/*
 * Returns the language code of the JVM's default locale, such as "en", read fresh on each call.
 * The static method forwards to the companion so that Java and Kotlin callers get the same value.
 */
package com.obmefen.blocker.utils;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageUtils {
   public static final LanguageUtils.Companion Companion = new LanguageUtils.Companion((DefaultConstructorMarker)null);
   public static final int $stable = 0;

   /** The companion's value, callable from Kotlin as LanguageUtils.getSystemLanguage(). */
   public static String getSystemLanguage() {
      return Companion.getSystemLanguage();
   }

   public static final class Companion {
      public final String getSystemLanguage() {
         return Locale.getDefault().getLanguage();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
