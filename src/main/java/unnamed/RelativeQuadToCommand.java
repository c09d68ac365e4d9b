/*
 * Immutable path command that holds two relative offset pairs as four floats. equals compares
 * every float with Float.compare, which makes NaN equal to NaN and 0.0 different from -0.0;
 * hashCode uses Float.hashCode on all four, so it stays consistent with equals. toString lists the
 * four values in field order.
 */
package unnamed;

public final class RelativeQuadToCommand extends PathNode {

   public final float dx1;
   public final float dx2;
   public final float dy1;
   public final float dy2;


   public RelativeQuadToCommand(float dx1, float dy1, float dx2, float dy2) {
      super(1);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RelativeQuadToCommand)) {
         return false;
      } else {
         RelativeQuadToCommand command = (RelativeQuadToCommand)other;
         // Float.compare, not ==, so that equality agrees with Float.hashCode for NaN and signed
         // zeros.
         if(Float.compare(this.dx1, command.dx1) != 0) {
            return false;
         } else if(Float.compare(this.dy1, command.dy1) != 0) {
            return false;
         } else if(Float.compare(this.dx2, command.dx2) != 0) {
            return false;
         } else if(Float.compare(this.dy2, command.dy2) != 0) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = ComposerUtils.hashWithFloat(Float.hashCode(this.dx1) * 31, this.dy1, 31);
      int lastHash = Float.hashCode(this.dy2);
      hash = ComposerUtils.hashWithFloat(hash, this.dx2, 31);
      // The hash of dy2 is added last, without a further multiply.
      return lastHash + hash;
   }

   @Override
   public final String toString() {
      // Produces, for example, RelativeQuadTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0).
      StringBuilder builder = ComposerUtils.builderWithFloats("RelativeQuadTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
      builder.append(this.dx2);
      builder.append(", dy2=");
      builder.append(this.dy2);
      builder.append(")");
      return builder.toString();
   }
}
