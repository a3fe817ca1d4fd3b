package com.lanrebex.hoya.net.bean;

/**
 * The pop-up advert of the start config (getStartConfig has no caller).
 */
public class PopAdInfo {
}
