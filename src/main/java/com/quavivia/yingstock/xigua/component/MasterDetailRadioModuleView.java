/*
 * Contract for a module holding a list of MasterRadioBean items, filled by setRadios and emptied
 * by clearRadios.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.xigua.bean.MasterRadioBean;

import java.util.List;

public interface MasterDetailRadioModuleView{

    MasterDetailRadioModuleComponent setRadios(List<MasterRadioBean> radios);

    MasterDetailRadioModuleComponent clearRadios();
}
