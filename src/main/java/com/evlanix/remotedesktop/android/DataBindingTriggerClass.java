/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.evlanix.remotedesktop.android;

public class DataBindingTriggerClass {

}
