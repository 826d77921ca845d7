package com.libs.core.common.recycleradapter;

/**
 * 多布局接口类
 * @param <T> 泛型
 */
public interface RecyclerMultiType<T> {

    /**
     * 多布局的布局总数
     *
     * @return 布局总数
     */
    int getTypeCount();

    /**
     * 获取LayoutId
     *
     * @param viewType viewType
     * @return 布局LayoutId
     */
    int getLayoutId(int viewType);

    /**
     * 根据不用的Bean返回不同的布局ViewType
     *
     * @param position position
     * @param bean     数据JavaBean
     * @return viewType
     */
    int getViewType(int position, T bean);
}
