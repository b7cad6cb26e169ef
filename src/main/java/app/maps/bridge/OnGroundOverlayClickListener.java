/*
 * Notified with the clicked ground overlay, built from the engine's binder.
 */
package app.maps.bridge;

import model.GroundOverlay;

public interface OnGroundOverlayClickListener {
   void onGroundOverlayClick(GroundOverlay overlay);
}
