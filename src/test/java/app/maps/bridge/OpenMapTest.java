/*
 * Checks how the holder opens a map: with Play services present, queued callbacks get the engine's
 * map and requests run; without it, requests and saved state wait, and trimming removes requests
 * from the end of the queue.
 */
package app.maps.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import availability.AvailabilityHelper;
import dynamic.LifecycleRequest;
import mapview.MapViewBridge;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMapOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenMapTest {
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
   /**
    * Each test gets a fresh holder over a new container and activity.
    */
   private final MapViewHolder holder = new MapViewHolder(new MapContainer(activity), activity, new GoogleMapOptions());
   private final List<Integer> ran = new ArrayList<>();

   /**
    * Builds a request whose execute records its own state number.
    */
   private LifecycleRequest request(int state) {
      return new LifecycleRequest() {
         @Override
         public int getState() {
            return state;
         }

         @Override
         public void execute() {
            ran.add(state);
         }
      };
   }

   private static Bundle bundle(String key) {
      Bundle bundle = new Bundle();
      bundle.putString(key, "value");
      return bundle;
   }

   @Test
   public void initializeHandsTheEnginesMapToEveryQueuedCallback() {
      PackageInfo playServices = new PackageInfo();
      playServices.packageName = "com.google.android.gms";
      playServices.setLongVersionCode(AvailabilityHelper.versionCode);
      // Installing exactly the minimum version lets the engine load.
      shadowOf(activity.getPackageManager()).installPackage(playServices);
      List<GoogleMapWrapper> maps = new ArrayList<>();
      holder.pendingCallbacks.add((OnMapReadyCallback) maps::add);
      holder.pendingCallbacks.add((OnMapReadyCallback) maps::add);

      // The request runs as soon as the delegate exists, and the saved bundle is dropped.
      holder.initialize(bundle("saved"), request(1));

      assertEquals(2, maps.size());
      assertNotNull(maps.get(0).delegate.asBinder());
      // Both callbacks share one map delegate binder.
      assertSame(maps.get(0).delegate.asBinder(), maps.get(1).delegate.asBinder());
      assertTrue(holder.mapDelegate instanceof MapViewBridge);
      assertEquals(List.of(1), ran);
      assertTrue(((LinkedList<?>) holder.pendingRequests).isEmpty());
      assertTrue(holder.pendingCallbacks.isEmpty());
      assertNull(holder.savedState);

      // With the delegate in place, a later request runs without being queued.
      holder.initialize(null, request(2));
      assertEquals(List.of(1, 2), ran);
   }

   @Test
   public void withoutPlayServicesRequestsAndStateWaitAndTrimFromTheEnd() {
      // No Play services package is installed, so each call queues its request.
      holder.initialize(bundle("first"), request(4));
      holder.initialize(bundle("second"), request(1));
      holder.initialize(null, request(5));
      holder.initialize(null, request(3));

      assertNull(holder.mapDelegate);
      assertTrue(ran.isEmpty());
      Bundle saved = (Bundle) holder.savedState;
      // Saved bundles from successive calls are merged, not replaced.
      assertTrue(saved.containsKey("first") && saved.containsKey("second"));

      // The queue states are 4, 1, 5, 3: trimming from the end drops 3 and 5 and stops at 1, so 4
      // stays even though it is at or above 3.
      holder.removeEntriesAtOrAbove(3);
      LinkedList<?> left = (LinkedList<?>) holder.pendingRequests;
      assertEquals(2, left.size());
      assertEquals(4, ((LifecycleRequest) left.getFirst()).getState());
      assertEquals(1, ((LifecycleRequest) left.getLast()).getState());
   }
}
