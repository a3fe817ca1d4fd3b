package loginmodels;

/**
 * The answer to a me-query: data.me holds the fields that the MeQuery selected.
 */
public class AuthorizationResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private SnapUser me;

        public SnapUser getMe() {
            return me;
        }
    }
}
