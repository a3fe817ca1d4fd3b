/*
 * Marks a cached file as used and prunes its directory. TotalSizeLru stamps the file's
 * modification time, then deletes the oldest other files in the same directory until their total
 * length is at most maxSize.
 */
package com.lanrebex.videocache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the cache directory in bounds. touch marks a file as just used.
 */
public interface DiskUsage {
    void touch(File file) throws IOException;

    /**
     * Least-recently-used files are deleted once the directory holds more than maxSize bytes.
     */
    class TotalSizeLru implements DiskUsage {
        private final long maxSize;

        public TotalSizeLru(long maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        public void touch(File file) throws IOException {
            // A file that does not exist yet is not stamped, but the directory is still pruned.
            if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
                throw new IOException("Cannot update the last-modified time of " + file);
            }
            File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles();
            if (files == null) {
                return;
            }
            // Files are sorted oldest first. With maxSize 100 and lengths 60, 50 and 30 (the last
            // one touched), the total is 140; deleting the 60 leaves 80, and the loop stops.
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            long total = 0;
            for (File f : files) {
                total += f.length();
            }
            for (File f : files) {
                if (total <= maxSize) {
                    break;
                }
                long length = f.length();
                // The touched file is never deleted, and a failed delete leaves the total
                // unchanged, so pruning then moves on to the next file.
                if (!f.equals(file) && f.delete()) {
                    total -= length;
                }
            }
        }
    }
}
