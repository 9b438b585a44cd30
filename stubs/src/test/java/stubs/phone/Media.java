/*
 * Stand-in for the phone's own media: at phone start the files of stubs/phone/media are put in the
 * phone's Pictures, Movies and Music folders, and a MediaStore provider (authority "media") lists
 * them, so the app's image, video and audio pickers find something to pick.
 */
package stubs.phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Serves image, video and audio rows of a MediaStore-like provider straight from the files in the
 * public Pictures, Movies and Music folders; install copies the media files there by extension,
 * then creates the provider.
 */
public class Media extends ContentProvider {

    /** Copies the media files into the phone's folders and starts its MediaStore. */
    public static void install() throws Exception {
        File[] files = new File("stubs/phone/media").listFiles();
        for (File file : files == null ? new File[0] : files) {
            File dir = Environment.getExternalStoragePublicDirectory(folder(file.getName()));
            dir.mkdirs();
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    private static String folder(String name) {
        return name.endsWith(".mp4") ? Environment.DIRECTORY_MOVIES
                : name.endsWith(".m4a") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
    }

    private static String mime(String name) {
        return name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".m4a") ? "audio/mp4" : "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String kind = uri.getPath().contains("/video/") ? Environment.DIRECTORY_MOVIES
                : uri.getPath().contains("/audio/") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
        File[] files = Environment.getExternalStoragePublicDirectory(kind).listFiles();
        MatrixCursor cursor = new MatrixCursor(projection);
        int id = 0;
        for (File file : files == null ? new File[0] : files) {
            // Only the first selection argument is used, as a path prefix with its % signs
            // removed; unlike MediaStore, the selection text and sort order are ignored.
            String prefix = args != null && args.length > 0 ? args[0].replace("%", "") : "";
            if (!file.getAbsolutePath().startsWith(prefix)) {
                continue;
            }
            List<Object> row = new ArrayList<>();
            for (String column : projection) {
                row.add(value(column, file, ++id));
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, File file, int id) {
        String name = file.getName();
        switch (column) {
            case "_id": return id;
            case "_data": return file.getAbsolutePath();
            case "_display_name": return name;
            case "title": return name.substring(0, name.lastIndexOf('.'));
            case "_size": return file.length();
            case "mime_type": return mime(name);
            case "date_added":
            case "date_modified": return file.lastModified() / 1000;
            case "duration": return 2000;
            default: return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
