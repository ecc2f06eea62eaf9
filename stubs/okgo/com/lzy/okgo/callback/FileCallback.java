// Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback): saves the body in the public downloads
// folder under the URL's last path segment, reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Streams the body to the public downloads folder, naming the file from the URL's last path
 * segment alone, whereas OkGo's own FileCallback first takes the name from a Content-Disposition
 * header.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        List<String> segments = response.request().url().pathSegments();
        File file = new File(dir, segments.get(segments.size() - 1));
        long total = response.body().contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0;
                mainHandler.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
