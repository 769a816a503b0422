// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library): a ViewPager that, once created,
// downloads the PDF at the url (okhttp3) into the cache directory under the url's last path
// segment, reporting progress, success (url, file path) or failure to the listener on the main
// thread. The caller then sets a PDFPagerAdapter on it.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {
    private static OkHttpClient client;

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        download(context, pdfUrl, listener);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    static String fileNameOf(String url) {
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static void download(Context context, String url, DownloadFile.Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final File dest = new File(context.getCacheDir(), fileNameOf(url));
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            main.post(() -> listener.onFailure(e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) throw new IOException("HTTP " + r.code());
                    int total = (int) body.contentLength();
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = done;
                            main.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    main.post(() -> listener.onSuccess(url, dest.getAbsolutePath()));
                } catch (Exception e) {
                    main.post(() -> listener.onFailure(e));
                }
            }
        });
    }
}
