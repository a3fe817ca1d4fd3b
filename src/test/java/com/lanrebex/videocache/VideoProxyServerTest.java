package com.lanrebex.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class VideoProxyServerTest {

    @Test
    public void firstPlayStreamsAndCachesSoTheNextPlayNeedsNoOrigin() throws Exception {
        byte[] video = new byte[200_000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        origin.start();
        String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/clip.mp4";

        // Built the way MatchCardPagerAdapter builds it.
        VideoProxyServer.Builder builder = new VideoProxyServer.Builder(RuntimeEnvironment.getApplication());
        ProxyConfig config = new ProxyConfig(builder.cacheRoot, builder.fileNameGenerator, builder.diskUsage,
                builder.sourceInfoStorage, builder.headerInjector);
        VideoProxyServer proxy = new VideoProxyServer(config);
        assertTrue(proxy.isAlive());
        URL proxied = new URL("http://127.0.0.1:" + proxy.port + "/" + URLEncoder.encode(url, "utf-8"));

        assertArrayEquals(video, read(proxied));
        File cacheFile = new File(proxy.config.cacheRoot, proxy.config.fileNameGenerator.generate(url));
        for (int i = 0; i < 50 && !cacheFile.exists(); i++) {
            Thread.sleep(40);
        }
        assertTrue(cacheFile.exists());

        origin.stop(0);
        assertArrayEquals(video, read(proxied));
    }

    private static byte[] read(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
