/*
 * Empty class with no fields or methods.
 */
package com.velbezo.miracleofuniversepower;

public class Shared {
}
