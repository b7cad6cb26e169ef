/*
 * Receives map callbacks that arrive over Binder and forwards each one to a single app-side
 * listener. Every constructor stores the listener and a numeric type, and passes the matching
 * interface descriptor up to the stub base. The map argument is only null-checked, never kept.
 * When a transaction arrives, onTransact switches first on that type and then on the transaction
 * code. It reads the arguments from data, turning binders into delegates and delegates into model
 * wrappers, calls the listener, and writes an exception-free header, plus any result, to reply.
 * Codes it does not know return false.
 */
package app.maps.bridge;

import delegates.CircleDelegate;
import delegates.CircleDelegateProxy;
import delegates.GroundOverlayDelegate;
import delegates.GroundOverlayDelegateProxy;
import delegates.MarkerDelegate;
import delegates.MarkerDelegateProxy;
import delegates.ParcelHelper;
import delegates.PolygonDelegate;
import delegates.PolygonDelegateProxy;
import delegates.PolylineDelegate;
import delegates.PolylineDelegateProxy;
import dynamic.ObjectWrapperHelper;
import dynamic.ObjectWrapperInterface;
import engine.MapDelegate;
import io.flutter.plugins.googlemaps.SnapshotReadyHandler;
import mapview.MapViewBridge;
import markers.InfoWindowAdapter;
import markers.InfoWindowRenderer;
import model.Circle;
import model.GroundOverlay;
import model.Marker;
import model.Polygon;
import model.Polyline;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * Each callbackType value from 0 to 15 belongs to exactly one constructor, and onTransact relies
 * on that pairing to cast callback to the right listener type.
 */
public final class MapCallbackStub extends binder.RemoteStubBase {
   public final int callbackType;
   /**
    * Held as Object and cast in onTransact according to callbackType, so the two fields must
    * always be set together.
    */
   public final Object callback;

   /**
    * The map-ready constructor is the only one that takes a MapViewBridge rather than a
    * GoogleMapWrapper. As in every constructor, map is checked after the fields are set and then
    * dropped, so a null map throws NullPointerException.
    */
   public MapCallbackStub(MapViewBridge map, OnMapReadyCallback listener) {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
      this.callbackType = 2;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnCameraIdleListener listener) {
      super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 2);
      this.callbackType = 14;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnCameraMoveListener listener) {
      super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 2);
      this.callbackType = 13;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnCameraMoveStartedListener listener) {
      super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 2);
      this.callbackType = 12;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnCircleClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnCircleClickListener", 2);
      this.callbackType = 8;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnGroundOverlayClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 2);
      this.callbackType = 7;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnInfoWindowClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 2);
      this.callbackType = 4;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnInfoWindowLongClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 2);
      this.callbackType = 5;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   /**
    * Type 15 has no case label of its own in onTransact. It is served by the default branch, and
    * it is the only type that can reach it, because the other fifteen constructors use 0 to 14.
    */
   public MapCallbackStub(GoogleMapWrapper map, OnMapClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnMapClickListener", 2);
      this.callbackType = 15;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnMapLongClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 2);
      this.callbackType = 1;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnMarkerClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 2);
      this.callbackType = 0;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   /**
    * Type 3 is the one marker type that serves three transaction codes: 1 for drag start, 2 for
    * drag and 3 for drag end.
    */
   public MapCallbackStub(GoogleMapWrapper map, OnMarkerDragListener listener) {
      super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 2);
      this.callbackType = 3;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnPolygonClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 2);
      this.callbackType = 9;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, OnPolylineClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnPolylineClickListener", 2);
      this.callbackType = 10;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   public MapCallbackStub(GoogleMapWrapper map, InfoWindowAdapter listener) {
      super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 2);
      this.callbackType = 6;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   /**
    * The snapshot handler accepts two request forms in onTransact: a parcelled Bitmap under code
    * 1, or a wrapped object under code 2.
    */
   public MapCallbackStub(GoogleMapWrapper map, SnapshotReadyHandler listener) {
      super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 2);
      this.callbackType = 11;
      this.callback = listener;
      Objects.requireNonNull(map);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      switch (this.callbackType) {
         case 0: {
            boolean handled = true;
            if (code == 1) {
               // The marker arrives as a binder, is turned into a delegate, and is then wrapped in
               // a Marker for the listener.
               MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               Marker marker = new Marker(markerDelegate);
               // The listener's boolean travels back as an int after the no-exception header: true
               // writes 1 and false writes 0.
               int clicked = ((OnMarkerClickListener) this.callback).onMarkerClick(marker) ? 1 : 0;
               reply.writeNoException();
               reply.writeInt(clicked);
            } else {
               handled = false;
            }
            return handled;
         }
         case 1: {
            boolean handled = true;
            if (code == 1) {
               // The touched position is read as a typed LatLng parcelable through its CREATOR.
               LatLng position = ParcelHelper.createTypedObject(data, LatLng.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               ((OnMapLongClickListener) this.callback).onMapLongClick(position);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 2: {
            boolean handled = true;
            if (code == 1) {
               // The map delegate is resolved inline. A null binder gives a null delegate, and a
               // binder that already carries a local MapDelegate for this descriptor is used
               // directly. Any other binder is wrapped in a new MapDelegate.
               IBinder binder = data.readStrongBinder();
               MapDelegate mapDelegate;
               if (binder == null) {
                  mapDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                  mapDelegate = local instanceof MapDelegate ? (MapDelegate) local
                        : new MapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 1);
               }
               ParcelHelper.enforceNoDataAvail(data);
               // Whatever delegate was resolved, including null, is handed to GoogleMapWrapper as
               // is before onMapReady runs.
               GoogleMapWrapper map = new GoogleMapWrapper(mapDelegate);
               ((OnMapReadyCallback) this.callback).onMapReady(map);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 3: {
            boolean handled = true;
            OnMarkerDragListener listener = (OnMarkerDragListener) this.callback;
            // Codes 1, 2 and 3 map to drag start, drag and drag end. Any other code returns false
            // before reply is touched.
            if (code != 1) {
               if (code != 2) {
                  if (code != 3) {
                     return false;
                  }
                  MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
                  ParcelHelper.enforceNoDataAvail(data);
                  listener.onMarkerDragEnd(new Marker(markerDelegate));
               } else {
                  MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
                  ParcelHelper.enforceNoDataAvail(data);
                  listener.onMarkerDrag(new Marker(markerDelegate));
               }
            } else {
               MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               listener.onMarkerDragStart(new Marker(markerDelegate));
            }
            // One shared header write covers all three drag codes, because unknown codes have
            // already returned above.
            reply.writeNoException();
            return handled;
         }
         case 4: {
            boolean handled = true;
            if (code == 1) {
               MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               Marker marker = new Marker(markerDelegate);
               ((OnInfoWindowClickListener) this.callback).onInfoWindowClick(marker);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 5: {
            boolean handled = true;
            if (code == 1) {
               MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               Marker marker = new Marker(markerDelegate);
               ((OnInfoWindowLongClickListener) this.callback).onInfoWindowLongClick(marker);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 6: {
            // Both codes look up the marker in the adapter's markers map before replying.
            InfoWindowAdapter adapter = (InfoWindowAdapter) this.callback;
            boolean handled = true;
            // Both the window and the contents request are answered with an empty wrapper.
            if (code != 1) {
               if (code != 2) {
                  // Codes other than 1 and 2 leave reply untouched and are reported as unhandled.
                  handled = false;
               } else {
                  MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
                  ParcelHelper.enforceNoDataAvail(data);
                  Marker marker = new Marker(markerDelegate);
                  InfoWindowRenderer renderer = adapter.markers.get(marker);
                  ObjectWrapperHelper wrapper = new ObjectWrapperHelper(null);
                  reply.writeNoException();
                  // writeNoException must come first so the reply begins with its status before
                  // the wrapper binder follows.
                  ParcelHelper.writeStrongInterface(reply, wrapper);
               }
            } else {
               MarkerDelegate markerDelegate = MarkerDelegateProxy.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               Marker marker = new Marker(markerDelegate);
               InfoWindowRenderer renderer = adapter.markers.get(marker);
               ObjectWrapperHelper wrapper = new ObjectWrapperHelper(null);
               reply.writeNoException();
               ParcelHelper.writeStrongInterface(reply, wrapper);
            }
            return handled;
         }
         case 7: {
            boolean handled = true;
            if (code == 1) {
               // Same three-way resolution as the map-ready case, with GroundOverlayDelegateProxy
               // as the fallback for a binder that has no matching local interface.
               IBinder binder = data.readStrongBinder();
               GroundOverlayDelegate overlayDelegate;
               if (binder == null) {
                  overlayDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                  overlayDelegate = local instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) local
                        : new GroundOverlayDelegateProxy(binder,
                        "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 1);
               }
               ParcelHelper.enforceNoDataAvail(data);
               GroundOverlay overlay = new GroundOverlay(overlayDelegate);
               ((OnGroundOverlayClickListener) this.callback).onGroundOverlayClick(overlay);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 8: {
            boolean handled = true;
            if (code == 1) {
               // Same resolution pattern, falling back to CircleDelegateProxy under the circle
               // descriptor.
               IBinder binder = data.readStrongBinder();
               CircleDelegate circleDelegate;
               if (binder == null) {
                  circleDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                  circleDelegate = local instanceof CircleDelegate ? (CircleDelegate) local
                        : new CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate",
                        1);
               }
               ParcelHelper.enforceNoDataAvail(data);
               Circle circle = new Circle(circleDelegate);
               ((OnCircleClickListener) this.callback).onCircleClick(circle);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 9: {
            boolean handled = true;
            if (code == 1) {
               // Same resolution pattern, falling back to PolygonDelegateProxy under the polygon
               // descriptor.
               IBinder binder = data.readStrongBinder();
               PolygonDelegate polygonDelegate;
               if (binder == null) {
                  polygonDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                  polygonDelegate = local instanceof PolygonDelegate ? (PolygonDelegate) local
                        : new PolygonDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate",
                        1);
               }
               ParcelHelper.enforceNoDataAvail(data);
               Polygon polygon = new Polygon(polygonDelegate);
               ((OnPolygonClickListener) this.callback).onPolygonClick(polygon);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 10: {
            boolean handled = true;
            if (code == 1) {
               // Same resolution pattern, falling back to PolylineDelegateProxy under the polyline
               // descriptor.
               IBinder binder = data.readStrongBinder();
               PolylineDelegate polylineDelegate;
               if (binder == null) {
                  polylineDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                  polylineDelegate = local instanceof PolylineDelegate ? (PolylineDelegate) local
                        : new PolylineDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate",
                        1);
               }
               ParcelHelper.enforceNoDataAvail(data);
               Polyline polyline = new Polyline(polylineDelegate);
               ((OnPolylineClickListener) this.callback).onPolylineClick(polyline);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 11: {
            SnapshotReadyHandler handler = (SnapshotReadyHandler) this.callback;
            boolean handled = true;
            if (code != 1) {
               if (code != 2) {
                  return false;
               }
               // Code 2 delivers the bitmap inside an object wrapper. The unwrapped value is cast
               // to Bitmap, so a value of any other type throws ClassCastException before the
               // handler runs.
               ObjectWrapperInterface wrapper = ObjectWrapperHelper.asInterface(data.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(data);
               handler.onSnapshotReady((Bitmap) ObjectWrapperHelper.unwrap(wrapper));
            } else {
               // Code 1 carries the bitmap as a typed parcelable read through Bitmap.CREATOR.
               Bitmap bitmap = ParcelHelper.createTypedObject(data, Bitmap.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               handler.onSnapshotReady(bitmap);
            }
            // Both snapshot codes share this header write. Unknown codes have already returned
            // false above.
            reply.writeNoException();
            return handled;
         }
         case 12: {
            boolean handled = true;
            if (code == 1) {
               // The reason is passed on as the raw int read from the parcel, with no range check.
               int reason = data.readInt();
               ParcelHelper.enforceNoDataAvail(data);
               ((OnCameraMoveStartedListener) this.callback).onCameraMoveStarted(reason);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 13: {
            boolean handled = true;
            // Camera move, and camera idle below, carry no arguments, so nothing is read from data
            // before the listener runs.
            if (code == 1) {
               ((OnCameraMoveListener) this.callback).onCameraMove();
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         case 14: {
            boolean handled = true;
            if (code == 1) {
               ((OnCameraIdleListener) this.callback).onCameraIdle();
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
         // Reached only by type 15, the map-click listener, since every other type has its own
         // case. Its LatLng is read the same way as in the long-click case.
         default: {
            boolean handled = true;
            if (code == 1) {
               LatLng position = ParcelHelper.createTypedObject(data, LatLng.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               ((OnMapClickListener) this.callback).onMapClick(position);
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
         }
      }
   }
}
