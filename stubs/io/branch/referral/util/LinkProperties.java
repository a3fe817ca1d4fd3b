// Stand-in for the Branch SDK's LinkProperties (io.branch.referral.util): how a deep link was shared.
package io.branch.referral.util;

import java.util.HashMap;

public class LinkProperties {

    private String channel;
    private final HashMap<String, String> controlParams = new HashMap<>();

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }
}
