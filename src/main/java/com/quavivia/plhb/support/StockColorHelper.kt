/*
 * Maps the sign of a price change to a color resource from LongHuBangConfig and resolves it
 * through ContextCompat for the given Context.
 */
package com.quavivia.plhb.support

import android.content.Context
import androidx.core.content.ContextCompat
import com.quavivia.plhb.LongHuBangConfig

object StockColorHelper {

    /**
     * 获取涨跌颜色
     * IsUp: 大于0-涨 小于0-跌 等于0-平
     */
    fun getChangeColor(context: Context, IsUp: Double): Int {
        // The comparison is exact, so -0.0 also counts as zero, while NaN fails both checks and
        // gets downColor.
        if(IsUp == 0.0){
            return ContextCompat.getColor(context,LongHuBangConfig.textColor)
        }
        if(IsUp > 0){
            return ContextCompat.getColor(context,LongHuBangConfig.primaryColor)
        }
        return ContextCompat.getColor(context,LongHuBangConfig.downColor)
    }
}
