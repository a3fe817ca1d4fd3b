/*
 * Describes a location lookup reply: a return code, a message and a LocationDecoder result holding
 * address, network and country details, plus nested Currency and TimeZone objects for the currency
 * and clock data. Unlike the other reply classes in this package, the text field here is named
 * message, so its accessors are getMessage and setMessage, not getErrorMessage. All four classes
 * only store and return values through paired getters and setters, with no parsing or validation.
 */
package com.lanrebex.hoya.net.response;

import java.util.Date;

public class LocationDecoderResponse {
    private String message;
    /**
     * result stays null until setResult runs, so callers should check it before reading any
     * location field.
     */
    private LocationDecoder result;
    private String returnCode;

    public String getMessage() {
        return message;
    }

    public LocationDecoder getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(LocationDecoder result) {
        this.result = result;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Field and accessor names keep their underscores, as in getCountry_code2, so each bean
     * property name matches its field name exactly; renaming a field without its accessors breaks
     * that match.
     */
    public static class LocationDecoder {
        private String calling_code;//区号
        private String city;//城市
        private String connection_type;
        private String continent_code;
        private String continent_name;
        private String country_capital;
        /**
         * country_code2 and country_code3 are separate strings; nothing here checks their length
         * or keeps them consistent with each other or with country_name.
         */
        private String country_code2;
        private String country_code3;
        private String country_flag;
        private String country_name;//国家名
        private String country_tld;
        /**
         * Inside this file Currency and TimeZone mean the nested classes below, not the java.util
         * types, so code elsewhere reaches them through LocationDecoderResponse or an import of
         * the nested class.
         */
        private Currency currency;
        private String district;
        private String geoname_id;
        private String ip;
        /**
         * is_eu is a primitive boolean, so when never set it reads false, the same as a real
         * non-EU answer; its getter follows the boolean form isIs_eu.
         */
        private boolean is_eu;
        private String isp;
        private String languages;
        /**
         * latitude and longitude are stored as text, so a caller wanting numbers must parse them
         * and handle null or malformed values itself.
         */
        private String latitude;//纬度
        private String longitude;//经度
        private String organization;
        private String state_code;
        private String state_prov;

        public String getCalling_code() {
            return calling_code;
        }

        public String getCity() {
            return city;
        }

        public String getConnection_type() {
            return connection_type;
        }

        public String getContinent_code() {
            return continent_code;
        }

        public String getContinent_name() {
            return continent_name;
        }

        public String getCountry_capital() {
            return country_capital;
        }

        public String getCountry_code2() {
            return country_code2;
        }

        public String getCountry_code3() {
            return country_code3;
        }

        public String getCountry_flag() {
            return country_flag;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getCountry_tld() {
            return country_tld;
        }

        public Currency getCurrency() {
            return currency;
        }

        public String getDistrict() {
            return district;
        }

        public String getGeoname_id() {
            return geoname_id;
        }

        public String getIp() {
            return ip;
        }

        public String getIsp() {
            return isp;
        }

        public String getLanguages() {
            return languages;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOrganization() {
            return organization;
        }

        public String getState_code() {
            return state_code;
        }

        public String getState_prov() {
            return state_prov;
        }

        public TimeZone getTime_zone() {
            return time_zone;
        }

        public String getZipcode() {
            return zipcode;
        }

        /**
         * Declared after the getters that read them, which Java allows because field declarations
         * are visible throughout the class body.
         */
        private TimeZone time_zone;
        private String zipcode;

        public boolean isIs_eu() {
            return is_eu;
        }

        public void setCalling_code(String calling_code) {
            this.calling_code = calling_code;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConnection_type(String connection_type) {
            this.connection_type = connection_type;
        }

        public void setContinent_code(String continent_code) {
            this.continent_code = continent_code;
        }

        public void setContinent_name(String continent_name) {
            this.continent_name = continent_name;
        }

        public void setCountry_capital(String country_capital) {
            this.country_capital = country_capital;
        }

        public void setCountry_code2(String country_code2) {
            this.country_code2 = country_code2;
        }

        public void setCountry_code3(String country_code3) {
            this.country_code3 = country_code3;
        }

        public void setCountry_flag(String country_flag) {
            this.country_flag = country_flag;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public void setCountry_tld(String country_tld) {
            this.country_tld = country_tld;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setGeoname_id(String geoname_id) {
            this.geoname_id = geoname_id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * Takes a primitive, so no null can be stored and an absent value is indistinguishable
         * from false.
         */
        public void setIs_eu(boolean is_eu) {
            this.is_eu = is_eu;
        }

        public void setIsp(String isp) {
            this.isp = isp;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setState_code(String state_code) {
            this.state_code = state_code;
        }

        public void setState_prov(String state_prov) {
            this.state_prov = state_prov;
        }

        public void setTime_zone(TimeZone time_zone) {
            this.time_zone = time_zone;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }

    /**
     * Currency keeps code, name and symbol as independent strings with no checks linking them.
     */
    public static class Currency {
        private String code;
        private String name;
        private String symbol;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * TimeZone stores the time both as a Date and as a double; nothing here keeps current_time and
     * current_time_unix in step, so either may be set while the other stays null or 0.
     */
    public static class TimeZone {
        private Date current_time;
        /**
         * A double, so the value can carry a fractional part; casting it to long drops that part.
         */
        private double current_time_unix;
        /**
         * dst_savings, offset and offset_with_dst are ints whose units are not fixed here; all
         * read 0 when unset, just as is_dst reads false.
         */
        private int dst_savings;
        private boolean is_dst;
        private String name;
        private int offset;
        private int offset_with_dst;

        public Date getCurrent_time() {
            return current_time;
        }

        public double getCurrent_time_unix() {
            return current_time_unix;
        }

        public int getDst_savings() {
            return dst_savings;
        }

        public String getName() {
            return name;
        }

        public int getOffset() {
            return offset;
        }

        public int getOffset_with_dst() {
            return offset_with_dst;
        }

        /**
         * Named isIs_dst under the boolean getter pattern, matching isIs_eu above.
         */
        public boolean isIs_dst() {
            return is_dst;
        }

        /**
         * Stores the Date reference as given and getCurrent_time returns that same reference, so a
         * caller mutating it changes the stored time.
         */
        public void setCurrent_time(Date current_time) {
            this.current_time = current_time;
        }

        public void setCurrent_time_unix(double current_time_unix) {
            this.current_time_unix = current_time_unix;
        }

        public void setDst_savings(int dst_savings) {
            this.dst_savings = dst_savings;
        }

        public void setIs_dst(boolean is_dst) {
            this.is_dst = is_dst;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setOffset_with_dst(int offset_with_dst) {
            this.offset_with_dst = offset_with_dst;
        }
    }
}
