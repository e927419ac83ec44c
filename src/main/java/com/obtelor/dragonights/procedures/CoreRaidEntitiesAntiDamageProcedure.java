/*
 * Returns false on every call, reading no input and changing nothing.
 */
package com.obtelor.dragonights.procedures;

public class CoreRaidEntitiesAntiDamageProcedure {
	public static boolean execute() {
		return false;
	}
}
