package com.lanrebex.hoya.utils;

/**
 * Created once the STS credentials are stored; it holds no state of its own.
 */
public class S3UploadUtil {
}
