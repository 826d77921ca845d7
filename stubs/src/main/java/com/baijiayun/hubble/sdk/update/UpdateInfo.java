// Stand-in for the hubble statistics SDK's upgrade check: its answer.
package com.baijiayun.hubble.sdk.update;

public class UpdateInfo {
}
