/*
 * One Robolectric test serves a 200,000-byte clip from a local HttpServer and plays it through a
 * VideoProxyServer capped at 500,000 bytes of total LRU cache. Requests go over raw sockets, and
 * play reads each answer until the proxy closes, by which time the clip is cached. The test checks
 * that bodies match the origin bytes, and that after three clips only two cached files remain. It
 * also checks that an origin 404 passes through, and that the latest clip still plays once the
 * origin stops.
 */
package com.lanrebex.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoProxyServerTest {

    @Test
    public void firstPlayStreamsAndCachesSoTheNextPlayNeedsNoOrigin() throws Exception {
        // i * 31 cast to a byte repeats every 256 bytes without being constant, so a dropped or
        // shifted byte breaks the comparison.
        byte[] video = new byte[200_000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, which is read back into clips. The "/" context
        // answers every path that no longer context matches, so all three clip names get the same
        // bytes.
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        // As the longer matching context, /gone.mp4 wins over "/" and answers 404 with no body.
        origin.createContext("/gone.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        origin.start();
        String clips = "http://127.0.0.1:" + origin.getAddress().getPort() + "/";

        // Built the way MatchCardPagerAdapter builds it, with room for two and a half clips in place of 512 MB.
        VideoProxyServer.Builder builder = new VideoProxyServer.Builder(RuntimeEnvironment.getApplication());
        // Two clips take 400,000 bytes and fit; the third brings the total to 600,000, which is
        // over 500,000, so one file must be evicted.
        ProxyConfig config = new ProxyConfig(builder.cacheRoot, builder.fileNameGenerator, new DiskUsage.TotalSizeLru(500_000),
                builder.sourceInfoStorage, builder.headerInjector);
        VideoProxyServer proxy = new VideoProxyServer(config);
        assertTrue(proxy.isAlive());

        assertArrayEquals(video, body(play(proxy, clips + "first.mp4")));
        assertArrayEquals(video, body(play(proxy, clips + "second.mp4")));
        assertArrayEquals(video, body(play(proxy, clips + "clip.mp4")));
        // past the limit one older clip is let go, not every other
        assertEquals(2, config.cacheRoot.list().length);
        // an origin 404 reaches the player as a 404
        assertTrue(new String(play(proxy, clips + "gone.mp4"), StandardCharsets.ISO_8859_1).startsWith("HTTP/1.1 404 "));

        origin.stop(0);
        // With the origin stopped, clip.mp4, the most recent clip, can only come from the cache.
        assertArrayEquals(video, body(play(proxy, clips + "clip.mp4")));
    }

    /** A player's request through the proxy, read until the proxy closes the connection (it has cached by then). */
    private static byte[] play(VideoProxyServer proxy, String url) throws Exception {
        // The request path is the URL-encoded origin URL after a slash, sent as a bare HTTP/1.1
        // line with no headers. readAllBytes returns only when the proxy closes the socket.
        try (Socket player = new Socket("127.0.0.1", proxy.port)) {
            player.getOutputStream().write(("GET /" + URLEncoder.encode(url, "utf-8") + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            return player.getInputStream().readAllBytes();
        }
    }

    private static byte[] body(byte[] answer) {
        // Cuts at the first blank line, with +4 skipping the CRLF CRLF. If no blank line is found,
        // indexOf gives -1 and the cut starts at byte 3.
        return Arrays.copyOfRange(answer, new String(answer, StandardCharsets.ISO_8859_1).indexOf("\r\n\r\n") + 4, answer.length);
    }
}
