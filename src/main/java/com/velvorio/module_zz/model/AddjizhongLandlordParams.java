/*
 * Collects the fields for one landlord and house entry (location, pricing, contract limits,
 * vacancy terms, payee details, image lists and extra costs) as a mutable Serializable bean.
 * Fields are set and read through plain accessors with no checks, defaults or derived values, so
 * the caller keeps related fields consistent. Scalar fields are mostly Strings or boxed Integers,
 * which stay null until set, while the two fee amounts are primitive doubles that start at 0.0.
 * List accessors hand over the same list instance they store. The nested static classes are
 * separate holders of their own small field sets.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets a filled-in instance be written and restored through standard
 * Java object serialization.
 */
public class AddjizhongLandlordParams  implements Serializable {
	/**
	 * Held as a String, so the id is carried exactly as received with no numeric parsing; it is
	 * null until setId is called.
	 */
	private String id;//房源id
	private String partnerId;
	private String helperId;//协助人id
	private String houseArea;//房源面积
	private String unitName;//单元房号
	private String floor;//楼层
	private String codeNum;//编号
	private String propertyAdrr;//物业地址
	private String prefix;//前缀
	private String apartmentName;//公寓名称
	/**
	 * Boxed Integer flags such as this one and isElevator stay null when not supplied, which keeps
	 * "not given" apart from an explicit 0.
	 */
	private Integer isSelf;//是否自营
	private String channelDicId;//房源渠道
	private String tradeAreaId;//商圈
	private String building;//栋号
	private String houseCode;//房屋编码
	private String bright;//亮房时间
	private String email;//邮箱
	/**
	 * The price-adjustment entries travel as one String rather than a List, so whatever array
	 * format they use is built and read outside this class.
	 */
	private String addValues;//添加价格调整数组
	private Integer addAppoint;	 //添加价格是指定时间价格
	/**
	 * A primitive double starts at 0.0 and can never be null, so a property fee that was never set
	 * reads the same as a fee of zero.
	 */
	private double propertyFee;	 //物业费
    private Integer contractMonth;		 //合同期最长月份
	private Integer beforePostpone;		 //XXX个月前申请顺延
	private Integer contractDay;		 //合同期最短天数
	private Integer contractYear;		 //合同期最短年数
	/**
	 * payOtherCost and otherPayCost share the element type LandlordPayOtherCostDTO but are
	 * separate fields with separate accessors; filling one leaves the other untouched.
	 */
	private List<LandlordPayOtherCostDTO> payOtherCost;	 //其他费用
	private List<LandlordPayOtherCostDTO> otherPayCost;
	/**
	 * Kept as a String, so no arithmetic or unit conversion happens here; an amount of 12.50 in
	 * the main unit would be passed in already converted, as "1250".
	 */
	private String joePrice;//委托价 单位：分
	private Integer paymentMethod;//最薄付款方式 5,6,7,8
	private Integer isElevator;//是否有电梯
	private String cityId;//城市id
	/**
	 * Nothing in the code ties vacancyType to vacancyYear, vacancyMonth or vacancyDay; each is
	 * stored on its own, so a type of 1 with only vacancyDay filled is accepted unchanged.
	 */
	private Integer vacancyType;//空置期类型：0年,1月,2天

	private String accountNumber;//银行账号
	private String housingCard;//证件号

	private String housingName;//房东姓名

	/**
	 * This flag and the propertyFee amount are independent; setting the flag to 0 does not reset
	 * the amount, and the amount keeps its 0.0 default if never set.
	 */
	private Integer isPropertyFee;		 //是否缴纳物业费 0否 1是
	private Integer befPostpTime;		 //合同到期时提前XXX天申请顺延
	private Integer cardType;//证件类型：1身份证,2护照,3营业执照
	private Integer vacancyDay;		 //可空置总天数
	private Integer vacancyMonth;		 //空置期-多少个月
	private Integer vacancyYear;		 //空置期 多少年
	private String transferAccounts;//转账账号
	/**
	 * trusteEndTime and hostingEndTime are two separate String fields; neither setter touches the
	 * other, and no date format is enforced.
	 */
	private String trusteEndTime;//托管失效时间
	private String groupId;	 //私人管理组织id
	private String transferBank;//转账银行
	private String hostingEndTime;//托管失效时间
	/**
	 * Same primitive-double rule as propertyFee: an unset deposit and a zero deposit both read as
	 * 0.0.
	 */
	private double depositMoney;    //租保证金
	private String salesmanId;//个人Id或门店id
	/**
	 * storeId is independent of salesmanId; nothing here clears or fills one from the other.
	 */
	private String storeId;//门店id  非直营为空
	private String hostingCreateTime;//托管订立时间
	private String houseNote;//备注
	private String housingPhone;//电话

    /**
     * The three image lists share AddHousingPictureDTO as their element type; each stays null, not
     * empty, until its setter runs.
     */
    private List<AddHousingPictureDTO> idcardImg;//身份证图片
    private List<AddHousingPictureDTO> propertyImg;//产权证图片
    private List<AddHousingPictureDTO> deliveryImg;//交房单图片
    private List<LandlordDevliverDTO> devliver;//交房因素
    /**
     * Null until setVacancyValues runs; entries keep whatever order the caller supplied.
     */
    private List<LanlordVacancyDTO> vacancyValues;//空置期





	//空置期组合

    public List<LanlordVacancyDTO> getVacancyValues() {
        // Returns the stored list itself, not a copy, so adding to or clearing the result changes
        // this object's vacancy entries.
        return vacancyValues;
    }

    public void setVacancyValues(List<LanlordVacancyDTO> vacancyValues) {
        // Stores the caller's reference as is, so later changes the caller makes to that list show
        // up here; passing null clears the field.
        this.vacancyValues = vacancyValues;
    }

    /**
     * Standalone holder of three boxed Integers, each null until set; being a static nested class,
     * it has no link to an outer instance's fields.
     */
    public static class VacancyValuesDTO {
        private Integer count;
        private Integer vacancyDay;
        private Integer year;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getVacancyDay() {
            return vacancyDay;
        }

        public void setVacancyDay(Integer vacancyDay) {
            this.vacancyDay = vacancyDay;
        }

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }
    }

    //产权证组合

    public List<AddHousingPictureDTO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureDTO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    /**
     * Picture holder with an Integer id and type plus a URL String; as a static nested class it
     * shares no state with the enclosing instance.
     */
    public static class PropertyImgDTO {
        private Integer imgId;
        private Integer pictureType;
        private String pictureUrl;

        public Integer getImgId() {
            return imgId;
        }

        public void setImgId(Integer imgId) {
            this.imgId = imgId;
        }

        public Integer getPictureType() {
            return pictureType;
        }

        public void setPictureType(Integer pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }


	/**
	 * Like the other list getters, hands back the stored list reference, so the caller and this
	 * object share it.
	 */
	public List<AddHousingPictureDTO> getIdcardImg() {
		return idcardImg;
	}

	public void setIdcardImg(List<AddHousingPictureDTO> idcardImg) {
		this.idcardImg = idcardImg;
	}

	/**
	 * A cost entry of method, amount and dictionary id, all boxed Integers; costMoney is a whole
	 * number, so a fractional amount cannot be held here.
	 */
	public static class PayOtherCostDTO {
		private Integer costMethod;
		private Integer costMoney;
		private Integer dicId;

		public Integer getCostMethod() {
			return costMethod;
		}

		public void setCostMethod(Integer costMethod) {
			this.costMethod = costMethod;
		}

		public Integer getCostMoney() {
			return costMoney;
		}

		public void setCostMoney(Integer costMoney) {
			this.costMoney = costMoney;
		}

		public Integer getDicId() {
			return dicId;
		}

		public void setDicId(Integer dicId) {
			this.dicId = dicId;
		}
	}

	//其他费用组合
	public static class OtherPayCostDTO {
		/**
		 * Same three fields and accessors as PayOtherCostDTO but a distinct type, so values move
		 * between the two only by copying field by field.
		 */
		private Integer costMethod;
		private Integer costMoney;
		private Integer dicId;

		public Integer getCostMethod() {
			return costMethod;
		}

		public void setCostMethod(Integer costMethod) {
			this.costMethod = costMethod;
		}

		public Integer getCostMoney() {
			return costMoney;
		}

		public void setCostMoney(Integer costMoney) {
			this.costMoney = costMoney;
		}

		public Integer getDicId() {
			return dicId;
		}

		public void setDicId(Integer dicId) {
			this.dicId = dicId;
		}
	}

	//身份证组合
	public static class IdcardImgDTO {
		/**
		 * Same field set as PropertyImgDTO, each null until its setter is called.
		 */
		private Integer imgId;
		private Integer pictureType;
		private String pictureUrl;

		public Integer getImgId() {
			return imgId;
		}

		public void setImgId(Integer imgId) {
			this.imgId = imgId;
		}

		public Integer getPictureType() {
			return pictureType;
		}

		public void setPictureType(Integer pictureType) {
			this.pictureType = pictureType;
		}

		public String getPictureUrl() {
			return pictureUrl;
		}

		public void setPictureUrl(String pictureUrl) {
			this.pictureUrl = pictureUrl;
		}
	}

    public List<AddHousingPictureDTO> getDeliveryImg() {
        return deliveryImg;
    }

    /**
     * Replaces the whole delivery image list with the given reference; nothing is merged with
     * entries held before.
     */
    public void setDeliveryImg(List<AddHousingPictureDTO> deliveryImg) {
        this.deliveryImg = deliveryImg;
    }

    public List<LandlordDevliverDTO> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<LandlordDevliverDTO> devliver) {
        this.devliver = devliver;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Integer getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(Integer addAppoint) {
        this.addAppoint = addAppoint;
    }

    public String getAddValues() {
        return addValues;
    }

    public void setAddValues(String addValues) {
        this.addValues = addValues;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Integer getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(Integer befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public Integer getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(Integer beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getChannelDicId() {
        return channelDicId;
    }

    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public Integer getContractDay() {
        return contractDay;
    }

    public void setContractDay(Integer contractDay) {
        this.contractDay = contractDay;
    }

    public Integer getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(Integer contractMonth) {
        this.contractMonth = contractMonth;
    }

    public Integer getContractYear() {
        return contractYear;
    }

    public void setContractYear(Integer contractYear) {
        this.contractYear = contractYear;
    }

    /**
     * Returns 0.0 when setDepositMoney was never called, because the field is a primitive.
     */
    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public void setHostingCreateTime(String hostingCreateTime) {
        this.hostingCreateTime = hostingCreateTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    public String getHousingCard() {
        return housingCard;
    }

    public void setHousingCard(String housingCard) {
        this.housingCard = housingCard;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getHousingPhone() {
        return housingPhone;
    }

    public void setHousingPhone(String housingPhone) {
        this.housingPhone = housingPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsElevator() {
        return isElevator;
    }

    public void setIsElevator(Integer isElevator) {
        this.isElevator = isElevator;
    }

    public Integer getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(Integer isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public String getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(String joePrice) {
        this.joePrice = joePrice;
    }

    public List<LandlordPayOtherCostDTO> getOtherPayCost() {
        return otherPayCost;
    }

    /**
     * Assigns otherPayCost only; payOtherCost keeps its own list.
     */
    public void setOtherPayCost(List<LandlordPayOtherCostDTO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public List<LandlordPayOtherCostDTO> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<LandlordPayOtherCostDTO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    /**
     * Accepts any double, including negatives; no range check is applied.
     */
    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTradeAreaId() {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }

    public String getTransferAccounts() {
        return transferAccounts;
    }

    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public String getTrusteEndTime() {
        return trusteEndTime;
    }

    public void setTrusteEndTime(String trusteEndTime) {
        this.trusteEndTime = trusteEndTime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    public Integer getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(Integer vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public Integer getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(Integer vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public Integer getVacancyType() {
        return vacancyType;
    }

    /**
     * Stores the type code without checking it against the 0, 1, 2 set named at the field.
     */
    public void setVacancyType(Integer vacancyType) {
        this.vacancyType = vacancyType;
    }

    public Integer getVacancyYear() {
        return vacancyYear;
    }

    /**
     * Stores the year count as given; vacancyMonth and vacancyDay are not recomputed from it.
     */
    public void setVacancyYear(Integer vacancyYear) {
        this.vacancyYear = vacancyYear;
    }
}
