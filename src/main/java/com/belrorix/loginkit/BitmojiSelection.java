package com.belrorix.loginkit;

/**
 * Represents bitmoji fields that should be queried from the server.
 */
public final class BitmojiSelection {

    /**
     * Raw query fragment, e.g. "bitmoji{avatarID twoDAvatarUrl}", inserted verbatim into the
     * MeQuery string.
     */
    public final String selection;

    BitmojiSelection(String selection) {
        this.selection = selection;
    }

    /**
     * Builder class to construct {@link BitmojiSelection} instances.
     */
    public static class BitmojiSelectionBuilder {

        public boolean avatarId;

        public boolean twoDAvatarUrl;

    }
}
