/*
 * Gson model for one grouped list: a section label plus its entries, and each entry carries
 * country, num and short-name strings.
 */
package com.lanrebex.hoya.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AreaCodeEntity {

    private List<ModelData> models;
    private String section;

    public List<ModelData> getModels() {
        return models;
    }

    public void setModels(List<ModelData> models) {
        this.models = models;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public static class ModelData {

        private String country;
        private String num;
        /**
         * "short" is a Java keyword, so it can't be a field name. This annotation maps the JSON
         * key "short" onto shortName. The field can be renamed safely, but changing the annotation
         * breaks parsing of that key.
         */
        @SerializedName("short")
        private String shortName;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
