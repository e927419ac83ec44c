/*
 * Records an entity's dragonight type on the level scoreboard and completes a matching advancement
 * for server players. The objective is created on first use, so no separate setup step is needed.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class IinghtSetAbilityProcedure {
   /**
    * A null entity is ignored. Otherwise the entity's dragonight_type score is set to 9, and
    * server players also receive the ability advancement.
    */
   public static void execute(Entity entity) {
      if (entity != null) {
         Entity _ent = entity;
         Scoreboard _sc = _ent.level().getScoreboard();
         Objective _so = _sc.getObjective("dragonight_type");
         // A missing objective is added as a dummy integer objective, so the game never changes
         // its scores by itself.
         if (_so == null) {
            _so = _sc.addObjective(
               "dragonight_type",
               ObjectiveCriteria.DUMMY,
               Component.literal("dragonight_type"),
               ObjectiveCriteria.RenderType.INTEGER,
               true,
               null
            );
         }

         // Scores are keyed by the entity's scoreboard name, so calling again just writes 9 over
         // the same score.
         _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(9);
         if (entity instanceof ServerPlayer _player) {
            AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:iinght_ability_advancement"));
            if (_adv != null) {
               AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
               // Awarding every remaining criterion completes the advancement, and one already
               // finished is skipped. An advancement id that is not loaded gives null, and nothing
               // is awarded.
               if (!_ap.isDone()) {
                  for (String _criteria : _ap.getRemainingCriteria()) {
                     _player.getAdvancements().award(_adv, _criteria);
                  }
               }
            }
         }
      }
   }
}
