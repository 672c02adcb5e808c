/*
 * Builds the mod's COMMON config spec in one static block and exposes each entry as a typed value
 * handle. The spec and every handle are created together when the class initializes, and the mod
 * entry class registers SPEC. Values are then read through get() once the loader has loaded the
 * file, and the defines run in the order the entries appear in the built spec.
 */
package com.lanronia.invasioncodered.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * COMMON config. Multipliers scale the base attributes at spawn; animation frames are pose steps per 20 ticks; chances
 * are percents rolled on each hit, except the combo chance, which is a fraction.
 */
public class InvasionCodeRedConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue GASHSLIT_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue GASHSLIT_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue RAVAGER_HUNTER_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue GASHSLIT_ANIM_FRAME;
    public static final ForgeConfigSpec.IntValue RAVAGER_HUNTER_ANIM_FRAME;
    public static final ForgeConfigSpec.IntValue STONE_CUTTER_MAN_KNOCK_CHANCE;
    public static final ForgeConfigSpec.IntValue STONE_CUTTER_MAN_SIDE_MOVE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue STONE_CUTTER_MAN_MELEE_COMBO_CHANCE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // One health multiplier serves both bosses, as its comment says. The 0.01 floor keeps max
        // health above zero (600 becomes 6), and at 1000 a 600-health Gashslit spawns with
        // 600,000.
        GASHSLIT_HEALTH_MULTIPLIER = builder.comment("Multiplies the max health of Gashslit and Stone Cutter Man at spawn")
                .defineInRange("gashslitHealthMultiplier", 1.0, 0.01, 1000.0);
        // Unlike the health entries this one may be 0, which makes every slash deal 0; with the
        // default 1.0 and a factor of 1, a slash deals the base attack of 10.
        GASHSLIT_DAMAGE_MULTIPLIER = builder.comment("Multiplies the damage of Gashslit's attacks")
                .defineInRange("gashslitDamageMultiplier", 1.0, 0.0, 1000.0);
        RAVAGER_HUNTER_HEALTH_MULTIPLIER = builder.comment("Multiplies the max health of the Ravager Hunter at spawn")
                .defineInRange("ravagerHunterHealthMultiplier", 1.0, 0.01, 1000.0);
        // At the default of 60 the pose advances three times per tick; a value of 1 steps it once
        // a second.
        GASHSLIT_ANIM_FRAME = builder.comment("Animation steps per 20 ticks for Gashslit and Stone Cutter Man; the pose is reused between steps")
                .defineInRange("gashslitAnimFrame", 60, 1, 1000);
        RAVAGER_HUNTER_ANIM_FRAME = builder.comment("Animation steps per 20 ticks for the Ravager Hunter and Cuccita; the pose is reused between steps")
                .defineInRange("ravagerHunterAnimFrame", 60, 1, 1000);
        // A whole percent from 0 to 100, where 0 disables the reaction.
        STONE_CUTTER_MAN_KNOCK_CHANCE = builder.comment("Percent chance that a hit knocks Stone Cutter Man back")
                .defineInRange("stoneCutterManKnockChance", 20, 0, 100);
        STONE_CUTTER_MAN_SIDE_MOVE_CHANCE = builder.comment("Percent chance that a hit makes Stone Cutter Man side-step, rolled after the knock chance")
                .defineInRange("stoneCutterManSideMoveChance", 30, 0, 100);
        // A fraction rather than a percent, so 0.5 here means what 50 means in the entries above.
        STONE_CUTTER_MAN_MELEE_COMBO_CHANCE = builder.comment("Chance, 0 to 1, that a Stone Cutter Man melee attack chains into another")
                .defineInRange("stoneCutterManMeleeComboChance", 0.5, 0.0, 1.0);
        // Runs after every define; an entry added to the builder after this point would not be in
        // SPEC.
        SPEC = builder.build();
    }
}
