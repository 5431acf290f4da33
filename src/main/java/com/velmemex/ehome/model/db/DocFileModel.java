package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 文档文件表: one document or archive found on the device (FileUtils.updateFileDatabase fills it,
 * FileChooseActivity reads the columns name, path and size).
 */
@Table("doc_file")
public class DocFileModel {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String path;
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
