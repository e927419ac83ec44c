/*
 * Keeps a per-player set of flags, energy, levels and target strings as a NeoForge data
 * attachment, saves it to NBT with the player, and mirrors it to clients. The server pushes a copy
 * on login, respawn and dimension change by sending a sync payload to every player in the same
 * level, keyed by the owner's entity id. The payload carries the whole variable set as one NBT
 * compound, and the client handler copies it into the attachment on the matching entity.
 * serializeNBT and deserializeNBT are the single format shared by saving, the network codec and
 * the client copy. A new field must therefore be added to both, and to the clone handler.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DragonightsModVariables {
	/**
	 * Deferred register for attachment types in the dragonights namespace; its entries resolve
	 * only after the registry event has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "dragonights");
	/**
	 * Serializable attachment: getData creates a fresh PlayerVariables with the field initialisers
	 * when the holder has none, and the holder's save data goes through serializeNBT and
	 * deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new DragonightsModVariables.PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync payload with its codec and handler during common setup; the lambda
		// only forwards to handleData.
		DragonightsMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC,
				(m, c) -> PlayerVariablesSyncMessage.handleData(m, c));
	}

	/**
	 * Game-bus handlers that push the server copy to clients when a player logs in, respawns or
	 * changes dimension, and that carry the attachment over to the new player entity on clone.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only server players pass, so nothing is sent from a client-side firing;
			// syncPlayerVariables also returns early on the client.
			if (event.getEntity() instanceof ServerPlayer player) {
				(player.getData(PLAYER_VARIABLES)).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// A respawned player is a new entity, so its data is pushed again under the new entity
			// id.
			if (event.getEntity() instanceof ServerPlayer player) {
				(player.getData(PLAYER_VARIABLES)).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Recipients are the players of whatever level the entity reports at this point.
			if (event.getEntity() instanceof ServerPlayer player) {
				(player.getData(PLAYER_VARIABLES)).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Reads the attachment of the entity being replaced; the new entity holds a default
			// one until setData below.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			// A new instance rather than the original object, so the old and new entities don't
			// share the same mutable state.
			PlayerVariables clone = new PlayerVariables();
			clone.is_dragonight = original.is_dragonight;
			clone.is_lefonti_dragonight = original.is_lefonti_dragonight;
			clone.is_fusite_dragonight = original.is_fusite_dragonight;
			clone.is_purite_dragonight = original.is_purite_dragonight;
			clone.is_blunaro_dragonight = original.is_blunaro_dragonight;
			clone.is_flamasi_dragonight = original.is_flamasi_dragonight;
			clone.is_ailite_dragonight = original.is_ailite_dragonight;
			clone.is_potneton_dragonight = original.is_potneton_dragonight;
			clone.is_cyeletal_dragonight = original.is_cyeletal_dragonight;
			clone.is_iinght_dragonight = original.is_iinght_dragonight;
			clone.is_auena_dragonight = original.is_auena_dragonight;
			clone.dragonight_energy = original.dragonight_energy;
			clone.is_astral = original.is_astral;
			clone.is_flying = original.is_flying;
			clone.flight_attempt_count = original.flight_attempt_count;
			clone.lefonti_supernatural_level = original.lefonti_supernatural_level;
			clone.fusite_supernatural_level = original.fusite_supernatural_level;
			clone.purite_supernatural_level = original.purite_supernatural_level;
			clone.blunaro_supernatural_level = original.blunaro_supernatural_level;
			clone.flamasi_supernatural_level = original.flamasi_supernatural_level;
			clone.ailite_supernatural_level = original.ailite_supernatural_level;
			clone.potneton_supernatural_level = original.potneton_supernatural_level;
			clone.cyeletal_supernatural_level = original.cyeletal_supernatural_level;
			clone.iinght_supernatural_level = original.iinght_supernatural_level;
			clone.auena_supernatural_level = original.auena_supernatural_level;
			clone.is_temp_flying = original.is_temp_flying;
			clone.is_temp_flying_continued = original.is_temp_flying_continued;
			clone.is_lightspeed = original.is_lightspeed;
			clone.is_lightspeed_tick = original.is_lightspeed_tick;
			// Strings are immutable, so the references can be shared without a copy.
			clone.target = original.target;
			clone.old_target = original.old_target;
			if (!event.isWasDeath()) {
			}
			// Set after every field is copied, whether or not the clone came from a death, so all
			// values carry over in both cases; a field added to PlayerVariables but not copied
			// above resets to its initialiser here.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * Mutable per-player state whose public fields other code reads and writes directly; the class
	 * also defines its own NBT format.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public boolean is_dragonight = false;
		public boolean is_lefonti_dragonight = false;
		public boolean is_fusite_dragonight = false;
		public boolean is_purite_dragonight = false;
		public boolean is_blunaro_dragonight = false;
		public boolean is_flamasi_dragonight = false;
		public boolean is_ailite_dragonight = false;
		public boolean is_potneton_dragonight = false;
		public boolean is_cyeletal_dragonight = false;
		public boolean is_iinght_dragonight = false;
		public boolean is_auena_dragonight = false;
		/**
		 * A new attachment starts at 20, but deserializeNBT falls back to 0.0 when this key is
		 * missing from the tag.
		 */
		public double dragonight_energy = 20;
		public boolean is_astral = false;
		public boolean is_flying = false;
		public double flight_attempt_count = 0;
		/**
		 * Each level starts at 1.0 on a new attachment, while a missing key loads as 0.0.
		 */
		public double lefonti_supernatural_level = 1.0;
		public double fusite_supernatural_level = 1.0;
		public double purite_supernatural_level = 1.0;
		public double blunaro_supernatural_level = 1.0;
		public double flamasi_supernatural_level = 1.0;
		public double ailite_supernatural_level = 1.0;
		public double potneton_supernatural_level = 1.0;
		public double cyeletal_supernatural_level = 1.0;
		public double iinght_supernatural_level = 1.0;
		public double auena_supernatural_level = 1.0;
		public boolean is_temp_flying = false;
		public boolean is_temp_flying_continued = false;
		public boolean is_lightspeed = false;
		/**
		 * Stored and read as a double with putDouble and getDoubleOr, even though it carries the
		 * is_ prefix.
		 */
		public double is_lightspeed_tick = 0.0;
		/**
		 * The initial value includes the quote characters; a missing key on load gives an empty
		 * string instead.
		 */
		public String target = "\"none\"";
		public String old_target = "\"none\"";

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("is_dragonight", is_dragonight);
			nbt.putBoolean("is_lefonti_dragonight", is_lefonti_dragonight);
			nbt.putBoolean("is_fusite_dragonight", is_fusite_dragonight);
			nbt.putBoolean("is_purite_dragonight", is_purite_dragonight);
			nbt.putBoolean("is_blunaro_dragonight", is_blunaro_dragonight);
			nbt.putBoolean("is_flamasi_dragonight", is_flamasi_dragonight);
			nbt.putBoolean("is_ailite_dragonight", is_ailite_dragonight);
			nbt.putBoolean("is_potneton_dragonight", is_potneton_dragonight);
			nbt.putBoolean("is_cyeletal_dragonight", is_cyeletal_dragonight);
			nbt.putBoolean("is_iinght_dragonight", is_iinght_dragonight);
			nbt.putBoolean("is_auena_dragonight", is_auena_dragonight);
			nbt.putDouble("dragonight_energy", dragonight_energy);
			nbt.putBoolean("is_astral", is_astral);
			nbt.putBoolean("is_flying", is_flying);
			nbt.putDouble("flight_attempt_count", flight_attempt_count);
			nbt.putDouble("lefonti_supernatural_level", lefonti_supernatural_level);
			nbt.putDouble("fusite_supernatural_level", fusite_supernatural_level);
			nbt.putDouble("purite_supernatural_level", purite_supernatural_level);
			nbt.putDouble("blunaro_supernatural_level", blunaro_supernatural_level);
			nbt.putDouble("flamasi_supernatural_level", flamasi_supernatural_level);
			nbt.putDouble("ailite_supernatural_level", ailite_supernatural_level);
			nbt.putDouble("potneton_supernatural_level", potneton_supernatural_level);
			nbt.putDouble("cyeletal_supernatural_level", cyeletal_supernatural_level);
			nbt.putDouble("iinght_supernatural_level", iinght_supernatural_level);
			nbt.putDouble("auena_supernatural_level", auena_supernatural_level);
			nbt.putBoolean("is_temp_flying", is_temp_flying);
			nbt.putBoolean("is_temp_flying_continued", is_temp_flying_continued);
			nbt.putBoolean("is_lightspeed", is_lightspeed);
			nbt.putDouble("is_lightspeed_tick", is_lightspeed_tick);
			nbt.putString("target", target);
			nbt.putString("old_target", old_target);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			is_dragonight = nbt.getBooleanOr("is_dragonight", false);
			is_lefonti_dragonight = nbt.getBooleanOr("is_lefonti_dragonight", false);
			is_fusite_dragonight = nbt.getBooleanOr("is_fusite_dragonight", false);
			is_purite_dragonight = nbt.getBooleanOr("is_purite_dragonight", false);
			is_blunaro_dragonight = nbt.getBooleanOr("is_blunaro_dragonight", false);
			is_flamasi_dragonight = nbt.getBooleanOr("is_flamasi_dragonight", false);
			is_ailite_dragonight = nbt.getBooleanOr("is_ailite_dragonight", false);
			is_potneton_dragonight = nbt.getBooleanOr("is_potneton_dragonight", false);
			is_cyeletal_dragonight = nbt.getBooleanOr("is_cyeletal_dragonight", false);
			is_iinght_dragonight = nbt.getBooleanOr("is_iinght_dragonight", false);
			is_auena_dragonight = nbt.getBooleanOr("is_auena_dragonight", false);
			dragonight_energy = nbt.getDoubleOr("dragonight_energy", 0.0);
			is_astral = nbt.getBooleanOr("is_astral", false);
			is_flying = nbt.getBooleanOr("is_flying", false);
			flight_attempt_count = nbt.getDoubleOr("flight_attempt_count", 0.0);
			lefonti_supernatural_level = nbt.getDoubleOr("lefonti_supernatural_level", 0.0);
			fusite_supernatural_level = nbt.getDoubleOr("fusite_supernatural_level", 0.0);
			purite_supernatural_level = nbt.getDoubleOr("purite_supernatural_level", 0.0);
			blunaro_supernatural_level = nbt.getDoubleOr("blunaro_supernatural_level", 0.0);
			flamasi_supernatural_level = nbt.getDoubleOr("flamasi_supernatural_level", 0.0);
			ailite_supernatural_level = nbt.getDoubleOr("ailite_supernatural_level", 0.0);
			potneton_supernatural_level = nbt.getDoubleOr("potneton_supernatural_level", 0.0);
			cyeletal_supernatural_level = nbt.getDoubleOr("cyeletal_supernatural_level", 0.0);
			iinght_supernatural_level = nbt.getDoubleOr("iinght_supernatural_level", 0.0);
			auena_supernatural_level = nbt.getDoubleOr("auena_supernatural_level", 0.0);
			is_temp_flying = nbt.getBooleanOr("is_temp_flying", false);
			is_temp_flying_continued = nbt.getBooleanOr("is_temp_flying_continued", false);
			is_lightspeed = nbt.getBooleanOr("is_lightspeed", false);
			is_lightspeed_tick = nbt.getDoubleOr("is_lightspeed_tick", 0.0);
			target = nbt.getStringOr("target", "");
			old_target = nbt.getStringOr("old_target", "");
		}

		/**
		 * Sends this object's full state, tagged with the given entity's id, to each server player
		 * in that entity's level. With three players in the Nether, one sync sends three packets,
		 * one of them to the owner, and players in other levels get none.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Returns on the client so that only the server originates syncs.
			if (entity.level().isClientSide())
				return;
			// Iterates a copy of the level's player list rather than the live list.
			for (Entity onlinePlayer : new ArrayList<>(entity.level().players())) {
				if (onlinePlayer instanceof ServerPlayer serverPlayer)
					PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this, entity.getId()));
			}
		}
	}

	/**
	 * Clientbound payload: data is the full variable set, and target is the owner's entity id,
	 * unrelated to the PlayerVariables.target string.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data, int target) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("dragonights", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
					// The compound goes first and the int id after it.
					buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess()));
					buffer.writeInt(message.target);
				},
				(RegistryFriendlyByteBuf buffer) -> {
					// read in the same order as written: NBT first, then the entity id
					CompoundTag nbt = buffer.readNbt();
					// Decoding fills a fresh PlayerVariables, so any key absent from the compound
					// takes deserializeNBT's fallback.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
					message.data.deserializeNBT(buffer.registryAccess(), nbt);
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Ignores the payload if it arrives from a client; the null check skips a payload that
			// carries no data.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// The queued work runs on the client main thread rather than the network thread.
				context.enqueueWork(() -> {
					// Looks up the owner by id in the client player's current level. Deserializing
					// a serialized copy writes the values into the existing attachment instead of
					// replacing the object, so other references to it see the update.
					Entity targetEntity = context.player().level().getEntity(message.target);
					// the target may not be tracked by this client
					if (targetEntity == null)
						return;
					(targetEntity.getData(PLAYER_VARIABLES)).deserializeNBT(context.player().registryAccess(),
							message.data.serializeNBT(context.player().registryAccess()));
				}).exceptionally(e -> {
					// Any failure in the queued work ends the connection, using the exception
					// message as the reason.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
