/*
 * Maps a recently used project to the LiteOrm table recent_project, keyed by projectId, so the
 * table holds at most one row per project id. The caller supplies the key under
 * AssignType.BY_MYSELF.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 最近使用的项目表
 */
@Table("recent_project")
public class RecentProject extends BaseTable {

    /**
     * 项目Id
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目的最近使用时间（毫秒数）
     */
    private long timeMillis;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * A larger timeMillis marks a later use, so sorting by it in descending order puts the latest
     * project first.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

}
