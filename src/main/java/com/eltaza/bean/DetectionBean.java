/*
 * Detection record with seven photo and seven video addresses, a document address and audit
 * fields, passed between components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same twenty-five values in the same order, because a Parcel carries no field names.
 */
package com.eltaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectionBean implements Parcelable {
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private static final long serialVersionUID = 1L;

    /*检测图片*/
    public String photo1Url, photo2Url, photo3Url, photo4Url, photo5Url, photo6Url, photo7Url;
    /*检测视频*/
    public String video1Url, video2Url, video3Url, video4Url, video5Url, video6Url, video7Url;
    /*检测文件*/
    public String documentUrl;

    /**
     * deviceType and appUserId travel as ints near the end of the parcel, after documentUrl.
     */
    public int deviceType;
    public String delFlag;
    public int appUserId;//用戶Id
    public String createBy;
    public String updateBy;
    public String updateTime;
    public String remark;
    public int detectionId;
    public String createTime;
    public String title;

    /**
     * Used by the platform to rebuild single instances and arrays when unparcelling; it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<DetectionBean> CREATOR = new Creator<DetectionBean>() {
        @Override
        public DetectionBean createFromParcel(Parcel source) {
            return new DetectionBean(source);
        }

        @Override
        public DetectionBean[] newArray(int size) {
            return new DetectionBean[size];
        }
    };

    public DetectionBean() {
    }

    //    再提供一个带Parcel参数的构造方法
    protected DetectionBean(Parcel source) {
        // Reads mirror writeToParcel exactly. If one side gains an extra string before photo1Url,
        // photo1Url gets that string, every later field shifts by one, and the ints read from
        // string slots come out wrong.
        createBy = source.readString();
        createTime = source.readString();
        updateBy = source.readString();
        updateTime = source.readString();
        remark = source.readString();
        // Read with readInt because it was written with writeInt; mixing types at one position
        // corrupts everything after it.
        detectionId = source.readInt();
        title = source.readString();
        photo1Url = source.readString();
        photo2Url = source.readString();
        photo3Url = source.readString();
        photo4Url = source.readString();
        photo5Url = source.readString();
        photo6Url = source.readString();
        photo7Url = source.readString();
        video1Url = source.readString();
        video2Url = source.readString();
        video3Url = source.readString();
        video4Url = source.readString();
        video5Url = source.readString();
        video6Url = source.readString();
        video7Url = source.readString();
        documentUrl = source.readString();
        appUserId = source.readInt();
        deviceType = source.readInt();
        delFlag = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract: createBy comes first and delFlag last, with ints at
        // positions six, twenty-three and twenty-four.
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(remark);
        dest.writeInt(detectionId);
        dest.writeString(title);
        dest.writeString(photo1Url);
        dest.writeString(photo2Url);
        dest.writeString(photo3Url);
        dest.writeString(photo4Url);
        dest.writeString(photo5Url);
        dest.writeString(photo6Url);
        dest.writeString(photo7Url);
        dest.writeString(video1Url);
        dest.writeString(video2Url);
        dest.writeString(video3Url);
        dest.writeString(video4Url);
        dest.writeString(video5Url);
        dest.writeString(video6Url);
        dest.writeString(video7Url);
        dest.writeString(documentUrl);
        dest.writeInt(appUserId);
        dest.writeInt(deviceType);
        dest.writeString(delFlag);
    }
}
