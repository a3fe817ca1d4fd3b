// Stand-in for the Branch SDK's BranchUniversalObject (io.branch.indexing): the content a deep link points at.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {

    private String title;
    private String canonicalIdentifier;
    private final ContentMetadata metadata = new ContentMetadata();

    public String getTitle() {
        return title;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public ContentMetadata getContentMetadata() {
        return metadata;
    }
}
