/*
 * Holds a single int, likeType, behind a getter and setter. It reads 0 until set.
 */
package com.lanrebex.hoya.net.bean;

public class AddLikeData
{
    private int likeType;

    public int getLikeType()
    {
        return likeType;
    }

    public void setLikeType(int likeType)
    {
        this.likeType = likeType;
    }
}
