/*
 * Base RecyclerView adapter that keeps a list of items and turns RecyclerView's create and bind
 * callbacks into hooks: a subclass gives a view type per position, a layout id per type and a bind
 * routine per item. onCreateViewHolder inflates the layout and builds the holder by reflection
 * from the subclass's ItemHolder type argument, falling back to DefaultViewHolder. Every bind path
 * casts the holder to VH, reapplies the AutoSize density conversion on the Activity context and
 * then calls onBindItem or onBindItemWithPayloads.
 */
package com.quavivia.yingstock.xigua.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * The holder class is read from a subclass's generic declaration, so a subclass should name a
 * concrete ItemHolder class for VH rather than pass a type variable on.
 */
public abstract class BaseRecyclerAdapter<T, VH extends ItemHolder> extends RecyclerView.Adapter {

    protected Context context;
    public List<T> items;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and bindItem start from a non-null
        // list.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // The given reference is kept as is, even null; getItemCount then reports 0 and bindItem
        // skips every position.
        this.items = items;
        notifyDataSetChanged();
    }

    /** @return 获取视图类型 */
    protected abstract int getViewType(int position);

    @Override
    public int getItemViewType(int position) {
        return items != null && items.size() > 0 ? getViewType(position) : super.getItemViewType(position);
    }

    /**
     * @param viewType 当前的type类型
     * @return 获取当前type返回的资源id
     * */
    protected abstract @LayoutRes
    int getLayoutId(int viewType);

    public VH createItemHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        if (layoutId > 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return instantiateHolder(itemView);
        }
        return null;
    }

    protected abstract void onBindItem(VH holder, T item, int viewType, int position);

    public void bindItem(VH holder, int position) {
        // Casts context to Activity, so an adapter built with any other Context throws
        // ClassCastException on each bind.
        AutoSize.autoConvertDensity((Activity) context, 750, true);
        // Positions at or past the end of the list are skipped instead of throwing.
        if (holder != null && items != null && position < items.size()) {
            onBindItem(holder, items.get(position), getItemViewType(position), position);
        }
    }

    /**
     * ItemHolder局部刷新
     * @param position 位置
     * @param payloads 需要局部刷新对象
     * **/
    protected  void onBindItemWithPayloads(VH holder, T item, int viewType, int position,List<Object> payloads){
        // By default payloads are ignored and the whole item is rebound; override to update only
        // the changed views.
        onBindItem(holder, item, viewType, position);
    }

    public void bindItemWithPayloads(VH holder, int position, List<Object> payloads){
        // With no payloads the base adapter forwards to the two-argument onBindViewHolder, which
        // runs a full bindItem.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        AutoSize.autoConvertDensity((Activity) context, 750, true);
        onBindItemWithPayloads(holder, items.get(position), getItemViewType(position), position,payloads);
    }

    protected boolean isAutoSizeEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((VH) holder,position,payloads);
    }

    private VH instantiateHolder(@NonNull View holderView) {
        Type holderType = null;
        Class clazz = getClass();
        // Climbs from the concrete adapter class upward until a class declares an ItemHolder
        // argument, e.g. StockAdapter extends BaseRecyclerAdapter<Stock, StockHolder> finds
        // StockHolder on the first step.
        while (holderType == null && clazz != null) {
            holderType = findHolderClass(clazz);
            clazz = clazz.getSuperclass();
        }

        VH holder = newHolderInstance(holderType, holderView);
        if (holder == null) {
            holder = (VH) new DefaultViewHolder(holderView);
        }
        return holder;
    }

    /**
     * Find the type of view holder in the actual type
     * parameters of the class.
     *
     * @return ViewHolder Type or null if the class has no matching type parameter
     */
    private Type findHolderClass(Class clazz) {
        Type superclass = clazz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Arguments are checked in order and the first Class assignable to ItemHolder wins;
            // type variables and parameterized types are passed over because they are not Class
            // instances.
            for (Type type : parameterized.getActualTypeArguments()) {
                if (type instanceof Class) {
                    Class typeClass = (Class) type;
                    if (ItemHolder.class.isAssignableFrom(typeClass)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    private VH newHolderInstance(Type holderType, View holderView) {
        Class holderClass = (Class<?>) holderType;
        if (holderClass == null) {
            return null;
        }
        try {
            // A non-static inner holder's constructor takes the enclosing adapter first, and
            // getDeclaredConstructor matches getClass() exactly, so such a holder must be declared
            // inside the concrete adapter class itself.
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor holderConstructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                holderConstructor.setAccessible(true);
                return (VH) holderConstructor.newInstance(this, holderView);
            } else {
                Constructor holderConstructor = holderClass.getDeclaredConstructor(View.class);
                holderConstructor.setAccessible(true);
                return (VH) holderConstructor.newInstance(holderView);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Every reflection failure is printed and yields null, which instantiateHolder replaces
        // with a DefaultViewHolder.
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
