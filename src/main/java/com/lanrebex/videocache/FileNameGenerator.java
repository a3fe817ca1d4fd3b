package com.lanrebex.videocache;

/**
 * Name of the cache file for a source URL.
 */
public interface FileNameGenerator {
    String generate(String url);

    /**
     * MD5 of the URL, keeping the URL's extension so players can tell the format.
     */
    class Md5 implements FileNameGenerator {
        @Override
        public String generate(String url) {
            String path = android.net.Uri.parse(url).getPath();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
            try {
                byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
                StringBuilder name = new StringBuilder();
                for (byte b : digest) {
                    name.append(String.format("%02x", b));
                }
                return name + extension;
            } catch (Exception e) {
                throw new IllegalStateException("Error computing MD5", e);
            }
        }
    }
}
