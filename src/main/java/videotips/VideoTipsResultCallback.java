package videotips;

/**
 * Hears which app the video-link tips ended on: 0 TikTok, 1 Instagram.
 */
public interface VideoTipsResultCallback {
    void onOptionSelected(int which);
}
