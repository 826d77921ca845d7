/*
 * Builds minute-line chart data inside a MinEvent from server minute bars. mergeToday merges
 * today's bars into the list already held. mergePreday rebuilds the previous days' list from
 * scratch. merge joins the two lists, makes one date label per 240 bars, and centres the combined
 * price range on the previous close. All three share state only through the MinEvent's lists and
 * its Up, Down, AllUp and AllDown ranges, where NaN marks an unset bound. merge reads the All
 * ranges that the other two methods write, so it must run after them. Every exception is caught
 * and printed, which can leave the MinEvent partly updated.
 */
package com.alrevel.quote2.data.processer.merger;

import android.util.Log;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.alrevel.quote2.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import quote.MinOuterClass;
import quote.Service;

/**
 * 走势图，服务器返回的数据和本地的拼接
 */

public class MinLineMerger {
    private static final String TAG = "MinLineMerger";

    /**
     * 今日数据
     */
    public static void mergeToday(Service.ResponseMin minRsp, StaticCodeVo contractInfo, MinEvent lastData) {
        try {
            // Without contract info the previous close starts at 0 and is replaced further down by
            // the midpoint of the price range; the trading unit defaults to 1.
            double yClose = contractInfo != null ? contractInfo.getPre() : 0;
            double stockMeanLineUnit = contractInfo != null ? contractInfo.getTradingUnit() : 1;

            // The bounds start from the earlier values, so they can only widen across calls.
            float mainMaxData = lastData.getUpMaxData();
            float mainMinData = lastData.getUpMinData();
            float volMaxData = lastData.getDownMaxData();
            float volMinData = lastData.getDownMinData();

            List<MinDataVo> todayData = lastData.getTodayMinDataList();

            if (minRsp != null && minRsp.getMinDataCount() > 0) {
                // Building a new list means the list previously set on lastData is never modified,
                // although it shares the same MinDataVo objects.
                todayData = new ArrayList<>(250);

                if (lastData.getTodayMinDataList() != null)
                    todayData.addAll(lastData.getTodayMinDataList());
                int count = minRsp.getMinDataCount();
                int replaceIndex;
                long replaceValue;
                // New bars are handled against the last held bar's time: earlier ones are skipped,
                // an equal one replaces it, and later ones are appended. For example, with held
                // times 100 and 160 and response times 100, 160 and 220, the bar at 100 is
                // skipped, 160 replaces index 1, and 220 is appended.
                if (todayData.size() > 0) {
                    replaceIndex = todayData.size() - 1;
                    replaceValue = todayData.get(replaceIndex).getTime();
                } else {
                    replaceValue = 0;
                    replaceIndex = -1;
                }

                // An unset bound takes the first response bar's price as its seed.
                if (Float.isNaN(mainMaxData))
                    mainMaxData = (float) (minRsp.getMinDataList().get(0).getPrice());
                if (Float.isNaN(mainMinData))
                    mainMinData = mainMaxData;

                for (int i = 0; i < count; i++) {
                    MinOuterClass.Min minData = minRsp.getMinDataList().get(i);

                    long time = minData.getTime();
                    if (time < replaceValue)
                        continue;

                    double totalVol = minData.getVolume();
                    double totalAmount = minData.getAmount();
                    double close = minData.getPrice();

                    MinDataVo minDataVo = new MinDataVo(time, close, totalVol, totalAmount);

                    // Both prices pass through FormatParser.parseDouble with "#.##" before the
                    // comparison; a price equal to or above the previous close counts as up.
                    if (FormatParser.parseDouble(close, "#.##") < FormatParser.parseDouble(yClose, "#.##"))
                        minDataVo.setUpOrDown(-1);
                    else
                        minDataVo.setUpOrDown(1);

                    // The average price is cumulative amount divided by cumulative volume and by
                    // the trading unit; for example, 10000 / 100 / 10 gives 10. A zero result
                    // becomes NaN.
                    double meanLine = totalAmount / totalVol / stockMeanLineUnit;
                    if (meanLine == 0)
                        meanLine = Double.NaN;
                    minDataVo.setStockMeanLine(meanLine);

                    if (time == replaceValue) { // 与最后一根同一时间则替换
                        todayData.set(replaceIndex, minDataVo);
                    } else {
                        todayData.add(minDataVo);
                    }

                    // 累计值减去前一根的累计值得到本分钟的量和额
                    int szIndex = todayData.size() - 1;
                    // Example: if the previous bar's cumulative volume is 1500 and this one's is
                    // 1800, the bar gets 300. The first bar in the list keeps its cumulative
                    // value.
                    double dayVol = totalVol;
                    if (szIndex != 0) {
                        dayVol -= todayData.get(szIndex - 1).getVolumeYS();
                    }

                    double dayAmount = totalAmount;
                    if (szIndex != 0) {
                        dayAmount -= todayData.get(szIndex - 1).getAmountYS();
                    }

                    minDataVo.setVolume(dayVol);
                    minDataVo.setAmount(dayAmount);

                    // Example: a close of 10.5 against a previous close of 10 gives a change of
                    // 0.5 and 5 percent. When the previous close is 0, these values are redone
                    // below.
                    double zde = close - yClose;
                    minDataVo.setZde(zde);

                    double zdf = zde / yClose * 100;
                    minDataVo.setZdf(zdf);

                    mainMaxData = (float) Math.max(mainMaxData, close);
                    mainMinData = (float) Math.min(mainMinData, close);
                    // Only the volume maximum is tracked; the volume minimum passes through
                    // unchanged.
                    if (lastData.isDrawVol()) {
                        volMaxData = (float) Math.max(volMaxData, dayVol);
                    }
                }
            }
            // A response with no bars keeps the earlier today list.
            lastData.setTodayMinDataList(todayData);
            // With no known previous close, the midpoint of the price range is used instead, for
            // example (11 + 9) / 2 = 10, and every bar's change is recomputed against it.
            if (yClose == 0) {
                yClose = (mainMaxData + mainMinData) / 2;
                if (todayData != null) {
                    for (MinDataVo vo : todayData) {
                        double zd = vo.getClose() - yClose;
                        vo.setZde(zd);
                        vo.setZdf(zd / yClose * 100);
                    }
                }
            }
            // 以昨收为中轴，使上下范围对称
            if (mainMaxData >= yClose && mainMinData <= yClose) {
                double offsetA = mainMaxData - yClose;
                double offsetB = yClose - mainMinData;
                if (offsetA >= offsetB) {
                    mainMinData = (float) (yClose - offsetA);
                } else {
                    mainMaxData = (float) (yClose + offsetB);
                }
            } else if (mainMaxData >= yClose && mainMinData >= yClose) {
                double offset = mainMaxData - yClose;
                mainMinData = (float) (yClose - offset);
            } else {
                double offset = yClose - mainMinData;
                mainMaxData = (float) (yClose + offset);
            }
            lastData.setPreClose((float) yClose);
            // Up holds today's centred range alone, while AllUp is widened with the earlier
            // all-days bounds so it never shrinks.
            lastData.setUpMaxData(mainMaxData);
            if (!Float.isNaN(lastData.getAllUpMaxData()))
                mainMaxData = Math.max(mainMaxData, lastData.getAllUpMaxData());
            lastData.setAllUpMaxData(mainMaxData);
            lastData.setUpMinData(mainMinData);
            if (!Float.isNaN(lastData.getAllUpMinData()))
                mainMinData = Math.min(mainMinData, lastData.getAllUpMinData());
            lastData.setAllUpMinData(mainMinData);
            lastData.setDownMaxData(volMaxData);
            // The all-days volume bounds are likewise combined with their previous values.
            lastData.setAllDownMaxData(Math.max(volMaxData, lastData.getAllDownMaxData()));
            lastData.setDownMinData(volMinData);
            lastData.setAllDownMinData(Math.min(volMinData, lastData.getAllDownMinData()));
            Log.d(TAG, "mMainMaxData:" + mainMaxData + ",mMainMinData:" + mainMinData + ", mDataSize:" + (todayData != null ? todayData.size() : 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前面几天一分钟周期
     */
    public static void mergePreday(Service.ResponseMin minRsp, StaticCodeVo contractInfo, MinEvent lastData) {
        try {
            double yClose = contractInfo != null ? contractInfo.getPre() : 0;
            double stockMeanLineUnit = contractInfo != null ? contractInfo.getTradingUnit() : 1;

            float mainMaxData = lastData.getUpMaxData();
            float mainMinData = lastData.getUpMinData();
            float volMaxData = lastData.getDownMaxData();
            float volMinData = lastData.getDownMinData();

            // With no bars in the response, the list stays null and replaces any earlier
            // previous-days list.
            List<MinDataVo> preData = null;

            if (minRsp != null && minRsp.getMinDataCount() > 0) {
                preData = new ArrayList<>(1000);
                int count = minRsp.getMinDataCount();
                List<MinOuterClass.Min> minList = minRsp.getMinDataList();

                if (Float.isNaN(mainMaxData))
                    mainMaxData = (float) (minRsp.getMinDataList().get(0).getPrice());
                if (Float.isNaN(mainMinData))
                    mainMinData = mainMaxData;

                for (int i = 0; i < count; i++) {
                    MinOuterClass.Min min = minList.get(i);

                    long time = min.getTime();
                    double close = min.getPrice();
                    double totalVol = min.getVolume();
                    double totalAmount = min.getAmount();

                    MinDataVo minDataVo = new MinDataVo(time, close, totalVol, totalAmount);

                    if (FormatParser.parseDouble(close, "#.##") < FormatParser.parseDouble(yClose, "#.##"))
                        minDataVo.setUpOrDown(-1);
                    else
                        minDataVo.setUpOrDown(1);

                    preData.add(minDataVo);

                    // Uses the cumulative amount and volume held by the MinDataVo, giving the
                    // running average price.
                    double meanLine = minDataVo.getAmountYS() / minDataVo.getVolumeYS() / stockMeanLineUnit;
                    if (meanLine == 0)
                        meanLine = Double.NaN;
                    minDataVo.setStockMeanLine(meanLine);

                    // The first bar of each day, where the running volume starts again, keeps its
                    // cumulative value; later bars subtract the previous bar's cumulative value.
                    boolean dayStart = i == 0 || minDataVo.getVolumeYS() < preData.get(i - 1).getVolumeYS();
                    // Example: a previous cumulative volume of 4800 followed by 120 marks a new
                    // day, so the bar keeps 120.
                    double dayVol = dayStart ? minDataVo.getVolumeYS() : minDataVo.getVolumeYS() - preData.get(i - 1).getVolumeYS();
                    minDataVo.setVolume(dayVol);
                    minDataVo.setAmount(dayStart ? minDataVo.getAmountYS() : minDataVo.getAmountYS() - preData.get(i - 1).getAmountYS());

                    // Bars from every earlier day are measured against the same previous close
                    // from the contract.
                    double zd = minDataVo.getClose() - yClose;
                    minDataVo.setZde(zd);
                    double zdf = zd / yClose * 100;
                    minDataVo.setZdf(zdf);

                    mainMaxData = (float) Math.max(mainMaxData, close);
                    mainMinData = (float) Math.min(mainMinData, close);
                    if (lastData.isDrawVol()) {
                        volMaxData = (float) Math.max(volMaxData, dayVol);
                    }

                }
            }
            lastData.setPreMinDataList(preData);
            if (yClose == 0) {
                yClose = (mainMaxData + mainMinData) / 2;
                if (preData != null) {
                    for (MinDataVo vo : preData) {
                        double zd = vo.getClose() - yClose;
                        vo.setZde(zd);
                        vo.setZdf(zd / yClose * 100);
                    }
                }
            }
            // 以昨收为中轴，使上下范围对称
            if (mainMaxData >= yClose && mainMinData <= yClose) {
                double offsetA = mainMaxData - yClose;
                double offsetB = yClose - mainMinData;
                if (offsetA >= offsetB) {
                    mainMinData = (float) (yClose - offsetA);
                } else {
                    mainMaxData = (float) (yClose + offsetB);
                }
            } else if (mainMaxData >= yClose && mainMinData >= yClose) {
                double offset = mainMaxData - yClose;
                mainMinData = (float) (yClose - offset);
            } else {
                double offset = yClose - mainMinData;
                mainMaxData = (float) (yClose + offset);
            }

            lastData.setPreClose((float) yClose);
            // Unlike mergeToday, this writes the All ranges directly instead of merging them with
            // earlier values, and it leaves the Up and Down ranges as they were.
            lastData.setAllUpMaxData(mainMaxData);
            lastData.setAllUpMinData(mainMinData);
            lastData.setAllDownMaxData(volMaxData);
            lastData.setAllDownMinData(volMinData);
            Log.d(TAG, "mMainMaxData:" + mainMaxData + ",mMainMinData:" + mainMinData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void merge(StaticCodeVo contractInfo, MinEvent lastData) {
        try {

            // The list stays null when both source lists are null, and that null is what gets
            // stored.
            List<MinDataVo> minDataVoList = null;

            if (lastData.getPreMinDataList() != null) {
                // Previous days go first and today last, so the list stays in time order.
                minDataVoList = new ArrayList<>(1500);
                minDataVoList.addAll(lastData.getPreMinDataList());
            }

            if (lastData.getTodayMinDataList() != null) {
                if (minDataVoList == null)
                    minDataVoList = new ArrayList<>(250);
                minDataVoList.addAll(lastData.getTodayMinDataList());
            }

            lastData.setAllMinDataList(minDataVoList);

            // 每240根为一天，取每天第一根的日期
            List<String> dateList = new ArrayList<>();
            if (minDataVoList != null && minDataVoList.size() > 0) {
                // Example: 600 bars give ceil(2.5) = 3 labels, taken from indices 0, 240 and 480;
                // i * 240 always stays below the size.
                int count = (int) Math.ceil(minDataVoList.size() * 1.0 / 240);
                for (int i = 0; i < count; i++) {
                    // Bar times are in seconds and are scaled to milliseconds before formatting as
                    // "MM-dd".
                    dateList.add(TimeUtils.date2String(minDataVoList.get(i * 240).getTime() * 1000L, "MM-dd"));
                }
            }
            lastData.setDates(dateList);


            double yClose = contractInfo != null ? contractInfo.getPre() : 0;

            float upMax = lastData.getAllUpMaxData();
            float upMin = lastData.getAllUpMinData();
            float downMax = lastData.getAllDownMaxData();

            float downMin = lastData.getAllDownMinData();

            // Uses the same midpoint fallback and the same three-way centring as the merge
            // methods, but applies them to the combined All range; the volume bounds are written
            // back unchanged.
            if (yClose == 0) {
                yClose = (upMax + upMin) / 2;
            }
            if (upMax >= yClose && upMin <= yClose) {
                double offsetA = upMax - yClose;
                double offsetB = yClose - upMin;
                if (offsetA >= offsetB) {
                    upMin = (float) (yClose - offsetA);
                } else {
                    upMax = (float) (yClose + offsetB);
                }
            } else if (upMax >= yClose && upMin >= yClose) {
                double offset = upMax - yClose;
                upMin = (float) (yClose - offset);
            } else {
                double offset = yClose - upMin;
                upMax = (float) (yClose + offset);
            }
            lastData.setPreClose((float) yClose);
            lastData.setAllUpMaxData(upMax);
            lastData.setAllUpMinData(upMin);
            lastData.setAllDownMaxData(downMax);
            lastData.setAllDownMinData(downMin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
