/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.obtelor.dragonights.events.world;

public class RemoveDragoniteBiomes {
}
