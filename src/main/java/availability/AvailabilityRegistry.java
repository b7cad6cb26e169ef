/*
 * Shared availability checker instance that the engine factory reads.
 */
package availability;

public final class AvailabilityRegistry {
   public static final AvailabilityHelper instance = new AvailabilityHelper();
}
