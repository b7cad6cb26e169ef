/*
 * Checks Play services availability on every call, then loads the maps engine class from that
 * package once and caches it for the process; calls are synchronized, so loads never overlap.
 */
package engine;

import availability.AvailabilityException;
import availability.AvailabilityHelper;
import availability.AvailabilityRegistry;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MapsEngineFactory {
   private static MapsEngine engine;

   public static synchronized MapsEngine getEngine(Context context, String engineClass) throws AvailabilityException {
      // Codes 1, 2 or 3 throw before any loading, even when an engine is already cached.
      int errorCode = AvailabilityRegistry.instance.checkAvailability(context, AvailabilityHelper.versionCode);
      if (errorCode != 0) {
         throw new AvailabilityException(errorCode);
      }
      if (engine == null) {
         // The engine ships inside Google Play services: load it from that package's code.
         try {
            Context host = context.createPackageContext("com.google.android.gms",
                  Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            String name = engineClass != null ? engineClass : "com.google.android.gms.maps.internal.CreatorImpl";
            // The class needs a no-argument constructor and must implement MapsEngine; engineClass
            // only matters on the first successful load.
            engine = (MapsEngine) host.getClassLoader().loadClass(name).getDeclaredConstructor().newInstance();
         } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // The field stays null on failure, so the next call tries again.
            throw new IllegalStateException("Unable to load the maps engine", e);
         }
      }
      return engine;
   }
}
