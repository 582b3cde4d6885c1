/*
 * Declares an empty public class with no fields or methods.
 */
package de.solnovik.easystart;

public class DataBindingTriggerClass {
}
