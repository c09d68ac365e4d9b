/*
 * Immutable pair carrying a bitmap together with an integer sample size, both set once.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapWithSampleSize {
		public final Bitmap bitmap;

		public final int sampleSize;

		public BitmapWithSampleSize(final Bitmap bitmap, final int sampleSize) {
			this.bitmap = bitmap;
			this.sampleSize = sampleSize;
		}
	}
