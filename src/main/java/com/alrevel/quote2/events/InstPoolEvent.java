/*
 * Carries an obj string alongside a list of SectorPoolMem entries, both fixed by the constructor
 * and replaceable through the setters.
 */
package com.alrevel.quote2.events;

import java.util.List;

import quote.Customsector;

public class InstPoolEvent {
    private List<Customsector.SectorPoolMem> sectorPoolMems;
    private String obj;

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getSectorPoolMems.
     */
    public InstPoolEvent(String obj, List<Customsector.SectorPoolMem> sectorPoolMems) {
        this.obj = obj;
        this.sectorPoolMems = sectorPoolMems;
    }

    public List<Customsector.SectorPoolMem> getSectorPoolMems() {
        return sectorPoolMems;
    }

    public void setSectorPoolMems(List<Customsector.SectorPoolMem> sectorPoolMems) {
        this.sectorPoolMems = sectorPoolMems;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
