/*
 * Notified with the clicked circle, wrapping the binder the engine sent.
 */
package app.maps.bridge;

import model.Circle;

public interface OnCircleClickListener {
   void onCircleClick(Circle circle);
}
