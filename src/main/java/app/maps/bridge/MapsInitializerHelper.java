/*
 * Checks that the maps engine loads, runs the callback only after that, and returns 0 or the
 * availability error code; load failures of any other kind propagate.
 */
package app.maps.bridge;

import availability.AvailabilityException;
import engine.MapsEngineFactory;

import android.content.Context;

public final class MapsInitializerHelper {
   public static synchronized int initialize(Context context, String engineClass, Runnable callback) {
      try {
         MapsEngineFactory.getEngine(context, engineClass);
      } catch (AvailabilityException e) {
         return e.errorCode;
      }
      if (callback != null) {
         callback.run();
      }
      return 0;
   }
}
