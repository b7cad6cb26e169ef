// Stand-in for SnapshotReadyHandler of the Flutter maps plugin, which is not served: takes a map snapshot.
package io.flutter.plugins.googlemaps;

import android.graphics.Bitmap;

public interface SnapshotReadyHandler {
   void onSnapshotReady(Bitmap bitmap);
}
