/*
 * Write-only query payload holding company and room ids plus paging fields; none of them can be
 * read back through the class.
 */
package com.velvorio.module_zz.model;

public class EarnestBillDTO {
    private String companyId;
    /**
     * Both paging ints read 0 until their setters run.
     */
    private int pageNum;
    private int pageSize;
    private String roomId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
