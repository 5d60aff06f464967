package CalvaFen;

/**
 * The text that a StringWrapper shows; the caller implements it and its toString.
 */
public interface StringSource {
}
