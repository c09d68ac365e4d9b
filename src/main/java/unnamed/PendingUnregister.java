/*
 * Immutable record of a pending unregister request holding a distinct id, a device token and an
 * app id. Gson maps its fields to the snake_case JSON keys given in the annotations. The
 * constructor hands all three values to ObjectHelpers.requireAllNonNull before storing them, and
 * equality, hashing and toString each use all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PendingUnregister {
   @SerializedName("distinct_id")
   private final String distinctId;
   @SerializedName("device_token")
   private final String deviceToken;
   @SerializedName("app_id")
   private final String appId;

   public PendingUnregister(String distinctId, String deviceToken, String appId) {
      // hashCode calls hashCode on each field directly, so it depends on this check having left no
      // field null.
      ObjectHelpers.requireAllNonNull(distinctId, deviceToken, appId);
      this.distinctId = distinctId;
      this.deviceToken = deviceToken;
      this.appId = appId;
   }

   public final String getAppId() {
      return this.appId;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final String getDistinctId() {
      return this.distinctId;
   }

   /**
    * Compares the three strings in field order with areEqual and returns false at the first
    * mismatch.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof PendingUnregister)) {
         return false;
      }

      PendingUnregister that = (PendingUnregister)other;
      if (!KotlinChecks.areEqual(this.distinctId, that.distinctId)) {
         return false;
      }

      if (!KotlinChecks.areEqual(this.deviceToken, that.deviceToken)) {
         return false;
      }

      if (!KotlinChecks.areEqual(this.appId, that.appId)) {
         return false;
      }

      return true;
   }

   public final int hashCode() {
      // The distinctId hash is multiplied by 31 and combined with deviceToken through hashStep,
      // then the appId hash is added. Objects that are equal feed the same three fields and so
      // hash equally.
      return this.appId.hashCode() + ObjectHelpers.hashStep(this.distinctId.hashCode() * 31, 31, this.deviceToken);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("PendingUnregister(distinctId=");
      builder.append(this.distinctId);
      builder.append(", deviceToken=");
      builder.append(this.deviceToken);
      builder.append(", appId=");
      // For ids a, b and c, the result reads PendingUnregister(distinctId=a, deviceToken=b,
      // appId=c).
      return StringHelpers.appendAndClose(builder, this.appId, ')');
   }
}
