// Stand-in for AndroidAutoSize: the subunits that can be scaled to the design size.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT
}
