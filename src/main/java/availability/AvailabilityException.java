/*
 * Checked failure carrying the availability code: 1 for missing, 2 for too old, 3 for disabled.
 */
package availability;

public final class AvailabilityException extends Exception {
   public final int errorCode;

   public AvailabilityException(int errorCode) {
      super("Google Play services is not available: " + errorCode);
      this.errorCode = errorCode;
   }
}
