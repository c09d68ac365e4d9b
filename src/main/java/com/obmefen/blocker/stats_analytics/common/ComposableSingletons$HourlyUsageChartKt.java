/*
 * Supplies four preview composables for HourlyUsageChart. Each is created once in the static block
 * as a ComposableLambda2 and returned by a getter whose name carries its key. Two bodies build a
 * 24-entry float list inline, a daytime peak and all zeros. The other two pass the shared
 * HourlyUsageChartKt.previewDayCurve, and one of those also adds previewAppCurve. Every body
 * applies the same bit test on i and calls impl.V instead of drawing when impl.S returns false.
 */
package com.obmefen.blocker.stats_analytics.common;

import java.util.ArrayList;

import unnamed.ComposableLambda2;
import unnamed.ComposerImpl;
import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.CurveLambdaBody;
import unnamed.LambdaBody;
import unnamed.Unit;

public final class ComposableSingletons$HourlyUsageChartKt {
    public static final ComposableSingletons$HourlyUsageChartKt INSTANCE = new ComposableSingletons$HourlyUsageChartKt();
    private static CoroutineFunction2 peakChartLambda;
    private static CoroutineFunction2 dayAppChartLambda;
    private static CoroutineFunction2 dayChartLambda;
    private static CoroutineFunction2 emptyChartLambda;

    static {
        // The day and day-plus-app charts take LambdaBody instances, while the empty and peak
        // charts take CurveLambdaBody instances. Each key must match the number in its getter's
        // name, where an underscore stands for the minus sign.
        LambdaBody body = new LambdaBody(28);
        dayChartLambda = new ComposableLambda2(-762003632, false, body);
        LambdaBody body1 = new LambdaBody(29);
        dayAppChartLambda = new ComposableLambda2(-1694852537, false, body1);
        CurveLambdaBody curve = new CurveLambdaBody(0);
        emptyChartLambda = new ComposableLambda2(-299875467, false, curve);
        CurveLambdaBody curve1 = new CurveLambdaBody(1);
        peakChartLambda = new ComposableLambda2(-1610668521, false, curve1);
    }

    public static Unit peakChartContent(Composer composer, int i) {
        return peakChartBody(composer, i);
    }

    public static Unit dayAppChartContent(Composer composer, int i) {
        return dayAppChartBody(composer, i);
    }

    public static Unit dayChartContent(Composer composer, int i) {
        return dayChartBody(composer, i);
    }

    public static Unit emptyChartContent(Composer composer, int i) {
        return emptyChartBody(composer, i);
    }

    private static final Unit peakChartBody(Composer composer, int i) {
        int hour = 0;
        // (i & 3) != 2 is false only when the two low bits of i are 10, for example i = 2 or i =
        // 6.
        boolean shouldRun = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            // The capacity matches the loop below: exactly 24 hourly slots, indices 0 through 23.
            ArrayList<Float> list = new ArrayList<>(24);
            // Usage only between 8:00 and 22:00, rising with the hour.
            for (; hour < 24; hour++) {
                // Hour 8 gives 36.0 and hour 21 gives 62.0. Hour 22 falls back to 0.0 because the
                // upper bound is exclusive.
                list.add(Float.valueOf(8 <= hour && hour < 22 ? hour * 2 + 20 : 0.0F));
            }
            HourlyUsageChartKt.HourlyUsageChart(list, null, null, null, impl, 0, 14);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    private static final Unit dayAppChartBody(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            // Unlike the other three calls, this one fills the third argument with
            // previewAppCurve. It also passes 10 as the last argument where the others pass 14.
            HourlyUsageChartKt.HourlyUsageChart(HourlyUsageChartKt.previewDayCurve, null,
                    HourlyUsageChartKt.previewAppCurve, null, impl, 0, 10);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    private static final Unit emptyChartBody(Composer composer, int i) {
        int hour = 0;
        boolean shouldRun = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            // All 24 slots are 0.0, so the chart gets a value for every hour but no usage in any
            // of them.
            ArrayList<Float> list = new ArrayList<>(24);
            for (; hour < 24; hour++) {
                list.add(Float.valueOf(0.0F));
            }
            HourlyUsageChartKt.HourlyUsageChart(list, null, null, null, impl, 0, 14);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    private static final Unit dayChartBody(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            HourlyUsageChartKt.HourlyUsageChart(HourlyUsageChartKt.previewDayCurve, null, null, null, impl, 0, 14);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    /**
     * The name spells the key -1610668521 with an underscore for the minus sign, and the other
     * three getters follow the same pattern.
     */
    public final CoroutineFunction2 getLambda$_1610668521$app() {
        return peakChartLambda;
    }

    public final CoroutineFunction2 getLambda$_1694852537$app() {
        return dayAppChartLambda;
    }

    public final CoroutineFunction2 getLambda$_762003632$app() {
        return dayChartLambda;
    }

    public final CoroutineFunction2 getLambda$_299875467$app() {
        return emptyChartLambda;
    }
}
