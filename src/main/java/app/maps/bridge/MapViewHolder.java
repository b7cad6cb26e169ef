/*
 * Creates a map view for a container and queues lifecycle requests until a map delegate exists.
 * initialize runs a request at once when mapDelegate is set. Otherwise it queues the request in
 * pendingRequests, merges any saved state, points lifecycleHelper at the deferred dispatcher and
 * asks the maps engine for a map view. It then hands pendingCallbacks to the new bridge.
 * removeEntriesAtOrAbove trims that queue from its tail, and showPlayServicesError builds a
 * fallback message view with an optional resolution button.
 */
package app.maps.bridge;

import availability.AvailabilityException;
import availability.AvailabilityHelper;
import availability.AvailabilityRegistry;
import dispatch.DelegateDispatcher;
import dynamic.LifecycleRequest;
import dynamic.ObjectWrapperHelper;
import dynamic.PlayStoreClickListener;
import engine.MapViewDelegate;
import engine.MapsEngineFactory;
import mapview.MapViewBridge;
import messages.PlayServicesStrings;
import model.RuntimeRemoteException;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMapOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

public class MapViewHolder {
   public Object lifecycleHelper;
   public final Object mapOptions;

   public Object mapDelegate;
   /**
    * Map-ready callbacks waiting for the map view. initialize passes them to the bridge once the
    * view is created and then clears the list.
    */
   public final ArrayList pendingCallbacks;
   public Object savedState;
   /**
    * Declared Serializable but used as a LinkedList of LifecycleRequest by initialize and
    * removeEntriesAtOrAbove. It stays null until the first request is queued.
    */
   public Serializable pendingRequests;
   public final Object deferredLifecycle;
   public final Object context;
   public final Object mapContainer;

   public MapViewHolder(MapContainer mapContainer, Context context, GoogleMapOptions mapOptions) {
      this.deferredLifecycle = new DelegateDispatcher(7, this);
      this.pendingCallbacks = new ArrayList<>();
      this.mapContainer = mapContainer;
      this.context = context;
      this.mapOptions = mapOptions;
   }

   public static void showPlayServicesError(MapContainer mapContainer) {
      AvailabilityHelper avail = AvailabilityRegistry.instance;
      Context context = mapContainer.getContext();
      // The error code drives the message, the button text and the resolution intent, all of which
      // are fetched before any view is built.
      int errorCode = avail.checkAvailability(context, AvailabilityHelper.versionCode);
      String errorMessage = PlayServicesStrings.getErrorMessage(context, errorCode);
      String buttonText = PlayServicesStrings.getButtonText(context, errorCode);
      LinearLayout container = new LinearLayout(mapContainer.getContext());
      container.setOrientation(LinearLayout.VERTICAL);
      container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      mapContainer.addView(container);
      TextView message = new TextView(mapContainer.getContext());
      message.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      message.setText(errorMessage);
      container.addView(message);
      Intent intent = avail.getErrorResolutionIntent(context, null, errorCode);
      // The button is added only when a resolution intent exists; otherwise the container holds
      // just the message.
      if (intent != null) {
         Button button = new Button(context);
         button.setId(android.R.id.button1);
         button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
         button.setText(buttonText);
         container.addView(button);
         button.setOnClickListener(new PlayStoreClickListener(context, intent));
      }
   }

   /**
    * Pops requests from the tail while the last one's state is at least the target. For example,
    * states 1, 2, 4, 5 with target 4 remove 5 and then 4, leaving 1, 2. pendingRequests must
    * already be set, because a null queue throws NullPointerException.
    */
   public void removeEntriesAtOrAbove(int targetLifecycleState) {
      while(!((LinkedList) this.pendingRequests).isEmpty() && ((LifecycleRequest)((LinkedList) this.pendingRequests).getLast()).getState() >= targetLifecycleState) {
         ((LinkedList) this.pendingRequests).removeLast();
      }

   }

   public void initialize(Bundle savedInstanceState, LifecycleRequest callback) {
      // With a delegate already present, the request runs immediately and is neither queued nor
      // merged with saved state.
      if (this.mapDelegate != null) {
         callback.execute();
      } else {
         if (this.pendingRequests == null) {
            this.pendingRequests = new LinkedList();
         }

         ((LinkedList<LifecycleRequest>) this.pendingRequests).add(callback);
         if (savedInstanceState != null) {
            // The first saved bundle is cloned, so later putAll merges do not modify the caller's
            // bundle. Later bundles overwrite keys of the same name.
            Bundle state = (Bundle) this.savedState;
            if (state == null) {
               this.savedState = savedInstanceState.clone();
            } else {
               state.putAll(savedInstanceState);
            }
         }

         this.lifecycleHelper = this.deferredLifecycle;
         if (this.mapDelegate == null) {
            try {
               Context context = (Context) this.context;
               // Holding the lock on the MapsInitializerHelper class means two holders cannot run
               // the helper's initialize at the same time.
               synchronized (MapsInitializerHelper.class) {
                  MapsInitializerHelper.initialize(context, null, null);
               }

               MapViewDelegate mapView = MapsEngineFactory.getEngine(context, null).createMapView(new ObjectWrapperHelper(context), (GoogleMapOptions) this.mapOptions);
               // A null map view leaves pendingCallbacks in place, and the queued request stays in
               // pendingRequests.
               if (mapView != null) {
                  ((DelegateDispatcher) this.lifecycleHelper).onDelegateCreated(new MapViewBridge((MapContainer) this.mapContainer, mapView));
                  // Hand over the callbacks that were requested before the map view existed.
                  for (OnMapReadyCallback mapCallback : (ArrayList<OnMapReadyCallback>) this.pendingCallbacks) {
                     ((MapViewBridge) this.mapDelegate).getMapAsync(mapCallback);
                  }

                  // Clearing after the loop ensures each callback is handed to the bridge only
                  // once.
                  this.pendingCallbacks.clear();
               }
            } catch (RemoteException remoteException) {
               // Remote failures surface as the unchecked RuntimeRemoteException.
               throw new RuntimeRemoteException(remoteException);
            } catch (AvailabilityException availabilityException) {
               // An availability failure returns quietly and leaves the request queued in
               // pendingRequests.
               return;
            }
         }

      }
   }

   /**
    * Assigns the given values directly to the Object-typed fields; pendingRequests takes a String,
    * which is Serializable.
    */
   public MapViewHolder(String mapDelegate, String name, String title, ArrayList pendingCallbacks, String savedState, String pendingRequests, String context, String lifecycleHelper, String mapContainer, String deferredLifecycle, Map extras, Map mapOptions) {
      this.mapDelegate = mapDelegate;
      this.pendingCallbacks = pendingCallbacks;
      this.savedState = savedState;
      this.pendingRequests = pendingRequests;
      this.context = context;
      this.lifecycleHelper = lifecycleHelper;
      this.mapContainer = mapContainer;
      this.deferredLifecycle = deferredLifecycle;
      this.mapOptions = mapOptions;
   }
}
