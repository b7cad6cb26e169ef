// Stand-in for the maps engine that Google Play services ships (a renderer, not rebuilt): each map view it
// creates has its map ready at once and tells the app so by binder, as the engine does.
package com.google.android.gms.maps.internal;

import dynamic.ObjectWrapperInterface;
import engine.MapViewDelegate;
import engine.MapsEngine;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;

public final class CreatorImpl implements MapsEngine {
   @Override
   public MapViewDelegate createMapView(ObjectWrapperInterface context, GoogleMapOptions options) {
      IBinder map = new Binder();
      return callback -> {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
            data.writeStrongBinder(map);
            callback.transact(1, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      };
   }
}
