package listener;

/**
 * A tap on a banner page: its position and whether that page is a video.
 */
public interface OnBannerItemClickListener {
    void onBannerClick(int position, boolean isVideo);
}
