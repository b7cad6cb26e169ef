/*
 * A deferred step tagged with a state number, run by execute.
 */
package dynamic;

public interface LifecycleRequest {
   int getState();

   void execute();
}
