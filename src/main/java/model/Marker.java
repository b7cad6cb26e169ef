/*
 * Marker wrapping its delegate; markers over the same binder are equal and hash alike, so they
 * work as map keys, while a null delegate throws in both methods.
 */
package model;

import delegates.MarkerDelegate;

public final class Marker {
   public final MarkerDelegate delegate;

   public Marker(MarkerDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Marker && delegate.asBinder().equals(((Marker) other).delegate.asBinder());
   }

   @Override
   public int hashCode() {
      return delegate.asBinder().hashCode();
   }
}
