/*
 * Holds one constant array of three integers, named fastscroll__fastScroller.
 */
package com.fenlebex;

public abstract class R$styleable {
    public static final int[] fastscroll__fastScroller = {2130969046, 2130969047, 2130969048};
}
