/*
 * Receives the map once the engine has created it.
 */
package app.maps.bridge;

public interface OnMapReadyCallback {
   void onMapReady(GoogleMapWrapper map);
}
