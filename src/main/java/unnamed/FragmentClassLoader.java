/*
 * Resolves fragment classes by name through a static two-level cache, keyed first by class loader
 * and then by class name. Lookup failures are rethrown as fragment instantiation errors that keep
 * the cause.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassLoader {
   public static final ClassCache classCache = new ClassCache(0);
   public final androidx.fragment.app.a0 host;

   public FragmentClassLoader(androidx.fragment.app.a0 host) {
      this.host = host;
   }

   public static Class loadClass(ClassLoader loader, String className) throws ClassNotFoundException {
      ClassCache cache = FragmentClassLoader.classCache;
      // The outer map is keyed by class loader, so the same name under two loaders is cached as
      // two separate classes.
      ClassCache classes = (ClassCache) cache.get(loader);
      if (classes == null) {
         classes = new ClassCache(0);
         cache.put(loader, classes);
      }
      Class cached = (Class) classes.get(className);
      if (cached == null) {
         // Loading passes false for initialize, so static initializers do not run here; only
         // successful loads are cached, so a missing name is looked up again on every call.
         Class loaded = Class.forName(className, false, loader);
         classes.put(className, loaded);
         return loaded;
      }
      return cached;
   }

   public static Class loadFragmentClass(ClassLoader loader, String className) {
      try {
         return loadClass(loader, className);
      } catch (ClassNotFoundException e) {
         // A missing class and a class-cast failure get different messages, and both keep the
         // original exception as the cause.
         throw new Fragment.InstantiationException(TextUtil.concat("Unable to instantiate fragment ", className,
               ": make sure class name exists"), e);
      } catch (ClassCastException e) {
         throw new Fragment.InstantiationException(TextUtil.concat("Unable to instantiate fragment ", className,
               ": make sure class is a valid subclass of Fragment"), e);
      }
   }
}
