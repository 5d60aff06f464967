/*
 * Records one fragment and its tag for FragmentManager.enqueueTransaction, which reads both and
 * sets committed; add must run first, or enqueueTransaction meets a null fragment.
 */
package CalvaFen;

/**
 * A fragment transaction of a FragmentManager: adds one fragment under a tag.
 */
public final class FragmentTransaction {
    public final FragmentManager manager;
    public boolean committed;
    public PermissionFragment fragment;
    public String tag;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public final void add(int containerId, PermissionFragment fragment, String tag, int op) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
