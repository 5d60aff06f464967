/*
 * Gives a StringSource a toString that returns the source's own toString.
 */
package CalvaFen;

public final class StringWrapper {
    public final StringSource wrapped;

    @Override
    public final String toString() {
        return this.wrapped.toString();
    }

    public StringWrapper(StringSource wrapped) {

        this.wrapped = wrapped;
    }
}
