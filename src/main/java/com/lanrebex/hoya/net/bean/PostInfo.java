/*
 * Holds one post with its author's display fields, counters, flags, media, and paging or query
 * values. It implements Parcelable so Android can pass a post between components. writeToParcel
 * writes the fields in one fixed order and the Parcel constructor reads them back in exactly that
 * order, so the two must always change together. The nested PostImg describes one media item and
 * is parcelled the same way, both inside the imgs list and as the single mediaImg.
 */
package com.lanrebex.hoya.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostInfo implements Parcelable {

    private int age;
    private String articleId;
    private int articleType;
    private long birthday;
    private String content;
    private long createtime;
    private boolean followedFlag;
    private String gender;
    private int isRecommend;
    /**
     * isdelete and islike are booleans here, and each goes into the parcel as a single byte.
     */
    private boolean isdelete;
    private boolean islike;
    private int likeCount;
    private int likeType;
    private int limit;
    private String location;
    private int lookCount;
    /**
     * mediaImg shares the PostImg type with the imgs entries; it may be null and still round-trips
     * through the parcel as null.
     */
    private PostImg mediaImg;
    private String mediaUrl;
    private String nickname;
    private int offset;
    private String order;
    private String photo;
    private String search;
    private String sort;
    private String topic;
    private int topicId;
    private String uid;
    private String title;
    private List<PostImg> imgs;
    // local list state (hidden by the user, row kind in the related list); not sent nor parcelled
    private transient boolean hide;
    private transient int itemType;

    public int getAge() {
        return age;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getArticleType() {
        return articleType;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getGender() {
        return gender;
    }

    public List<PostImg> getImgs() {
        return imgs;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getLimit() {
        return limit;
    }

    public String getLocation() {
        return location;
    }

    public int getLookCount() {
        return lookCount;
    }

    public PostImg getMediaImg() {
        return mediaImg;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSearch() {
        return search;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollowedFlag() {
        return followedFlag;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    /**
     * The getter is named isLike while the setter is setIslike; both read and write the same
     * islike field.
     */
    public boolean isLike() {
        return islike;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setFollowedFlag(boolean followedFlag) {
        this.followedFlag = followedFlag;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImgs(List<PostImg> imgs) {
        this.imgs = imgs;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public void setMediaImg(PostImg mediaImg) {
        this.mediaImg = mediaImg;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Static nested media entry. It must be Parcelable because PostInfo writes it both through
     * writeTypedList and through writeParcelable.
     */
    public static class PostImg implements Parcelable {
        /**
         * Android looks up this field by name when rebuilding PostImg objects, for example inside
         * createTypedArrayList, so it must stay public, static, final and named CREATOR.
         */
        public static final Parcelable.Creator<PostImg> CREATOR = new Parcelable.Creator<PostImg>() {
            @Override
            public PostImg createFromParcel(Parcel source) {
                return new PostImg(source);
            }

            @Override
            public PostImg[] newArray(int size) {
                // Returns an array of the requested size whose entries all start as null.
                return new PostImg[size];
            }
        };
        private String trackId;
        private double scale;
        private int type;
        private String url;
        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public double getScale() {
            return scale;
        }

        public String getTrackId() {
            return trackId;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * 0 declares that no special contents, such as file descriptors, are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is trackId, scale, type, url, fileId, and the Parcel constructor reads in
            // the same order. Any mismatch shifts every value that follows.
            dest.writeString(this.trackId);
            dest.writeDouble(this.scale);
            dest.writeInt(this.type);
            dest.writeString(this.url);
            dest.writeString(this.fileId);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
         * keeps new PostImg() available.
         */
        public PostImg() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them; strings that were written as
         * null come back as null.
         */
        public PostImg(Parcel in) {
            this.trackId = in.readString();
            this.scale = in.readDouble();
            this.type = in.readInt();
            this.url = in.readString();
            this.fileId = in.readString();
        }
    }

    /**
     * Used when a PostInfo is read back from a parcel; createFromParcel passes the parcel to the
     * Parcel constructor, which does all the reading.
     */
    public static final Parcelable.Creator<PostInfo> CREATOR = new Parcelable.Creator<PostInfo>() {
        @Override
        public PostInfo createFromParcel(Parcel source) {
            return new PostInfo(source);
        }

        @Override
        public PostInfo[] newArray(int size) {
            return new PostInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor, which reads every field
        // back in this exact order. A new field must be added at the same position in both. hide
        // and itemType are not written, so a copy rebuilt from a parcel always has hide false and
        // itemType 0.
        dest.writeInt(this.age);
        dest.writeString(this.articleId);
        dest.writeInt(this.articleType);
        dest.writeLong(this.birthday);
        dest.writeString(this.content);
        dest.writeLong(this.createtime);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.followedFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.gender);
        // imgs is written right after gender, not at its declared position. writeTypedList also
        // records a null list, and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.imgs);
        dest.writeInt(this.isRecommend);
        dest.writeByte(this.isdelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.islike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.likeType);
        dest.writeInt(this.limit);
        dest.writeString(this.location);
        dest.writeInt(this.lookCount);
        // writeParcelable stores the class name before the data, which is why the reader needs a
        // class loader; a null mediaImg is written as a null marker.
        dest.writeParcelable(this.mediaImg, flags);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.offset);
        dest.writeString(this.order);
        dest.writeString(this.photo);
        dest.writeString(this.search);
        dest.writeString(this.sort);
        // title goes between sort and topic, not in declaration order, and the reader matches this
        // position.
        dest.writeString(this.title);
        dest.writeString(this.topic);
        dest.writeInt(this.topicId);
        dest.writeString(this.uid);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg constructor, so
     * new PostInfo() would not compile without it.
     */
    public PostInfo() {
    }

    public PostInfo(Parcel in) {
        this.age = in.readInt();
        this.articleId = in.readString();
        this.articleType = in.readInt();
        this.birthday = in.readLong();
        this.content = in.readString();
        this.createtime = in.readLong();
        // Example: a true followedFlag was written as byte 1, and 1 != 0 turns it back into true.
        this.followedFlag = in.readByte() != 0;
        this.gender = in.readString();
        // Rebuilds imgs through PostImg.CREATOR into a new ArrayList, so the copy never shares the
        // original's list object.
        this.imgs = in.createTypedArrayList(PostImg.CREATOR);
        this.isRecommend = in.readInt();
        this.isdelete = in.readByte() != 0;
        this.islike = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.likeType = in.readInt();
        this.limit = in.readInt();
        this.location = in.readString();
        this.lookCount = in.readInt();
        // PostImg's class loader lets the reader resolve the class name written by
        // writeParcelable; a null written there comes back as null.
        this.mediaImg = in.readParcelable(PostImg.class.getClassLoader());
        this.mediaUrl = in.readString();
        this.nickname = in.readString();
        this.offset = in.readInt();
        this.order = in.readString();
        this.photo = in.readString();
        this.search = in.readString();
        this.sort = in.readString();
        this.title = in.readString();
        this.topic = in.readString();
        this.topicId = in.readInt();
        this.uid = in.readString();
    }
}
