/*
 * Callback receiving a program's status text, play URL, list position and id.
 */
package com.quavivia.yingstock.xigua.master.adapter;

public interface PlayClickListener {


    public void onPlayClick(String type, String url, int position, int id);


}
