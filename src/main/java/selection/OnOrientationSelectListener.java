package selection;

import com.lanrebex.hoya.bean.SexualOrientationBean;

/**
 * Told by SexualOrientationAdapter which orientation the user tapped.
 */
public interface OnOrientationSelectListener {
    void onOrientationSelect(SexualOrientationBean orientation);
}
