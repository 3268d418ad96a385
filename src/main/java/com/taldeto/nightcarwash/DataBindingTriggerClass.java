/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.taldeto.nightcarwash;

public class DataBindingTriggerClass {
}
