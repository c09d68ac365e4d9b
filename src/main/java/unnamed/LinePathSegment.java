package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathSegment extends PathSegment {
   public float x;
   public float y;

   /**
    * x and y are in untransformed space, so the path is unmapped before lineTo.
    */
   @Override
   public final void transformPath(Matrix matrix, Path path) {
      // draw the line in untransformed space, then map the path back
      Matrix inverse = this.scratchMatrix;
      matrix.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.x, this.y);
      path.transform(matrix);
   }
}
