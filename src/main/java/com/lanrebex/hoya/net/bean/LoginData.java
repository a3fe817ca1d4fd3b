/*
 * Mutable holder for a sign-in result. It has the accessToken, tokenType, account, uid and webId
 * strings, an int authFlag, the longs expiresIn, vipExpire and whoLikesMeExpire, and a
 * userInfoFlag boolean. Each accessor only reads or writes its field.
 */
package com.lanrebex.hoya.net.bean;

public class LoginData
{

    /**
     * accessToken and tokenType are separate Strings, and this class does not join them. Nothing
     * here checks expiresIn against the time.
     */
    private String accessToken;
    private String account;
    /**
     * authFlag is an int, so callers compare its value instead of testing it as a boolean. It
     * reads 0 until set.
     */
    private int authFlag;
    private long expiresIn;
    private String tokenType;
    private String uid;
    /**
     * userInfoFlag defaults to false, and its getter is isUserInfoFlag.
     */
    private boolean userInfoFlag;
    private long vipExpire;
    private String webId;
    private long whoLikesMeExpire;

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getAccount()
    {
        return account;
    }

    public int getAuthFlag()
    {
        return authFlag;
    }

    public long getExpiresIn()
    {
        return expiresIn;
    }

    public String getTokenType()
    {
        return tokenType;
    }

    public String getUid()
    {
        return uid;
    }

    public long getVipExpire()
    {
        return vipExpire;
    }

    public String getWebId()
    {
        return webId;
    }

    public long getWhoLikesMeExpire()
    {
        return whoLikesMeExpire;
    }

    public boolean isUserInfoFlag()
    {
        return userInfoFlag;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setAuthFlag(int authFlag)
    {
        this.authFlag = authFlag;
    }

    public void setExpiresIn(long expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    public void setTokenType(String tokenType)
    {
        this.tokenType = tokenType;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setUserInfoFlag(boolean userInfoFlag)
    {
        this.userInfoFlag = userInfoFlag;
    }

    public void setVipExpire(long vipExpire)
    {
        this.vipExpire = vipExpire;
    }

    public void setWebId(String webId)
    {
        this.webId = webId;
    }

    public void setWhoLikesMeExpire(long whoLikesMeExpire)
    {
        this.whoLikesMeExpire = whoLikesMeExpire;
    }
}
