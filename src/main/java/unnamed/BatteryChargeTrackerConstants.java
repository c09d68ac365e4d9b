/*
 * Keeps a zero tracker flag and builds a logger tag when the class loads.
 */
package unnamed;

public abstract class BatteryChargeTrackerConstants {
   public static final int TRACKER_FLAG;

   static {
      TRACKER_FLAG = 0;
      PrivilegedLogger.makeTag("BatteryChrgTracker");
   }
}
