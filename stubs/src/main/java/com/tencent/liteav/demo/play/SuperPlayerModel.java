// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): what a player view is asked to play.
package com.tencent.liteav.demo.play;

import java.io.Serializable;

public class SuperPlayerModel implements Serializable {
    public String url;
}
