// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the brightness/volume/seek gesture helper; the app only holds the type.
package com.tencent.liteav.demo.play.utils;

public class TCVideoGestureUtil {
}
