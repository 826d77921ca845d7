/*
 * Keeps an objs string with a queue of tick maps, plus a list copy of that queue in reversed
 * iteration order. The list is built from the queue at construction and again whenever setTickList
 * is called, so the two stay in step only through those calls.
 */
package com.alrevel.quote2.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class TickEvent {
    private String objs;
    private Queue<Map<String, Object>> tickQueue;
    private List<Map<String, Object>> tickList;
    /**
     * Copies the queue in its iteration order and then reverses the copy. For a FIFO queue holding
     * a, b, c from head to tail, the result is [c, b, a]. A null queue makes the ArrayList
     * constructor throw.
     */
    private List<Map<String, Object>> reversTheQueue(Queue<Map<String, Object>> queue){
        List<Map<String, Object>> list = new ArrayList<>(queue);
        Collections.reverse(list);
        return list;
    }

    public TickEvent(String objs, Queue<Map<String, Object>> tickQueue) {
        this.objs = objs;
        this.tickQueue = tickQueue;
        // The list is a snapshot, so ticks added to or removed from the queue later do not appear
        // in tickList until setTickList is called.
        this.tickList = reversTheQueue(tickQueue);
    }

    public String getObjs() {
        return objs;
    }

    public void setObjs(String objs) {
        this.objs = objs;
    }

    public Queue<Map<String, Object>> getTickQueue() {
        return tickQueue;
    }

    /**
     * Replaces only the queue and does not rebuild tickList, which keeps reflecting the previous
     * queue.
     */
    public void setTickQueue(Queue<Map<String, Object>> tickQueue) {
        this.tickQueue = tickQueue;
    }

    public List<Map<String, Object>> getTickList() {
        return tickList;
    }

    /**
     * Takes a queue rather than a list and stores its reversed copy. Passing the same queue as
     * setTickQueue brings both fields back in step.
     */
    public void setTickList(Queue<Map<String, Object>> tickQueue) {
        this.tickList = reversTheQueue(tickQueue);
    }
}
