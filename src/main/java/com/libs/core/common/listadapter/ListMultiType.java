package com.libs.core.common.listadapter;

/**
 * BaseListAdapter适配器基类的多布局接口
 * @param <T> 分别是数据JavaBean
 */
public interface ListMultiType<T> {
    /**
     * 多布局的布局总数
     * @return 布局总数
     */
    int getTypeCount();

    /**
     * 根据不用的Bean返回不同的布局ViewType
     * @param position position
     * @param bean 数据JavaBean
     * @return viewType
     */
    int getViewType(int position, T bean);

    /**
     * 根据position与Bean获取LayoutId
     * @param position 位置
     * @param bean 数据BaseList<T>信息Bean
     * @return 布局LayoutId
     */
    int getLayoutId(int position, T bean);
}
