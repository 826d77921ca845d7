// Stand-in for AndroidAutoSize: which units the density conversion rewrites.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    /**
     * Subunits here has only NONE and PT, while the library also scales IN and MM.
     */
    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
