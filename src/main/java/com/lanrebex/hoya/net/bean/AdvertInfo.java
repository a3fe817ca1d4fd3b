package com.lanrebex.hoya.net.bean;

/**
 * The advert of the start config (getStartConfig has no caller).
 */
public class AdvertInfo {
}
