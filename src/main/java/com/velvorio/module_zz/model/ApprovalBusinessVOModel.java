/*
 * Response model that adds a list of ApprovalBusinessVO entries and a count, held as a String, to
 * BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ApprovalBusinessVOModel extends BaseModel {
    private List<ApprovalBusinessVO> data;
    private String count;

    public List<ApprovalBusinessVO> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }
}
