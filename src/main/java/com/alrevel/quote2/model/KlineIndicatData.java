package com.alrevel.quote2.model;

import java.io.Serializable;

/**
 * The signal data a KLineDataVo.TJXH carries.
 */
public class KlineIndicatData implements Serializable {
}
