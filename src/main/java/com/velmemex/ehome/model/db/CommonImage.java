/*
 * Maps one image to a row of the LiteOrm table t_common_image. Each row holds file paths, an image
 * identifier and further String values, plus the columns inherited from BaseTable.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 通用图片表
 */
@Table("t_common_image")
public class CommonImage extends BaseTable {

    /**
     * compress 压缩后原图
     */
    private String c;

    /**
     * original 上传的原图
     */
    private String filePath;

    /**
     * 图片高度
     */
    private String h;

    /**
     * localId，主键
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;

    /**
     * 图片的Id
     */
    private String imageId;

    /**
     * thumbnail 用于上传的缩略图
     */
    private String p;

    /**
     * 图片宽度
     */
    private String w;

    public String getC() {
        return c;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getH() {
        return h;
    }

    /**
     * This is the local primary key under AssignType.BY_MYSELF. LiteOrm leaves it unset, so the
     * caller must assign it before saving, and it is separate from imageId.
     */
    public String getId() {
        return id;
    }

    /**
     * imageId is an ordinary column and not a key, so two rows may hold the same value.
     */
    public String getImageId() {
        return imageId;
    }

    public String getP() {
        return p;
    }

    public String getW() {
        return w;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setW(String w) {
        this.w = w;
    }

}
