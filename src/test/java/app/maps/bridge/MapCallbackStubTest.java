/*
 * Drives each listener stub as the engine would by sending raw binder transactions, then checks
 * the listener call, the reply written back, and the refusals for a wrong token, leftover data and
 * an unknown code.
 */
package app.maps.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import dynamic.ObjectWrapperHelper;
import markers.InfoWindowAdapter;
import model.Circle;
import model.GroundOverlay;
import model.Marker;
import model.Polygon;
import model.Polyline;

import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import io.flutter.plugins.googlemaps.SnapshotReadyHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapCallbackStubTest {
   /**
    * A map with a null delegate is enough for these stubs; a null map itself fails at
    * construction.
    */
   private final GoogleMapWrapper map = new GoogleMapWrapper(null);
   /**
    * Records listener arguments in arrival order, so each test checks them by position.
    */
   private final List<Object> events = new ArrayList<>();

   // Sends a transaction as the engine does; a Parcelable goes as a typed object, a binder as a strong binder.
   private static Parcel send(MapCallbackStub stub, String token, int code, Object... args) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      // Null means the stub's own descriptor, so only a mismatched token has to be passed
      // explicitly.
      data.writeInterfaceToken(token != null ? token : stub.getInterfaceDescriptor());
      for (Object arg : args) {
         if (arg instanceof IBinder) {
            data.writeStrongBinder((IBinder) arg);
         } else if (arg instanceof Parcelable) {
            // Writes presence flag 1 before the object, matching how the stub reads typed objects.
            data.writeInt(1);
            ((Parcelable) arg).writeToParcel(data, 0);
         } else {
            // Any other argument must be an Integer, or the cast throws.
            data.writeInt((Integer) arg);
         }
      }
      // Each send must be accepted; a stub error is written into the reply rather than thrown
      // here.
      assertEquals(true, stub.transact(code, data, reply, 0));
      data.recycle();
      // Returned unread, so the caller decides whether to consume the exception header.
      return reply;
   }

   private Parcel send(MapCallbackStub stub, int code, Object... args) throws RemoteException {
      Parcel reply = send(stub, null, code, args);
      // Consumes the exception header and rethrows any error the stub wrote, so the result value
      // comes next.
      reply.readException();
      return reply;
   }

   @Test
   public void mapAndCameraEventsReachTheirListeners() throws RemoteException {
      // Each listener here is reached through code 1 with its arguments.
      send(new MapCallbackStub(map, (OnMapClickListener) events::add), 1, new LatLng(1.5, 2.5));
      send(new MapCallbackStub(map, (OnMapLongClickListener) events::add), 1, new LatLng(-3, 4));
      // The int 3 is the move reason, passed straight through.
      send(new MapCallbackStub(map, (OnCameraMoveStartedListener) events::add), 1, 3);
      send(new MapCallbackStub(map, (OnCameraMoveListener) () -> events.add("move")), 1);
      send(new MapCallbackStub(map, (OnCameraIdleListener) () -> events.add("idle")), 1);

      assertEquals(1.5, ((LatLng) events.get(0)).latitude, 0);
      assertEquals(2.5, ((LatLng) events.get(0)).longitude, 0);
      assertEquals(-3, ((LatLng) events.get(1)).latitude, 0);
      assertEquals(List.of(3, "move", "idle"), events.subList(2, 5));
   }

   @Test
   public void markerEventsCarryTheMarkerSent() throws RemoteException {
      IBinder marker = new Binder();
      boolean[] answer = {true};
      // events.add always returns true, so the reply follows answer[0].
      MapCallbackStub click = new MapCallbackStub(map, (OnMarkerClickListener) m -> events.add(m) && answer[0]);
      // The reply encodes true as 1; after answer flips, false comes back as 0.
      assertEquals(1, send(click, 1, marker).readInt());
      answer[0] = false;
      assertEquals(0, send(click, 1, marker).readInt());
      MapCallbackStub drag = new MapCallbackStub(map, new OnMarkerDragListener() {
         @Override
         public void onMarkerDragStart(Marker m) {
            events.add("start");
         }

         @Override
         public void onMarkerDrag(Marker m) {
            events.add("drag");
         }

         @Override
         public void onMarkerDragEnd(Marker m) {
            events.add(m);
         }
      });
      // Drag codes 1, 2 and 3 call start, drag and end.
      send(drag, 1, marker);
      send(drag, 2, marker);
      send(drag, 3, marker);
      send(new MapCallbackStub(map, (OnInfoWindowClickListener) events::add), 1, marker);
      send(new MapCallbackStub(map, (OnInfoWindowLongClickListener) events::add), 1, marker);

      assertEquals(List.of("start", "drag"), events.subList(2, 4));
      // Positions 0, 1, 4, 5 and 6 hold markers: the two clicks, the drag end, the info click and
      // the info long click.
      for (int i : new int[] {0, 1, 4, 5, 6}) {
         assertSame(marker, ((Marker) events.get(i)).delegate.asBinder());
      }
   }

   @Test
   public void shapeClicksCarryTheShapeSent() throws RemoteException {
      // The same binder is sent to each shape listener, which must wrap it unchanged.
      IBinder shape = new Binder();
      send(new MapCallbackStub(map, (OnCircleClickListener) events::add), 1, shape);
      send(new MapCallbackStub(map, (OnPolygonClickListener) events::add), 1, shape);
      send(new MapCallbackStub(map, (OnPolylineClickListener) events::add), 1, shape);
      send(new MapCallbackStub(map, (OnGroundOverlayClickListener) events::add), 1, shape);

      assertSame(shape, ((Circle) events.get(0)).delegate.asBinder());
      assertSame(shape, ((Polygon) events.get(1)).delegate.asBinder());
      assertSame(shape, ((Polyline) events.get(2)).delegate.asBinder());
      assertSame(shape, ((GroundOverlay) events.get(3)).delegate.asBinder());
   }

   @Test
   public void snapshotsArriveAndTheInfoWindowAdapterAnswersEmpty() throws RemoteException {
      Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
      MapCallbackStub snapshot = new MapCallbackStub(map, (SnapshotReadyHandler) events::add);
      // Code 1 carries the bitmap as a typed object, so a rebuilt bitmap arrives, checked by its 3
      // by 2 size.
      send(snapshot, 1, bitmap);
      // Code 2 carries an object wrapper, so the very same instance arrives.
      send(snapshot, 2, new ObjectWrapperHelper(bitmap));
      assertEquals(3, ((Bitmap) events.get(0)).getWidth());
      assertEquals(2, ((Bitmap) events.get(0)).getHeight());
      assertSame(bitmap, events.get(1));

      MapCallbackStub adapter = new MapCallbackStub(map, new InfoWindowAdapter());
      for (int code = 1; code <= 2; code++) {
         // Codes 1 and 2 each reply with a binder that wraps null.
         IBinder wrapper = send(adapter, code, new Binder()).readStrongBinder();
         assertNotNull(wrapper);
         assertNull(ObjectWrapperHelper.unwrap(ObjectWrapperHelper.asInterface(wrapper)));
      }
   }

   @Test
   public void badTransactionsAreRefused() throws RemoteException {
      MapCallbackStub click = new MapCallbackStub(map, (OnMapClickListener) events::add);
      // The click stub refuses a long-click token with a SecurityException in the reply.
      Parcel wrongToken = send(click, "com.google.android.gms.maps.internal.IOnMapLongClickListener", 1, new LatLng(0, 0));
      assertThrows(SecurityException.class, wrongToken::readException);
      // A trailing int 7 leaves 4 bytes unread, so the stub fails before calling the listener.
      Parcel unread = send(click, null, 1, new LatLng(0, 0), 7);
      assertThrows(BadParcelableException.class, unread::readException);
      Parcel unknown = Parcel.obtain();
      unknown.writeInterfaceToken(click.getInterfaceDescriptor());
      // Code 2 is unknown to a click stub, so transact returns false.
      assertFalse(click.transact(2, unknown, Parcel.obtain(), 0));
      // None of the refused calls reached the listener.
      assertEquals(List.of(), events);
      // A null map is rejected at construction.
      assertThrows(NullPointerException.class, () -> new MapCallbackStub((GoogleMapWrapper) null, (OnCameraIdleListener) () -> { }));
   }
}
