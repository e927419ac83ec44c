/*
 * Turns a bare-handed hold of the use key into a charged growth release for players whose data
 * type is 1, on the same client and server flow as its sibling class. The client tick handler
 * counts held ticks, begins charging once a threshold is passed, and on release sends a
 * ReleaseChargePacket; the GUI hook draws the charge as a coloured bar. The server handler bounds
 * the claimed ticks by the ticks since the player's last accepted release, turns them into a stage
 * from 1 to 3, and applies the growth ability to the targeted block face. register has to run
 * first, since the handler uses the static growth field.
 */
package com.obtelor.dragonights.abilities;

import com.obtelor.dragonights.abilities.lefonti.LefontiGrowthAbility;
import com.obtelor.dragonights.abilities.lefonti.LefontiProjectileAbility;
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
import net.minecraft.world.entity.player.Player;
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

public class LefontiAbilities {

    /**
     * Both are set by register. Only growth is called in this class.
     */
    public static LefontiGrowthAbility growth;
    public static LefontiProjectileAbility projectile;

    /**
     * Bounds clientChargeTicks and marks stage 3. Charging begins on the 4th held tick with a
     * count of 1, so the cap is reached on the 23rd.
     */
    public static final int MAX_CHARGE_TICKS = 20;
    /**
     * Static client state shared by the tick handler and the bar renderer.
     */
    private static int clientChargeTicks = 0;
    private static boolean isCharging = false;
    /**
     * Holds shorter than this become single-tick taps.
     */
    private static final int CHARGE_THRESHOLD_TICKS = 4;
    /**
     * Counts every held tick, including those before charging starts.
     */
    private static int holdTicks = 0;
    /**
     * The player's tick count at their last release. The server caps a release's ticks by the
     * ticks since then, so a charge never counts more ticks than have passed.
     */
    private static final Map<ServerPlayer, Integer> lastReleaseTick = new WeakHashMap<>();

    public static void register() {
        growth = new LefontiGrowthAbility();
        projectile = new LefontiProjectileAbility();
    }

    public static void handleClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        int type = DragonightsPlayerDataProvider.get(player).getType();

        // The type check comes before any counter changes, so other types keep whatever state was
        // last set.
        if (type != 1) return;

        // Holding an item cancels the charge silently. The server also refuses releases unless the
        // main hand is empty.
        if (!player.getMainHandItem().isEmpty()) {
            holdTicks = 0;
            isCharging = false;
            clientChargeTicks = 0;
            return;
        }

        boolean holdingRightClick = Minecraft.getInstance().options.keyUse.isDown();

        if (holdingRightClick) {
            holdTicks++;
            // The threshold is crossed once per press. Later held ticks only add to the count,
            // stopping at MAX_CHARGE_TICKS.
            if (!isCharging && holdTicks >= CHARGE_THRESHOLD_TICKS) {
                isCharging = true;
                clientChargeTicks = 0;
            }
            if (isCharging) {
                clientChargeTicks = Math.min(clientChargeTicks + 1, MAX_CHARGE_TICKS);
            }
        } else {
            // A charged release is sent whether or not a block is in view. The server decides the
            // target.
            if (isCharging) {
                player.swing(InteractionHand.MAIN_HAND);
                ClientPacketDistributor.sendToServer(new ReleaseChargePacket(clientChargeTicks));
                clientChargeTicks = 0;
                isCharging = false;
            } else if (holdTicks > 0 && holdTicks < CHARGE_THRESHOLD_TICKS) {
                Minecraft mc = Minecraft.getInstance();
                HitResult result = mc.player.pick(5.0, 0.0F, false);
                if (result.getType() == HitResult.Type.BLOCK) {
                    player.swing(InteractionHand.MAIN_HAND);
                    ClientPacketDistributor.sendToServer(new ReleaseChargePacket(1));
                }
            }
            // Clearing holdTicks here makes each press measured on its own.
            holdTicks = 0;
        }
    }

    public static void renderChargeBarAboveXP(RenderGuiEvent.Post event) {
        if (!isCharging) return;

        Minecraft mc = Minecraft.getInstance();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // Example: at 15 ticks, progress is 0.75 and the filled part is 136 pixels wide.
        float progress = clientChargeTicks / (float) MAX_CHARGE_TICKS;

        int barWidth = 182;
        int barHeight = 5;
        // The bar sits centred, 32 scaled pixels above the screen's bottom edge.
        int barX = (screenWidth - barWidth) / 2;
        int barY = screenHeight - 32;

        int stageColor = getStageColor(clientChargeTicks);

        event.getGuiGraphics().fill(barX, barY, barX + barWidth, barY + barHeight, 0x55000000);
        event.getGuiGraphics().fill(barX, barY, barX + (int)(progress * barWidth), barY + barHeight, stageColor);
    }

    public static void handleRenderGui(RenderGuiEvent.Post event) {
        renderChargeBarAboveXP(event);
    }

    /**
     * The thresholds mirror determineChargeStage, so each colour matches one stage.
     */
    private static int getStageColor(int ticks) {
        if (ticks >= MAX_CHARGE_TICKS) return 0xFF33CCFF;
        if (ticks >= 10) return 0xFF3399FF;
        return 0xFF3366FF;
    }

    public static void registerNetworking(RegisterPayloadHandlersEvent event) {
        // Work is moved off the network thread by enqueueWork before handleServer reads the player
        // or the level.
        final PayloadRegistrar registrar = event.registrar("1").executesOn(HandlerThread.NETWORK);
        registrar.playToServer(ReleaseChargePacket.TYPE, ReleaseChargePacket.STREAM_CODEC, (packet, context) -> {
            context.enqueueWork(() -> handleServer(packet, context));
        });
    }

    private static void handleServer(ReleaseChargePacket packet, IPayloadContext context) {
        Player player = context.player();
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        if (DragonightsPlayerDataProvider.get(serverPlayer).getType() != 1) return;

        if (!serverPlayer.getMainHandItem().isEmpty()) return;

        // With no earlier entry, elapsed equals tickCount. Example: a release 5 ticks after the
        // last one that claims 20 ticks is cut to 5, which is stage 1.
        int elapsed = serverPlayer.tickCount - lastReleaseTick.getOrDefault(serverPlayer, 0);
        // The entry is overwritten before the target is checked, so missed releases also count as
        // releases.
        lastReleaseTick.put(serverPlayer, serverPlayer.tickCount);
        int stage = determineChargeStage(Math.min(packet.ticks(), elapsed));
        ServerLevel level = serverPlayer.level();
        // The target comes from the server's own pick, not from the client's.
        HitResult result = serverPlayer.pick(5.0, 0.0F, false);

        if (result.getType() == HitResult.Type.BLOCK) {
            BlockHitResult hit = (BlockHitResult) result;
            BlockPos pos = hit.getBlockPos();
            Direction face = hit.getDirection();
            BlockState state = level.getBlockState(pos);
            // The stage is passed through to growth together with the hit face.
            growth.perform(level, pos, state, level.getRandom(), "entity", serverPlayer, ItemStack.EMPTY, face, stage);
        }
    }

    /**
     * Maps 20 or more ticks to stage 3, 10 to 19 to stage 2, and the rest, including zero and
     * negatives, to stage 1.
     */
    private static int determineChargeStage(int ticks) {
        if (ticks >= MAX_CHARGE_TICKS) return 3;
        if (ticks >= 10) return 2;
        return 1;
    }

    public record ReleaseChargePacket(int ticks) implements CustomPacketPayload {

        public static final Type<ReleaseChargePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_release_charge"));

        /**
         * Encodes the single tick field as a variable-length integer.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ReleaseChargePacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT,  ReleaseChargePacket::ticks, ReleaseChargePacket::new);

        @Override
        public @NotNull Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
