/*
 * Keeps app icons by package name in a static LRU cache and, in a concurrent set, the packages
 * stored with a null icon; put chooses between the two, and get and isUnresolved read them.
 */
package com.obmefen.blocker.stats_analytics.common;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppIcon;
import unnamed.BitmapAppIcon;

final class AppIconCache {
   public static final AppIconCache INSTANCE = new AppIconCache();
   // Sized in kilobytes of ARGB_8888 bitmap memory
   private static final LruCache<String, AppIcon> icons = new LruCache<String, AppIcon>(4096) {
      @Override
      public int sizeOf(String key, AppIcon value) {
         // Every value is cast to BitmapAppIcon; its size is width×height×4 bytes rounded down to
         // kilobytes, so a 64×64 icon costs 16 of the 4096.
         Bitmap bitmap = ((BitmapAppIcon)value).bitmap;
         int width = bitmap.getWidth();
         return bitmap.getHeight() * width * 4 / 1024;
      }
   };
   private static final ConcurrentHashMap.KeySetView<String, Boolean> unresolved = ConcurrentHashMap.newKeySet();

   private AppIconCache() {
   }

   public final AppIcon get(String pkg) {
      return icons.get(pkg);
   }

   public final boolean isUnresolved(String pkg) {
      return unresolved.contains(pkg);
   }

   public final void put(String pkg, AppIcon icon) {
      if (icon == null) {
         unresolved.add(pkg);
         return;
      }
      icons.put(pkg, icon);
   }
}
