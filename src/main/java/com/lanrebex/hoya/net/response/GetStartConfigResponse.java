/*
 * Holds a StartConfigBean made of an adEnabled flag, an AdvertInfo, a PopAdInfo and a list of
 * strings, wrapped with the usual return code and error message.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.AdvertInfo;
import com.lanrebex.hoya.net.bean.PopAdInfo;

import java.util.List;

public class GetStartConfigResponse {
    private String errorMessage;
    private StartConfigBean result;
    private String returnCode;

    public static class StartConfigBean {
        /**
         * Defaults to false; the flag is kept apart from advert and popAd, so nothing here clears
         * those objects when it is false.
         */
        private boolean adEnabled;
        private AdvertInfo advert;
        private PopAdInfo popAd;
        /**
         * Stored by reference as given; an unset list is null rather than empty.
         */
        private List<String> visiorTipConfig;

        public AdvertInfo getAdvert() {
            return this.advert;
        }

        public PopAdInfo getPopAd() {
            return this.popAd;
        }

        public List<String> getVisiorTipConfig() {
            return this.visiorTipConfig;
        }

        /**
         * The boolean getter uses the is prefix, so the property is reached as adEnabled through
         * isAdEnabled and setAdEnabled.
         */
        public boolean isAdEnabled() {
            return this.adEnabled;
        }

        public void setAdEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
        }

        public void setAdvert(AdvertInfo advertInfo) {
            this.advert = advertInfo;
        }

        public void setPopAd(PopAdInfo popAdInfo) {
            this.popAd = popAdInfo;
        }

        public void setVisiorTipConfig(List<String> visiorTipConfig) {
            this.visiorTipConfig = visiorTipConfig;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public StartConfigBean getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(StartConfigBean startConfigBean) {
        this.result = startConfigBean;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
