/*
 * Notified when a camera move starts, with the engine's reason code.
 */
package app.maps.bridge;

public interface OnCameraMoveStartedListener {
   void onCameraMoveStarted(int reason);
}
