/*
 * Circle handed to click listeners, wrapping its delegate.
 */
package model;

import delegates.CircleDelegate;

public final class Circle {
   public final CircleDelegate delegate;

   public Circle(CircleDelegate delegate) {
      this.delegate = delegate;
   }
}
