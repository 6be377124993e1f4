package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for PickiT (not served here): turns a picked Uri into a file path. A file Uri gives
 * its own path; before Android 10 a content Uri whose provider names a readable file gives that
 * file; any other content is copied into a folder of the app's cache, off the main thread, with
 * its progress reported on the activity's thread. deleteTemporaryFile empties that folder.
 */
public class PickiT {
    private static final String FOLDER = "pickit";
    private static final List<String> KNOWN_PROVIDERS = Arrays.asList("media",
            "com.android.providers.media.documents", "com.android.providers.downloads.documents",
            "com.android.externalstorage.documents");

    private final Context context;
    private final PickiTCallbacks listener;
    private final Activity activity;
    private volatile boolean cancelled;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    public void getPath(Uri uri, int apiLevel) {
        if (uri == null) {
            listener.PickiTonCompleteListener("", false, false, false, "No Uri was given");
            return;
        }
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            listener.PickiTonCompleteListener(file.canRead() ? file.getPath() : "", false, false, file.canRead(),
                    file.canRead() ? "" : "The file can't be read");
            return;
        }
        String authority = String.valueOf(uri.getAuthority());
        boolean drive = authority.startsWith("com.google.android.apps.docs.storage");
        boolean unknown = !drive && !KNOWN_PROVIDERS.contains(authority);
        String dataPath = apiLevel < Build.VERSION_CODES.Q ? queryString(uri, MediaStore.MediaColumns.DATA) : null;
        if (dataPath != null && new File(dataPath).canRead()) {
            listener.PickiTonCompleteListener(dataPath, drive, unknown, true, "");
            return;
        }
        listener.PickiTonUriReturned();
        cancelled = false;
        new Thread(() -> copy(uri, drive, unknown)).start();
    }

    /** Stops a running copy; its partial file is deleted and no more callbacks come. */
    public void cancelTask() {
        cancelled = true;
    }

    public void deleteTemporaryFile(Context context) {
        File[] files = new File(context.getCacheDir(), FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void copy(Uri uri, boolean drive, boolean unknown) {
        activity.runOnUiThread(listener::PickiTonStartListener);
        String name = queryString(uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        }
        long total;
        try {
            total = Long.parseLong(queryString(uri, OpenableColumns.SIZE));
        } catch (NumberFormatException e) {
            total = -1;
        }
        File folder = new File(context.getCacheDir(), FOLDER);
        folder.mkdirs();
        File target = new File(folder, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("The provider gave no content for " + uri);
            }
            byte[] buffer = new byte[8192];
            long copied = 0;
            int lastPercent = -1;
            for (int read; (read = in.read(buffer)) != -1; ) {
                if (cancelled) {
                    break;
                }
                out.write(buffer, 0, read);
                copied += read;
                int percent = total > 0 ? (int) Math.min(100, copied * 100 / total) : -1;
                if (percent != lastPercent && percent >= 0) {
                    lastPercent = percent;
                    activity.runOnUiThread(() -> listener.PickiTonProgressUpdate(percent));
                }
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            String reason = String.valueOf(e.getMessage());
            activity.runOnUiThread(() -> listener.PickiTonCompleteListener("", drive, unknown, false, reason));
            return;
        }
        if (cancelled) {
            target.delete();
            return;
        }
        activity.runOnUiThread(() -> listener.PickiTonCompleteListener(target.getPath(), drive, unknown, true, ""));
    }

    private String queryString(Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) >= 0) {
                return cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (RuntimeException e) {
            // A provider that knows no such column answers nothing.
        }
        return null;
    }
}
