/*
 * Applies a sexual orientation picked from a list. The position indexes the list for the user's
 * own gender, and the item's label goes straight into the profile text view. The item's id selects
 * both the orientation value sent to the server and the match gender saved in preferences.
 * updateSexual reports back to the activity's userInfoListener.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.bean.SexualOrientationBean;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.config.SexualOrientationEnum;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.List;

import picker.OptionSelectListener;

class MyProfileSexualOrientationListener implements OptionSelectListener {

	private final MyProfileActivity activity;
	private final boolean isMale;
	/**
	 * These are raw lists of SexualOrientationBean, and position must be in range of the list for
	 * the user's gender or get throws.
	 */
	private final List maleItems;
	private final List femaleItems;

	/**
	 * Note the argument order: maleItems comes before femaleItems.
	 */
	public MyProfileSexualOrientationListener(MyProfileActivity activity, boolean isMale, List maleItems, List femaleItems) {
		this.activity = activity;
		this.isMale = isMale;
		this.maleItems = maleItems;
		this.femaleItems = femaleItems;
	}

	@Override
	public void onOptionSelected(int position) {
		String oppositeGender;
		SexualOrientationBean sexualOrientationItem;
		if (isMale) {
			oppositeGender = GenderEnum.GENDER_FEMALE.getGender();
			sexualOrientationItem = (SexualOrientationBean) maleItems.get(position);
		} else {
			oppositeGender = GenderEnum.GENDER_MALE.getGender();
			sexualOrientationItem = (SexualOrientationBean) femaleItems.get(position);
		}
		int id = sexualOrientationItem.getSexualOrientationId();
		// Straight is the default, so an id outside 0 to 5 sends straight and leaves the stored
		// match gender unchanged.
		String value = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
		String item = sexualOrientationItem.getSexualOrientationItem();
		// The label is shown before the request is sent, whatever the request's outcome.
		activity.tvProfileInfoSexualOrientation.setText(item);
		// Ids 0, 4 and 5 set the match gender to the opposite gender. 1 forces male, 2 female,
		// and 3 all.
		switch (id) {
			case 0:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_STRAIGHT.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(oppositeGender);
				break;
			case 1:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_GAY.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_MALE.getGender());
				break;
			case 2:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_LESBIAN.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_FEMALE.getGender());
				break;
			case 3:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_BISEXUAL.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(GenderEnum.GENDER_ALL.getGender());
				break;
			case 4:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_TRANSGENDER.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(oppositeGender);
				break;
			case 5:
				value = SexualOrientationEnum.SEXUAL_ORIENTATION_OTHER.getSexualOrientation();
				SPUtil.getInstance().setMatchConfigGender(oppositeGender);
				break;
			default:
				break;
		}

		// Example: a male user picking id 4 stores the female match gender and sends the
		// transgender value.
		HttpManager.getInstance().updateSexual(value, activity.userInfoListener);
	}
}
