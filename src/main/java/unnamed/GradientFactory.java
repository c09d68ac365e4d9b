/*
 * Builds Android linear, radial and sweep gradient shaders from points packed into longs. It
 * unpacks the float bits of each coordinate and converts an int tile mode through ColorResources.
 * One shared instance is exposed.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
   public static final GradientFactory INSTANCE = new GradientFactory();

   // Points are packed into a long: x as float bits in the high 32 bits, y in the low 32 bits.
   public final LinearGradient createLinearGradient(long start, long end, long[] colors, float[] positions, int tileMode) {
      // The high half is taken with >> 32, and the low half is masked with 0xFFFFFFFF. For
      // example, a point packed from x = 1.0f (bits 0x3F800000) and y = 0f gives back x = 1.0 and
      // y = 0.0.
      return new LinearGradient(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)), Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(end & 4294967295L)), colors, positions, ColorResources.toTileMode(tileMode));
   }

   public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] positions, int tileMode) {
      return new RadialGradient(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), radius, colors, positions, ColorResources.toTileMode(tileMode));
   }

   public final SweepGradient createSweepGradient(long center, long[] colors, float[] positions) {
      // Sweep gradients take no tile mode, so only the center is unpacked.
      return new SweepGradient(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), colors, positions);
   }
}
