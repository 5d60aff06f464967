/*
 * Immutable row value: date and size are stored as ready text, and FileAdapter shows them as given
 * and uses path only to read an APK's icon.
 */
package CalvaFen;

/**
 * One file of a list: its name, full path, and formatted date and size.
 */
public final class FileItem {
    public final String name;
    public final String path;
    public final String date;
    public final String size;

    public FileItem(String name, String path, String date, String size) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.size = size;
    }
}
