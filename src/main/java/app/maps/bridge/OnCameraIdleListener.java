/*
 * Notified with no arguments when the camera stops moving.
 */
package app.maps.bridge;

public interface OnCameraIdleListener {
   void onCameraIdle();
}
