package dynamic;

public interface RecoveryCallback {
   int getState();

   void execute();
}
