// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the process-wide player settings.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {

    private static SuperPlayerGlobalConfig instance;

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem;
    public boolean enableHWAcceleration = true;
    public int renderMode;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
