// Stand-in of FML's ModContainer.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;

    /**
     * Takes a bare id, unlike FML's ModContainer, which is built from mod info.
     */
    public ModContainer(String modId) {
        this.modId = modId;
    }

    @Override public String toString() { return modId; }
}
