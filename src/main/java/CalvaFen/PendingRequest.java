/*
 * Queued in FragmentManager.pendingRequests; its code must equal a fragment's requestCode for
 * onResult to reach that fragment.
 */
package CalvaFen;

/**
 * A request that waits for its result, keyed by the asking fragment's requestCode.
 */
public final class PendingRequest {
    public final int requestCode;

    public PendingRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
