/*
 * Evaluates one transfer curve of a parameter set as a double-to-double function, with an integer
 * variant picking the formula. Variants 0, 1, 4 and 5 delegate to the curve helpers; 2 and 3 are
 * forward piecewise curves, linear below a threshold and a power above it; 6 and the default
 * branch undo 2 and 3 by taking the exponent's root or dividing out the slope.
 */
package unnamed;

public final class CurveFunction implements DoubleOperator {

    public final CurveParameters transfer;
    /**
     * Chooses the formula in evaluate; any value other than 0 to 6 reaches the default branch.
     */
    public final int params;

    public CurveFunction(CurveParameters transfer, int type) {
        this.params = type;
        this.transfer = transfer;
    }

    @Override
    public final double evaluate(double x) {
        double pow;
        switch (this.params) {
            case 0: {
                CurveParameters parameters = this.transfer;
                float[] table = TransferCurves.values;
                return TransferCurves.evaluate(parameters, x);
            }
            case 1: {
                CurveParameters parameters = this.transfer;
                float[] table = TransferCurves.values;
                return TransferCurves.evaluateInverse(parameters, x);
            }
            case 2: {
                CurveParameters parameters = this.transfer;
                double scale = parameters.scale;
                double offset = parameters.offset;
                double slope = parameters.linearScale;
                double threshold = parameters.threshold;
                double base = (scale * x) + offset;
                double exponent = parameters.exponent;
                // Example with scale 1, offset 0, slope 2, threshold 0.5 and exponent 2: x = 0.25
                // is below the threshold and gives 2 * 0.25 = 0.5, while x = 1 gives (1 * 1 + 0)^2
                // = 1.
                return x >= threshold ? Math.pow(base, exponent) : slope * x;
            }
            case 3: {
                CurveParameters parameters = this.transfer;
                double scale = parameters.scale;
                double offset = parameters.offset;
                double slope = parameters.linearScale;
                double threshold = parameters.threshold;
                double base = (scale * x) + offset;
                double exponent = parameters.exponent;
                // Same split as variant 2, but each piece adds its own constant: powerOffset above
                // the threshold, linearOffset below it.
                return x >= threshold ? Math.pow(base, exponent) + parameters.powerOffset : (slope * x) + parameters.linearOffset;
            }
            case 4: {
                CurveParameters parameters = this.transfer;
                float[] table = TransferCurves.values;
                return TransferCurves.evaluateExtended(parameters, x);
            }
            case 5: {
                CurveParameters parameters = this.transfer;
                float[] table = TransferCurves.values;
                return TransferCurves.evaluateExtendedInverse(parameters, x);
            }
            case 6: {
                CurveParameters parameters = this.transfer;
                double offset = parameters.offset;
                double slope = parameters.linearScale;
                // The cutoff is in output space, threshold times slope, because this branch undoes
                // variant 2. With the numbers used there the cutoff is 1, so y = 0.5 maps back to
                // 0.5 / 2 = 0.25, and y = 1 maps back to (1^(1/2) - 0) / 1 = 1.
                double threshold = parameters.threshold * slope;
                double exponent = parameters.exponent;
                return x >= threshold ? (Math.pow(x, 1.0d / exponent) - offset) / parameters.scale : x / slope;
            }
            default: {
                CurveParameters parameters = this.transfer;
                double scale = parameters.scale;
                double offset = parameters.offset;
                double slope = parameters.linearScale;
                double threshold = parameters.threshold;
                double exponent = parameters.exponent;
                // Undoes variant 3: powerOffset is taken off before the root is taken, and
                // linearOffset is taken off before dividing by the slope.
                if (x >= threshold * slope) {
                    double shift = -parameters.powerOffset;
                    pow = (Math.pow(x + shift, 1.0d / exponent) - offset) / scale;
                } else {
                    pow = (x - parameters.linearOffset) / slope;
                }
                return pow;
            }
        }
    }
}
