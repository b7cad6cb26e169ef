/*
 * Polygon handed to click listeners, wrapping its delegate.
 */
package model;

import delegates.PolygonDelegate;

public final class Polygon {
   public final PolygonDelegate delegate;

   public Polygon(PolygonDelegate delegate) {
      this.delegate = delegate;
   }
}
