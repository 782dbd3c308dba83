// Stand-in for yin.style.baselib's HttpHelper (library not served): form posts and multipart
// uploads over HttpURLConnection on a background thread; the callback runs on the main thread.
package yin.style.baselib.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import yin.style.baselib.net.callback.OnHttpCallBack;
import yin.style.baselib.net.exception.NetException;

public class HttpHelper {
    private static final HttpHelper INSTANCE = new HttpHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    /** Posts the map as application/x-www-form-urlencoded; a null value is sent as empty. */
    public void post(final String url, final Map<String, String> params, final OnHttpCallBack<String> callBack) {
        run(url, callBack, new Body() {
            public void write(HttpURLConnection conn) throws IOException {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                writeAll(conn, form.toString().getBytes("UTF-8"));
            }
        });
    }

    /** Posts the map as multipart/form-data: a File value becomes a file part, others text parts. */
    public void upload(final String url, final Map<String, Object> params, final OnHttpCallBack<String> callBack) {
        run(url, callBack, new Body() {
            public void write(HttpURLConnection conn) throws IOException {
                String boundary = "----baselib" + System.nanoTime();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    Object value = e.getValue();
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"").getBytes("UTF-8"));
                    if (value instanceof File) {
                        File file = (File) value;
                        out.write(("; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        InputStream in = new FileInputStream(file);
                        try {
                            copy(in, out);
                        } finally {
                            in.close();
                        }
                    } else {
                        out.write(("\r\n\r\n" + (value == null ? "" : value.toString())).getBytes("UTF-8"));
                    }
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                writeAll(conn, out.toByteArray());
            }
        });
    }

    private interface Body {
        void write(HttpURLConnection conn) throws IOException;
    }

    /**
     * Each call starts its own thread with no queue, limit or cancel; success and any IOException
     * both reach the callback through the main looper.
     */
    private void run(final String url, final OnHttpCallBack<String> callBack, final Body body) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    body.write(conn);
                    int code = conn.getResponseCode();
                    // Any status other than 200 becomes an IOException and its body is not read,
                    // so a 201 or 204 also ends in onError.
                    if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    InputStream in = conn.getInputStream();
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    final String text = out.toString("UTF-8");
                    handler.post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(text);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        public void run() {
                            callBack.onError(new NetException(e.getMessage(), e));
                        }
                    });
                }
            }
        }).start();
    }

    private static void writeAll(HttpURLConnection conn, byte[] bytes) throws IOException {
        // The length must be fixed before getOutputStream is called; it also makes the whole body
        // go out with a Content-Length header instead of chunks.
        conn.setFixedLengthStreamingMode(bytes.length);
        OutputStream os = conn.getOutputStream();
        try {
            os.write(bytes);
        } finally {
            os.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
