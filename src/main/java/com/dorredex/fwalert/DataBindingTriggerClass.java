/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.dorredex.fwalert;

public class DataBindingTriggerClass {
}
