/*
 * Each constant carries one string that getSexualOrientation returns; the first holds
 * 'sexualOrientation', and the rest hold the labels 'Straight' through 'Other' in declaration
 * order, which values() keeps.
 */
package com.lanrebex.hoya.config;

public enum SexualOrientationEnum {
    SEXUAL_ORIENTATION("sexualOrientation"),
    SEXUAL_ORIENTATION_STRAIGHT("Straight"),
    SEXUAL_ORIENTATION_GAY("Gay"),
    SEXUAL_ORIENTATION_LESBIAN("Lesbian"),
    SEXUAL_ORIENTATION_BISEXUAL("Bisexual"),
    SEXUAL_ORIENTATION_TRANSGENDER("Transgender"),
    SEXUAL_ORIENTATION_OTHER("Other"),
    ;

    /**
     * Set only in the constructor and never changed afterwards, since the class has no setter.
     */
    private String sexualOrientation;

    SexualOrientationEnum(String sexualOrientation) {
        this.sexualOrientation = sexualOrientation;
    }

    public String getSexualOrientation() {
        return sexualOrientation;
    }

}
