package adapterlistener;

import java.util.List;

/**
 * Told the photo list in its new order once the user has dragged a photo to another place.
 */
public interface PhotoOrderListener {
    void onPhotosChanged(List<String> photos);
}
