package listener;

/**
 * A tap on a row of the area-code list, told by its position.
 */
public interface OnRegionClickListener {
    void onItemClick(int position);
}
