package com.lanrebex.hoya.config;

/**
 * The gender values the server stores and the match filter sends ("all" only as a filter).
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
