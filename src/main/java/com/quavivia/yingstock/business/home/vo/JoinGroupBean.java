/*
 * Serializable holder for a single go_url String, which stays null until setGo_url is called.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

public class JoinGroupBean implements Serializable {

  private String go_url;

  public String getGo_url() {
    return go_url;
  }

  public void setGo_url(String go_url) {
    this.go_url = go_url;
  }
}
