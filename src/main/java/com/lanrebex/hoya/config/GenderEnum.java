package com.lanrebex.hoya.config;

/**
 * Gender values as the server sends them, lower case; callers lowercase the server value before
 * comparing. GENDER_ALL is only a match-filter choice.
 */
public enum GenderEnum {
    GENDER_MALE("male"),
    GENDER_FEMALE("female"),
    GENDER_ALL("all"),
    ;

    private String gender;

    GenderEnum(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }
}
