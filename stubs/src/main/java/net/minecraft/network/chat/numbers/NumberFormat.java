// Stand-in of Minecraft's score NumberFormat.
package net.minecraft.network.chat.numbers;

public interface NumberFormat {
}
