/*
 * Immutable; the flag only takes effect where a scan thread reads it.
 */
package CalvaFen;

/**
 * Settings of a scan thread: with strictMode, network access from it kills the process.
 */
public final class ScanTask {
    public final boolean strictMode;

    public ScanTask(boolean strictMode) {
        this.strictMode = strictMode;
    }
}
