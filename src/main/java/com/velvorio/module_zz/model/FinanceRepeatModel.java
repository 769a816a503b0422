/*
 * Holds a result made of a code, a message and a count, all strings, plus a nested DataDTO
 * payload. DataDTO carries a property name, repeat and similar totals, a creation time and a
 * similar marker. It also holds two lists of FinanceRepeatDTO entries, one for repeat data and one
 * for similar data, and a list of EnergyDataDTO name and value rows. The nested types are static,
 * so they can be created without an outer instance. Every field is a plain reference behind a
 * getter and setter, with no checks.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * Unlike FinancePageBillVOModel and the other Model wrappers, this does not extend BaseModel;
 * code, message and count are declared directly.
 */
public class FinanceRepeatModel {

    private String code;
    private String message;
    private DataDTO data;
    /**
     * count is a String, not a number, so any arithmetic needs the caller to parse it first.
     */
    private String count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public static class DataDTO {
        private String propertyName;
        /**
         * The totals are strings too, and nothing here ties repeatTotal or similarTotal to the
         * sizes of repeatData or similarData.
         */
        private String repeatTotal;
        private String similarTotal;
        private String createTime;
        /**
         * isSimilar is a string marker rather than a Boolean, so this class puts no limit on which
         * values it may hold.
         */
        private String isSimilar;
        /**
         * repeatData and similarData share the FinanceRepeatDTO element type, while energyData
         * uses the nested EnergyDataDTO.
         */
        private List<FinanceRepeatDTO> repeatData;
        private List<EnergyDataDTO> energyData;
        private List<FinanceRepeatDTO> similarData;

        public String getSimilarTotal() {
            return similarTotal;
        }

        public void setSimilarTotal(String similarTotal) {
            this.similarTotal = similarTotal;
        }

        public String getRepeatTotal() {
            return repeatTotal;
        }

        public void setRepeatTotal(String repeatTotal) {
            this.repeatTotal = repeatTotal;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsSimilar() {
            return isSimilar;
        }

        public void setIsSimilar(String isSimilar) {
            this.isSimilar = isSimilar;
        }

        public List<FinanceRepeatDTO> getRepeatData() {
            return repeatData;
        }

        public void setRepeatData(List<FinanceRepeatDTO> repeatData) {
            this.repeatData = repeatData;
        }

        public List<EnergyDataDTO> getEnergyData() {
            return energyData;
        }

        public void setEnergyData(List<EnergyDataDTO> energyData) {
            this.energyData = energyData;
        }

        public List<FinanceRepeatDTO> getSimilarData() {
            return similarData;
        }

        public void setSimilarData(List<FinanceRepeatDTO> similarData) {
            this.similarData = similarData;
        }

        /**
         * One display row: a name and a value, with isColour and isRemark also held as strings and
         * no defaults set.
         */
        public static class EnergyDataDTO {
            private String name;
            private String value;
            private String isColour;
            private String isRemark;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIsColour() {
                return isColour;
            }

            public void setIsColour(String isColour) {
                this.isColour = isColour;
            }

            public String getIsRemark() {
                return isRemark;
            }

            public void setIsRemark(String isRemark) {
                this.isRemark = isRemark;
            }
        }
    }
}
