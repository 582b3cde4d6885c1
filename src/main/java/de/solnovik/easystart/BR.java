/*
 * Declares a single int constant, _all, with the value 0.
 */
package de.solnovik.easystart;

/**
 * Databinding references
 */
public class BR {
    public static final int _all = 0;
}
