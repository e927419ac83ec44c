/*
 * Checks that loading the mod constructs DragonightsMod as the first mod and that its
 * registrations reached the game. It checks one sample entry in each registry, the decay field,
 * two game rules that default to true, and the three data map types in order. It also checks that
 * each network payload is registered for its directions.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.abilities.CorruptedLefontiAbilities;
import com.obtelor.dragonights.network.SyncDragonightTypePacket;
import com.obtelor.dragonights.registry.ModGameRules;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.Network;

class ModLoadTest {
    /**
     * Every id checked here lives in the dragonights namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("dragonights", path);
    }

    @Test
    void theLoaderBuildsTheModAndEveryRegisterBinds() {
        Game game = TestGame.game();
        assertTrue(game.mods().get(0) instanceof DragonightsMod);
        assertNotNull(BuiltInRegistries.BLOCK.getValue(id("lefonti_block")));
        assertNotNull(BuiltInRegistries.ITEM.getValue(id("fusite_axe")));
        assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(id("corrupted_lefonti_crystallization")));
        assertNotNull(BuiltInRegistries.POTION.getValue(id("long_fusite_crystallization")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("dragonite_crystals_tab")));
        assertNotNull(BuiltInRegistries.MENU.getValue(id("ability_selector_gui")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("plozoni_idle")));
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(id("plozoni_captain")));
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.getValue(id("player_variables")));
        assertNotNull(CorruptedLefontiAbilities.decay);
        assertTrue(game.server().getGameRules().getBoolean(ModGameRules.CRYSTAL_GRIEFING));
        assertTrue(game.server().getGameRules().getBoolean(ModGameRules.DRAGONIGHTS_EXPERIMENTAL));
        // List.copyOf keeps the key set's iteration order, so this also checks the order of the
        // three types, not just that they are present.
        assertEquals(List.of(id("lefonti_replaceables"), id("corrupted_lefonti_replaceables"), id("fusite_replaceables")),
                List.copyOf(game.dataMapTypes().keySet()));
        // These six payloads must be registered in both directions.
        for (String payload : List.of("player_variables_sync", "key_key_bind_num_key_dot", "key_supernatural_ability_flight",
                "key_supernatural_ability_select_1", "key_supernatural_ability_select_2", "ability_selector_gui_buttons")) {
            assertTrue(Network.isRegistered(id(payload), PacketFlow.SERVERBOUND), payload);
            assertTrue(Network.isRegistered(id(payload), PacketFlow.CLIENTBOUND), payload);
        }
        // Only the serverbound direction is asserted for the three release-charge payloads.
        for (String payload : List.of("lefonti_release_charge", "fusite_release_charge", "corrupted_lefonti_release_charge")) {
            assertTrue(Network.isRegistered(id(payload), PacketFlow.SERVERBOUND), payload);
        }
        // The type sync packet is looked up by its own ID constant and checked only as
        // clientbound.
        assertTrue(Network.isRegistered(SyncDragonightTypePacket.ID, PacketFlow.CLIENTBOUND));
    }
}
