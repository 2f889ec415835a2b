/*
 * Parses a login response whose "data" array holds one AccountLoginData entry per account. Each
 * entry has tokens, expiry, email, roles, allowed endpoints, a user id and a nested Profile. The
 * accounts list and each entry's roles list are public fields with guarded accessors: the getters
 * throw instead of returning null, and the setters reject null. Reading those public fields
 * directly skips the guard and can return null. All other fields are private with unchecked
 * getters and setters, so they may be null or 0 when the JSON omits them.
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoginDao extends BaseDao {

    /**
     * Gson fills this from "data"; if that key is absent it stays null, and getAccountsLoginData
     * then throws.
     */
    @SerializedName("data")
    public List<AccountLoginData> accountsLoginData;

    public static final class AccountLoginData {

        @SerializedName("access_token")
        private String accessToken;

        @SerializedName("allowedEndPoints")
        private List<String> allowedEndPoints;

        @SerializedName("email")
        private String email;

        /**
         * Held as a long and returned unchanged; nothing here turns it into an absolute time.
         */
        @SerializedName("expires_in")
        private long expiresIn;

        @SerializedName("profile")
        private Profile profile;

        @SerializedName("refresh_token")
        private String refreshToken;

        /**
         * Unlike the other fields this one is public, so code can bypass getRoles and its null
         * guard.
         */
        @SerializedName("roles")
        public List<String> roles;

        @SerializedName("token_type")
        private String tokenType;

        @SerializedName("userId")
        private int userId;

        public final String getAccessToken() {
            return this.accessToken;
        }

        public final List<String> getAllowedEndPoints() {
            return this.allowedEndPoints;
        }

        public final String getEmail() {
            return this.email;
        }

        public final long getExpiresIn() {
            return this.expiresIn;
        }

        public final Profile getProfile() {
            return this.profile;
        }

        public final String getRefreshToken() {
            return this.refreshToken;
        }

        public final List<String> getRoles() {
            // Returns the stored list itself, so changes the caller makes to it also change this
            // object.
            List<String> list = this.roles;
            if (list != null) {
                return list;
            }
            // Never returns null. Intrinsics.throwUninitializedPropertyAccessException runs, and if
            // it returns, throw null raises a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("roles");
            throw null;
        }

        public final String getTokenType() {
            return this.tokenType;
        }

        public final int getUserId() {
            return this.userId;
        }

        public final void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public final void setAllowedEndPoints(List<String> allowedEndPoints) {
            this.allowedEndPoints = allowedEndPoints;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final void setExpiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
        }

        public final void setProfile(Profile profile) {
            this.profile = profile;
        }

        public final void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public final void setRoles(List<String> roles) {
            // Throws NullPointerException for null, so the field stays non-null after this method
            // sets it.
            Intrinsics.checkNotNullParameter(roles, "<set-?>");
            this.roles = roles;
        }

        public final void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public final void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Read from each account's "profile" key; getProfile() returns null when that key is
         * missing, so callers must check.
         */
        public static final class Profile {

            /**
             * The int fields default to 0 when absent, so a 0 here cannot be told apart from a
             * missing value.
             */
            @SerializedName("defaultGymId")
            private int defaultGymId;

            @SerializedName("firstname")
            private String firstname;

            @SerializedName("id")
            private int id;

            @SerializedName("lastname")
            private String lastname;

            public final int getDefaultGymId() {
                return this.defaultGymId;
            }

            public final String getFirstname() {
                return this.firstname;
            }

            public final int getId() {
                return this.id;
            }

            public final String getLastname() {
                return this.lastname;
            }

            public final void setDefaultGymId(int defaultGymId) {
                this.defaultGymId = defaultGymId;
            }

            public final void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final void setLastname(String lastname) {
                this.lastname = lastname;
            }
        }
    }

    public final List<AccountLoginData> getAccountsLoginData() {
        List<AccountLoginData> list = this.accountsLoginData;
        if (list != null) {
            return list;
        }
        // Throws UninitializedPropertyAccessException naming "accountsLoginData" when the JSON had
        // no "data" key or the field was never set.
        Intrinsics.throwUninitializedPropertyAccessException("accountsLoginData");
        throw null;
    }

    public final void setAccountsLoginData(List<AccountLoginData> accountsLoginData) {
        // "<set-?>" is the parameter name reported in the NullPointerException message.
        Intrinsics.checkNotNullParameter(accountsLoginData, "<set-?>");
        this.accountsLoginData = accountsLoginData;
    }
}
