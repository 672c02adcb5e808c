/*
 * Registers, once during static initialization, the routine that each numeric action state runs,
 * so a state set through setActionState is looked up here. The public HashMap is keyed by state.
 * The selector produces states 3 to 7, 10 and 11, while the others are set from inside actions:
 * for example, the jump sets 16 and the explosion sets 1. State 0 has no entry.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import java.util.HashMap;
import java.util.Map;

public class StoneCutterManActions {
    public static final Map<Integer, ActionCommand<StoneCutterManEntity>> COMMAND_MAP = new HashMap<>();

    static {
        COMMAND_MAP.put(3, StoneCutterManMeleeMode1Action::execute);
        COMMAND_MAP.put(4, StoneCutterManMeleeMode2Action::execute);
        COMMAND_MAP.put(5, StoneCutterManMeleeMode3Action::execute);

        COMMAND_MAP.put(1, StoneCutterManDeadAction::execute);
        COMMAND_MAP.put(13, StoneCutterManKnockedAction::execute);

        COMMAND_MAP.put(10, StoneCutterManMeleeSpamAction::execute);
        COMMAND_MAP.put(11, StoneCutterManScreamAction::execute);
        
        COMMAND_MAP.put(6, StoneCutterManRamMode1Action::execute);
        COMMAND_MAP.put(9, StoneCutterManRamMode2Action::execute);
        COMMAND_MAP.put(14, StoneCutterManSideMoveRightAction::execute);
        COMMAND_MAP.put(15, StoneCutterManSideMoveLeftAction::execute);

        COMMAND_MAP.put(7, StoneCutterManJumpAction::execute);
        COMMAND_MAP.put(16, StoneCutterManLandingAction::execute);

        COMMAND_MAP.put(19, StoneCutterManExplodeAction::execute);
    }
}
