/*
 * Holds an Android Context and a String label as two final public fields.
 */
package app.maps.bridge;

import android.content.Context;

public final class ContextLabel {
   public final Context context;
   public final String label;

   public ContextLabel(Context context, String label) {
      this.context = context;
      this.label = label;
   }
}
