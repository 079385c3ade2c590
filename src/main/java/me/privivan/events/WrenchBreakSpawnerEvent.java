/*
 * Declares an empty class with no fields, constructors or methods.
 */
package me.privivan.events;

public class WrenchBreakSpawnerEvent {

}
