/*
 * Type for a marker's info window renderer.
 */
package markers;

public interface InfoWindowRenderer {
}
