// Stand-in for the Branch SDK's ContentMetadata (io.branch.referral.util): custom data of a linked content.
package io.branch.referral.util;

import org.json.JSONObject;

public class ContentMetadata {

    public JSONObject convertToJson() {
        return new JSONObject();
    }
}
