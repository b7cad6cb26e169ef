/*
 * Runs the whole open-map flow under Robolectric with a fake Play services package, printing the
 * binder of the delivered map and the request's message.
 */
package app.maps.bridge;

import static org.robolectric.Shadows.shadowOf;

import availability.AvailabilityHelper;
import dynamic.LifecycleRequest;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.google.android.gms.maps.GoogleMapOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Opens a map as an app would and prints what came back: mvn -B test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void openMap() {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      PackageInfo playServices = new PackageInfo();
      playServices.packageName = "com.google.android.gms";
      // Setting exactly the minimum version lets the availability check pass.
      playServices.setLongVersionCode(AvailabilityHelper.versionCode);
      shadowOf(activity.getPackageManager()).installPackage(playServices);

      MapContainer container = new MapContainer(activity);
      activity.setContentView(container);
      MapViewHolder holder = new MapViewHolder(container, activity, new GoogleMapOptions());
      // Queued before initialize so it gets the map once the engine delivers it.
      holder.pendingCallbacks.add((OnMapReadyCallback) map ->
            System.out.println("Map ready: " + map.delegate.asBinder()));
      // There is no saved state; the request with state 1 prints when it runs.
      holder.initialize(null, new LifecycleRequest() {
         @Override
         public int getState() {
            return 1;
         }

         @Override
         public void execute() {
            System.out.println("Request ran");
         }
      });
   }
}
