// Stand-in of NeoForge's HandlerThread (the stand-in runs every handler on its one game thread).
package net.neoforged.neoforge.network.registration;

public enum HandlerThread { MAIN, NETWORK }
