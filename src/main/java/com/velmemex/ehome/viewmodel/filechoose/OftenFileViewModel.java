/*
 * Describes one file for the often_file table and for display. It combines name, path, size and
 * date fields with media details such as bucket, orientation, duration, thumbnail and url. LiteOrm
 * supplies the _id key, and the class has no accessor for it. Only setFileSize, setHead, setName
 * and setUrl call notifyPropertyChanged; the other setters just store values.
 */
package com.velmemex.ehome.viewmodel.filechoose;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("often_file")
public class OftenFileViewModel extends ModelAdapter {

    /**
     * AUTO_INCREMENT lets the database choose the key. id is 0 on a newly built object, and the
     * value comes from the database when the row is inserted.
     */
    @Column("_id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    //文件名
    private String name;
    //文件的创建时间
    private String createDate;
    //文件的路径
    private String path;
    //文件大小
    private long size;
    //文件头像ID
    private int head;
    private String bucketId;
    //文件大小描述
    private String fileSize;
    /**
     * Kept apart from path; both are set separately and nothing here keeps them equal.
     */
    private String filePath;
    private String bucketName;
    private int orientation;
    private int duration;
    private String url;
    private String thumbnail;
    /**
     * A number, while createDate holds a string; the two are set independently.
     */
    private long date;

    public OftenFileViewModel() {
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Stores the text form of the size and notifies observers. setSize stores the numeric size
     * without notifying.
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
        notifyPropertyChanged(117);
    }

    public void setHead(int head) {
        this.head = head;
        notifyPropertyChanged(135);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(381);
    }
}
