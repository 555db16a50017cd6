/*
 * Resolves content URIs to file paths through MediaStore, checks media-duration and file-size
 * limits, and moves bytes from assets or streams into strings and temporary files. The three path
 * resolvers differ in how they query: a CursorLoader, a DocumentsContract id lookup against
 * external images, or a direct ContentResolver query. Each of them reads the MediaStore DATA
 * column. streamfile names its output with the tempFilePrefix and tempFileSuffix constants.
 */
package com.evbetra.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static final String tempFilePrefix = "stream2file";
    public static final String tempFileSuffix = ".tmp";


    /**
     * loadInBackground runs the query synchronously on the calling thread. The method returns the
     * DATA column of the first row, or null when no cursor comes back.
     */
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        try {
            String filePath = "";
            // Document ids have the form type:id, for example image:42; the part after the colon
            // is matched against _ID in external images. An id without a colon throws
            // ArrayIndexOutOfBoundsException, and a non-document URI makes getDocumentId throw
            // IllegalArgumentException; both cases return null.
            String wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = context.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);

            int columnIndex = cursor.getColumnIndex(column[0]);

            // When no image row matches, filePath stays empty, so callers must handle both null
            // and an empty string.
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return filePath;
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Queries the URI itself and reads the DATA column of the first row.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Integer division truncates the milliseconds, so 60,999 ms counts as 60 seconds and passes,
     * while 61,000 ms fails. Returns false when MediaPlayer.create cannot open the path. The
     * player is released right after its duration is read.
     */
    public static boolean isDurationLessThan60Seconds(Context ctx, String path) {
        MediaPlayer mp = MediaPlayer.create(ctx, Uri.parse(path));
        if (mp != null) {
            int duration = mp.getDuration();
            mp.release();
            return ((duration / 1000) <= 60);
        }
        return false;
    }

    public static boolean isFileSizeLessThan10Mb(File file) {
        // whole megabytes, fraction truncated
        float l = file.length() / (1024 * 1024);
        Log.i("Size", "" + l);
        // Example: 11,534,335 bytes divides to 10 and passes, while 11,534,336 bytes gives 11 and
        // fails. A missing file reports length 0 and passes.
        if (l <= 10.0f) {
            return true;
        }
        return false;
    }


    /**
     * Sizes the buffer from available(), fills it with a single read and decodes it as UTF-8.
     * Returns null on IOException.
     */
    public static String loadJSONFromAsset(Context context, String jsonFileName) {
        String json = null;
        InputStream input = null;
        try {
            input = context.getResources().getAssets().open(jsonFileName);
            byte[] buffer = null;
            if (input != null) {
                buffer = new byte[input.available()];
                input.read(buffer);
                input.close();
                json = new String(buffer, "UTF-8");
            }

        } catch (IOException exception) {
            exception.printStackTrace();

            return null;
        }
        return json;

    }

    /**
     * Copies the stream in 1 KB chunks into a new file in the default temp directory until read
     * returns -1. try-with-resources closes the output, but the input stays open for the caller to
     * close. deleteOnExit removes the file only when the VM exits normally.
     */
    public static File streamfile(InputStream inputstream) throws IOException {
        final File tempFile = File.createTempFile(tempFilePrefix, tempFileSuffix);
        tempFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputstream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return tempFile;
    }

}
