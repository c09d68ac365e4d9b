/*
 * Two values, Min and Max, telling the lower bound from the upper.
 */
package unnamed;

public enum IntrinsicBound {
    Min,
    Max
}
