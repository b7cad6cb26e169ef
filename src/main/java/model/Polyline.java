/*
 * Polyline handed to click listeners, wrapping its delegate.
 */
package model;

import delegates.PolylineDelegate;

public final class Polyline {
   public final PolylineDelegate delegate;

   public Polyline(PolylineDelegate delegate) {
      this.delegate = delegate;
   }
}
