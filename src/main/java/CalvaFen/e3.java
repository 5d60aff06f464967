package CalvaFen;

/**
 * A fragment transaction of an Fb: adds one fragment under a tag.
 */
public final class e3 {
    public final Fb manager;
    public boolean committed;
    public PermissionFragment fragment;
    public String tag;

    public e3(Fb manager) {
        this.manager = manager;
    }

    public final void add(int containerId, PermissionFragment fragment, String tag, int op) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
