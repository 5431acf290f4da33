package com.velmemex.ehome.model.syn;

/**
 * @Description: 组织添加成员 (sync push of a member joining an organisation); no field is read.
 */
public class SynAddOrgMember {
}
