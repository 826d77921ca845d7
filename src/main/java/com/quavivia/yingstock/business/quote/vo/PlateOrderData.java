/*
 * Holds one page of a plate's sorted list: a list of instrument strings and a nested bean with a
 * list of sort values and a total count. There is no logic here. Each setter stores the list
 * reference it is given, and the matching getter returns that same reference.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 板块行情内的listview数据
 */
public class PlateOrderData implements Serializable{

    private List<String> InstrumentData;
    private InstSortFieldValueDataBean InstSortFieldValueData;

    public List<String> getInstrumentData() {
        return InstrumentData;
    }

    public void setInstrumentData(List<String> instrumentData) {
        InstrumentData = instrumentData;
    }

    public InstSortFieldValueDataBean getInstSortFieldValueData() {
        return InstSortFieldValueData;
    }

    public void setInstSortFieldValueData(InstSortFieldValueDataBean instSortFieldValueData) {
        InstSortFieldValueData = instSortFieldValueData;
    }

    /**
     * Nested value block. TotalCount is a boxed Integer, so it stays null until it is set, and
     * unboxing it into an int before then throws.
     */
    public static class InstSortFieldValueDataBean {

        private List<String> Value;
        private Integer TotalCount;

        public List<String> getValue() {
            return Value;
        }

        public void setValue(List<String> value) {
            Value = value;
        }

        public Integer getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(Integer totalCount) {
            TotalCount = totalCount;
        }
    }
}
