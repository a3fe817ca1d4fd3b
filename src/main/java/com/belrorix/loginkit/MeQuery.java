package com.belrorix.loginkit;

/**
 * Represents user fields that can be queried from the server.
 */
public final class MeQuery {
    public final String query;


    public MeQuery(String query) {
        this.query = query;
    }

    /**
     * Builder class to construct {@link MeQuery} instances.
     */
    public static class MeQueryBuilder {

        public boolean displayName;

        public boolean externalId;

        public boolean idToken;

        public BitmojiSelection bitmoji;

        /**
         * Builds and returns a new instance of {@link MeQuery} for the optional user fields for SnapKit to request.
         * If no user fields are chosen, all fields are requested.
         */
        public MeQuery build() {
            // Defaults apply only when nothing at all was chosen. Choosing any one field leaves
            // the others off.
            if (!displayName && !externalId && !idToken && bitmoji == null) {
                // if nothing was selected for build, then default to all fields by this point
                displayName = true;
                externalId = true;
                idToken = true;
                BitmojiSelection.BitmojiSelectionBuilder bitmojiBuilder =
                        new BitmojiSelection.BitmojiSelectionBuilder();
                // A new builder has both flags false, so this branch always runs here.
                if (!bitmojiBuilder.avatarId && !bitmojiBuilder.twoDAvatarUrl) {
                    // no bitmoji fields selected, so select all of them
                    bitmojiBuilder.avatarId = true;
                    bitmojiBuilder.twoDAvatarUrl = true;
                }
                // Unselected fields become empty strings, which leaves extra spaces in the query.
                String avatarIdString = bitmojiBuilder.avatarId ? "avatarID" : "";
                String twoDAvatarUrlString = bitmojiBuilder.twoDAvatarUrl ? "twoDAvatarUrl" : "";
                bitmoji = new BitmojiSelection(
                        String.format("bitmoji{%s %s}", avatarIdString, twoDAvatarUrlString));
            }

            String displayNameString = displayName ? "displayName" : "";
            String externalIdString = externalId ? "externalID" : "";
            String idTokenString = idToken ? "idToken" : "";
            // A null bitmoji selection adds an empty string.
            String bitmojiSelectionString = bitmoji != null ? bitmoji.selection : "";
            // With all defaults this gives "{me{displayName externalID idToken bitmoji{avatarID
            // twoDAvatarUrl}}}". This builder's flags stay set afterwards.
            String query = String.format("{me{%s %s %s %s}}", displayNameString, externalIdString, idTokenString,
                    bitmojiSelectionString);

            return new MeQuery(query);
        }

    }
}
