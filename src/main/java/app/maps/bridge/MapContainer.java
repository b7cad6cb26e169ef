/*
 * Frame layout that hosts the map, or the Play services error panel.
 */
package app.maps.bridge;

import android.content.Context;
import android.widget.FrameLayout;

public class MapContainer extends FrameLayout {
   public MapContainer(Context context) {
      super(context);
   }
}
