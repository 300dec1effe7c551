/*
 * Declares an empty public class with no fields or methods.
 */
package com.renbevia.renbevia;

public class DataBindingTriggerClass {}
