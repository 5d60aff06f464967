/*
 * Fills in-memory file lists from the Android media store, or storage totals from StatFs, off the
 * UI thread, then hands results to the owning activity with runOnUiThread. Each listing branch
 * queries one collection sorted by date_modified, turns rows into FileItem objects with formatted
 * size and date, drops rows failing its size test, closes the cursor in finally, and appends the
 * list to the activity before posting. The ScanTask branch instead runs the Runnable given to
 * Thread under lowered priority and catches anything it throws.
 */
package CalvaFen;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.file.glory.manager.FileListActivity;
import com.file.glory.manager.SearchActivity;
import com.file.glory.manager.HomeActivity;

import java.util.ArrayList;

/**
 * Worker thread whose job is picked by taskId: 0 loads one category for FileListActivity, 1 runs a
 * ScanTask runnable, 2 loads every media-store file for SearchActivity, and any other value
 * computes storage usage for HomeActivity. Each branch casts target to the type its taskId
 * expects, so a mismatched pair fails with ClassCastException.
 */
public final class FileQueryThread
        extends Thread {
    /**
     * Fixed at construction: the activity constructor takes it from the caller, the ScanTask
     * constructor always stores 1.
     */
    public final int taskId;
    /**
     * Held as Object because it is either an activity or a ScanTask; run() casts it according to
     * taskId.
     */
    public final Object target;

    /**
     * No Runnable is passed to Thread, so super.run() would do nothing here; only the taskId 1
     * branch calls it.
     */
    public FileQueryThread(AppCompatActivity parent, int taskId) {
        super();
        this.taskId = taskId;
        this.target = parent;
    }

    @Override
    public final void run() {
        // Every category branch, default included, assigns a fresh list, so items is set before
        // the addAll after the switch.
        ArrayList items;
        switch (this.taskId) {
            case 0: {
                FileListActivity activity = (FileListActivity) this.target;
                // fileType picks the category: 1 downloads, 2 video, 3 audio, 4 images, 5
                // rows matching FileUtils.buildSelectionQuery, 6 zip files, 7 files over 30 MiB, 8
                // APKs. Any other value gives an empty list.
                switch (activity.fileType) {
                    case 1: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // From Android 10 (Q) the Downloads collection Uri is used; older
                            // versions query a file Uri for the public Downloads directory.
                            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Downloads.EXTERNAL_CONTENT_URI : Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                            ContentResolver resolver = activity.getContentResolver();

                            // A null resolver leaves the cursor null, so the branch ends with an
                            // empty list and still posts the UI update.
                            if (resolver != null) {
                                // No projection, so all columns return; ordering by date_modified
                                // without DESC sorts oldest first.
                                cursor = resolver.query(uri, null, null, null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    // A null path makes the substring below throw; the catch ends
                                    // reading at that row.
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    // date_modified is in seconds, so it is scaled to milliseconds
                                    // before formatting; 90 becomes 90000.
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    // Size and date are formatted for every row, but only rows
                                    // with a positive size are kept, so empty files are left out.
                                    if (size > 0) {
                                        // The name is the text after the last slash:
                                        // /sdcard/Download/a.pdf gives a.pdf; with no slash
                                        // lastIndexOf gives -1, index 0, so the whole path.
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            // Runs after success and after a caught failure, so the cursor is
                            // closed on every path out of the try.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 2: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // Same read loop as the downloads branch, over the video collection.
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, null, null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 3: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // Audio collection, read and filtered as above.
                            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, null, null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 4: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // Images collection, same read loop.
                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, null, null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 5: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // From Android 10 the primary external volume name is used; older
                            // versions query the external volume.
                            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri("external_primary") : MediaStore.Files.getContentUri("external");
                            // Sent as the WHERE clause with no selection arguments, so everything
                            // it matches must be written into the string.
                            StringBuilder selectionQuery = FileUtils.buildSelectionQuery();
                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, selectionQuery.toString(), null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 6: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            Uri uri = MediaStore.Files.getContentUri("external");

                            // Joined into the selection as _data LIKE '%.zip', matching paths
                            // ending in .zip; SQLite LIKE ignores ASCII case, so .ZIP matches too.
                            String extension = "zip";
                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, "_data LIKE '%." + extension + "'", null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 7: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // No selection: every row of the files table is read and the size test
                            // below filters in Java.
                            Uri uri = MediaStore.Files.getContentUri("external");

                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                cursor = resolver.query(uri, null, null, null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    // only files larger than 30 MB
                                    if (size > 3 * 1024 * 1024 * 10.0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    case 8: {
                        items = new ArrayList();
                        Cursor cursor = null;
                        try {
                            Uri uri = MediaStore.Files.getContentUri("external");

                            ContentResolver resolver = activity.getContentResolver();

                            if (resolver != null) {
                                // Matches only paths ending in .apk with _size above 1, so every
                                // returned row also passes the size > 0 test below.
                                cursor = resolver.query(uri, null, "(_data LIKE '%.apk') and _size >1 ", null, "date_modified");
                            }
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                                    long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                                    String sizeText = FileUtils.formatSize(size);
                                    String dateText = FileUtils.formatDate(date * 1000);
                                    if (size > 0) {
                                        String name = path.substring(path.lastIndexOf("/") + 1);
                                        items.add(new FileItem(name, path, dateText, sizeText));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // keep whatever was read before the failure
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        break;
                    }
                    default: {
                        // An unknown fileType still reaches the addAll and the UI post, adding
                        // nothing.
                        items = new ArrayList();
                    }
                }

                // Appended on this worker thread before the UI runnable is posted, so the runnable
                // runs after the list is filled.
                activity.items.addAll(items);
                activity.runOnUiThread(new UiRunnable(5, this));
                return;
            }


            case 1: {
                // Android thread priorities follow nice values, where larger means lower priority;
                // 9 puts this thread below the default of 0.
                Process.setThreadPriority(9);
                ScanTask task = (ScanTask) this.target;
                // With strictMode set, any network access on this thread kills the process through
                // penaltyDeath.
                if (task.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // Runs the Runnable passed to the second constructor; a Throwable is logged
                    // under the GlideExecutor tag only if that tag is loggable at ERROR, otherwise
                    // dropped, so the thread ends normally either way.
                    super.run();
                } catch (Throwable throwable) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                    }
                }
                return;
            }
            case 2: {
                SearchActivity parent = (SearchActivity) this.target;
                items = new ArrayList();

                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Files.getContentUri("external");
                    ContentResolver resolver;
                    // With a null parent no query runs and the cursor stays null.
                    if (parent != null) {
                        resolver = parent.getContentResolver();
                    } else {
                        resolver = null;
                    }

                    // All rows of the external files table, oldest date_modified first, with no
                    // selection.
                    cursor = resolver != null ? resolver.query(uri, null, null, null, "date_modified") : null;
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            long size = cursor.getLong(cursor.getColumnIndex("_size"));
                            long date = cursor.getLong(cursor.getColumnIndex("date_modified"));
                            String sizeText = FileUtils.formatSize(size);
                            String dateText = FileUtils.formatDate(date * 1000);
                            if (size > 0) {
                                String name = path.substring(path.lastIndexOf("/") + 1);
                                items.add(new FileItem(name, path, dateText, sizeText));
                            }
                        }
                    }
                } catch (Exception exception) {
                    // keep whatever was read before the failure
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The same FileItem objects go into both results and selected, so the two lists
                // share entries.
                parent.results.addAll(items);
                parent.selected.addAll(items);
                parent.runOnUiThread(new UiRunnable(15, this));
                return;
            }
            default: {
                String path = "";
                // The path stays empty unless external storage reports the mounted state; an empty
                // path leaves totalSpace at 0.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
                long totalSpace = 0L;
                if (!TextUtils.isEmpty(path)) {
                    StatFs stat = new StatFs(path);
                    // Total bytes are block size times block count, e.g. 4,096 × 1,000,000 =
                    // 4,096,000,000, computed in long.
                    totalSpace = stat.getBlockSizeLong() * stat.getBlockCountLong();
                }

                String freePath = "";
                // The mount check is repeated for the free-space path; if unmounted, freeSpace
                // stays 0.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    freePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                }

                long freeSpace = 0L;
                if (!TextUtils.isEmpty(freePath)) {
                    StatFs statfs = new StatFs(freePath);
                    // Counts available blocks, those usable by apps, rather than all free blocks.
                    freeSpace = statfs.getBlockSizeLong() * statfs.getAvailableBlocksLong();
                }

                // E.g. 4,096,000,000 − 1,024,000,000 = 3,072,000,000; unmounted storage gives 0 −
                // 0 = 0.
                long usedSpace = totalSpace - freeSpace;
                String totalStr = SizeFormatter.format(totalSpace);
                // When StringUtils.containsComma reports a comma, the text goes through
                // StringUtils.replace with "," and ".", so 12,5 would be sent on as 12.5.
                if (!TextUtils.isEmpty(totalStr) && StringUtils.containsComma(totalStr)) {
                    totalStr = StringUtils.replace(totalStr, ",", ".");
                }
                // Drops the last two characters, so if the text were 3.00GB it would become 3.00;
                // text shorter than two characters makes substring throw, and nothing here catches
                // it.
                String totalTrimmed = totalStr.substring(0, totalStr.length() - 2);
                String usedStr = SizeFormatter.format(usedSpace);
                if (!TextUtils.isEmpty(usedStr) && StringUtils.containsComma(usedStr)) {
                    usedStr = StringUtils.replace(usedStr, ",", ".");
                }
                // Same trimming for the used value.
                String usedTrimmed = usedStr.substring(0, usedStr.length() - 2);
                HomeActivity home = (HomeActivity) this.target;
                // The runnable receives the untrimmed used text plus the trimmed used and total
                // texts.
                home.runOnUiThread(new StorageRunnable(home, usedStr, usedTrimmed, totalTrimmed));
                return;
            }
        }
    }

    /**
     * For ScanTask work: runnable and thread name go to Thread, and taskId is forced to 1 so run()
     * executes that runnable.
     */
    public FileQueryThread(ScanTask scanTask, Runnable runnable, String name) {
        super(runnable, name);
        this.taskId = 1;
        this.target = scanTask;
    }
}
