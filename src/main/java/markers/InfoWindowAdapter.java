/*
 * Per-marker info window renderers, keyed by marker binder identity through Marker equality.
 */
package markers;

import model.Marker;

import java.util.HashMap;
import java.util.Map;

public class InfoWindowAdapter {
   public final Map<Marker, InfoWindowRenderer> markers = new HashMap<>();
}
