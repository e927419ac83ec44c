/*
 * Implements a hold-to-charge ability for players whose data type is 12. Each client tick, the
 * handler counts how long the use key is held with an empty main hand and renders a charge bar. On
 * release it sends a ReleaseChargePacket with the charged tick count. The server handler repeats
 * the type and empty-hand checks, caps the ticks by the time since that player's last release, and
 * maps them to stage 1 to 3. It then runs decay and then damage on the block the player is looking
 * at within 5 blocks. register() must run before any packet is handled, because handleServer calls
 * the static decay and damage fields.
 */
package com.obtelor.dragonights.abilities;

import com.obtelor.dragonights.abilities.corrupted_lefonti.CorruptedLefontiDamageAbility;
import com.obtelor.dragonights.abilities.corrupted_lefonti.CorruptedLefontiDecayAbility;
import com.obtelor.dragonights.variables.DragonightsPlayerDataProvider;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.NotNull;

public class CorruptedLefontiAbilities {
    /**
     * Null until register() runs; a release handled before then would throw a NullPointerException
     * in handleServer.
     */
    public static CorruptedLefontiDecayAbility decay;
    public static CorruptedLefontiDamageAbility damage;

    /**
     * Caps the client counter and is also the stage 3 threshold: 20 ticks is one second at the
     * standard 20 ticks per second.
     */
    public static final int MAX_CHARGE_TICKS = 20;


    // Charge state
    private static int clientChargeTicks = 0;
    /**
     * True once the hold passes the threshold; it gates both the render of the charge bar and
     * whether a release sends a charged packet.
     */
    private static boolean isCharging = false;
    private static final int CHARGE_THRESHOLD_TICKS = 4; // ~0.2s to start charging
    /**
     * Counts every tick the key is down, while clientChargeTicks starts only at the threshold
     * tick. Holding 10 ticks gives holdTicks 10 and clientChargeTicks 7, and reaching the full 20
     * takes 23 held ticks.
     */
    private static int holdTicks = 0;
    /**
     * The player's tick count at their last release. The server caps a release's ticks by the
     * ticks since then, so a charge never counts more ticks than have passed.
     */
    private static final Map<ServerPlayer, Integer> lastReleaseTick = new WeakHashMap<>();

    /**
     * Creates the two ability instances that handleServer drives; it must be called before
     * networking delivers any release.
     */
    public static void register() {
        decay = new CorruptedLefontiDecayAbility();
        damage = new CorruptedLefontiDamageAbility();
    }

    /**
     * Client-side state machine run once per tick. Short holds become taps, longer holds become
     * charged releases, and every release resets holdTicks to zero.
     */
    public static void handleClientTick(@NotNull ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        int type = DragonightsPlayerDataProvider.get(player).getType();
        // Any other type returns here without touching the charge state.
        if (type != 12) return;

        // Don't spread if holding an item
        if (!player.getMainHandItem().isEmpty()) {
            // Clearing all three counters means a charge interrupted by holding an item sends
            // nothing when the key is later released.
            holdTicks = 0;
            isCharging = false;
            clientChargeTicks = 0;
            return;
        }

        boolean holdingRightClick = Minecraft.getInstance().options.keyUse.isDown();

        // Track how long we've held
        if (holdingRightClick) {
            holdTicks++;
            // Charging starts on the fourth held tick; clientChargeTicks is zeroed and then
            // incremented in the same tick, so it begins at 1.
            if (!isCharging && holdTicks >= CHARGE_THRESHOLD_TICKS) {
                isCharging = true;
                clientChargeTicks = 0;
            }

            if (isCharging) {
                clientChargeTicks = Math.min(clientChargeTicks + 1, MAX_CHARGE_TICKS);
            }
        } else {
            // A charged release is sent whether or not a block is targeted; the server decides
            // whether anything is hit.
            if (isCharging) {
                // --- Charged release ---
                player.swing(InteractionHand.MAIN_HAND);
                // The client's count is only a request: the server caps it by elapsed ticks before
                // choosing a stage.
                ClientPacketDistributor.sendToServer(new ReleaseChargePacket(clientChargeTicks));
                clientChargeTicks = 0;
                isCharging = false;
            }
            else if (holdTicks > 0 && holdTicks < CHARGE_THRESHOLD_TICKS) {
                // --- Quick tap release ---
                Minecraft mc = Minecraft.getInstance();
                // Taps, holds of 1 to 3 ticks, are sent only when a block lies within 5 blocks,
                // using a pick at partial tick 0 that ignores fluids.
                HitResult result = mc.player.pick(5.0D, 0.0F, false);
                if (result.getType() == HitResult.Type.BLOCK) {
                    player.swing(InteractionHand.MAIN_HAND);
                    // A tap sends 1 tick, which determineChargeStage maps to stage 1.
                    ClientPacketDistributor.sendToServer(new ReleaseChargePacket(1));
                }
            }

            // Reset hold timer
            holdTicks = 0;
        }
    }

    /**
     * Draws a 182 by 5 bar, centred horizontally and 32 pixels above the bottom of the scaled
     * screen, only while charging.
     */
    public static void renderChargeBarAboveXP(@NotNull RenderGuiEvent.Post event) {
        if (!isCharging) return;

        Minecraft mc = Minecraft.getInstance();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // The float cast keeps the fraction from truncating to 0; for example, 10 ticks gives 0.5,
        // which fills 91 pixels.
        float progress = clientChargeTicks / (float) MAX_CHARGE_TICKS;

        int width = 182;
        int height = 5;
        int x = (screenWidth - width) / 2;
        int y = screenHeight - 32;

        // The colour uses the same 10 and 20 tick thresholds as determineChargeStage, so the bar
        // matches the stage the server picks unless the server caps the ticks lower.
        int color = getStageColor(clientChargeTicks);

        // Background
        event.getGuiGraphics().fill(x, y, x + width, y + height, 0x55000000);
        // Filled progress
        event.getGuiGraphics().fill(x, y, x + (int) (progress * width), y + height, color);
    }

    /**
     * The render event hook; it only delegates to the bar renderer.
     */
    public static void handleRenderGui(@NotNull RenderGuiEvent.Post event) {
        renderChargeBarAboveXP(event);
    }

    private static int getStageColor(int ticks) {
        if (ticks >= MAX_CHARGE_TICKS) {
            return 0xFF33CCFF; // Bright blue
        } else if (ticks >= 10) {
            return 0xFF3399FF; // Medium blue
        } else {
            return 0xFF3366FF; // Base
        }
    }

    /**
     * Payloads are decoded on the network thread, so the handler passes its work to enqueueWork
     * before it reads or changes the world.
     */
    public static void registerNetworking(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1").executesOn(HandlerThread.NETWORK);

        // Registered as client-to-server only; the client sends this packet and only the server
        // handles it.
        registrar.playToServer(
                ReleaseChargePacket.TYPE,
                ReleaseChargePacket.STREAM_CODEC,
                (packet, context) -> context.enqueueWork(() -> handleServer(packet, context))
        );
    }

    /**
     * The player type and empty hand are checked again here, so a packet that arrives when the
     * server's view differs does nothing.
     */
    private static void handleServer(@NotNull ReleaseChargePacket packet, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer serverPlayer)) return;
        if (DragonightsPlayerDataProvider.get(serverPlayer).getType() != 12) return;
        // no item in hand
        if (!serverPlayer.getMainHandItem().isEmpty()) return;

        // The default of 0 makes the first release's elapsed time the player's whole tickCount.
        // For example, with a last release at tick 100, a packet claiming 20 ticks at tick 105 is
        // capped to 5, giving stage 1.
        int elapsed = serverPlayer.tickCount - lastReleaseTick.getOrDefault(serverPlayer, 0);
        // Recorded before the block pick, so a release that hits nothing still restarts the
        // elapsed window.
        lastReleaseTick.put(serverPlayer, serverPlayer.tickCount);
        int stage = determineChargeStage(Math.min(packet.ticks(), elapsed));

        // Trigger decay and damage in sync
        ServerLevel level = serverPlayer.level();
        // The target block is picked again on the server at 5 blocks; if no block is hit, neither
        // ability runs.
        HitResult result = serverPlayer.pick(5.0D, 0.0F, false);
        if (result.getType() == HitResult.Type.BLOCK) {
            BlockHitResult hit = (BlockHitResult) result;
            BlockPos pos = hit.getBlockPos();
            Direction face = hit.getDirection();
            BlockState state = level.getBlockState(pos);

            // Decay receives "entity" as its source type and an empty stack, since the ability is
            // used with a bare hand.
            decay.perform(level, pos, state, level.getRandom(), "entity", serverPlayer, ItemStack.EMPTY, face, stage);
            // Damage gets the same stage, so both effects scale together from one release.
            damage.perform(level, pos, serverPlayer, stage, "entity");
        }
    }

    /**
     * 20 or more ticks gives stage 3, 10 to 19 gives stage 2, and anything lower, including 0 or a
     * negative value from the packet, gives stage 1.
     */
    private static int determineChargeStage(int ticks) {
        if (ticks >= MAX_CHARGE_TICKS) return 3;
        if (ticks >= 10) return 2;
        return 1;
    }

    public record ReleaseChargePacket(int ticks) implements CustomPacketPayload {
        public static final Type<ReleaseChargePacket> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti_release_charge"));

        /**
         * The single int is written as a VarInt, so counts from 0 to 127 take one byte.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ReleaseChargePacket> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT,
                ReleaseChargePacket::ticks,
                ReleaseChargePacket::new
        );

        /**
         * Returns the shared TYPE so the payload matches the handler registered in
         * registerNetworking.
         */
        @Override public @NotNull CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }
}
