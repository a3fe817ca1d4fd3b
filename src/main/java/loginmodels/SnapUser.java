package loginmodels;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in Snapchat user. A field that the MeQuery did not select is null.
 */
public class SnapUser {

    private String displayName;

    @SerializedName("externalID")
    private String externalId;

    private String idToken;

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getIdToken() {
        return idToken;
    }
}
