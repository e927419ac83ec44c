/*
 * Registers the operator-only command that writes a chosen dragonight type straight into the
 * player's persistent data and sends it to that player's client. It stores the value under the
 * same DragonightType entry inside DragonightsData that the crystallization effects read and
 * write. A nonzero value set here therefore makes any of those effects remove itself on its next
 * tick that passes its activation check.
 */
package com.obtelor.dragonights.commands;

import com.obtelor.dragonights.network.SyncDragonightTypePacket;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class DragonightCommands {

    private static final String TAG_DRAGONIGHT_TYPE = "DragonightType";
    private static final String SUBTAG = "DragonightsData";

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("dragonights")
                        // Setting a type skips crystallization, so only operators may run it.
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("type")
                                .then(Commands.literal("set")
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(0,12))
                                        .executes(ctx -> {
                                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                            // Throws a command error when the source is not a
                                            // player, such as the server console, so nothing is
                                            // stored.
                                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                                            // Falls back to an empty compound when the player has
                                            // no dragonights data yet. The put below attaches the
                                            // compound and keeps its other entries, such as
                                            // crystallization counters.
                                            CompoundTag data = player.getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
                                            data.putInt(TAG_DRAGONIGHT_TYPE, amount);
                                            player.getPersistentData().put(SUBTAG, data);
                                            // Sends the new type to the player's client so it
                                            // matches the server.
                                            PacketDistributor.sendToPlayer(player, new SyncDragonightTypePacket(amount));

                                            // Every accepted value is stored, including values
                                            // with no named message. For example, amount 5 is
                                            // saved and synced, and the player then sees the
                                            // default text.
                                            String message = switch (amount) {
                                                case 0 -> "You are no longer a dragonight";
                                                case 1 -> "You are now a Lefonti Dragonight";
                                                case 2 -> "You are now a Fusite Dragonight";
                                                case 12 -> "You are now a Corrupted Lefonti Dragonight";
                                                default -> "This dragonight ability is not yet registered. Check back in future updates!";
                                            };

                                            // Passing false keeps this feedback from being
                                            // broadcast to other operators.
                                            ctx.getSource().sendSuccess(() -> Component.literal(message), false);

                                            // Returns 1 as the command's success count.
                                            return 1;
                                        })
                                ))
                        )
        );
    }


}
