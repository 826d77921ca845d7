// Stand-in for the Tencent LiteAV player SDK: the on-demand player type the video screen holds.
package com.tencent.rtmp;

public class TXVodPlayer {
}
