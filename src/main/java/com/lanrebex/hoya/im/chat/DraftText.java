/*
 * Mutable holder for draft text that starts as an empty string.
 */
package com.lanrebex.hoya.im.chat;

public class DraftText {
    public String text = "";
}
