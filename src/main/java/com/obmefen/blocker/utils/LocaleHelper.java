/*
 * Applies the language tag stored in app preferences in two ways: sync hands it to AppCompat's
 * per-app locale setting, and wrap builds a context whose resources use that locale. The tag is
 * read again on every call, so both follow the latest stored value.
 */
package com.obmefen.blocker.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class LocaleHelper {
   public static final LocaleHelper INSTANCE = new LocaleHelper();
   public static final int $stable = 0;

   private LocaleHelper() {
   }

   public final void sync(Context context) {
      LocaleListCompat list = LocaleListCompat.forLanguageTags(AppPreferenceUseCase.Companion.getLocaleLanguage());
      AppCompatDelegate.setApplicationLocales(list);
   }

   public final Context wrap(Context context) {
      // From API 33 the context is returned unchanged. Below that, the default locale is replaced
      // for the whole process, and a new configuration context carries the locale and its layout
      // direction.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         return context;
      } else {
         Locale locale = Locale.forLanguageTag(AppPreferenceUseCase.Companion.getLocaleLanguage());
         Locale.setDefault(locale);
         Configuration config = new Configuration(context.getResources().getConfiguration());
         config.setLocale(locale);
         config.setLayoutDirection(locale);
         return context.createConfigurationContext(config);
      }
   }
}
