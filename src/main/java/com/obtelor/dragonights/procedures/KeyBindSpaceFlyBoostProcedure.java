/*
 * Declares an execute method that takes no arguments and does nothing.
 */
package com.obtelor.dragonights.procedures;

public class KeyBindSpaceFlyBoostProcedure {
   public static void execute() {
   }
}
