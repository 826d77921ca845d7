/*
 * Callback contract with four methods, each receiving one integer state.
 */
package com.baijiahulian.livecore.wrapper.callback;

public interface QualityListener {

    void onLevelA(int state);

    void onLevelB(int state);

    void onLevelC(int state);

    void onLevelD(int state);

}
