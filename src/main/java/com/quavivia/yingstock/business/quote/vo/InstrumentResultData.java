/*
 * Holds a ranking response: a list of "code.market" strings and a parallel list of sort values.
 * mergeData pairs the two by index into RankBean items, each with a ContractVo, and callers then
 * read them through getMergeList. RankBean also has a BasePriceData slot that is set separately.
 * Until mergeData runs, getMergeList returns whatever setMergeList last stored, which is null by
 * default.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InstrumentResultData implements Serializable{

        private InstSortFieldValueDataBean InstSortFieldValueData;
        private List<String> InstrumentData;

        public InstSortFieldValueDataBean getInstSortFieldValueData() {
            return InstSortFieldValueData;
        }

        public void setInstSortFieldValueData(InstSortFieldValueDataBean InstSortFieldValueData) {
            this.InstSortFieldValueData = InstSortFieldValueData;
        }

        public List<String> getInstrumentData() {
            return InstrumentData;
        }

        public void setInstrumentData(List<String> instrumentData) {
            this.InstrumentData = instrumentData;
        }

        public List<RankBean> getMergeList() {
            return mergeList;
        }

        public void setMergeList(List<RankBean> mergeList) {
            this.mergeList = mergeList;
        }

        private List<RankBean> mergeList;

        // Pairs each "code.market" entry with the sort value at the same index
        public void mergeData(String sortType) {
            // Each call starts a fresh list, so earlier results are dropped even when the inputs
            // turn out unusable and the list stays empty.
            mergeList = new ArrayList<>();
            if (!ListUtils.isEmpty(this.InstrumentData)
                    && this.InstSortFieldValueData != null
                    && !ListUtils.isEmpty(this.InstSortFieldValueData.getValue())) {
                // The two lengths must match exactly: if InstrumentData has 3 entries and Value
                // has 2, nothing is merged, rather than pairing some of them.
                if (this.InstrumentData.size() == this.InstSortFieldValueData.getValue().size()) {
                    int size = this.InstrumentData.size();
                    for (int i = 0; i < size; i++) {
                        // split takes a regex, so the dot is escaped. "600000.SH" yields
                        // ["600000", "SH"] and becomes ContractVo("600000", "SH"), while an entry
                        // with no dot or with two dots is skipped.
                        String[] data = this.InstrumentData.get(i).split("\\.");
                        if (data != null && data.length == 2) {
                            ContractVo contractVo = new ContractVo(data[0], data[1]);
                            // Index i reads both lists, so a skipped entry never shifts the
                            // pairing; the merged list is simply shorter than the input.
                            RankBean bean = new RankBean(sortType, this.InstSortFieldValueData.getValue().get(i), contractVo);
                            mergeList.add(bean);
                        }
                    }
                }
            }
        }

        public static class InstSortFieldValueDataBean implements Serializable{

            /**
             * TotalCount is only carried here; mergeData uses the Value list alone.
             */
            private int TotalCount;
            private List<String> Value;

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public List<String> getValue() {
                return Value;
            }

            public void setValue(List<String> Value) {
                this.Value = Value;
            }
        }

        public static class RankBean implements Serializable{

            private String sortType;
            private String sortValue;

            public String getSortType() {
                return sortType;
            }

            public void setSortType(String sortType) {
                this.sortType = sortType;
            }

            public String getSortValue() {
                return sortValue;
            }

            public void setSortValue(String sortValue) {
                this.sortValue = sortValue;
            }

            public ContractVo getContractVo() {
                return contractVo;
            }

            public void setContractVo(ContractVo contractVo) {
                this.contractVo = contractVo;
            }

            private ContractVo contractVo;

            public QuoteDataMapData.BasePriceData getBasePriceData() {
                return basePriceData;
            }

            public void setBasePriceData(QuoteDataMapData.BasePriceData basePriceData) {
                this.basePriceData = basePriceData;
            }

            /**
             * Not filled by the constructor or by mergeData; it stays null until setBasePriceData
             * is called.
             */
            private QuoteDataMapData.BasePriceData basePriceData;

            public RankBean(String sortType, String sortValues, ContractVo contractVo) {
                this.sortType = sortType;
                this.sortValue = sortValues;
                this.contractVo = contractVo;
            }
        }
}
