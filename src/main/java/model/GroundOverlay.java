/*
 * Ground overlay handed to click listeners, wrapping its delegate.
 */
package model;

import delegates.GroundOverlayDelegate;

public final class GroundOverlay {
   public final GroundOverlayDelegate delegate;

   public GroundOverlay(GroundOverlayDelegate delegate) {
      this.delegate = delegate;
   }
}
