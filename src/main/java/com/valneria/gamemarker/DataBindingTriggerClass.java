/*
 * Declares an empty class that has no members or behaviour.
 */
package com.valneria.gamemarker;

public class DataBindingTriggerClass {
}
