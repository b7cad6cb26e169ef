/*
 * When the map view delegate is created, stores it on the holder, runs each queued lifecycle
 * request in queue order, then empties the queue and drops the saved state.
 */
package dispatch;

import app.maps.bridge.MapViewHolder;
import dynamic.LifecycleRequest;
import mapview.MapViewBridge;

import java.util.LinkedList;

public final class DelegateDispatcher {
   public final MapViewHolder holder;

   public DelegateDispatcher(int kind, MapViewHolder holder) {
      this.holder = holder;
   }

   public void onDelegateCreated(MapViewBridge delegate) {
      holder.mapDelegate = delegate;
      // The cast requires the holder's queue to be a LinkedList.
      LinkedList<LifecycleRequest> requests = (LinkedList<LifecycleRequest>) holder.pendingRequests;
      for (LifecycleRequest request : requests) {
         request.execute();
      }
      requests.clear();
      holder.savedState = null;
   }
}
