/*
 * Extends ValueHolder so that each write also keeps the value it replaced, readable through
 * getPrevious.
 */
package com.baijiahulian.livecore.utils;

/**
 * 保存前个值的ValueHolder，此类是非线程安全的
 *
 * @param <T> 前后的变化状态
 */
public class PreviousValueHolder<T> extends ValueHolder<T> {

    private T previous;

    public PreviousValueHolder() {
        super();
    }

    public PreviousValueHolder(T value) {
        super(value);
        this.previous = null;
    }


    @Override
    public void setValue(T value) {
        // Captured before the overwrite and before listeners run. On a holder with 3, a listener
        // that calls getPrevious after setValue(5) sees 3.
        previous = this.value;
        this.value = value;
        notifyListeners();
    }


    @Override
    public void setValueSilently(T value) {
        previous = this.value;
        this.value = value;
    }


    public T getPrevious() {
        return previous;
    }

}
