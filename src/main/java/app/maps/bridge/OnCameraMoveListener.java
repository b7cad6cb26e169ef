/*
 * Notified with no arguments while the camera moves.
 */
package app.maps.bridge;

public interface OnCameraMoveListener {
   void onCameraMove();
}
