/*
 * Tracks per-player progress in twelve skills, stored in each player's persistent data under keys
 * such as "miner_xp", "miner_level" and "miner_prestige", plus "stat_*" counters. Event handlers
 * for player ticks, block breaks, mob deaths, fishing and smelting pick a base skill and an amount
 * from the XP tables or tag fallbacks, then call giveSkillXp. giveSkillXp applies prestige and a
 * random bonus, and passes the result to addXp. It then gives 40% of that result to one of four
 * hybrid skills. addXp handles level-ups, which hand out milestone items and re-apply level-based
 * effects through checkPerks; a "!skills" chat message prints a dashboard built from the same
 * keys.
 */
package com.example.examplemod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("universalskills")
public class UniversalSkillsMod {

    /**
     * XP needed to leave a level is level times this value: level 1 needs 50, level 10 needs 500.
     * addXp and showStats both compute it this way, so changing it rescales both the gains and the
     * dashboard bars.
     */
    private static final int XP_MULTIPLIER = 50;
    /**
     * Checked once per giveSkillXp call, so about one award in twenty is multiplied; hybrid shares
     * never roll on their own.
     */
    private static final double LUCKY_EVENT_CHANCE = 0.05;
    /**
     * Shared by the lucky roll in giveSkillXp and the 10% combat effect roll in onMobKill.
     */
    private static final Random RANDOM = new Random();

    /**
     * Base XP tables keyed by the "namespace:path" strings that getRegistryName returns. An id
     * missing from a table falls through to tag checks or to a default amount in the handler that
     * reads it.
     */
    private static final Map<String, Double> MINE_XP = new HashMap<>();
    private static final Map<String, Double> FARM_XP = new HashMap<>();
    private static final Map<String, Double> WOOD_XP = new HashMap<>();
    private static final Map<String, Double> DIG_XP = new HashMap<>();
    private static final Map<String, Double> MOB_XP = new HashMap<>();
    private static final Map<String, Double> COOK_XP = new HashMap<>();
    private static final Map<String, Double> FISH_XP = new HashMap<>();

    /**
     * Keyed by skill name, and that name is also the prefix of every data key for the skill. A
     * name passed to addXp must be present here, because its prefix and colours are read when
     * messages are built.
     */
    private static final Map<String, SkillInfo> SKILLS = new HashMap<>();

    /**
     * Display data only: a chat prefix, the formatting codes for the level and XP numbers in the
     * progress line, and the icon shown on the dashboard.
     */
    private static class SkillInfo {
        String prefix, colorLvl, colorXp, icon;
        public SkillInfo(String prefix, String colorLvl, String colorXp, String icon) {
            this.prefix = prefix; this.colorLvl = colorLvl; this.colorXp = colorXp; this.icon = icon;
        }
    }

    static {
        // Insertion order has no effect; showStats uses its own fixed order array.
        SKILLS.put("miner",       new SkillInfo("§6[Miner] ",       "§a", "§b", "⛏"));
        SKILLS.put("lumberjack",  new SkillInfo("§6[Lumberjack] ",  "§2", "§a", "🪓"));
        SKILLS.put("farming",     new SkillInfo("§6[Farming] ",     "§e", "§6", "🌾"));
        SKILLS.put("fishing",     new SkillInfo("§6[Fishing] ",     "§b", "§3", "🎣"));
        SKILLS.put("cooking",     new SkillInfo("§6[Cooking] ",     "§c", "§6", "🍳"));
        SKILLS.put("combat",      new SkillInfo("§6[Combat] ",      "§4", "§c", "⚔"));
        SKILLS.put("excavation",  new SkillInfo("§6[Excavation] ",  "§6", "§e", "🥄"));
        SKILLS.put("traveler",    new SkillInfo("§6[Traveler] ",    "§d", "§5", "👟"));

        // These four hybrid skills receive XP only as a share through giveSkillXpNoRecursion; no
        // event handler names them directly.
        SKILLS.put("slayer",      new SkillInfo("§5[Slayer] ",      "§d", "§u", "☠"));
        SKILLS.put("naturalist",  new SkillInfo("§2[Naturalist] ",  "§a", "§2", "🍃"));
        SKILLS.put("blacksmith",  new SkillInfo("§8[Blacksmith] ",  "§7", "§f", "🔨"));
        SKILLS.put("wanderer",    new SkillInfo("§3[Wanderer] ",    "§b", "§f", "🌍"));

        // --- DATA TABLES ---
        // Miner
        MINE_XP.put("minecraft:stone", 1.0); MINE_XP.put("minecraft:deepslate", 1.0);
        MINE_XP.put("minecraft:netherrack", 0.5); MINE_XP.put("minecraft:obsidian", 20.0);
        MINE_XP.put("minecraft:coal_ore", 5.0); MINE_XP.put("minecraft:iron_ore", 8.0);
        MINE_XP.put("minecraft:gold_ore", 12.0); MINE_XP.put("minecraft:diamond_ore", 50.0);
        MINE_XP.put("minecraft:emerald_ore", 75.0); MINE_XP.put("minecraft:ancient_debris", 150.0);

        // Lumberjack
        WOOD_XP.put("minecraft:oak_log", 5.0); WOOD_XP.put("minecraft:spruce_log", 5.0);
        WOOD_XP.put("minecraft:birch_log", 5.0); WOOD_XP.put("minecraft:jungle_log", 6.0);
        WOOD_XP.put("minecraft:acacia_log", 6.0); WOOD_XP.put("minecraft:dark_oak_log", 7.0);
        WOOD_XP.put("minecraft:crimson_stem", 8.0); WOOD_XP.put("minecraft:warped_stem", 8.0);

        // Farming
        FARM_XP.put("minecraft:wheat", 5.0); FARM_XP.put("minecraft:carrots", 5.0);
        FARM_XP.put("minecraft:potatoes", 5.0); FARM_XP.put("minecraft:beetroots", 6.0);
        FARM_XP.put("minecraft:pumpkin", 10.0); FARM_XP.put("minecraft:melon", 10.0);
        FARM_XP.put("minecraft:sugar_cane", 2.0);

        // Excavation
        DIG_XP.put("minecraft:dirt", 1.0); DIG_XP.put("minecraft:sand", 1.0);
        DIG_XP.put("minecraft:gravel", 1.2); DIG_XP.put("minecraft:clay", 2.5);
        DIG_XP.put("minecraft:mud", 1.5);

        // Combat
        MOB_XP.put("minecraft:zombie", 10.0); MOB_XP.put("minecraft:skeleton", 10.0);
        MOB_XP.put("minecraft:creeper", 15.0); MOB_XP.put("minecraft:spider", 10.0);
        MOB_XP.put("minecraft:enderman", 40.0); MOB_XP.put("minecraft:blaze", 25.0);
        MOB_XP.put("minecraft:ghast", 50.0); MOB_XP.put("minecraft:wither", 1000.0);
        MOB_XP.put("minecraft:ender_dragon", 2000.0);

        // Fishing
        FISH_XP.put("minecraft:cod", 20.0); FISH_XP.put("minecraft:salmon", 25.0);
        FISH_XP.put("minecraft:pufferfish", 40.0); FISH_XP.put("minecraft:tropical_fish", 50.0);

        // Cooking
        COOK_XP.put("minecraft:cooked_beef", 5.0); COOK_XP.put("minecraft:cooked_porkchop", 5.0);
        COOK_XP.put("minecraft:cooked_mutton", 5.0); COOK_XP.put("minecraft:cooked_chicken", 5.0);
        // Ingots and scrap appear here because onSmelt uses this table for every smelted item, not
        // only food.
        COOK_XP.put("minecraft:iron_ingot", 2.0); COOK_XP.put("minecraft:gold_ingot", 4.0);
        COOK_XP.put("minecraft:netherite_scrap", 50.0);
    }

    public UniversalSkillsMod() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    // --- XP ENGINE ---
    private void giveSkillXp(ServerPlayer player, String skillName, double amount) {
        // Zero or negative amounts change nothing: no stored XP, no lucky roll and no hybrid
        // share.
        if (amount <= 0) return;
        SkillInfo info = SKILLS.get(skillName);
        CompoundTag data = player.getPersistentData();

        // Apply Prestige Multiplier (+10% per prestige tier)
        int prestige = data.m_128451_(skillName + "_prestige");
        // Prestige raises the amount before the lucky roll: with prestige 3 the multiplier is 1.3,
        // so 10 XP becomes 13.
        double multiplier = 1.0 + (prestige * 0.1);
        amount *= multiplier;

        // The lucky factor stacks on the prestige result: 13 XP on a lucky roll becomes 65.
        boolean isLucky = RANDOM.nextDouble() < LUCKY_EVENT_CHANCE;
        if (isLucky) {
            amount *= 5.0;
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.5f);
            // Because this message is sent, isLucky is passed on to addXp, which then skips its
            // usual progress line so it does not replace this one.
            player.m_5661_(Component.m_237113_("§d§l✨ LUCKY BREAK! 5x XP! ✨"), true);
        }

        // The base skill is credited first; any level-up, reward and perk refresh for it happen
        // before the hybrid share below.
        addXp(player, skillName, amount, data, info, isLucky);

        // Each share is 40% of the already multiplied amount, so prestige and the lucky factor
        // carry over: 65 combat XP also gives 26 slayer XP. The share goes through
        // giveSkillXpNoRecursion, so a hybrid never feeds another hybrid or rolls its own bonus.
        if (skillName.equals("combat")) giveSkillXpNoRecursion(player, "slayer", amount * 0.4);
        if (skillName.equals("lumberjack") || skillName.equals("farming")) giveSkillXpNoRecursion(player, "naturalist", amount * 0.4);
        if (skillName.equals("miner") || skillName.equals("cooking")) giveSkillXpNoRecursion(player, "blacksmith", amount * 0.4);
        if (skillName.equals("traveler") || skillName.equals("fishing")) giveSkillXpNoRecursion(player, "wanderer", amount * 0.4);
    }

    /**
     * Credits a hybrid skill directly, with no prestige multiplier, no lucky roll and no further
     * share.
     */
    private void giveSkillXpNoRecursion(ServerPlayer player, String skillName, double amount) {
        // Passes isLucky as false; the hybrid name check in addXp still keeps the
        // progress line hidden.
        addXp(player, skillName, amount, player.getPersistentData(), SKILLS.get(skillName), false);
    }

    /**
     * Adds XP and gains at most one level per call: the requirement of the current level is
     * subtracted and the rest is kept. At level 1 with 45 stored XP, adding 30 gives 75, so the
     * level becomes 2 with 25 XP left; any surplus beyond one requirement stays stored until a
     * later call.
     */
    private void addXp(ServerPlayer player, String skillName, double amount, CompoundTag data, SkillInfo info, boolean isLucky) {
        String xpKey = skillName + "_xp";
        String lvlKey = skillName + "_level";

        double currentXp = data.m_128459_(xpKey);
        // Levels start at 1; a stored value below 1 is treated as level 1.
        int currentLevel = Math.max(1, data.m_128451_(lvlKey));

        currentXp += amount;
        // The requirement is taken from the level before this gain, so it is the threshold for the
        // level being left.
        int req = currentLevel * XP_MULTIPLIER;

        if (currentXp >= req) {
            currentXp -= req;
            currentLevel++;
            // The level is written only on a level-up, while the XP total is written every call
            // further down.
            data.m_128405_(lvlKey, currentLevel);
            player.m_213846_(Component.m_237113_(info.prefix + "§rLevel Up! You are now §eLevel " + currentLevel));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Rewards come first, then perks are refreshed at once, so a newly reached effect
            // threshold applies without waiting for the 100-tick refresh.
            giveLevelUpRewards(player, skillName, currentLevel);
            checkPerks(player);
        }

        data.m_128347_(xpKey, currentXp);

        // Hybrid skills never show the progress line, and neither do lucky awards.
        List<String> hybrids = Arrays.asList("slayer", "naturalist", "blacksmith", "wanderer");
        if (!isLucky && !hybrids.contains(skillName)) {
            // The "+" figure is the amount after prestige and lucky multipliers, not the table
            // value.
            String msg = info.prefix + "Lvl " + info.colorLvl + currentLevel + " §7| " + info.colorXp + String.format("%.1f", currentXp) + "/" + req + " XP §a(+"+String.format("%.1f", amount)+")";
            player.m_5661_(Component.m_237113_(msg), true);
        }
    }

    // --- REWARD TABLE ---
    private void giveLevelUpRewards(ServerPlayer player, String skill, int level) {
        // The reward stays at this default when no milestone matches, and the check below then
        // gives nothing.
        ItemStack reward = ItemStack.f_41583_;

        // Rewards fire only at exact milestone levels. Naturalist and wanderer have no case and
        // reach the default branch.
        switch (skill) {
            case "miner":
                if (level == 10) reward = new ItemStack(Items.f_42385_);
                if (level == 25) reward = new ItemStack(Items.f_42415_, 3);
                if (level == 50) reward = new ItemStack(Items.f_42390_);
                if (level == 75) reward = new ItemStack(Items.f_42418_);
                if (level == 100) reward = new ItemStack(Items.f_42395_);
                break;
            case "combat":
                if (level == 10) reward = new ItemStack(Items.f_42383_);
                if (level == 30) reward = new ItemStack(Items.f_42436_, 5);
                if (level == 50) reward = new ItemStack(Items.f_42388_);
                if (level == 100) reward = new ItemStack(Items.f_42437_, 2);
                break;
            case "farming":
                if (level == 10) reward = new ItemStack(Items.f_42387_);
                if (level == 25) reward = new ItemStack(Items.f_42499_, 32);
                if (level == 50) reward = new ItemStack(Items.f_42392_);
                break;
            case "lumberjack":
                if (level == 10) reward = new ItemStack(Items.f_42386_);
                if (level == 50) reward = new ItemStack(Items.f_42391_);
                break;
            case "fishing":
                if (level == 15) reward = new ItemStack(Items.f_42523_);
                if (level == 50) {
                    reward = new ItemStack(Items.f_42690_);
                    // The fishing level 50 reward is enchanted at level 1 before it is handed out.
                    reward.m_41663_(Enchantments.f_44962_, 1);
                }
                if (level == 100) reward = new ItemStack(Items.f_42716_);
                break;
            case "excavation":
                if (level == 10) reward = new ItemStack(Items.f_42384_);
                if (level == 50) reward = new ItemStack(Items.f_42389_);
                if (level == 75) reward = new ItemStack(Items.f_41902_, 16);
                if (level == 100) reward = new ItemStack(Items.f_42394_);
                break;
            case "traveler":
                if (level == 10) reward = new ItemStack(Items.f_42463_);
                if (level == 25) reward = new ItemStack(Items.f_42450_);
                if (level == 50) reward = new ItemStack(Items.f_42741_);
                if (level == 75) reward = new ItemStack(Items.f_42688_, 64);
                if (level == 100) reward = new ItemStack(Items.f_42686_);
                break;
            case "cooking":
                if (level == 20) reward = new ItemStack(Items.f_42200_, 10);
                if (level == 50) reward = new ItemStack(Items.f_42770_);
                if (level == 100) reward = new ItemStack(Items.f_42502_);
                break;
            case "slayer": if (level == 50) reward = new ItemStack(Items.f_42679_, 1); break;
            case "blacksmith": if (level == 50) reward = new ItemStack(Items.f_265918_, 1); break;
            default: break;
        }

        if (!reward.m_41619_()) {
            // If the item does not fit in the inventory, it is dropped for the player instead.
            // Named before the add, which takes the items out of the stack.
            String rewardName = reward.m_41786_().getString();
            if (!player.m_150109_().m_36054_(reward)) player.m_36176_(reward, false);
            player.m_213846_(Component.m_237113_("§6§l[REWARD] §r§eReached Lvl " + level + "! Gained: " + rewardName));
        }
    }

    // --- PERK RECALCULATION ---
    private void checkPerks(Player player) {
        // Re-applies one effect for each threshold reached, each lasting 400 ticks. It runs every
        // 100 ticks from onTick and after each level-up, so effects are renewed well before they
        // end. The two booleans are the ambient and visible flags of MobEffectInstance.
        CompoundTag data = player.getPersistentData();

        int travLvl = data.m_128451_("traveler_level");
        if (travLvl >= 10) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0, true, false));
        if (travLvl >= 40) player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 0, true, false));
        // Same effect field as the level 10 line above and the excavation lines, here with
        // amplifier 1 for the stronger tier.
        if (travLvl >= 80) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 1, true, false));

        int minerLvl = data.m_128451_("miner_level");
        if (minerLvl >= 20) player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, true, false));
        if (minerLvl >= 40) player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 0, true, false));
        // The level 80 tier reuses the level 40 effect field with amplifier 1.
        if (minerLvl >= 80) player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 1, true, false));

        int combatLvl = data.m_128451_("combat_level");
        if (combatLvl >= 20) player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 0, true, false));
        if (combatLvl >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 0, true, false));
        if (combatLvl >= 90) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 1, true, false));

        int digLvl = data.m_128451_("excavation_level");
        if (digLvl >= 10) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0, true, false));
        if (digLvl >= 60) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 1, true, false));

        int farmLvl = data.m_128451_("farming_level");
        int cookLvl = data.m_128451_("cooking_level");
        if (farmLvl >= 30) player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 400, 0, true, false));
        if (cookLvl >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 0, true, false));

        int fishLvl = data.m_128451_("fishing_level");
        if (fishLvl >= 10) player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 400, 0, true, false));
        if (fishLvl >= 40) player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 400, 0, true, false));

        if (data.m_128451_("blacksmith_level") >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 400, 0, true, false));
        if (data.m_128451_("wanderer_level") >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 400, 0, true, false));
    }

    // --- VEIN MINER ---
    private void triggerVeinAction(ServerPlayer player, BlockPos pos, Block block, int limit) {
        // Breadth-first search through the 26 blocks surrounding each reached position, breaking
        // only blocks of the given type until limit blocks are broken. The starting position is
        // marked as checked first, so only neighbours are broken here: with limit 8, at most eight
        // extra blocks go.
        ServerLevel level = player.m_284548_();
        Queue<BlockPos> queue = new LinkedList<>(); queue.add(pos);
        int broken = 0; Set<BlockPos> checked = new HashSet<>(); checked.add(pos);

        // Both loops stop once the limit is reached: the inner loop breaks and this condition then
        // fails.
        while (!queue.isEmpty() && broken < limit) {
            BlockPos current = queue.poll();
            for (BlockPos neighbor : BlockPos.m_121940_(current.m_7918_(-1,-1,-1), current.m_7918_(1,1,1))) {
                BlockPos immutablePos = neighbor.m_7949_();
                if (!checked.contains(immutablePos) && level.m_8055_(immutablePos).m_60713_(block)) {
                    level.m_46953_(immutablePos, true, player);
                    // Every broken block joins the queue so the search spreads from it.
                    // Non-matching positions are never marked, so they may be tested again from
                    // another block, but they are never broken.
                    queue.add(immutablePos); checked.add(immutablePos);
                    if (++broken >= limit) break;
                }
            }
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        // Work is done once per tick, at the END phase, and only when the level flag tested here
        // is false.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            CompoundTag data = event.player.getPersistentData();

            // Counted in ticks; showStats turns it into hours and minutes.
            data.m_128356_("stat_playtime", data.m_128454_("stat_playtime") + 1);

            // Every 20 ticks the straight-line distance from the position saved on the previous
            // sample is measured.
            if (event.player.f_19797_ % 20 == 0) {
                double prevX = data.m_128459_("prev_x"), prevY = data.m_128459_("prev_y"), prevZ = data.m_128459_("prev_z");
                double dist = Math.sqrt(Math.pow(event.player.m_20185_() - prevX, 2) + Math.pow(event.player.m_20186_() - prevY, 2) + Math.pow(event.player.m_20189_() - prevZ, 2));

                // Samples of zero or of 50 or more blocks give nothing, but the saved position
                // below is still updated, so the next sample starts from the new place.
                if (dist > 0 && dist < 50) {
                    data.m_128347_("stat_distance", data.m_128459_("stat_distance") + dist);
                    // The rate is 0.1 XP per block when both flags tested here are false, and 0.5
                    // otherwise: an 8-block sample gives 0.8 or 4.0 XP.
                    if (!event.player.m_20142_() && !event.player.m_21255_()) {
                        giveSkillXp((ServerPlayer) event.player, "traveler", dist * 0.1);
                    } else {
                        giveSkillXp((ServerPlayer) event.player, "traveler", dist * 0.5);
                    }
                }

                data.m_128347_("prev_x", event.player.m_20185_()); data.m_128347_("prev_y", event.player.m_20186_()); data.m_128347_("prev_z", event.player.m_20189_());
            }

            // Periodic perk refresh; 100 ticks is shorter than the 400-tick effect duration.
            if (event.player.f_19797_ % 100 == 0) checkPerks(event.player);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server-side players are handled; breaks by anything else give no XP or stats.
        if (event.getPlayer() instanceof ServerPlayer player) {
            BlockState state = event.getState();
            String id = getRegistryName(state.m_60734_());
            CompoundTag data = player.getPersistentData();

            // When this check passes, at most one area action runs, chosen in the order miner,
            // lumberjack, farming; each needs its own skill level.
            if (player.m_6144_()) {
                // Ores match by "ore" in the id or by the block tag; the vein is limited to 8
                // blocks.
                if (data.m_128451_("miner_level") >= 50 && (id.contains("ore") || state.m_204336_(BlockTags.f_13061_))) {
                    triggerVeinAction(player, event.getPos(), state.m_60734_(), 8);
                } else if (data.m_128451_("lumberjack_level") >= 50 && state.m_204336_(BlockTags.f_13106_)) {
                    triggerVeinAction(player, event.getPos(), state.m_60734_(), 12);
                } else if (data.m_128451_("farming_level") >= 40 && state.m_60734_() instanceof CropBlock) {
                    // Scans the 3×3 square at the broken block's height and breaks only crops that
                    // pass the check used for the XP rule below.
                    for (BlockPos neighbor : BlockPos.m_121940_(event.getPos().m_7918_(-1, 0, -1), event.getPos().m_7918_(1, 0, 1))) {
                        BlockState nState = player.m_9236_().m_8055_(neighbor);
                        if (nState.m_60734_() instanceof CropBlock crop && crop.m_52307_(nState)) {
                            player.m_9236_().m_46953_(neighbor, true, player);
                        }
                    }
                }
            }

            // Only the first matching branch gives XP, so the order decides the skill: farming,
            // then lumberjack, then excavation (held-tool check), then miner. A DIG_XP block
            // broken without the tagged tool falls through to the miner checks. A crop broken before
            // it is fully grown gives no XP.
            if (state.m_60734_() instanceof CropBlock crop && !crop.m_52307_(state)) return;
            // Listed crop ids use their table value; other blocks in this tag get a flat 5.
            if (FARM_XP.containsKey(id)) giveSkillXp(player, "farming", FARM_XP.get(id));
            else if (state.m_204336_(BlockTags.f_13073_)) giveSkillXp(player, "farming", 5.0);

            else if (WOOD_XP.containsKey(id)) giveSkillXp(player, "lumberjack", WOOD_XP.get(id));
            else if (state.m_204336_(BlockTags.f_13106_)) giveSkillXp(player, "lumberjack", 5.0);
            else if (state.m_204336_(BlockTags.f_13035_)) giveSkillXp(player, "lumberjack", 0.1);

            else if (player.m_21205_().m_204117_(ItemTags.f_271138_)) {
                // Listed ids use DIG_XP, then two block tags give a flat 1.0.
                if (DIG_XP.containsKey(id)) giveSkillXp(player, "excavation", DIG_XP.get(id));
                else if (state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13029_)) giveSkillXp(player, "excavation", 1.0);
                // Counted whenever the held item carries the tag, even if the block matched
                // neither table nor tags.
                incrementStat(player, "stat_blocks_dug");
            }

            else if (MINE_XP.containsKey(id)) { giveSkillXp(player, "miner", MINE_XP.get(id)); incrementStat(player, "stat_blocks_mined"); }
            else if (id.contains("ore")) { giveSkillXp(player, "miner", 5.0); incrementStat(player, "stat_blocks_mined"); }
            else if (state.m_204336_(BlockTags.f_13061_)) { giveSkillXp(player, "miner", 1.0); incrementStat(player, "stat_blocks_mined"); }
        }
    }

    @SubscribeEvent
    public void onMobKill(LivingDeathEvent event) {
        // Only deaths whose source entity is a server player count; deaths from other causes award
        // nothing.
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            LivingEntity target = event.getEntity();
            String id = getRegistryName(target.m_6095_());

            // Mobs missing from MOB_XP give 10 XP.
            double xp = MOB_XP.getOrDefault(id, 10.0);
            giveSkillXp(player, "combat", xp);
            incrementStat(player, "stat_mobs_killed");

            // The 10% roll happens on every kill, but the effect is given only at combat level 60
            // or more.
            if (RANDOM.nextDouble() < 0.10) {
                if (player.getPersistentData().m_128451_("combat_level") >= 60) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public void onFish(ItemFishedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Each caught stack is awarded separately, with 15 XP for unlisted items, while the
            // caught counter rises once per catch.
            for (ItemStack stack : event.getDrops()) giveSkillXp(player, "fishing", FISH_XP.getOrDefault(getRegistryName(stack.m_41720_()), 15.0));
            incrementStat(player, "stat_fish_caught");
        }
    }

    @SubscribeEvent
    public void onSmelt(PlayerEvent.ItemSmeltedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack stack = event.getSmelting();
            String id = getRegistryName(stack.m_41720_());
            // Scaled by stack size: eight of an item worth 2.0 give 16 base XP.
            giveSkillXp(player, "cooking", COOK_XP.getOrDefault(id, 2.0) * stack.m_41613_());
        }
    }

    // --- TEXT COMMAND LISTENER ---
    @SubscribeEvent
    public void onChatCmd(ServerChatEvent event) {
        // Lower-casing and trimming let " !SKILLS " match.
        String msg = event.getMessage().getString().toLowerCase().trim();
        // Cancelling the event keeps the command text from being broadcast as a chat message.
        if (msg.equalsIgnoreCase("!skills")) { event.setCanceled(true); showStats(event.getPlayer()); }
    }

    private void showStats(ServerPlayer player) {
        // Sixty blank lines push earlier chat out of view before the dashboard prints.
        for(int i=0; i<60; i++) player.m_213846_(Component.m_237113_(" "));

        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));
        player.m_213846_(Component.m_237113_(" §b§l⭐ UNIVERSAL SKILLS DASHBOARD ⭐"));

        CompoundTag data = player.getPersistentData();
        long ticks = data.m_128454_("stat_playtime");
        String travel = String.format("%.0fm", data.m_128459_("stat_distance"));
        // At 20 ticks per second an hour is 72000 ticks and a minute is 1200: 90000 ticks shows
        // "1h 15m".
        player.m_213846_(Component.m_237113_(" §7Play: §b" + (ticks/72000) + "h " + ((ticks%72000)/1200) + "m   §7Travel: §b" + travel));

        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));

        // Fixed display order: base skills first, hybrids last.
        String[] order = {"miner", "lumberjack", "combat", "farming", "excavation", "fishing", "cooking", "traveler", "slayer", "naturalist", "blacksmith", "wanderer"};

        for (String skill : order) {
            SkillInfo info = SKILLS.get(skill);
            int lvl = Math.max(1, data.m_128451_(skill + "_level"));
            int prestige = data.m_128451_(skill + "_prestige");
            double xp = data.m_128459_(skill + "_xp");
            int req = lvl * XP_MULTIPLIER;
            // Clamped to 1 so the bar never exceeds ten squares: 30 XP at level 2 (requirement
            // 100) gives 3 filled squares and 30%.
            float percent = Math.min(1.0f, (float) xp / req);

            String bar = "§a" + "■".repeat((int)(percent * 10)) + "§8" + "□".repeat(10 - (int)(percent * 10));

            String pres = prestige > 0 ? " §6[P" + prestige + "]" : "";

            player.m_213846_(Component.m_237113_(" " + info.icon + " §e" + skill.toUpperCase() + pres + " §7Lvl §f" + lvl + " " + bar + " §b" + (int)(percent * 100) + "%"));
        }

        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    /**
     * Adds one to an integer counter under the given key in the player's persistent data.
     */
    private void incrementStat(Player player, String stat) {
        player.getPersistentData().m_128405_(stat, player.getPersistentData().m_128451_(stat) + 1);
    }
    /**
     * Maps a block, item or entity type to its "namespace:path" string. Any other object, or one
     * with no key, gives "minecraft:air", which is in no table, so the handlers fall back to their
     * defaults.
     */
    private String getRegistryName(Object obj) {
        ResourceLocation rl = null;
        if (obj instanceof Block) rl = ForgeRegistries.BLOCKS.getKey((Block) obj);
        else if (obj instanceof Item) rl = ForgeRegistries.ITEMS.getKey((Item) obj);
        else if (obj instanceof EntityType) rl = ForgeRegistries.ENTITY_TYPES.getKey((EntityType<?>) obj);
        return rl != null ? rl.toString() : "minecraft:air";
    }
}
