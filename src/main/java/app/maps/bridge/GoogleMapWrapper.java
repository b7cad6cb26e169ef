/*
 * Holds the engine's map delegate that is handed to map-ready callbacks.
 */
package app.maps.bridge;

import engine.MapDelegate;

public final class GoogleMapWrapper {
   public final MapDelegate delegate;

   public GoogleMapWrapper(MapDelegate delegate) {
      this.delegate = delegate;
   }
}
