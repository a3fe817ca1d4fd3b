package analytics;

/**
 * Which performance metrics Flurry reports (AnalyticsTracker.Config.performanceMetrics).
 */
public final class PerformanceMetrics {
    /** Cold start (1) and screen time (2). */
    public static final int ALL = 1 | 2;

    private PerformanceMetrics() {
    }
}
