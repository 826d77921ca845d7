// Stand-in for the hubble statistics SDK's upgrade check: its callback.
package com.baijiayun.hubble.sdk.update;

import com.baijiahulian.common.networkv2.HttpException;

public interface UpdateCallback {
    void onError(HttpException e);

    void onSuccess(UpdateInfo info);
}
