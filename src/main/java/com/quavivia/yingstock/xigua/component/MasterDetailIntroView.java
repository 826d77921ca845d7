/*
 * Contract for an expandable introduction with tags, a line limit and a tab index; setters return
 * MasterDetailIntroductionComponent.
 */
package com.quavivia.yingstock.xigua.component;

public interface MasterDetailIntroView{

    MasterDetailIntroductionComponent setExpanded(boolean expanded);

    MasterDetailIntroductionComponent setTags(String... tags);

    MasterDetailIntroductionComponent setMaxLines(int maxLines);

    MasterDetailIntroductionComponent setTabIndex(int index);
}
