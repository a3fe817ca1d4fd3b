/*
 * Runs a loopback HTTP server on an ephemeral port. A daemon thread accepts connections and hands
 * each one to a pool of eight workers, and each worker runs processSocket. processSocket reads the
 * request line and any Range start, then either streams the cached file with serveFile or relays
 * the origin response with serveFromOrigin. A full read from offset 0 is also copied to a uniquely
 * named temporary file, renamed to the cache name only when the copy completes, and then passed to
 * DiskUsage for pruning. config supplies file names, remembered content types and extra origin
 * headers.
 */
package com.lanrebex.videocache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local HTTP proxy for videos on 127.0.0.1. A player asks it for "/" + the URL-encoded source
 * URL; the first full read is streamed from the origin to the player and into the cache
 * directory at the same time, so later plays use the cached file. Requests that start mid-file
 * are passed through to the origin.
 */
public class VideoProxyServer {
    public static final Logger LOGGER = new Logger();
    /**
     * Only the start of an open or closed byte range is captured; any end value in the header is
     * ignored.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    public final ProxyConfig config;
    public final int port;
    private final ServerSocket serverSocket;
    private final Thread waitThread;
    /**
     * At most eight requests are handled at once; further accepted sockets wait in the executor's
     * queue.
     */
    private final ExecutorService clientExecutor = Executors.newFixedThreadPool(8);

    public VideoProxyServer(ProxyConfig config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            port = serverSocket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        waitThread = new Thread(this::waitForRequests, "VideoProxyServer");
        // The accept thread is a daemon, so it does not keep the process alive.
        waitThread.setDaemon(true);
        waitThread.start();
    }

    public boolean isAlive() {
        return waitThread.isAlive() && !serverSocket.isClosed();
    }

    private void waitForRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clientExecutor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                // accept fails once the socket is closed; that failure is expected and not logged.
                if (!serverSocket.isClosed()) {
                    LOGGER.error("Error accepting a proxy request", e);
                }
            }
        }
    }

    private void processSocket(Socket socket) {
        // try-with-resources closes the client socket when the request is done, whether it
        // succeeds or fails.
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String line;
            // Headers are read up to the blank line that ends them, or to end of stream.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                Matcher matcher = RANGE.matcher(line);
                // The pattern is applied only to a line whose name is Range, matched
                // case-insensitively, so a "bytes=" on another header is ignored.
                if (line.toLowerCase(Locale.US).startsWith("range:") && matcher.find()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            String[] parts = requestLine.split(" ");
            // The request target is "/" plus the encoded source URL, so the leading slash is
            // removed before decoding; a request line with no target gives an empty URL.
            String url = URLDecoder.decode(parts.length > 1 ? parts[1].substring(1) : "", "utf-8");
            File cacheFile = config.cacheFile(url);
            if (cacheFile.exists()) {
                serveFile(s.getOutputStream(), cacheFile, offset, config.sourceInfoStorage.getMime(url));
                // A cache hit counts as a use, so the file's age for LRU pruning is reset after it
                // is served.
                config.diskUsage.touch(cacheFile);
            } else {
                serveFromOrigin(s.getOutputStream(), url, offset, cacheFile);
            }
        } catch (IOException e) {
            // A player closing the connection mid-stream ends up here too.
            LOGGER.error("Error processing a proxy request", e);
        }
    }

    private void serveFile(OutputStream out, File file, long offset, String mime) throws IOException {
        long length = file.length();
        // A nonzero offset gives a 206 response: for a 1000-byte file at offset 400 this is
        // Content-Length 600 and "bytes 400-999/1000".
        writeHeaders(out, offset > 0 ? "206 PARTIAL CONTENT" : "200 OK", length - offset, offset > 0 ? "bytes " + offset + "-" + (length - 1) + "/" + length : null, mime);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.flush();
    }

    private void serveFromOrigin(OutputStream out, String url, long offset, File cacheFile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Headers from HeaderInjector are sent to the origin; with no injector, none are added.
        Map<String, String> headers = config.headerInjector != null ? config.headerInjector.addHeaders(url) : Collections.emptyMap();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (offset > 0) {
            // A mid-file request is forwarded as an open-ended range from the same offset.
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int status = connection.getResponseCode();
            // A 206 from the origin marks a partial body, which is relayed but not cached.
            boolean partial = status == HttpURLConnection.HTTP_PARTIAL;
            String mime = connection.getContentType();
            // Storing the origin's content type lets later cache hits for this URL send the same
            // Content-Type.
            config.sourceInfoStorage.putMime(url, mime);
            // The origin's status, length and Content-Range are passed through; an unknown length
            // of -1 leaves Content-Length out.
            writeHeaders(out, status + " " + connection.getResponseMessage(), connection.getContentLengthLong(), connection.getHeaderField("Content-Range"), mime);
            // Only a complete read from the start is worth caching.
            File tempFile = !partial && offset == 0 ? new File(cacheFile.getPath() + "." + UUID.randomUUID() + ".download") : null;
            if (tempFile != null) {
                config.cacheRoot.mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream cache = tempFile != null ? new FileOutputStream(tempFile) : null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    if (cache != null) {
                        cache.write(buffer, 0, read);
                    }
                }
                out.flush();
            } catch (IOException e) {
                // A failed player write or origin read drops the partial temporary file, so it
                // never becomes a cache entry.
                if (tempFile != null) {
                    tempFile.delete();
                }
                throw e;
            }
            // Only a successful rename makes the file a cache entry and triggers LRU pruning of
            // the directory.
            if (tempFile != null && tempFile.renameTo(cacheFile)) {
                config.diskUsage.touch(cacheFile);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHeaders(OutputStream out, String status, long length, String contentRange, String mime) throws IOException {
        StringBuilder headers = new StringBuilder("HTTP/1.1 " + status + "\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        // A negative length means the size is unknown, so the header is left out.
        if (length >= 0) {
            headers.append("Content-Length: ").append(length).append("\r\n");
        }
        if (contentRange != null) {
            headers.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        if (!TextUtils.isEmpty(mime)) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        // The empty line ends the header block; the body bytes follow directly.
        headers.append("\r\n");
        out.write(headers.toString().getBytes("UTF-8"));
    }

    /**
     * Defaults for a proxy over the app's cache: MD5 file names, 512 MB LRU and no extra headers.
     */
    public static class Builder {
        public File cacheRoot;
        public FileNameGenerator fileNameGenerator = new FileNameGenerator.Md5();
        /**
         * 512 MB, that is 536870912 bytes, for the whole video-cache directory.
         */
        public DiskUsage diskUsage = new DiskUsage.TotalSizeLru(512L * 1024 * 1024);
        public SourceInfoStorage sourceInfoStorage = new SourceInfoStorage();
        public HeaderInjector headerInjector = url -> Collections.emptyMap();

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }
    }

    /**
     * Logs proxy failures under the tag "VideoProxyServer".
     */
    public static class Logger {
        public void error(String message, Throwable error) {
            Log.e("VideoProxyServer", message, error);
        }
    }
}
