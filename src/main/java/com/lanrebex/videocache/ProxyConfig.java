package com.lanrebex.videocache;

import java.io.File;

/**
 * Where and how a VideoProxyServer caches: the directory, the file naming, the size policy, the
 * remembered source info and the origin request headers.
 */
public class ProxyConfig {
    public final File cacheRoot;
    public final FileNameGenerator fileNameGenerator;
    public final DiskUsage diskUsage;
    public final SourceInfoStorage sourceInfoStorage;
    public final HeaderInjector headerInjector;

    public ProxyConfig(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage,
                       SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }

    public File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }
}
