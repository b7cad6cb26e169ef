/*
 * Notified with the map coordinates of a click.
 */
package app.maps.bridge;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener {
   void onMapClick(LatLng point);
}
