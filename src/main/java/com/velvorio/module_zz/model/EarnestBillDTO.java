package com.velvorio.module_zz.model;

public class EarnestBillDTO {
    private String companyId;
    private int pageNum;
    private int pageSize;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
