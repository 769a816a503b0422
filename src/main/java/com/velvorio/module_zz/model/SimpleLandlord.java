/*
 * Holds a reduced set of a landlord's details for list display: name, ID document type and number,
 * phone, bank transfer details, and two picture lists. The nested CardPicDTO and ProPicDTO classes
 * have identical fields but are separate types, so a list of one cannot be assigned to the other.
 * All accessors store and return values and references unchanged.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 精简房东信息/用于房东列表
 */
public class SimpleLandlord {
    private String housingName;

    /**
     * 0 is listed as undefined, so an instance whose card type was never set reads as undefined.
     */
    private int cardType;//证件类型 0：未定义 1:身份证  2：户口簿  3：护照  4：工作证  5：其他  6：社服卡  7：学生证  8：临时身份证  9：军官证 10：士官证  11：港澳居住证  12：运营执照  13：台湾通行证 14：组织机构代码证  15：营业执照    15：临时营业执照（个人）16：香港身份证 17：台湾身份证
    /**
     * The document number is kept as text, so leading zeros and letters are preserved.
     */
    private String housingCard;
    private String housingPhone;
    /**
     * Card number, account and bank are three independent strings; nothing here checks that they
     * belong together.
     */
    private String transferAccounts;//收款银行卡号
    private String accountNumber;//收款账户
    private String transferBank;//收款银行

    /**
     * Both lists are returned as the stored references, not copies, and are null until set.
     */
    private List<CardPicDTO> cardPic;//证件照片信息
    private List<ProPicDTO> proPic;//房产证信息

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getHousingCard() {
        return housingCard;
    }

    public void setHousingCard(String housingCard) {
        this.housingCard = housingCard;
    }

    public String getHousingPhone() {
        return housingPhone;
    }

    public void setHousingPhone(String housingPhone) {
        this.housingPhone = housingPhone;
    }

    public String getTransferAccounts() {
        return transferAccounts;
    }

    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public List<CardPicDTO> getCardPic() {
        return cardPic;
    }

    public void setCardPic(List<CardPicDTO> cardPic) {
        this.cardPic = cardPic;
    }

    public List<ProPicDTO> getProPic() {
        return proPic;
    }

    public void setProPic(List<ProPicDTO> proPic) {
        this.proPic = proPic;
    }

    /**
     * Describes one picture: its URL, an int type, an int business model and an fkId, none of
     * which this class interprets.
     */
    public static class CardPicDTO {
        private String pictureUrl;
        private int pictureType;
        private int businessModel;
        private String fkId;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public int getBusinessModel() {
            return businessModel;
        }

        public void setBusinessModel(int businessModel) {
            this.businessModel = businessModel;
        }

        public String getFkId() {
            return fkId;
        }

        public void setFkId(String fkId) {
            this.fkId = fkId;
        }
    }

    /**
     * Same four fields as CardPicDTO but a distinct type used for the property certificate list,
     * so converting between the two means copying each field.
     */
    public static class ProPicDTO {
        private String pictureUrl;
        private int pictureType;
        private int businessModel;
        private String fkId;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public int getBusinessModel() {
            return businessModel;
        }

        public void setBusinessModel(int businessModel) {
            this.businessModel = businessModel;
        }

        public String getFkId() {
            return fkId;
        }

        public void setFkId(String fkId) {
            this.fkId = fkId;
        }
    }
}
