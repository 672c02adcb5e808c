/*
 * Builds a static lookup from integer keys to ActionCommand handlers for GashslitEntity, filled
 * once by the class's static initializer. Keys 10, 11, 13 and 14 all share the quick attack
 * handler, and there is no entry for 0, so looking up 0 in this HashMap yields null.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import java.util.HashMap;
import java.util.Map;

public class GashslitActions {
    /**
     * Keys line up with the numbers the actions pass to setActionState, such as 2 set by the
     * barrage charge and 6 or 9 picked when a dash ends.
     */
    public static final Map<Integer, ActionCommand<GashslitEntity>> COMMAND_MAP = new HashMap<>();

    static {
        COMMAND_MAP.put(3, GashslitAttackAction::execute);
        // Key 4 is the only entry bound to a method not named execute, so that method must still
        // match ActionCommand's signature.
        COMMAND_MAP.put(4, GashslitSlowAttackAction::handleSlowAttack);
        COMMAND_MAP.put(10, GashslitQuickAttackAction::execute);
        COMMAND_MAP.put(11, GashslitQuickAttackAction::execute);
        COMMAND_MAP.put(13, GashslitQuickAttackAction::execute);
        COMMAND_MAP.put(14, GashslitQuickAttackAction::execute);
        COMMAND_MAP.put(6, GashslitDashPrepareAction::execute);
        COMMAND_MAP.put(8, GashslitDashAction::execute);
        COMMAND_MAP.put(9, GashslitShootAction::execute);
        COMMAND_MAP.put(5, GashslitFlexAction::execute);
        COMMAND_MAP.put(1, GashslitBlockAction::execute);
        COMMAND_MAP.put(7, GashslitStepbackAction::execute);
        COMMAND_MAP.put(12, GashslitBarragePrepareAction::execute);
        COMMAND_MAP.put(2, GashslitBarrageChargeAction::execute);
    }
}
