/*
 * Plain pair with no logic; both fields stay null until a caller sets them.
 */
package CalvaFen;

/**
 * Holds a component's state (an EndIconState for the font callback) and its delegate (the
 * activity's FragmentHost).
 */
public final class EndIconHolder {
    public EndIconState state;
    public FragmentHost endIconDelegate;
}
