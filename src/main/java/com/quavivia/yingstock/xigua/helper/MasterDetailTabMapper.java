/*
 * Translates tab positions into MasterDetailTabEnum values through two fixed tables. Positions
 * outside a table give NONE instead of an exception.
 */
package com.quavivia.yingstock.xigua.helper;

import com.quavivia.yingstock.xigua.contract.ILauncher;

/**
 * Tab index mapping
 */

public class MasterDetailTabMapper {

    /**
     * Covers 0 to 7 in order; for example, 5 gives AUDIO, while 8 or -1 gives NONE.
     */
    public static ILauncher.MasterDetailTabEnum toMasterDetailTab(int index) {
        switch (index) {
            case 0:
                return ILauncher.MasterDetailTabEnum.HOME;
            case 1:
                return ILauncher.MasterDetailTabEnum.STOCKPOOL;
            case 2:
                return ILauncher.MasterDetailTabEnum.DYNAMIC;
            case 3:
                return ILauncher.MasterDetailTabEnum.MICROVIEW;
            case 4:
                return ILauncher.MasterDetailTabEnum.GROUPCHAT;
            case 5:
                return ILauncher.MasterDetailTabEnum.AUDIO;
            case 6:
                return ILauncher.MasterDetailTabEnum.VIDEO;
            case 7:
                return ILauncher.MasterDetailTabEnum.QUESTIONANSWER;

        }
        return ILauncher.MasterDetailTabEnum.NONE;
    }

    /**
     * This is a separate table, not the forward one read backwards. Position 0 gives AUDIO here
     * but HOME in toMasterDetailTab, and 4 and above, like negatives, give NONE.
     */
    public static ILauncher.MasterDetailTabEnum toMasterDetailTabReversed(int index) {
        switch (index) {
            case 0:
                return ILauncher.MasterDetailTabEnum.AUDIO;
            case 1:
                return ILauncher.MasterDetailTabEnum.STOCKPOOL;
            case 2:
                return ILauncher.MasterDetailTabEnum.DYNAMIC;
            case 3:
                return ILauncher.MasterDetailTabEnum.QUESTIONANSWER;
        }
        return ILauncher.MasterDetailTabEnum.NONE;
    }

}
