// Stand-in of Minecraft's Advancement: the names of the criteria to complete.
package net.minecraft.advancements;

import java.util.List;

public record Advancement(List<String> criteria) {
}
