/*
 * Checks a list for emptiness, treating null as empty.
 */
package com.alrevel.quote2.utils;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list){
        if(list == null || list.isEmpty()){
            return true;
        }else{
            return false;
        }
    }

}
