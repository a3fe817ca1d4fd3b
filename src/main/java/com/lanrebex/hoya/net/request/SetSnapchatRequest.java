package com.lanrebex.hoya.net.request;

/**
 * The only request in this package without a timezone field. It carries just the snapchat value.
 */
public class SetSnapchatRequest {

    private String snapchat;

    public SetSnapchatRequest(String snapchat) {
        this.snapchat = snapchat;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public void setSnapchat(String snapchat) {
        this.snapchat = snapchat;
    }


}
