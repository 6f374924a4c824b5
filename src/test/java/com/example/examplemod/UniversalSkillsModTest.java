/*
 * Tests the skill mod end to end by running game actions on one player and reading back what the
 * mod left behind. Each test seeds levels, XP or prestige straight into the player's persistent
 * tag. It then runs an action that either posts a Forge event or goes through the player's own
 * break and tick paths. Last it checks the tag's XP, level and "stat_" keys, the effects, the
 * inventory and the recorded lines. JUnit builds a new instance per test, so the fields start
 * fresh each time, while the mod is built once for the class.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Posts the game's events through the Forge event bus to a stand-in player and reads the player's
 * persistent data and what it was shown. Where a value depends on the 5% lucky roll, the ×5 is taken
 * out when the "LUCKY BREAK" line shows.
 */
class UniversalSkillsModTest {
    static {
        new UniversalSkillsMod(); // once, as Forge does
    }

    private final ServerLevel level = new ServerLevel();
    /**
     * Building the player adds it to level.players, the list the level walks when it records
     * sounds and destroyed blocks.
     */
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * The same tag the mod reads and writes, so values put here set the state the mod starts from.
     */
    private final CompoundTag data = player.getPersistentData();

    @Test
    void travelGivesDistanceAndTravelerXpOnEndTicks() {
        player.x = 3;
        player.z = 4;
        // Moving from the origin to (3, 4) is a 5-block sample over 20 ticks, so 0.5 XP works out
        // to 0.1 per block walked.
        assertEquals(0.5, gain("traveler", () -> tick(20)), 1e-9);
        assertEquals(5.0, data.m_128459_("stat_distance"), 1e-9);
        assertEquals(20, data.m_128454_("stat_playtime"));
        player.sprinting = true;
        player.x = 7;
        // Sprinting from x 3 to 7 is 4 blocks, and 2.0 XP is 0.5 per block, five times the walking
        // rate.
        assertEquals(2.0, gain("traveler", () -> tick(20)), 1e-9);
    }

    @Test
    void breakingBlocksFeedsFarmingLumberjackExcavationAndMiner() {
        place(0, 0, 0, "minecraft:wheat", CropBlock.MAX_AGE);
        assertEquals(5.0, gain("farming", () -> breakBlock(0, 0, 0)), 1e-9);
        assertEquals(0.0, gainFromBreaking("farming", "minecraft:wheat"), 1e-9); // not grown yet
        assertEquals(5.0, gainFromBreaking("lumberjack", "minecraft:oak_log"), 1e-9);
        player.mainHand = new ItemStack(ForgeRegistries.ITEMS.get("minecraft:iron_shovel"));
        assertEquals(1.0, gainFromBreaking("excavation", "minecraft:sand"), 1e-9);
        assertEquals(1, data.m_128451_("stat_blocks_dug"));
        player.mainHand = ItemStack.f_41583_;
        assertEquals(1.0, gainFromBreaking("miner", "minecraft:stone"), 1e-9);
        assertEquals(1, data.m_128451_("stat_blocks_mined"));
    }

    @Test
    void sneakingBreaksTheVeinTheLogsAndTheMatureCropsAround() {
        player.sneaking = true;
        data.m_128405_("miner_level", 50);
        for (int x = 0; x < 10; x++) place(x, 0, 0, "minecraft:iron_ore", 0);
        breakBlock(0, 0, 0);
        // Ten ores placed and one left means 9 gone: the broken ore plus 8, so the tenth is out of
        // reach.
        assertEquals(1, level.blocks.size()); // 8 more at most

        level.blocks.clear();
        data.m_128405_("lumberjack_level", 50);
        for (int y = 0; y < 15; y++) place(0, y, 0, "minecraft:oak_log", 0);
        breakBlock(0, 0, 0);
        // Fifteen logs and two left: the broken log plus 12 more, so the top two stay.
        assertEquals(2, level.blocks.size()); // 12 more at most

        level.blocks.clear();
        data.m_128405_("farming_level", 40);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) place(x, 0, z, "minecraft:wheat", x == 1 ? 3 : CropBlock.MAX_AGE);
        place(0, 1, 0, "minecraft:wheat", CropBlock.MAX_AGE);
        breakBlock(0, 0, 0);
        // Ten crops placed: the six mature ones on the broken layer all go, which leaves the three
        // at age 3 and the one at y 1.
        assertEquals(4, level.blocks.size()); // the young row and the crop above stay
    }

    @Test
    void killingAMobGivesCombatXpOnlyToItsKiller() {
        // Levels here cost 50 × the current level in XP (499 + 1 at level 10, 2449 + 10 at level
        // 49), so level 2 needs 100 and a lucky 10 × 5 = 50 falls short.
        data.m_128405_("combat_level", 2); // so that a lucky 50 does not level up
        assertEquals(10.0, gain("combat", () -> kill("minecraft:zombie", player)), 1e-9);
        assertEquals(1, data.m_128451_("stat_mobs_killed"));
        // The damage source names a skeleton, not the player, so the counter stays at 1.
        kill("minecraft:zombie", new LivingEntity(ForgeRegistries.ENTITY_TYPES.get("minecraft:skeleton"), level));
        assertEquals(1, data.m_128451_("stat_mobs_killed"));
    }

    @Test
    void eachFishedStackGivesFishingXpAndTheCatchCountsOnce() {
        post(new ItemFishedEvent(List.of(stack("minecraft:cod", 1), stack("minecraft:salmon", 1)), player));
        assertEquals(2, shows("[Fishing] Lvl") + shows("LUCKY BREAK"));
        // 45 is checked only when no roll was lucky, since a lucky roll multiplies its part by 5.
        if (shows("LUCKY BREAK") == 0) assertEquals(45.0, data.m_128459_("fishing_xp"), 1e-9);
        assertEquals(1, data.m_128451_("stat_fish_caught"));
    }

    @Test
    void smeltingGivesCookingXpTimesTheCount() {
        // Four ingots give 8, so one iron ingot is worth 2 cooking XP.
        assertEquals(8.0, gain("cooking", () -> smelt("minecraft:iron_ingot", 4)), 1e-9);
    }

    @Test
    void skillsCommandShowsTheDashboardOutOfPublicChat() {
        // post gives true when a handler cancelled the event, which keeps "!skills" out of public
        // chat.
        assertTrue(post(new ServerChatEvent(player, "!skills")));
        for (String skill : List.of("miner", "lumberjack", "combat", "farming", "excavation", "fishing", "cooking",
                "traveler", "slayer", "naturalist", "blacksmith", "wanderer")) {
            // No level key is set yet, so each reads 0 from the tag, and every skill still shows
            // as level 1.
            assertEquals(1, shows(skill.toUpperCase() + " §7Lvl §f1 "), skill);
        }
        assertFalse(post(new ServerChatEvent(player, "hello")));
    }

    @Test
    void levelUpShowsTheMessageGivesTheRewardAndThePerk() {
        data.m_128405_("combat_level", 49);
        data.m_128347_("combat_xp", 2449);
        kill("minecraft:zombie", player);
        assertEquals(50, data.m_128451_("combat_level"));
        assertEquals(1, shows("[Combat] §rLevel Up! You are now §eLevel 50"));
        // The level records a sound only for players other than the excluded one, so the mod did
        // not exclude this player.
        assertEquals(1, shows("sound: f_12275_"));
        assertTrue(inventory().items.stream().anyMatch(reward -> reward.m_41720_() == Items.f_42388_));
        assertTrue(player.effects.containsKey(MobEffects.f_19600_));
    }

    @Test
    void aGainRaisesAtMostOneLevelAndCarriesTheRestOver() {
        smelt("minecraft:netherite_scrap", 10);
        double total = shows("LUCKY BREAK") > 0 ? 2500 : 500;
        assertEquals(2, data.m_128451_("cooking_level"));
        // Level 1 needs 50, so only one level is taken and 450 (or 2450) carries over instead of
        // raising more levels.
        assertEquals(total - 50, data.m_128459_("cooking_xp"), 1e-9);
        smelt("minecraft:iron_ingot", 1);
        // The carry plus 2 from one ingot is well over the 100 that level 2 needs.
        assertEquals(3, data.m_128451_("cooking_level"));
    }

    @Test
    void prestigeMultipliesTheGainAndHybridsGetFortyPercentOfIt() {
        data.m_128405_("miner_prestige", 3);
        data.m_128405_("blacksmith_prestige", 5);
        // Stone's base 1.0 with 3 miner prestige gives 1.3, which fits 1 + 0.1 per prestige level.
        assertEquals(1.3, gainFromBreaking("miner", "minecraft:stone"), 1e-9);
        // The share is 40% of the miner XP as stored, lucky ×5 and prestige included;
        // blacksmith_prestige of 5 does not change it.
        assertEquals(data.m_128459_("miner_xp") * 0.4, data.m_128459_("blacksmith_xp"), 1e-9);
        assertEquals(0, shows("[Blacksmith]"));
    }

    @Test
    void rewardsComeOnlyAtListedLevelsAndDropWhenTheInventoryIsFull() {
        data.m_128405_("miner_level", 10);
        data.m_128347_("miner_xp", 499);
        gainFromBreaking("miner", "minecraft:stone");
        assertEquals(11, data.m_128451_("miner_level"));
        assertEquals(0, shows("[REWARD]"));

        // Fills all 36 slots the inventory accepts, so the next stack is refused.
        for (int i = 0; i < 36; i++) inventory().m_36054_(stack("minecraft:dirt", 1));
        data.m_128405_("combat_level", 9);
        data.m_128347_("combat_xp", 449);
        kill("minecraft:zombie", player);
        // The refused reward goes to the player's drop call instead, which records it.
        assertEquals(1, shows("dropped: 1 f_42383_"));
        assertEquals(1, shows("[REWARD] §r§eReached Lvl 10! Gained: f_42383_"));
    }

    @Test
    void perksFollowTheLevelThresholdsEveryHundredTicks() {
        data.m_128405_("miner_level", 19);
        tick(100);
        assertFalse(player.effects.containsKey(MobEffects.f_19611_));
        data.m_128405_("miner_level", 20);
        tick(99);
        // At tick 199 the level is 20, but no check has run since tick 100.
        assertFalse(player.effects.containsKey(MobEffects.f_19611_));
        tick(1);
        assertTrue(player.effects.containsKey(MobEffects.f_19611_));
        data.m_128405_("miner_level", 80);
        tick(100);
        assertEquals(1, player.effects.get(MobEffects.f_19598_).amplifier());
    }

    @Test
    void branchOrderDecidesTheSkillAndUnlistedBlocksGiveNothing() {
        assertEquals(0.0, gainFromBreaking("excavation", "minecraft:sand"), 1e-9); // no shovel: miner checks
        assertEquals(0.0, data.m_128459_("miner_xp"));
        assertEquals(0, data.m_128451_("stat_blocks_dug"));
        assertEquals(5.0, gainFromBreaking("miner", "minecraft:copper_ore"), 1e-9);
        assertEquals(0.1, gainFromBreaking("lumberjack", "minecraft:oak_leaves"), 1e-9);
        gainFromBreaking("miner", "minecraft:glass");
        // gain cleared the lines first, so an empty list means glass produced no message at all.
        assertTrue(player.shown.isEmpty());
        player.mainHand = new ItemStack(ForgeRegistries.ITEMS.get("minecraft:wooden_shovel"));
        assertEquals(0.0, gainFromBreaking("miner", "minecraft:stone"), 1e-9);
        // A shovel sends even stone down the dig branch: it counts as dug and gives no miner XP.
        assertEquals(1, data.m_128451_("stat_blocks_dug"));
    }

    @Test
    void areaAbilitiesNeedSneakingAndTheLevel() {
        for (int x = 0; x < 3; x++) place(x, 0, 0, "minecraft:iron_ore", 0);
        data.m_128405_("miner_level", 50);
        breakBlock(0, 0, 0);
        assertEquals(2, level.blocks.size());
        player.sneaking = true;
        data.m_128405_("miner_level", 49);
        breakBlock(1, 0, 0);
        // Sneaking at level 49, one below the 50 that worked above, again removes only the broken
        // ore.
        assertEquals(1, level.blocks.size());
    }

    @Test
    void samplesOfNoMovementOrFiftyBlocksAreIgnored() {
        tick(20);
        player.x = 50;
        tick(20);
        assertEquals(0.0, data.m_128459_("stat_distance"));
        assertEquals(0.0, data.m_128459_("traveler_xp"));
        player.x = 52;
        tick(20);
        // Only 2, not 52: the ignored jump still moved the point the next sample is measured from.
        assertEquals(2.0, data.m_128459_("stat_distance"), 1e-9);
    }

    // --- helpers ---

    private boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** The skill's gain from the action, without the lucky ×5. */
    private double gain(String skill, Runnable action) {
        double before = data.m_128459_(skill + "_xp");
        player.shown.clear();
        action.run();
        double gained = data.m_128459_(skill + "_xp") - before;
        // One lucky line anywhere makes the whole difference count as ×5, divided back here.
        return shows("LUCKY BREAK") > 0 ? gained / 5 : gained;
    }

    private double gainFromBreaking(String skill, String blockId) {
        place(0, 0, 0, blockId, 0);
        return gain(skill, () -> breakBlock(0, 0, 0));
    }

    private long shows(String text) {
        return player.shown.stream().filter(line -> line.contains(text)).count();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) player.tick();
    }

    private void place(int x, int y, int z, String blockId, int age) {
        level.blocks.put(new BlockPos(x, y, z), new BlockState(ForgeRegistries.BLOCKS.get(blockId), age));
    }

    private void breakBlock(int x, int y, int z) {
        player.breakBlock(new BlockPos(x, y, z));
    }

    private void kill(String mobId, Entity killer) {
        // A fresh mob dies with killer as the damage source's entity, which decides who gets the
        // credit.
        post(new LivingDeathEvent(new LivingEntity(ForgeRegistries.ENTITY_TYPES.get(mobId), level), new DamageSource(killer)));
    }

    private void smelt(String itemId, int count) {
        post(new PlayerEvent.ItemSmeltedEvent(player, stack(itemId, count)));
    }

    private ItemStack stack(String itemId, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.get(itemId), count);
    }

    private Inventory inventory() {
        return player.m_150109_();
    }
}
